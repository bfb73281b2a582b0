/*
 * Keeps the signing state in one shared object and turns a playback URL's query parameters into a
 * signed, Base64-encoded request that is sent as cast metadata together with the STS token.
 * buildSignedRequest returns null until signingKey is set. It still returns a result when
 * signedKey is empty. requestSignedKey turns signingEnabled off and enqueues an asynchronous sign
 * call whose result goes to KssSigningCallback. scheduleMetadataUpdate posts sendPlaybackMetadata
 * to the main looper, so that work always runs on the main thread.
 */
package com.zenvario

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.ionspin.kotlin.crypto.signature.Signature
import com.mirovio.mkplayer.cast.MKPCastManager
import com.mirovio.mkplayer.model.MKSignatureData
import com.mirovio.mkplayer.net.model.KSSServiceApi
import com.mirovio.mkplayer.signature.SignatureGenerationListener
import okhttp3.RequestBody
import org.json.JSONObject

object SignatureGenerator {
    /**
     * Key bytes for the detached signature; while this is null, no signed request is ever built.
     */
    @JvmField
    var signingKey: ByteArray? = null
    /**
     * Copied as is into every signed request.
     */
    @JvmField
    var signedKey = ""
    @JvmField
    var lastSignedTime = 0L
    @JvmField
    var stsToken: String? = null
    @JvmField
    var signingEnabled = true
    @JvmField
    var listener: SignatureGenerationListener? = null
    /** The auth token the signed key was last requested with. */
    @JvmField
    var requestId: String? = null
    /** Expiry of the signed key, in seconds since the epoch; 0 when there is none. */
    @JvmField
    var signedKeyExpiry = 0L
    @JvmField
    var isSigningCompleted = false

    @JvmField
    val mainHandler =
        Handler(Looper.getMainLooper())

    fun buildSignedRequest(method: String, queryParams: Map<String, String>): String? {
        // With no key this returns null, so sendPlaybackMetadata sends nothing.
        val localSigningKey = signingKey ?: return null
        val queryParamsToSign = queryParams.toMutableMap()
        // toMutableMap makes a copy, so "hdnts" is left out of what gets signed while the caller's
        // map keeps it.
        queryParamsToSign.remove("hdnts")
        val signedJson = JSONObject().put(MKSignatureData.JsonField.METHOD.key, method)
            .put(MKSignatureData.JsonField.QUERY_PARAM.key, JSONObject(queryParamsToSign.toMap()))
            .toString()
        val signedString = Base64.encodeToString(signedJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // Only the signature is encoded here, and the signed message is the Base64 text itself,
        // not the raw JSON.
        val signature = Base64.encodeToString(
            Signature.detached(signedString.toByteArray().toUByteArray(), localSigningKey.toUByteArray()).toByteArray(),
            Base64.NO_WRAP
        )
        val localSignedKey = signedKey
        val signedRequest = JSONObject().put(
            "signedKey",
            localSignedKey
        ).put(
            "signedRequest",
            JSONObject().put("signedJson", signedString).put("signature", signature)
        ).toString()
        // Every backslash in the request is removed before encoding, so an escaped "\/" inside the
        // Base64 values becomes "/".
        val signedRequestEncoded = Base64.encodeToString(signedRequest.replace("\\","").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // An empty signedKey does not stop the request from being returned; it only logs a
        // warning.
        if (localSignedKey.isEmpty()) {
            Log.w("MKPSignatureGenerator", "Signed key is not available")
        }
        return signedRequestEncoded
    }

    fun getListener(): SignatureGenerationListener? {
        return listener
    }

    fun getStsToken(): String? {
        return stsToken
    }

    fun sendPlaybackMetadata(playbackURL: String) {
        val queryParams = HashMap<String, String>()
        // Only the text after the first "?" is read, and pairs without "=" are skipped. For
        // example, "p?a=1&b&c=x=y" gives {a=1, c=x=y}.
        playbackURL.split("?").getOrNull(1)?.split("&")?.forEach {
            val param = it.split("=", limit = 2)
            if (param.size > 1) {
                queryParams[Uri.decode(param[0])] = Uri.decode(param[1])
            }
        }
        // This overrides any "ads" value from the URL before signing.
        queryParams["ads"] = "no"
        val signedRequest = buildSignedRequest("GET", queryParams)
        val stsToken = stsToken

        // If either value is null or empty, the metadata is dropped silently.
        if (!signedRequest.isNullOrEmpty() && !stsToken.isNullOrEmpty()) {
            mapOf<String, String>(
                "signature" to signedRequest,
                "ststoken" to stsToken
            ).let {
                MKPCastManager.sendMetadata(mapOf("kssKey" to it))
            }
        }
    }

    fun requestSignedKey(
        headers: LinkedHashMap<String, String>,
        body: RequestBody,
        KSSUrl: String,
        authToken: String,
        privateKey: ByteArray,
        customPlayerName: String?
    ) {
        KssServiceFactory.httpClient
            .let { KssServiceFactory.createKssService("$KSSUrl/") as KSSServiceApi }
            .sign(KSSUrl, headers, body).apply {
                signingEnabled = false /* Disable signature generation for the KSS request */
                // The call runs asynchronously and hands authToken, privateKey and
                // customPlayerName to the callback.
                this.enqueue(KssSigningCallback(authToken, privateKey, customPlayerName))
            }
    }

    fun scheduleMetadataUpdate(playbackURL: String) {
        // Posting keeps these calls on the main thread and runs them in the order they were
        // posted.
        mainHandler.post {
            sendPlaybackMetadata(playbackURL)
        }
    }

    fun setListener(listener: SignatureGenerationListener?) {
        this.listener = listener
    }

    fun setSigningEnabled(signingEnabled: Boolean) {
        this.signingEnabled = signingEnabled
    }

    /** False only while a signed key request runs. */
    fun isReady(): Boolean = signingEnabled || isSigningCompleted

	fun getSigningEnabled(): Boolean {
        return signingEnabled
    }
}
