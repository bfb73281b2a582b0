/*
 * Creates the auth session by POSTing an empty JSON body to endpointURL + mvpd + "/" +
 * upStreamUserId, with Basic credentials made of applicationId and an empty password. A 201, 202
 * or 203 marks the session active, stores the ticket from the location header and posts message
 * 107 at once, which AuthExpiryRefreshTask later reschedules. Failing statuses and thrown errors
 * go to MKRemoteCaller.onAuthFailed.
 */
package com.mirovio.mkplayer

import android.util.Base64
import com.mirovio.mkplayer.util.MKUtil
import com.zenvario.HttpStatusCode
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Creates an auth session and stores the auth ticket returned
 * in the location header.**/
 internal object AuthSessionTask : () -> Unit {
    fun createAuthSession(){
        var response: Response? = null
        try {
            val body = "".toRequestBody("application/json".toMediaTypeOrNull())
            val okHttpClient = OkHttpClient().newBuilder()
                .build()
            val passphrase = MKRemoteCaller.getPrimeTimeConfiguration()?.applicationId.toString() + ":"
            val base64Passphrase = Base64.encodeToString(passphrase.toByteArray(), Base64.NO_WRAP)
            val url = "${MKRemoteCaller.getPrimeTimeConfiguration()?.endpointURL}${MKRemoteCaller.getPrimeTimeConfiguration()?.mvpd}/${MKRemoteCaller.getPrimeTimeConfiguration()?.upStreamUserId}"
            val request: Request = Request.Builder().url(url)
                .header("User-Agent", MKUtil.userAgent)
                .post(body).addHeader("Authorization", "Basic $base64Passphrase").build()
            response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // Other 2xx codes, 200 and 204 included, change no state and report no failure.
                if((response.code == HttpStatusCode.CREATED.code)//201
                    || (response.code == HttpStatusCode.ACCEPTED.code) //202
                    || (response.code== HttpStatusCode.NON_AUTHORITIVE_INFORMATION.code)) {//203
                    MKRemoteCaller.setAuthSessionStatus(true)
                    MKRemoteCaller.setCurrentSessionState()
                    // AuthExpiryRefreshTask appends this value to its URL as the ticket. It is
                    // null if the response has no location header.
                    MKRemoteCaller.setAuthTicket(response.headers["location"])
                    // Unlike AuthExpiryRefreshTask's delayed 107, this one is posted without
                    // delay, and only after the ticket is stored.
                    MKRemoteCaller.getHandler().sendEmptyMessage(107) //post message to refresh
                }
            } else {
                MKRemoteCaller.onAuthFailed(response.code, response.message)
            }
        } catch (e: Throwable) {
            MKRemoteCaller.onAuthFailed(e.hashCode(), e.message)
        } finally {
            response?.close()
        }
    }

    override fun invoke() {
        createAuthSession()
    }
}
