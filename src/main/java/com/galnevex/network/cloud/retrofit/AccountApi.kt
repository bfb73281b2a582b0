package com.galnevex.network.cloud.retrofit

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The sign-in provider's account calls (the environment's AuthUrl): the request goes wrapped in the
 * operation's request message, the answer comes in its response message.
 */
interface AccountApi {
    @POST
    suspend fun post(@Url url: String, @Body body: @JvmSuppressWildcards Map<String, Map<String, String>>): Map<String, AccountReply>
}

data class AccountReply(val responseCode: String? = null, val message: String? = null)
