/*
 * Renews an existing auth session: it POSTs an empty JSON body with Basic credentials to the
 * session URL extended by the stored auth ticket, and on a 202, 203 or 204 reschedules handler
 * message 107 for when the session expires. Non-2xx statuses and thrown errors are reported
 * through MKRemoteCaller.onAuthFailed. The ticket comes from AuthSessionTask, so that task must
 * succeed first.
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
 * Task runner for refreshing auth session expiry
 */
internal object AuthExpiryRefreshTask :()->Unit{
    fun refreshAuthExpiry(){
        var response: Response? = null
        try {
            val body = "".toRequestBody("application/json".toMediaTypeOrNull())
            val okHttpClient = OkHttpClient().newBuilder()
                .build()
            // No separator is inserted between endpointURL and mvpd, so endpointURL must end with
            // one.
            val authTicketUrl = MKRemoteCaller.getPrimeTimeConfiguration()?.endpointURL + MKRemoteCaller.getPrimeTimeConfiguration()?.mvpd + "/" + MKRemoteCaller.getPrimeTimeConfiguration()?.upStreamUserId.toString()+"/" + MKRemoteCaller.getAuthTicket()

            val passphrase = MKRemoteCaller.getPrimeTimeConfiguration()?.applicationId.toString() + ":"
            val base64Passphrase = Base64.encodeToString(passphrase.toByteArray(), Base64.NO_WRAP)

            val request: Request = Request.Builder().url(authTicketUrl).header("User-Agent", MKUtil.userAgent).post(body).addHeader("Authorization", "Basic $base64Passphrase").build()
            response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // Other 2xx codes, such as 200, leave the refresh unscheduled and report nothing.
                if((response.code == HttpStatusCode.ACCEPTED.code) || (response.code== HttpStatusCode.NON_AUTHORITIVE_INFORMATION.code) || (response.code== HttpStatusCode.NO_CONTENT.code) ) {// 202, 203, 204
                    val expires = response.headers["expires"]
                    val date = response.headers["date"]
                    // Clearing pending 107 messages first keeps at most one refresh queued.
                    MKRemoteCaller.getHandler().removeMessages(107)
                    // The delay in seconds is expires minus date: an expires five minutes after
                    // date gives 300, and so a 300000 ms delay. An expires of "0" falls back to 60
                    // s.
                    val time = if(!expires.equals("0")) {
                        MKUtil.getTimeInSec(expires, "E, dd MMM yyyy HH:mm:ss") - MKUtil.getTimeInSec(
                            date,
                            "E, dd MMM yyyy HH:mm:ss"
                        )
                    }else
                        60L
                    MKRemoteCaller.getHandler().sendEmptyMessageDelayed(107, time*1000)
                }
            }else{
                MKRemoteCaller.onAuthFailed(response.code, response.message )
            }
        }catch (e:Throwable){
            MKRemoteCaller.onAuthFailed(e.hashCode(),e.message)
        }finally {
            response?.close()
        }
    }

    override fun invoke() {
        refreshAuthExpiry()
    }

}
