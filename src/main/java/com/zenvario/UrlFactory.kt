/*
 * Builds HTTPS URLs for the beacon and Widevine license endpoints under /v1/client on the given
 * host. Each URL carries the owner id, the media id and the current MKUtil session id as query
 * parameters. The license URL can also add rights-mode and token parameters and a DVR flag.
 */
package com.zenvario

import android.net.Uri
import com.mirovio.mkplayer.util.MKUtil

object UrlFactory {
    @JvmStatic
    fun beaconUrl(host: String, ownerId: String, mediaId: String): String {
        return Uri.Builder().apply {
            scheme("https")
            authority(host)
            appendPath("v1")
            appendPath("client")
            // appendPath returns the builder, so the query parameters chain onto the same builder.
            // The session id is read each time a URL is built.
            appendPath("beacons")
                .appendQueryParameter("ownerUid", ownerId)
                .appendQueryParameter("mediaId", mediaId)
                .appendQueryParameter("sessionId", MKUtil.getSessionId())
        }.build().toString()
    }

    @JvmStatic
    fun widevineLicenseUrl(
        host: String,
        ownerId: String,
        mediaId: String,
        logged: Boolean,
        isDvr: Boolean,
        licenseRequestAuthToken: String?
    ): String {
        return Uri.Builder().apply {
            scheme("https")
            authority(host)
            appendPath("v1")
            appendPath("client")
            appendPath("get-widevine-license")
                .appendQueryParameter("ownerUid", ownerId)
                .appendQueryParameter("mediaId", mediaId)
                .appendQueryParameter("sessionId", MKUtil.getSessionId())
                .apply {
                    // rightsMode=0 is added only when logged is true and is left out otherwise.
                    if (logged) {
                        appendQueryParameter("rightsMode", "0")
                    }
                    // A null, empty or whitespace-only token leaves out oid entirely.
                    if (!licenseRequestAuthToken.isNullOrBlank()) {
                        appendQueryParameter("oid", licenseRequestAuthToken)
                    }
                    // is_dvr is always sent, as the text true or false.
                    appendQueryParameter("is_dvr", isDvr.toString())
                }
        }.build().toString()
    }
}
