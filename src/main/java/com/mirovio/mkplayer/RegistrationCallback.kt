/*
 * A Retrofit callback for the registration call. When the request fails in transport, it reports
 * status 0 with no response to MKRemoteCaller. Every HTTP response, success or error, is passed to
 * RegistrationResponseHandler on a new thread.
 */
package com.mirovio.mkplayer

import com.mirovio.mkplayer.net.model.RegistrationCall
import com.zenvario.ErrorLogger
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegistrationCallback(private val registration: MKRemoteCaller.OnMKPDeviceRegistration) : Callback<RegistrationCall> {
    override fun onFailure(call: Call<RegistrationCall>, t: Throwable) {
        ErrorLogger.logError("Registration failed ${t.message} ")
        MKRemoteCaller.handleRegistrationResult(0, null, registration)
    }

    override fun onResponse(call: Call<RegistrationCall>, response: Response<RegistrationCall>) {
        thread(start = true, block = RegistrationResponseHandler(response, registration))
    }
}
