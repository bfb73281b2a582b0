/*
 * Handles the asynchronous result of the roll call made through Retrofit. A body whose result is
 * "success" and that carries a response payload sets the beacon interval (only when PrimeTime is
 * off), marks the roll succeeded and notifies the caller. On non-TV devices it also prepares cast
 * metadata. If a cast receiver is connected and metadata should be sent, the metadata goes to the
 * cast device and the local beacon is not started; otherwise the beacon starts when its interval
 * is positive, and finishRoll is called. Any other outcome ends in MKRemoteCaller.onRollFailed,
 * with whatever response payload could be read.
 */
package com.mirovio.mkplayer

import android.util.Log
import com.google.gson.Gson
import com.mirovio.mkplayer.cast.MKPCastManager
import com.mirovio.mkplayer.net.model.RollCall
import com.mirovio.mkplayer.net.model.RollCallResponse
import com.mirovio.mkplayer.util.MKUtil
import com.zenvario.ErrorLogger
import com.zenvario.UrlBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Roll step callback class to handle session response.
 */
internal class RollCallCallback(
    private val callback: MKRemoteCaller.OnMKPRollCall,
    private val inHome: String
) : Callback<RollCall?> {
    /**
     * Transport-level failures, where no HTTP response arrived, report status 0 and no payload.
     */
    override fun onFailure(call: Call<RollCall?>, t: Throwable) {
        ErrorLogger.log("Roll call failed ${t.message} ")
        t.printStackTrace()
        MKRemoteCaller.onRollFailed(0, null, callback)
    }

    override fun onResponse(
        call: Call<RollCall?>,
        response: Response<RollCall?>
    ) {
        if ("success" == response.body()?.result) {
            Log.d("MKRemoteCaller", "Done with roll now")
            // A success result with a null response payload ends here, with no callback to the
            // caller.
            response.body()?.response?.let { rcResponse ->
                if (!MKRemoteCaller.isPrimeTimeEnabled()) {
                    // beacon_interval is in seconds, so 30 becomes 30000 ms. With PrimeTime
                    // enabled, the stored interval is left as it is.
                    MKRemoteCaller.setBeaconInterval(rcResponse.beacon_interval * 1000L)
                    MKRemoteCaller.getProgramLoader()?.onBeaconInterval(MKRemoteCaller.getBeaconInterval())
                }
                MKRemoteCaller.markRollSucceeded()
                callback.onRollSuccess(rcResponse)
                // Cast metadata is built only on non-TV devices. The analytics map is shared by
                // both metadata variants.
                if (!MKUtil.isTV) {
                    val customMetadata: Map<String, Any> = mapOf(
                        "type" to 0,
                        "enabled" to MKRemoteCaller.isAnalyticsEnabled(),
                        "data" to mapOf(
                            "config" to mapOf(
                                "key" to MKRemoteCaller.getAnalyticsKey(),
                                "videoId" to MKRemoteCaller.getSourceConfiguration()?.analyticsConfig?.videoId
                            ),
                            "customData" to MKRemoteCaller.getSourceConfiguration()?.analyticsConfig?.customData
                        )
                    )
                    // PrimeTime sessions pass the auth configuration to the receiver instead of
                    // beacon details. applicationId is followed by ":", the same form the Basic
                    // credentials use.
                    if (MKRemoteCaller.isPrimeTimeEnabled()) {
                        MKRemoteCaller.getPrimeTimeConfiguration()?.let {
                            MKPCastManager.setCustomMetadata(
                                mapOf(
                                    "type" to 1.toString(),
                                    "requesterId" to it.requesterId.orEmpty(),
                                    "resourceId" to it.resourceId.orEmpty(),
                                    "applicationId" to (it.applicationId.orEmpty() + ":"),
                                    "slmt" to it.slmt.orEmpty(),
                                    "mvpd" to it.mvpd,
                                    "userId" to it.userId.orEmpty(),
                                    "upStreamUserId" to it.upStreamUserId.orEmpty(),
                                    "analytics" to customMetadata
                                )
                            )
                        }
                    } else if (MKRemoteCaller.getBeaconInterval() > 0) {
                        val url = MKRemoteCaller.getServerUrl().split("https://")
                        MKPCastManager.setCustomMetadata(
                            mapOf(
                                "type" to 0,
                                "interval" to MKRemoteCaller.getBeaconInterval(),
                                "url" to (
                                    (
                                        UrlBuilder.buildBeaconUrl(
                                            url[1],
                                            MKRemoteCaller.getBeaconUrlPath(),
                                            MKRemoteCaller.getBeaconUrlParams()
                                        )
                                        )
                                    ),
                                "headers" to mapOf(
                                    "AuthorizationToken" to MKRemoteCaller.getAuthorizationToken(),
                                    "DeviceProfile" to MKUtil.deviceProfile
                                ),
                                "beaconRequestBody" to mapOf(
                                    "beacon" to mapOf(
                                        "complete" to false,
                                        "inhome" to inHome,
                                        "live" to (MKRemoteCaller.getSourceConfiguration()?.mkSourceConfig?.isLive ?: false).toString()
                                    )
                                ),
                                "analytics" to customMetadata
                            )
                        )
                    }
                }
                // Sending happens only on non-TV devices, only with a connected cast session, and
                // only when shouldSendCastMetadata allows it.
                if (!MKUtil.isTV && MKPCastManager.isConnected() && MKRemoteCaller.shouldSendCastMetadata()
                ) {
                    MKPCastManager.sendCustomMetadata()
                    // Bookmark settings go out as a second metadata message. When unset, the
                    // method defaults to PUT and the interval to "615000".
                    MKRemoteCaller.getSourceConfiguration()?.mkSourceConfig?.castConfiguration?.let { castConfiguration ->
                        castConfiguration.bookmarkConfiguration?.let { bookmark ->
                            MKPCastManager.setCustomMetadata(
                                mapOf(
                                    "bookmarkUrl" to bookmark.bookmarkUrl,
                                    "headers" to bookmark.headers,
                                    "httpMethod" to (bookmark.httpMethod ?: "PUT"),
                                    "interval" to (bookmark.interval ?: "615000")
                                )
                            )
                            MKPCastManager.sendCustomMetadata()
                        }
                    }
                    // Returning here skips startBeacon and finishRoll for cast playback.
                    return
                } else {
                    // A zero interval, such as a beacon_interval of 0, starts no beacon, but
                    // finishRoll still runs.
                    if (MKRemoteCaller.getBeaconInterval() > 0) {
                        MKRemoteCaller.startBeacon()
                    }
                    MKRemoteCaller.finishRoll()
                }
            }
        } else {
            ErrorLogger.log("Roll response with http response code ${response.code()}")
            var rcResponse: RollCallResponse? = null
            // A 2xx status with a non-success result still has a parsed body, so its payload is
            // passed on directly.
            if (response.isSuccessful) {
                rcResponse =
                    response.body()?.response
            } else {
                // Error bodies are parsed only for codes the error mapper recognises. A parse
                // exception is logged and leaves the payload null.
                if (MKRemoteCaller.getErrorCodeMapper().isErrorCode(response.code())) {
                    rcResponse = try {
                        val gson: Gson = Gson()
                        gson.fromJson(
                            response.errorBody()?.charStream(),
                            RollCall::class.java
                        ).response
                    } catch (e: Exception) {
                        ErrorLogger.log("Roll failed unable to parse the response")
                        null
                    }
                }
            }
            // Every non-success path, 2xx ones included, reports the HTTP status together with
            // whatever payload was found.
            MKRemoteCaller.onRollFailed(
                response.code(),
                rcResponse,
                callback
            )
        }
    }
}
