/*
 * Keeps the player's backend session in one process-wide object and runs its network calls, with a
 * main-looper handler as the clock for beacons and provider refreshes. Registration and roll
 * results come in through markRegistered, handleRegistrationResult, markRollSucceeded and
 * onRollFailed. finishRoll then posts a program updater for non-event live streams, and
 * startBeacon schedules the first beacon message. callBeacon and queryProgram block on Retrofit's
 * execute, so the handler hands that work to new threads. Failures reach the loader held in
 * beaconFailListener, and stop, destroySession, clearState and resetState unwind the state.
 */
package com.mirovio.mkplayer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.mirovio.mkplayer.config.MKPSourceConfiguration
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.model.MKProgramQueryData
import com.mirovio.mkplayer.net.model.BeaconCall
import com.mirovio.mkplayer.net.model.BeaconResponse
import com.mirovio.mkplayer.net.model.RegistrationCall
import com.mirovio.mkplayer.net.model.RegistrationResponse
import com.mirovio.mkplayer.net.model.RollCall
import com.mirovio.mkplayer.net.model.RollCallResponse
import com.mirovio.mkplayer.net.remote.api.MKServiceApi
import com.mirovio.mkplayer.primetime.model.MKPAdobePrimeTimeConfiguration
import com.mirovio.mkplayer.util.MKUtil
import com.zenvario.ErrorCodeMapper
import com.zenvario.HeaderBuilder
import com.zenvario.UrlFactory
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response
import java.net.URL

/**
 * State and calls of the player backend session: device registration and roll call (started by
 * MKPProgramLoader), the beacons that keep the session alive, the program query of live streams
 * and the pay-TV provider session. Handler messages: 104 sends the next beacon, 107 refreshes the
 * provider session, 108 sends a beacon at once when a paused timer resumes.
 */
object MKRemoteCaller {
    private const val TAG = "MKRemoteCaller"
    /**
     * Passed unchanged as one of the saved session fields in setCurrentSessionState.
     */
    private const val AZUKI_IMC = "IMC7.4.0_XX_Dx.x.x_Sx"

    /**
     * Registration callbacks. handleRegistrationResult reports a failure with a mapped code and
     * either the response message or a fallback text.
     */
    interface OnMKPDeviceRegistration {
        fun onDeviceRegistrationStart()
        fun onRegistrationSuccess()
        fun onRegistrationFailure(event: MKPErrorEvent)
    }

    interface OnMKPRollCall {
        fun onRollStart()
        fun onRollSuccess(response: RollCallResponse)
        fun onRollFailure(event: MKPErrorEvent)
    }

    interface OnMKPProgramQuery {
        fun onProgramQueryStart()
        fun onProgramQueryDone()
    }

    interface OnMKPBeaconCall {
        fun onBeaconCallStart()
        fun onBeaconCallDone()
        fun onBeaconInterval(interval: Long)
    }

    /**
     * Called through onBeaconFailed and onAuthFailed on the loader held in beaconFailListener.
     */
    interface OnMKPConcurrencyMonitorCall {
        fun onConcurrencyMonitorFailure(event: MKPErrorEvent)
    }

    /**
     * The backend request in progress. markRegistered, both failure handlers, finishRoll and
     * clearState set it back to NONE.
     */
    enum class RequestType {
        NONE,
        REGISTRATION,
        ROLL_CALL
    }

    /**
     * Must be assigned before use. callBeacon and queryProgram catch the exception that an
     * unassigned request throws and treat it as a failed send.
     */
    lateinit var request: MKServiceApi
    var requestType = RequestType.NONE
    var registrationCall: Call<RegistrationCall>? = null
    var rollCallRequest: Call<RollCall?>? = null
    var rollCallListener: OnMKPRollCall? = null
    /**
     * The loader, which getProgramLoader also returns. While it is null, beacon and provider
     * failures are only logged, and finishRoll stops right after ending the request.
     */
    var beaconFailListener: MKPProgramLoader? = null

    var sourceConfiguration: MKPSourceConfiguration? = null
    var primeTimeConfiguration: MKPAdobePrimeTimeConfiguration? = null
    var hasPrimeTime = false
    var ownerUid = ""
    var authToken = ""
    var serverUrl = ""
    /**
     * finishRoll compares it with exactly "LIVE".
     */
    var streamType = ""
    var mediaId = ""
    var appName = ""
    var dvrFromRollingBuffer = false
    var locationDetails: String? = null
    var extraHeaders: HashMap<String, String>? = null
    var analyticsLicenseKey: String? = null

    var isDeviceRegistered = false
    /**
     * True until startBeacon runs. stop and destroySession set it back, and stop sends the final
     * beacon only while it is false.
     */
    var heartBeatStopped = true
    var retryEnabled = true
    /**
     * Counts consecutive failed program queries. Each failure adds one and a successful answer
     * resets it, so fail, fail, success gives 1, 2, 0.
     */
    var failureCount = 0
    var isResumePending = false
    /**
     * Set by resumeTimer and cleared when message 108 is handled, so true means a resume beacon is
     * still queued.
     */
    var isTimerActive = false
    var pausedAt = 0L

    private var analyticsEnabled = false
    private var castEnabled = false
    private var beaconInterval = 0L
    private var beaconRetryCount = 0
    private var authTicket: String? = null
    private var authSessionActive = false
    private var rollSucceeded = false

    /**
     * Runs on the main thread, so messages 107 and 108 start their tasks on new threads instead of
     * blocking it. Message 104 runs RetryEnabledStarter directly, and other codes are ignored.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                104 -> RetryEnabledStarter()
                107 -> thread(start = true, block = AuthExpiryRefreshTask)
                108 -> {
                    // Cleared before the beacon thread starts, since the queued resume has now
                    // been taken.
                    isTimerActive = false
                    thread(start = true, block = BeaconSendTask(false))
                }
            }
        }
    }

    /**
     * The property handler already yields a JVM getHandler, so this function takes another JVM
     * name to avoid a clash. Kotlin callers still write getHandler(), and the next three functions
     * follow the same pattern.
     */
    @JvmName("handlerInstance")
    fun getHandler(): Handler = handler

    @JvmName("currentSourceConfiguration")
    fun getSourceConfiguration(): MKPSourceConfiguration? = sourceConfiguration

    @JvmName("currentPrimeTimeConfiguration")
    fun getPrimeTimeConfiguration(): MKPAdobePrimeTimeConfiguration? = primeTimeConfiguration

    @JvmName("currentServerUrl")
    fun getServerUrl(): String = serverUrl

    fun getBaseUrl(): String = serverUrl

    fun getProgramLoader(): MKPProgramLoader? = beaconFailListener

    fun setAnalyticsEnabled(enabled: Boolean) {
        analyticsEnabled = enabled
    }

    fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    fun getAnalyticsKey(): String? = analyticsLicenseKey

    fun setCastEnabled(enabled: Boolean) {
        castEnabled = enabled
    }

    fun shouldSendCastMetadata(): Boolean = castEnabled

    fun isPrimeTimeEnabled(): Boolean = hasPrimeTime

    fun getAuthorizationToken(): String = authToken

    /** The token and the application name of the license request headers. */
    fun getAppToken(): String = authToken

    fun getAppKey(): String = appName

    /** The parts of the license URL: the owner, the media and the DVR flag. */
    fun getDrmServer(): String = ownerUid

    fun getDrmToken(): String = mediaId

    fun isDrmEnabled(): Boolean = dvrFromRollingBuffer

    /**
     * Returns the same ErrorCodeMapper object as errorCodeMapper.
     */
    fun getErrorCodeMapper() = ErrorCodeMapper

    fun errorCodeMapper() = ErrorCodeMapper

    fun getBeaconInterval(): Long = beaconInterval

    fun setBeaconInterval(interval: Long) {
        beaconInterval = interval
    }

    fun getBeaconRetryCount(): Int = beaconRetryCount

    fun setBeaconRetryCount(count: Int) {
        beaconRetryCount = count
    }

    fun getBeaconUrlPath(): String = "v1/client/beacons"

    /**
     * linkedMapOf keeps the order ownerUid, mediaId, sessionId. The session id is read anew on
     * each call.
     */
    fun getBeaconUrlParams(): Map<String, String> =
        linkedMapOf("ownerUid" to ownerUid, "mediaId" to mediaId, "sessionId" to MKUtil.getSessionId())

    fun getAuthTicket(): String? = authTicket

    fun setAuthTicket(ticket: String?) {
        authTicket = ticket
    }

    fun setAuthSessionStatus(active: Boolean) {
        authSessionActive = active
    }

    fun markRegistered() {
        isDeviceRegistered = true
        requestType = RequestType.NONE
    }

    fun markRollSucceeded() {
        rollSucceeded = true
    }

    /**
     * Always ends in failure: it clears the request and the registration flag, then reports the
     * mapped status. A status of 503 with no response gives the message "Device registration
     * failed with status 503".
     */
    fun handleRegistrationResult(statusCode: Int, response: RegistrationResponse?, registration: OnMKPDeviceRegistration) {
        requestType = RequestType.NONE
        isDeviceRegistered = false
        val message = response?.message ?: "Device registration failed with status $statusCode"
        registration.onRegistrationFailure(MKPErrorEvent(ErrorCodeMapper.map(statusCode), message))
    }

    fun onRollFailed(statusCode: Int, response: RollCallResponse?, callback: OnMKPRollCall) {
        requestType = RequestType.NONE
        // Cleared so that a later finishRoll posts no program updater.
        rollSucceeded = false
        val message = response?.message ?: "Roll call failed with status $statusCode"
        callback.onRollFailure(MKPErrorEvent(ErrorCodeMapper.map(statusCode), message))
    }

    /**
     * A beacon the backend answered with a failure ends in the loader's concurrency check; one
     * that got no answer is only logged, the next beacon retries.
     */
    fun onBeaconFailed(statusCode: Int?, response: BeaconResponse?) {
        Log.e(TAG, "Beacon failed with status $statusCode ${response?.message.orEmpty()}")
        if (statusCode == null) {
            return
        }
        val message = response?.message ?: "Beacon failed with status $statusCode"
        beaconFailListener?.onConcurrencyMonitorFailure(MKPErrorEvent(ErrorCodeMapper.map(statusCode), message))
    }

    fun onAuthFailed(statusCode: Int, message: String?) {
        // Marked inactive so that the next startSession with prime time starts AuthSessionTask
        // again.
        authSessionActive = false
        Log.e(TAG, "Provider session failed with status $statusCode $message")
        beaconFailListener?.onConcurrencyMonitorFailure(
            MKPErrorEvent(ErrorCodeMapper.map(statusCode), message ?: "Provider session failed")
        )
    }

    /**
     * Called after registration when the last playback left a session behind: the session goes
     * on, and with prime time the provider session is opened.
     */
    fun startSession(savedSessionId: String) {
        Log.d(TAG, "Resuming session $savedSessionId")
        // Only the prime-time case with no active provider session starts AuthSessionTask;
        // otherwise the saved id is only logged.
        if (hasPrimeTime && !authSessionActive) {
            thread(start = true, block = AuthSessionTask)
        }
    }

    /** Saves the current session so that it can be picked up after the app was stopped. */
    fun setCurrentSessionState() {
        // The leading true is the flag that destroySession later writes as false. The nullable
        // isLive and inHome values are passed as they are.
        MKUtil.updateSharedPreference(
            true,
            sourceConfiguration?.mkSourceConfig?.isLive,
            mediaId,
            appName,
            MKUtil.getSessionId(),
            MKUtil.getDeviceProfile(),
            authToken,
            AZUKI_IMC,
            sourceConfiguration?.inHome
        )
    }

    /** Starts the beacons of a rolled session; the first goes out after one interval. */
    fun startBeacon() {
        heartBeatStopped = false
        beaconRetryCount = 0
        setCurrentSessionState()
        // Dropping any pending 104 first leaves exactly one scheduled beacon, even when
        // startBeacon runs twice.
        handler.removeMessages(104)
        // The delay is in milliseconds. With beaconInterval still 0, as after resetState, the
        // first beacon is due at once.
        handler.sendEmptyMessageDelayed(104, beaconInterval)
    }

    /** After the roll, live streams query their program boundaries. */
    fun finishRoll() {
        // The request ends before any check, so a failed roll or a missing loader still leaves the
        // state idle.
        requestType = RequestType.NONE
        rollCallRequest = null
        val loader = getProgramLoader() ?: return
        if (!rollSucceeded) return
        // isLiveEvent must be exactly false, so a missing media item or a null flag posts nothing.
        if (streamType == "LIVE" && loader.getMediaSourceItem()?.isLiveEvent == false) {
            val updater = ProgramRollUpdater(loader)
            // Posted so the updater runs later on the main thread.
            handler.post { updater() }
        }
    }

    /** Sends one beacon; null when it got no HTTP answer. */
    fun callBeacon(playComplete: Boolean): Response<BeaconCall?>? {
        return try {
            val url = UrlFactory.beaconUrl(URL(serverUrl).authority, ownerUid, mediaId)
            val headers = HeaderBuilder.createAuthHeaders(authToken, locationDetails, extraHeaders)
            // Without a source configuration, the body says inHome "no" and not live.
            val body = MKUtil.createBeaconBody(
                playComplete,
                sourceConfiguration?.inHome ?: "no",
                false,
                false,
                streamType,
                sourceConfiguration?.mkSourceConfig?.isLive ?: false
            ).toRequestBody("text/plain".toMediaTypeOrNull())
            // execute blocks until the answer arrives, so this must run off the main thread.
            request.doBeacon(url, headers, body).execute()
        } catch (e: Exception) {
            Log.e(TAG, "Beacon not sent: ${e.message}")
            null
        }
    }

    /** Entitlements and next program of the live stream between [startDate] and [endDate]. */
    fun queryProgram(startDate: String?, endDate: String?): MKProgramQueryData? {
        val response = try {
            request.doProgramQuery(
                ownerUid,
                mediaId,
                MKUtil.getSessionId(),
                startDate,
                endDate,
                HeaderBuilder.createAuthHeaders(authToken, locationDetails, extraHeaders)
            ).execute()
        } catch (e: Exception) {
            Log.e(TAG, "Program query not sent: ${e.message}")
            null
        }
        // A failed send (caught above) and a non-2xx answer both count as failures. A successful
        // answer may still have a null body.
        if (response != null && response.isSuccessful) {
            failureCount = 0
            return response.body()
        }
        failureCount++
        AccUnreachableLogger()
        return null
    }

    /** Resumes the beacons after a pause: one goes out now and schedules the next. */
    fun resumeTimer() {
        pausedAt = 0L
        isTimerActive = true
        // When handled, message 108 clears isTimerActive and sends the beacon with playComplete
        // false.
        handler.sendEmptyMessage(108)
    }

    /** Ends the beacons; a running session gets its final beacon. */
    fun stop() {
        // Pending beacons are dropped before the check, so nothing from the regular schedule goes
        // out after stop. A second call finds heartBeatStopped true and does nothing more.
        handler.removeMessages(104)
        handler.removeMessages(108)
        if (!heartBeatStopped) {
            heartBeatStopped = true
            RetryDisabledStarter()
        }
    }

    /** Called once the final beacon was accepted. */
    fun destroySession() {
        heartBeatStopped = true
        handler.removeMessages(104)
        // Also drops the queued provider refresh, since the session it would renew has ended.
        handler.removeMessages(107)
        authSessionActive = false
        authTicket = null
        MKUtil.updateSharedPreference(false)
    }

    /** Drops the registration and roll requests still under way. */
    fun clearState() {
        // Cancelled before being nulled, so requests still in flight are stopped rather than just
        // forgotten.
        registrationCall?.cancel()
        rollCallRequest?.cancel()
        registrationCall = null
        rollCallRequest = null
        requestType = RequestType.NONE
        rollSucceeded = false
    }

    /**
     * Does everything clearState and stop do, then clears the provider refresh, the counters, the
     * timer state and both listeners. With beaconInterval back to 0, a later startBeacon without a
     * new interval sends at once.
     */
    fun resetState() {
        clearState()
        stop()
        handler.removeMessages(107)
        beaconInterval = 0L
        beaconRetryCount = 0
        failureCount = 0
        isResumePending = false
        isTimerActive = false
        pausedAt = 0L
        rollCallListener = null
        beaconFailListener = null
    }
}
