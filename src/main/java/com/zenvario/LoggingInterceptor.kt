/*
 * OkHttp interceptor that times each call and formats a request description and a response
 * description. The response description includes the full body. It reads the body from a copy so
 * the caller can still consume the original.
 */
package com.zenvario

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

internal class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTimeNs = System.nanoTime()
        // Formatted before proceed, so it shows the URL, connection and headers as they are sent.
        val requestString = String.format(
            "Sending request %s on %s%n%s", request.url,
            chain.connection(), request.headers
        )

        val response = chain.proceed(request)

        var responseBodyString: String? = null
        val responseBodySource = response.body?.source()
        // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer in
        // memory.
        responseBodySource?.request(Long.MAX_VALUE)
        val responseBodyBuffer: Buffer? = responseBodySource?.buffer

        if (responseBodyBuffer != null) {
            // Reading a clone leaves the original buffer unconsumed for whoever reads the response
            // next.
            responseBodyString = responseBodyBuffer.clone().readString(Charsets.UTF_8)
        }

        val endTimeNs = System.nanoTime()
        // Elapsed nanoseconds divided by 1e6 give milliseconds; 2,500,000 ns prints as "2.5ms".
        // The body is followed directly by the code and message.
        val responseString = String.format(
            "Received response for %s in %.1fms%n%s%s%s",
            response.request.url, (endTimeNs - startTimeNs) / 1e6,
            responseBodyString, response.code, response.message
        )

        // The response object is returned unchanged.
        return response
    }
}
