package com.mirovio.mkplayer.cast

import android.content.Context
import android.util.Log
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.json.JSONObject

/**
 * Keeps the cast context of the current screen and sends the player's metadata to the receiver
 * of a connected cast session. Without cast services on the device it stays uninitialized.
 */
object MKPCastManager {
    private const val TAG = "MKPCastManager"
    private const val NAMESPACE = "urn:x-cast:com.mirovio.mkplayer"

    private var castContext: CastContext? = null
    private var customMetadata: Map<String, Any?> = emptyMap()

    val isInitialized: Boolean
        get() = castContext != null

    val isConnected: Boolean
        get() = castContext?.sessionManager?.currentCastSession?.isConnected == true

    @JvmName("initialized")
    fun isInitialized(): Boolean = isInitialized

    @JvmName("connected")
    fun isConnected(): Boolean = isConnected

    fun updateContext(context: Context) {
        // The cast framework runs inside Google Play services: without them there is nothing to cast to.
        castContext = try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) null
            else CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            Log.w(TAG, "Cast is not available: ${e.message}")
            null
        }
    }

    /** Keeps [metadata] to be sent by the next [sendCustomMetadata]. */
    fun setCustomMetadata(metadata: Map<String, Any?>) {
        customMetadata = metadata
    }

    fun sendCustomMetadata() {
        sendMetadata(customMetadata)
    }

    fun sendMetadata(metadata: Map<String, Any?>) {
        val session = castContext?.sessionManager?.currentCastSession
        if (session == null || !session.isConnected) {
            Log.d(TAG, "No connected cast session, metadata not sent")
            return
        }
        session.sendMessage(NAMESPACE, JSONObject(metadata).toString())
    }
}
