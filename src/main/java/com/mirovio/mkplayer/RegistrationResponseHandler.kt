/*
 * Sorts out a registration HTTP response on its own thread. A successful body whose result is
 * "success" notifies the listener and marks the device registered, then returns. Any other outcome
 * goes to MKRemoteCaller.handleRegistrationResult with the HTTP code and, when one can be read,
 * the parsed response.
 */
package com.mirovio.mkplayer

import com.google.gson.Gson
import com.mirovio.mkplayer.net.model.RegistrationCall
import com.mirovio.mkplayer.net.model.RegistrationResponse
import com.zenvario.ErrorLogger
import retrofit2.Response

class RegistrationResponseHandler(
    private val response: Response<RegistrationCall>,
    private val registration: MKRemoteCaller.OnMKPDeviceRegistration
) : () -> Unit {

    private fun handleResponse() {
        // The value -1 is never passed on, because each path that reaches the final call first
        // overwrites it with the HTTP code.
        var stat = -1
        var resp: RegistrationResponse? = null
        if (response.isSuccessful) {
            val body = response.body()
            if ("success" == body?.result) {
                registration.onRegistrationSuccess()
                MKRemoteCaller.markRegistered()
                return
            }
            stat = response.code()
            resp = response.body()?.response
        } else {
            ErrorLogger.logError("Registration response with http response code ${response.code()}")
            // The error body is parsed only for codes the mapper recognises. If parsing fails, the
            // failure is logged and resp stays null, but the status code is still reported.
            if (MKRemoteCaller.errorCodeMapper().isMappedErrorCode(response.code())) {
                try {
                    resp = Gson().fromJson(
                        response.errorBody()?.charStream(), RegistrationCall::class.java
                    ).response
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logError("Registration failed unable to parse the response")
                }
            }
            stat = response.code()
        }
        MKRemoteCaller.handleRegistrationResult(
            statusCode = stat,
            response = resp, registration = registration
        )
    }

    override fun invoke() {
        handleResponse()
    }
}
