package com.mirovio.mkplayer.net.model

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The URL-signing service: posts the public key and gets it back signed.
 */
interface KSSServiceApi {
    @POST
    fun sign(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<KSSResponse>
}
