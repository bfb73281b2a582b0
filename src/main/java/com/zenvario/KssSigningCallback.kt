/*
 * Retrofit callback for a KSS signing request that writes the outcome into the shared
 * SignatureGenerator state and then calls its listener. Success decodes the signed key to read its
 * expiry, while an HTTP error, a parse exception or a transport failure store an empty key with
 * expiry 0. Every path records the request id and signing key, sets isSigningCompleted and calls
 * kssSigningCompleted. With a connected cast session and a non-empty device name, a metadata
 * update is also scheduled on the main thread.
 */
package com.zenvario

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.mirovio.mkplayer.cast.MKPCastManager
import com.mirovio.mkplayer.model.KSSSignedKeyInfo
import com.mirovio.mkplayer.net.model.KSSResponse
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Internal [retrofit2.Callback] implementation for requests to KSS.
 */
class KssSigningCallback(
    private val requestId: String,
    private val signingKey: ByteArray,
    private val deviceName: String?
) : Callback<KSSResponse>
{

    override fun onResponse(call: Call<KSSResponse>, response: Response<KSSResponse>) {
        // Decoding and state updates run on a new thread, so onResponse returns without waiting
        // for them and the cast check below does not depend on them.
        thread(start=true) {
            try {
                if (response.isSuccessful) {
                    val kssResponse = response.body()
                    val signedKey  = kssResponse?.signedKey ?: ""
                    // The signed key is Base64 text of a JSON object; flag 0 is Base64.DEFAULT,
                    // and a missing expires field becomes 0.
                    val expiryDate = Gson()
                        .fromJson(
                            String(Base64.decode(signedKey, 0), Charsets.UTF_8),
                            KSSSignedKeyInfo::class.java
                        )
                        .expires ?: 0

                    // The result fields are set before the completion flag is raised and the
                    // listener is called.
                    SignatureGenerator.signedKey = signedKey
                    SignatureGenerator.signedKeyExpiry = expiryDate
                    SignatureGenerator.requestId = requestId
                    SignatureGenerator.signingKey = signingKey
                    SignatureGenerator.isSigningCompleted = true

                    SignatureGenerator.listener?.kssSigningCompleted()
                } else {
                    // A non-2xx status keeps the request id and signing key but clears the signed
                    // key and its expiry.
                    Log.w(TAG, "Failure in retrieving KSS response")
                    SignatureGenerator.signedKey = ""
                    SignatureGenerator.signedKeyExpiry = 0L
                    SignatureGenerator.requestId = requestId
                    SignatureGenerator.signingKey = signingKey
                    SignatureGenerator.isSigningCompleted = true
                    SignatureGenerator.listener?.kssSigningCompleted()
                }
            } catch (e: Exception) {
                // Any exception from decoding or parsing, such as malformed Base64 or JSON, ends
                // the same way as an HTTP error.
                SignatureGenerator.signedKey = ""
                SignatureGenerator.signedKeyExpiry = 0L
                SignatureGenerator.requestId = requestId
                SignatureGenerator.signingKey = signingKey
                Log.w(TAG, "Exception while parsing KSS response")
                SignatureGenerator.isSigningCompleted = true
                SignatureGenerator.listener?.kssSigningCompleted()
            }
        }

        // Notify cast components about token change, only if there is a connected cast session
        if (MKPCastManager.isInitialized && MKPCastManager.isConnected) {
            // The cast update is queued on the main looper, apart from the background thread
            // above.
            Handler(Looper.getMainLooper()).post { notifyCastSession(deviceName) }
        }
    }

    /**
     * Stores the same empty result as a failed response, but directly on the calling thread with
     * no background thread.
     */
    override fun onFailure(call: Call<KSSResponse>, t: Throwable) {
        Log.w(TAG, "Failure while signing with KSS server")
        SignatureGenerator.signedKey = ""
        SignatureGenerator.signedKeyExpiry = 0L
        SignatureGenerator.requestId = requestId
        SignatureGenerator.signingKey = signingKey

        // Notify cast components, only if there is a connected cast session
        if (MKPCastManager.isInitialized && MKPCastManager.isConnected) {
            Handler(Looper.getMainLooper()).post { notifyCastDevice(deviceName) }
        }

        // Notify SignatureGenerator's listener that signing finished, regardless of result
        SignatureGenerator.isSigningCompleted = true
        // This runs right away, while the cast update above has only been queued.
        SignatureGenerator.listener?.kssSigningCompleted()
    }

    companion object {
        private const val TAG = "MKPSignatureGenerator"

        /**
         * Both helpers behave the same way: a null or empty device name schedules nothing.
         */
        private fun notifyCastDevice(deviceName: String?) {
            if (!deviceName.isNullOrEmpty()) {
                SignatureGenerator.scheduleMetadataUpdate(deviceName)
            }
        }

        private fun notifyCastSession(deviceName: String?) {
            if (!deviceName.isNullOrEmpty()) {
                SignatureGenerator.scheduleMetadataUpdate(deviceName)
            }
        }
    }

}
