/*
 * Passes each request through unchanged and, for any response outside the 200–299 range, logs one
 * ERROR entry for the network component before returning that same response.
 */
package com.galnevex.network.cloud.retrofit

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.log.OMTVLoggerInterface
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor(
    private val logger: OMTVLoggerInterface,
    private val preferenceService: PreferenceService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An exception thrown by proceed, such as an IOException, reaches the caller with nothing
        // logged.
        val response = chain.proceed(request)
        // A 304 or a 404 both count as failures here, giving for example "GET <url> -> 404
        // (account name)"; with no stored username the text reads "(account )".
        if (!response.isSuccessful) {
            logger.showLog(
                logger.createLogger()
                    .level("ERROR")
                    .component("network")
                    .message("${request.method} ${request.url} -> ${response.code} (account ${preferenceService.getPreference("username") ?: ""})")
                    .build()
            )
        }
        return response
    }
}
