package com.example.kmmlibrarysample.network.client

import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.network.ResultAPI
import io.ktor.client.statement.HttpResponse

/**
 * What the client calls back on a 401: refresh the token, then save the new tokens.
 */
interface UnauthorizedResponseInterceptor {
    suspend fun refreshToken(): ResultAPI<HttpResponse, MKApiException>
    fun saveTokens(tokens: Map<String, String>)
}
