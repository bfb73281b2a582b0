/*
 * Reads the Set-Cookie headers from every response and stores the identity and compass-identity
 * cookie values as tokens in preferences, leaving the response itself unchanged.
 */
package com.galnevex.network.cloud.retrofit

import com.galnevex.common.domain.PreferenceService

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookieInterceptor(private val preferenceService: PreferenceService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        if (response.headers("set-cookie").isNotEmpty()) {
            val cookies = response.headers("set-cookie")
            for (cookie in cookies) {
                // Keeps only the name=value part before the first ';' and splits it at the first
                // '='. For example, identity=abc=; Path=/ gives the name identity and the value
                // abc=.
                val nameAndValue = cookie.substringBefore(';')
                val name = nameAndValue.substring(0, nameAndValue.indexOf('='))
                val value = nameAndValue.substring(nameAndValue.indexOf('=') + 1)

                when {
                    // An empty value or a literal pair of double quotes is skipped, so a cleared
                    // cookie does not overwrite a stored token.
                    name == "identity" && value.isNotEmpty() && !value.equals("\"\"", true) -> {
                        preferenceService.savePreference("token", value)
                    }
                    name == "compass-identity" && value.isNotEmpty() && !value.equals(
                        "\"\"",
                        true
                    ) -> {
                        preferenceService.savePreference("token_compass", value)
                    }
                }
            }
        }
        return response
    }
}
