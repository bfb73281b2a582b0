/*
 * Turns a source and backend configuration into playable media items by calling a remote service
 * in sequence and choosing a CDN from the result. configure() must run first: it fills the shared
 * MKRemoteCaller state and creates the service. registerDevice() then either enqueues a
 * registration or goes straight to onRegistrationSuccess(), which enqueues the roll call.
 * onRollSuccess() builds one MediaSourceItem per CDN and picks one. It checks the program's
 * entitlements, which can block loading or report restrictions to the listener. A main-looper
 * handler re-queries program data at program boundaries, and release() unregisters the network
 * callback and discards pending queries.
 */
package com.mirovio.mkplayer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.zenvario.MKServiceFactory
import com.zenvario.ErrorCodeMapper
import com.zenvario.ErrorLogger
import com.zenvario.HeaderBuilder
import com.zenvario.UrlFactory
import com.zenvario.PlaybackMetrics
import com.mirovio.mkplayer.cast.MKPCastManager
import com.mirovio.mkplayer.config.MKPAnalyticsConfiguration
import com.mirovio.mkplayer.config.MKPBackendConfiguration
import com.mirovio.mkplayer.config.MKPSourceConfiguration
import com.mirovio.mkplayer.config.media.MediaSourceItem
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.model.MKPProgramData
import com.mirovio.mkplayer.model.MKPProgramRestriction
import com.mirovio.mkplayer.model.MKPProgramRestriction.ProgramRestrictions
import com.mirovio.mkplayer.model.MKProgramQueryData
import com.mirovio.mkplayer.net.model.Cdn
import com.mirovio.mkplayer.net.model.Cdns
import com.mirovio.mkplayer.net.model.ProgramEntitlements
import com.mirovio.mkplayer.net.model.RollCallResponse
import com.mirovio.mkplayer.net.remote.api.MKServiceApi
import com.mirovio.mkplayer.primetime.model.MKPAdobePrimeTimeConfiguration
import com.mirovio.mkplayer.util.MKUtil
import kotlin.concurrent.thread
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URL

class MKPProgramLoader(private val context: Context, private val listener: OnMKProgramLoadListener, private val statusCallback: PlaybackMetrics?) : MKRemoteCaller.OnMKPDeviceRegistration, MKRemoteCaller.OnMKPRollCall, MKRemoteCaller.OnMKPConcurrencyMonitorCall, MKRemoteCaller.OnMKPBeaconCall {

    private val logTag = MKPProgramLoader::class.java.simpleName
    /**
     * Read by buildSourceItems(), selectCdnItem() and the fallback path; stays null until
     * configure() sets it.
     */
    private var sourceConfiguration: MKPSourceConfiguration? = null
    internal var programQueryData: MKProgramQueryData? = null
    private var analyticsConfiguration: MKPAnalyticsConfiguration? = null
    /**
     * When true, configure() picks a download stream type and registration success skips starting
     * the session. The flag is also passed to restriction and URL building.
     */
    private var downloadMode = false
    /**
     * Set by onRollSuccess() before the items are built, so it reads true even when no CDN item
     * could be built. Cleared only through resetRollDone().
     */
    private var rollDone = false
    internal var mediaSourceItem: MediaSourceItem? = null
    private var locationDetails: String? = null
    private var extraHeaders: HashMap<String, String>? = null
    /**
     * Index into cdnItems of the selected CDN. Only selectCdnItem() and selectFallbackCdn() assign
     * it, and they only ever assign 0 or 1.
     */
    private var cdnIndex = 0
    /**
     * One item per CDN, in sortCdns() order. It is cleared before each roll result is built and on
     * release().
     */
    private val cdnItems = ArrayList<MediaSourceItem>()
    /**
     * Entitlements of the program that passed the last restriction check. The network and in-home
     * callbacks re-check against it.
     */
    internal var programEntitlements: ProgramEntitlements? = null
    /**
     * Set by sortCdns() when the CDN thresholds add up to more than zero, and reset only in
     * release(). While it is set, selectCdnItem() keeps the weighted first entry and skips the
     * failover-percent draw.
     */
    private var weightedCdnSelected = false
    private var connectivityManager: ConnectivityManager? = null
    private var programRestrictions: List<ProgramRestrictions>? = null
    /**
     * Bumped by release(). A query thread captures the value when it starts and only posts message
     * 102 if the value is unchanged, so a query that finishes after release is dropped.
     */
    @Volatile
    private var queryGeneration = 0

    /**
     * Registered in init and unregistered in release(). Only onAvailable acts; loss and
     * unavailability are just logged.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d(logTag, "Network lost")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d(logTag, "network unavailable")
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The restriction check can call the listener, either to fail the load or to report
            // restrictions, whenever a matching network comes back. The logged Boolean is the only
            // use of its result here.
            programEntitlements?.let {
                Log.d(
                    logTag,
                    "Network capability changed... checking PBR, playback allowed? ${
                        checkProgramRestrictions(it)
                    }"
                )
            }

        }
    }

    // Message codes: 101 runs the program query, 102 notifies the received entitlements,
    // 103 switches to the next program's entitlements
    inner class LoaderHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                101 -> {
                    Log.d(logTag, "Process the program query call")
                    val bundle = msg.data
                    val startDate = bundle.getString("start")
                    val endDate = bundle.getString("end")
                    // Captured on the handler thread before the worker starts, so a release() that
                    // happens during the query can be detected afterwards.
                    val generation = queryGeneration
                    thread(start = true) {
                        statusCallback?.onProgramQueryStart()
                        // Runs off the main thread. The result is written to the shared field even
                        // if release() happened meanwhile; only the follow-up message is
                        // suppressed.
                        programQueryData = MKRemoteCaller.queryProgram(startDate, endDate)
                        statusCallback?.onProgramQueryDone()
                        Log.d(
                            logTag,
                            "After programQuery startDate $startDate and endDate $endDate"
                        )
                        // Hops back to this handler, so the generation check and message 102 run
                        // on the main looper.
                        this.post {
                            if (generation == queryGeneration) sendEmptyMessage(102)
                        }
                    }
                }
                102 -> {
                    Log.d(logTag, "Entitlements received notify now")
                    val mkProgramData = programQueryData
                    // On a block, checkProgramRestrictions() has already told the listener the
                    // load failed, so nothing more is done here. The listener gets the current
                    // mediaSourceItem, not a new one built from the query.
                    if (checkProgramRestrictions(mkProgramData?.entitlements)) {
                        programEntitlements = mkProgramData?.entitlements
                        val programData = MKPProgramData(mediaSourceItem, analyticsConfiguration)

                        listener.onMKProgramLoaded(programData, cdnItems.size)
                    }
                }
                103 -> {
                    Log.d(
                        logTag,
                        "Get the next program entitlements"
                    )
                    val nextProgram = programQueryData?.nextProgramData
                    // The result is ignored, but a blocking or casting restriction still fires
                    // onMKProgramLoadFailed, and non-blocking ones fire onProgramRestrictions,
                    // before the next query is scheduled.
                    checkProgramRestrictions(nextProgram?.program_entitlements)
                    val endTime = nextProgram?.end_time
                    val duration = nextProgram?.duration
                    // The query window ends at the next program's end time passed through
                    // MKUtil.addFiveMins. A missing end time leaves the "end" key null.
                    val endDate = if (endTime != null) {
                        MKUtil.addFiveMins(endTime)
                    } else {
                        null
                    }
                    val startTime = nextProgram?.start_time

                    val dataBundle = Bundle()
                    dataBundle.putString("start", startTime)
                    dataBundle.putString("end", endDate)
                    val queryMsg = Message()
                    queryMsg.let {
                        it.data = dataBundle
                        it.what = 101
                    }

                    Log.d(
                        logTag,
                        "Program boundary crossed reset next data"
                    )
                    // Cleared before the delayed query is sent, so the same next-program data is
                    // not handled twice.
                    programQueryData?.isNextProgram = false
                    programQueryData?.nextProgramData = null

                    // The delay base is a third of the program duration. Without a duration it is
                    // a random whole number of minutes from 10 to 25, in milliseconds. For
                    // example, 15 minutes gives 900000.
                    val coolOffDuration = if (duration != null) {
                        duration.div(3).toLong()
                    } else {
                        ((10..25).random() * 60000).toLong()
                    }

                    // Scaled by a random factor in [1.0, 1.99), which spreads the re-query times.
                    // For example, a base of 900000 with a factor of 1.5 gives 1350000 ms, which
                    // is 22.5 minutes.
                    val sleepDuration: Long = (Random.nextDouble(1.0, 1.99) *
                            coolOffDuration).toLong()

                    sendMessageDelayed(queryMsg, sleepDuration)
                }
            }
        }
    }

    /**
     * Bound to the main looper, so message dispatch, the 102 listener notification and the
     * live-path post in onRollSuccess() all run on the main thread.
     */
    internal val handler = LoaderHandler(Looper.getMainLooper())

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only networks with internet capability over Wi-Fi, cellular or Ethernet trigger the
        // callback. The registration lasts until release() unregisters it.
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI).addTransportType(
            NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(
            NetworkCapabilities.TRANSPORT_ETHERNET)
        connectivityManager?.registerNetworkCallback(
            builder.build(), networkCallback)

    }

    override fun onBeaconCallDone() {
        statusCallback?.recordEventDuration("lastBeaconDuration")
    }

    /**
     * Reached from the registration callback, or directly from registerDevice() when the device is
     * already registered. It starts the roll call, whose outcome arrives through RollCallCallback
     * at onRollSuccess or onRollFailure.
     */
    override fun onRegistrationSuccess() {
        statusCallback?.recordEventDuration("registerDeviceDuration")

        // Playback sessions only: this re-enables heartbeats, routes beacon callbacks to this
        // loader, and resumes the stored session when a non-empty id was saved.
        if (!downloadMode) {
            MKRemoteCaller.heartBeatStopped = false
            MKRemoteCaller.beaconFailListener = this
            val sessionID = MKUtil.getSharedPreferenceValue("sessionId")
            if (!sessionID.isNullOrEmpty()) MKRemoteCaller.startSession(sessionID)
        }

        statusCallback?.onRollStart()
        MKRemoteCaller.rollCallListener = this
        // Falls back to "no" when configure() has not set an in-home value.
        val inHomeStatus = MKRemoteCaller.sourceConfiguration?.inHome ?: "no"

        val sessionId = MKUtil.getSessionId()
        val requestParams = LinkedHashMap<String, String?>()
        requestParams["ownerUid"] = MKRemoteCaller.ownerUid
        requestParams["mediaId"] = MKRemoteCaller.mediaId
        requestParams["sessionId"] = sessionId
        MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.offerId?.let {
            requestParams["oid"] = it
        }

        // Catchup assets, matched case-insensitively, also send the catchup start time in the
        // body. All other asset types use the four-argument body.
        val requestBody = if (MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.assetType.equals(
                "CATCHUP",
                ignoreCase = true
            )) {
            MKUtil.createMKBody(
                MKRemoteCaller.streamType,
                inHomeStatus,
                MKRemoteCaller.locationDetails,
                MKRemoteCaller.primeTimeConfiguration,
                MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.catchupStartTime)
                .toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            MKUtil.createMKBody(MKRemoteCaller.streamType,
                inHomeStatus,
                MKRemoteCaller.locationDetails,
                MKRemoteCaller.primeTimeConfiguration)
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val authToken = MKRemoteCaller.authToken
        val locationDetails = MKRemoteCaller.locationDetails
        val extraHeaders = MKRemoteCaller.extraHeaders

        val headerMap = HeaderBuilder.HeaderMap()
        headerMap["AuthorizationToken"] = authToken
        headerMap["DeviceProfile"] = MKUtil.getDeviceProfile()
        headerMap["AzukiIMC"] = "IMC7.4.0_XX_Dx.x.x_Sx"
        headerMap["User-Agent"] = MKUtil.getUserAgent()
        // Optional headers are added only when present. Extra headers go in last, so they replace
        // any built-in header with the same key.
        locationDetails?.let {
            headerMap["X-LocationDetails"] = it
        }
        extraHeaders?.let {
            headerMap.putAll(extraHeaders)
        }
        val appName = MKRemoteCaller.appName
        // ApplicationToken is inserted first and the other headers are copied over it. A header
        // named ApplicationToken in the extra headers would therefore win.
        val appToken = HeaderBuilder.HeaderMap()
        appToken["ApplicationToken"] = appName
        appToken.putAll(headerMap)

        //Roll the drm service api passing the authToken
        MKRemoteCaller.requestType = MKRemoteCaller.RequestType.ROLL_CALL
        val dvrFromRollingBuffer = MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.isDVRFromRollingBuffer.toString()
        val rollCallRequest = MKRemoteCaller.request.doRoll(
            MKRemoteCaller.ownerUid,
            MKRemoteCaller.mediaId,
            sessionId,
            dvrFromRollingBuffer,
            MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.offerId,
            appToken,
            requestBody
        )
        // The pending call is kept in the shared MKRemoteCaller state before it is enqueued, so
        // other code that reads that state can reach it.
        MKRemoteCaller.rollCallRequest = rollCallRequest
        rollCallRequest?.enqueue(RollCallCallback(this, inHomeStatus))
    }

    /**
     * Each roll result rebuilds the CDN list from scratch and starts at index 0 before a CDN is
     * selected. If no item can be built, only a warning is logged and the listener hears nothing.
     */
    override fun onRollSuccess(response: RollCallResponse) {
        statusCallback?.recordEventDuration("rollRequestDuration")
        cdnItems.clear()
        cdnIndex = 0
        rollDone = true
        val result = buildSourceItems(response)
        if (!result) {
            ErrorLogger.warning("Error: Unable to build the source config from roll response. Please check roll response.")
        } else {
            // selectCdnItem() indexes cdnItems directly. It is safe to call here because a true
            // result from buildSourceItems() means at least one item was added.
            mediaSourceItem = selectCdnItem()
            // assign selected CDN name to analytics
            analyticsConfiguration = sourceConfiguration?.analyticsConfig
            analyticsConfiguration?.setCdnProvider(mediaSourceItem?.cdnName)

            // Player options from the source configuration are carried onto the chosen item.
            // selectFallbackCdn() repeats this step, because options are not stored on the other
            // items.
            if (sourceConfiguration?.options != null) {
                mediaSourceItem?.options = sourceConfiguration?.options
            }

            // For live, non-event content the restriction check runs on a new thread, and the
            // onMKProgramLoaded callback, which adds the player's views, on the main looper. For
            // other content they run on the calling thread.
            if (mediaSourceItem?.isLive == true && mediaSourceItem?.isLiveEvent == false) {
                // The restriction check can call listener methods directly from this worker
                // thread. Only the success notification is posted to the main looper.
                thread(start = true) {
                    if (checkProgramRestrictions(mediaSourceItem?.program_entitlements)) {
                        programEntitlements = mediaSourceItem?.program_entitlements

                        val programData = MKPProgramData(mediaSourceItem, analyticsConfiguration)
                        handler.post { listener.onMKProgramLoaded(programData, cdnItems.size) }
                    }
                }
            } else {
                if (checkProgramRestrictions(mediaSourceItem?.program_entitlements)) {
                    programEntitlements = mediaSourceItem?.program_entitlements

                    val programData = MKPProgramData(mediaSourceItem, analyticsConfiguration)
                    listener.onMKProgramLoaded(programData, cdnItems.size)
                }
            }
        }

    }

    override fun onBeaconCallStart() {
        statusCallback?.onBeaconCallStart()
    }

    override fun onBeaconInterval(interval: Long) {
        statusCallback?.onBeaconInterval(interval)
    }

    override fun onConcurrencyMonitorFailure(event: MKPErrorEvent) {
        ErrorLogger.error("concurrency monitor call failed")
        listener.onMKProgramLoadFailed(event)
    }

    override fun onDeviceRegistrationStart() {
        statusCallback?.onDeviceRegistrationStart()
    }

    override fun onRegistrationFailure(event: MKPErrorEvent) {
        ErrorLogger.error("Device registration failed")
        listener.onMKProgramLoadFailed(event)
    }

    override fun onRollFailure(event: MKPErrorEvent) {
        ErrorLogger.error("Roll call failed")
        listener.onMKProgramLoadFailed(event)
    }

    override fun onRollStart() {
        statusCallback?.onRollStart()
    }

    /**
     * Skips the network call when the device is already registered and MKUtil accepts the current
     * auth token. In that case onRegistrationSuccess() runs synchronously on the caller's thread.
     */
    fun registerDevice() {
        if (MKRemoteCaller.isDeviceRegistered && MKUtil.checkAuthToken(MKRemoteCaller.authToken)) {
            onRegistrationSuccess()
        } else {
            // The token is saved before registering, so a later call can compare against it
            // through MKUtil.checkAuthToken.
            MKUtil.saveAuthToken(MKRemoteCaller.authToken)

            statusCallback?.onDeviceRegistrationStart()
            val authToken = MKRemoteCaller.authToken

            val appToken = HeaderBuilder.HeaderMap()
            appToken["AuthorizationToken"] = authToken
            appToken["DeviceProfile"] = MKUtil.getDeviceProfile()
            appToken["AzukiIMC"] = "IMC7.4.0_XX_Dx.x.x_Sx"
            appToken["User-Agent"] = MKUtil.getUserAgent()

            val body =
                MKUtil.createMKEmptyBody().toRequestBody("text/plain".toMediaTypeOrNull())

            MKRemoteCaller.requestType = MKRemoteCaller.RequestType.REGISTRATION
            val registerCall = MKRemoteCaller.request.doRegistration(
                MKRemoteCaller.ownerUid,
                appToken,
                body
            )

            MKRemoteCaller.registrationCall = registerCall
            // The outcome reaches onRegistrationSuccess or onRegistrationFailure through
            // RegistrationCallback.
            registerCall?.enqueue(RegistrationCallback(this))
        }
    }

    /**
     * Toggles between the first two CDN items. Index 0 moves to 1 only when there are at least two
     * items; anything else goes back to 0. With three CDNs, the third is never chosen here.
     * Returns null when no items exist. It does not re-run the restriction check.
     */
    fun selectFallbackCdn(): MKPProgramData? {
        var programData: MKPProgramData? = null
        cdnIndex = if (cdnItems.size > 1 && cdnIndex == 0) {
            1
        } else {
            0
        }
        Log.d(logTag, "Fallback CDN selecting cdn index $cdnIndex")
        if (cdnItems.isNotEmpty()) {
            mediaSourceItem = cdnItems[cdnIndex]
            analyticsConfiguration = sourceConfiguration?.analyticsConfig
            analyticsConfiguration?.setCdnProvider(mediaSourceItem?.cdnName)

            if (sourceConfiguration?.options != null) {
                mediaSourceItem?.options = sourceConfiguration?.options
            }
            programData = MKPProgramData(mediaSourceItem, analyticsConfiguration)
        }
        return programData
    }

    fun getMediaSourceItem(): MediaSourceItem? {
        return mediaSourceItem
    }

    /**
     * Applies the failover percentage only when there are at least two CDNs, no weighted pick was
     * made, and cdn options exist. Otherwise it keeps cdnIndex, which onRollSuccess() has just
     * reset to 0. It throws if cdnItems is empty.
     */
    fun selectCdnItem(): MediaSourceItem {
        val cdnOptions = sourceConfiguration?.cdnOptions

        if (cdnItems.size > 1 && !weightedCdnSelected && cdnOptions != null) {
            // Index 1 is chosen when the draw is at or below the percentage. For example, with 30,
            // draws 0 to 30 pick index 1, which is 31 of the 100 values, and 31 to 99 pick index
            // 0. The values 0 and 100 are fixed choices.
            val randomValue = (0..99).random()
            cdnIndex = when (cdnOptions.cdnFailoverPercent) {
                0 -> 0
                100 -> 1
                else -> {
                    if (randomValue > cdnOptions.cdnFailoverPercent) {
                        0
                    } else {
                        1
                    }
                }
            }
        }
        Log.d(logTag, "CDN count ${cdnItems.size} and selecting cdn index $cdnIndex")
        return cdnItems[cdnIndex]

    }

    fun isRollDone(): Boolean {
        return rollDone
    }

    fun resetRollDone() {
        rollDone = false
    }

    /**
     * Unregistering can throw when the callback is not registered. The exception is logged so that
     * the rest of the teardown still runs.
     */
    fun release() {
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            ErrorLogger.error("Exception while unregisterNetworkCallback. ${e.message}")
        }
        connectivityManager = null
        programEntitlements = null
        // The generation is bumped before pending messages are removed. Together these drop any
        // scheduled 101/103 messages, any queued 102, and the follow-up of any query thread still
        // running.
        queryGeneration++
        handler.removeCallbacksAndMessages(null)
        cdnItems.clear()
        cdnIndex = 0
        mediaSourceItem = null
        weightedCdnSelected = false
        MKRemoteCaller.resetState()
    }

    /**
     * Returns true exactly when sortCdns() yields at least one CDN. In that case one item per CDN
     * is appended to cdnItems, and all items share the same DRM license URL and auth headers. The
     * URL constructor throws MalformedURLException if the base URL cannot be parsed.
     */
    private fun buildSourceItems(response: RollCallResponse?): Boolean {
        var result = false
        val base_uri = URL(MKRemoteCaller.getBaseUrl())
        val manifestUri = response?.manifest_uri
        val cdns = response?.cdns
        val isLive = response?.live ?: false
        val isLiveEvent = response?.live_event ?: false
        val startTime = response?.program_start_time
        val cdnOptions = sourceConfiguration?.cdnOptions
        // This is an unchecked cast: a cdnTokens map of another runtime type would fail here when
        // the roll response is built.
        val cdnTokens = cdnOptions?.cdnTokens as HashMap<String, String>?

        val licenseURL = UrlFactory.widevineLicenseUrl(base_uri.host,
            MKRemoteCaller.getDrmServer(),
            MKRemoteCaller.getDrmToken(),
            downloadMode,
            MKRemoteCaller.isDrmEnabled(),
            sourceConfiguration?.mkSourceConfig?.offerId)

        val appAuthHeaders = HeaderBuilder.createAppAuthHeaders(MKRemoteCaller.getAppToken(),
            MKRemoteCaller.getAppKey(),
            locationDetails,
            extraHeaders)

        val sortedCdns = sortCdns(cdns)
        if (sortedCdns.isNotEmpty()) {
            result = true
            for ((i, cdn) in sortedCdns.withIndex()) {
                ErrorLogger.warning("Sorted CDN list index=$i, base uri = ${cdn.base_uri}")
                // Each item's URL is the CDN base URI, a slash, and the manifest URI. When the
                // response carries a non-blank platform, a devicetype query parameter with that
                // value is appended. For example, B and M with platform P become B/M?devicetype=P.
                val baseUrl = "${cdn.base_uri}/$manifestUri"
                val platform = response?.platform
                val finalUrl = if(!(platform != null && platform.isNotBlank())) {
                    Log.e(logTag, "Device type is empty or not available")
                    baseUrl
                } else {
                    //Append platform value to the url
                    Log.d(logTag,"Roll call response sent with platform: ${response?.platform}")
                    Uri.parse(baseUrl).buildUpon()
                        .appendQueryParameter("devicetype", response?.platform)
                        .build().toString()
                        .also { Log.d(logTag,"Appended Platform to trimmed url $it") }

                }
                // Only the play URL receives the personal info and tokens.
                // setUrlWithStartEndParams below receives finalUrl, which does not have them.
                val playUrl = MKUtil.appendPersonalInfoToUrl(finalUrl,
                    cdnTokens,
                    response?.personal_info,
                    isLive,
                    isLiveEvent,
                    startTime,
                    downloadMode)

                ErrorLogger.info("license url is $licenseURL play url is $playUrl ")
                val mediaSourceItem = MediaSourceItem(playUrl).also {
                    it.type = response?.package_type
                    it.title = sourceConfiguration?.sourceConfig?.title
                    it.posterSource = sourceConfiguration?.sourceConfig?.posterSource
                    it.castPosterSource = sourceConfiguration?.sourceConfig?.castConfiguration?.castPosterSource
                    it.metadata = sourceConfiguration?.sourceConfig?.metadata
                    it.addDRMConfiguration(licenseURL, appAuthHeaders)
                    it.setUrlWithStartEndParams(finalUrl)
                    //catchup related params
                    it.currentProgramStart = response?.program_start_time
                    // This listener call sits inside the loop, so it fires once per CDN with the
                    // same start time.
                    listener.onMKProgramStartTimeListener(response?.program_start_time)
                    it.currentProgramEnd = response?.program_end_time
                    it.cdnName = cdn.name
                    it.isLive = isLive
                    it.isLiveEvent = isLiveEvent
                    it.program_entitlements = response?.program_entitlements
                    it.asidInitToken = response?.asid_init_token
                    it.setAnalyticsPublishPercent(response?.analytics_publish_percent)
                }
                cdnItems.add(mediaSourceItem)
            }
        } else {
            ErrorLogger.warning("Sorted CDN list is empty, check AV backend configuration and roll response ")
        }

        return result
    }

    /**
     * Null input gives an empty list. With a positive threshold sum, the CDNs are sorted by
     * descending threshold and one is drawn at random in proportion to its share, then moved to
     * the front. Otherwise they are sorted by ascending priority and nothing is drawn.
     */
    private fun sortCdns(cdns: Cdns?): List<Cdn> {
        var sortedCdns = emptyList<Cdn>()

        if (cdns != null) {
            val cdnMapper = cdns.cdn
            var thresholdSum = 0
            for (cdn in cdnMapper) {
                thresholdSum += cdn.threshold
            }
            Log.d(logTag, "CDNs threshold total sum ${thresholdSum.toFloat()}")
            if (thresholdSum > 0) {
                weightedCdnSelected = true
                val cdnList = cdns.cdn.sortedWith(CdnThresholdComparator(thresholdSum.toFloat())).toMutableList()
                // Pick one CDN at random, weighted by its share of the threshold sum, and move it to the front
                val randomFloatValue = Random.nextFloat()
                var x = 0F
                var y: Float
                var z = 0
                for ((index, item) in cdnList.withIndex()) {
                    y = x
                    x += item.threshold / thresholdSum.toFloat()
                    if (y <= randomFloatValue && randomFloatValue <= x) {
                        z = index
                        break
                    }
                }
                val cdn1 = cdnList.removeAt(z)
                cdnList.add(0, cdn1)
                sortedCdns = cdnList
            } else {
                val cdnList = cdns.cdn.sortedWith(CdnPriorityComparator())
                sortedCdns = cdnList
                Log.d(logTag, "Sorted cdn list $cdnList")
            }
        }
        return sortedCdns
    }

    private class CdnPriorityComparator : Comparator<Cdn> {
        override fun compare(o1: Cdn, o2: Cdn): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * Every threshold is divided by the same positive sum, so the order matches sorting the raw
     * thresholds in descending order.
     */
    private class CdnThresholdComparator(private val thresholdSum: Float) : Comparator<Cdn> {
        override fun compare(o1: Cdn, o2: Cdn): Int {
            //For descending order
            return compareValues(o2.threshold / thresholdSum, o1.threshold / thresholdSum)
        }
    }

    /**
     * Returns false and reports onMKProgramLoadFailed when the first restriction valued 100 to 199
     * is found, or when a CASTING restriction applies while a cast session is connected. Otherwise
     * it reports all restrictions valued 200 or more through onProgramRestrictions and returns
     * true. With no restrictions, or only values below 100, it returns true and calls nothing. For
     * example, [210, 150] blocks on 150.
     */
    internal fun checkProgramRestrictions(entitlements: ProgramEntitlements?): Boolean {

        val currentRestrictions = MKPProgramRestriction(context).getProgramRestrictions(entitlements, downloadMode)
        // Stored even when the check blocks, so programRestrictions always holds the last computed
        // set.
        programRestrictions = currentRestrictions
        var errorRestriction: MKPProgramRestriction? = null

        if(currentRestrictions != null) {
            for(restriction in currentRestrictions) {
                if (restriction.value in 100..199) {
                    errorRestriction =
                        MKPProgramRestriction(context).apply {
                            code = restriction.value
                            message = getMessage(restriction)
                        }
                    break
                }
            }
        }
        return if (errorRestriction == null) {
            Log.e(logTag, "No blocking entitlements applicable for this program")

            val nonBlockingRestrictions = ArrayList<ProgramRestrictions>()

            currentRestrictions?.forEach { restrictions ->
                if (restrictions.value >= 200) nonBlockingRestrictions.add(restrictions)
            }

            if (nonBlockingRestrictions.isNotEmpty()) {
                val programRestrictionsList = ArrayList<MKPProgramRestriction>()
                // the casting restriction blocks playback while a cast session is connected
                var entry = nonBlockingRestrictions.find { it == ProgramRestrictions.CASTING && MKPCastManager.isConnected()}
                if (entry != null) {
                    errorRestriction =
                        MKPProgramRestriction(context).apply {
                            code = entry.value
                            message = getMessage(entry)
                        }
                    // The code falls back to 100 and the message to "Unknown Error" when the
                    // restriction leaves them null.
                    listener.onMKProgramLoadFailed(MKPErrorEvent(ErrorCodeMapper.map(errorRestriction.code
                        ?: 100), errorRestriction.message ?: "Unknown Error"))
                    false
                } else {
                    nonBlockingRestrictions.forEach { restriction ->
                        programRestrictionsList.add(MKPProgramRestriction(context).apply {
                            code = restriction.value
                            message = getMessage(restriction)
                        })
                    }
                    listener.onProgramRestrictions(programRestrictionsList)
                    true
                }
            } else
                true
        } else {
            listener.onMKProgramLoadFailed(MKPErrorEvent(ErrorCodeMapper.map(errorRestriction.code
                ?: 100), errorRestriction.message ?: "Unknown Error"))
            false
        }
    }

    /**
     * Returns false when a required value is missing: owner, auth token, media id, server URL, and
     * also the application token for LIVE streams. Fields set before the check stay in
     * MKRemoteCaller even on failure. It throws a NullPointerException when the source
     * configuration, or its isDVRFromRollingBuffer, is null.
     */
    fun configure(sourceConfig: MKPSourceConfiguration?, backendConfig: MKPBackendConfiguration?, isDownload: Boolean, location: String?, primeTimeConfig: MKPAdobePrimeTimeConfiguration?, isInHome: Boolean, headers: HashMap<String, String>?): Boolean {
        sourceConfiguration = sourceConfig
        downloadMode = isDownload
        locationDetails = location
        extraHeaders = headers
        MKUtil.resetSessionId()
        MKRemoteCaller.sourceConfiguration = sourceConfiguration
        MKRemoteCaller.ownerUid = backendConfig?.ownerUid?.toString() ?: ""
        MKRemoteCaller.authToken = backendConfig?.authToken?.toString() ?: ""
        MKRemoteCaller.serverUrl = backendConfig?.serverUrl?.toString() ?: ""
        // With an empty asset type, the isLive flag decides the stream type. Otherwise "LIVE" in
        // any case gives LIVE, and any other value, including null, gives a VOD type. For example,
        // "live" gives LIVE, and a null asset type with download mode gives VOD_DOWNLOAD_AND_PLAY.
        // The stream type is therefore never empty.
        MKRemoteCaller.streamType =
            if ("" == MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.assetType)
                if (MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.isLive == true) {
                    "LIVE"
                } else {
                    if(!downloadMode) "VOD_STREAMING" else "VOD_DOWNLOAD_AND_PLAY"
                }
            else
                if(MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.assetType.equals("LIVE", ignoreCase = true)) {
                    "LIVE"
                } else {
                    if(!downloadMode) "VOD_STREAMING" else "VOD_DOWNLOAD_AND_PLAY"
                }
        MKRemoteCaller.mediaId = MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.mediaUid?.toString() ?: ""
        MKRemoteCaller.appName = MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.applicationToken?.toString() ?: ""
        MKRemoteCaller.dvrFromRollingBuffer = MKRemoteCaller.sourceConfiguration?.mkSourceConfig?.isDVRFromRollingBuffer!!

        return if (MKRemoteCaller.ownerUid.isNotEmpty() && MKRemoteCaller.authToken.isNotEmpty() && MKRemoteCaller.streamType.isNotEmpty() && MKRemoteCaller.mediaId.isNotEmpty() &&
                ((MKRemoteCaller.streamType != "LIVE") || MKRemoteCaller.appName.isNotEmpty()) && MKRemoteCaller.serverUrl.isNotEmpty()) {
            val retrofit = MKServiceFactory.client
            // The service is created only after validation passes. registerDevice() and
            // onRegistrationSuccess() use MKRemoteCaller.request, so they need a successful
            // configure() first.
            MKRemoteCaller.request =
                MKServiceFactory.createService(
                    MKRemoteCaller.serverUrl
                ) as MKServiceApi
            MKRemoteCaller.locationDetails = location

            MKRemoteCaller.extraHeaders = headers
            MKRemoteCaller.primeTimeConfiguration = primeTimeConfig
            MKRemoteCaller.hasPrimeTime = primeTimeConfig != null

            MKRemoteCaller.sourceConfiguration?.inHome = if (isInHome) "yes" else "no"
            true
        } else {
            Log.e("MKNetwork", "Error missing Mandatory inputs. Returning.")
            false
        }

    }

    /**
     * Re-evaluates the stored entitlements with download mode forced off. It fails the load only
     * when the first blocking restriction is OUTOFHOME. Other blocking codes and all non-blocking
     * restrictions are neither reported nor stored as entitlements.
     */
    fun onInHomeChanged(inHomeStatus: Boolean) {

        MKUtil.isInHome = inHomeStatus
        Log.d(logTag, "In home status: $inHomeStatus")
        programEntitlements?.let {
            programRestrictions = MKPProgramRestriction(context).getProgramRestrictions(it, false)
            var errorRestriction: MKPProgramRestriction? = null

            if(programRestrictions != null) {
                for(restriction in programRestrictions!!) {
                    if (restriction.value in 100..199) {
                        errorRestriction = MKPProgramRestriction(context).apply {
                            code = restriction.value
                            message = getMessage(restriction)
                        }
                        break
                    }
                }
            }

            if (errorRestriction != null) {
                if(errorRestriction.code != null && errorRestriction.code == ProgramRestrictions.OUTOFHOME.value) {
                    listener.onMKProgramLoadFailed(MKPErrorEvent(ErrorCodeMapper.map(errorRestriction.code
                        ?: 100), errorRestriction.message ?: "Unknown Error"))
                }
            }
        }
    }

    /**
     * Callbacks can arrive on the main looper, on a worker thread, or on the network callback's
     * thread, depending on which path reports them.
     */
    interface OnMKProgramLoadListener {
        /**
         * The count is the number of CDN items built, which tells the caller whether
         * selectFallbackCdn() has an alternative.
         */
        fun onMKProgramLoaded(
            mkpProgramData: MKPProgramData,
            availableMediaSourceItemCount: Int
        )

        fun onMKProgramLoadFailed(event: MKPErrorEvent)
        fun onMKProgramUpdated()
        /**
         * Receives only restrictions valued 200 or more, and only when loading is not blocked.
         */
        fun onProgramRestrictions(restrictions: List<MKPProgramRestriction>)
        /**
         * Called once per CDN item built from a roll response, with the program start time from
         * that response, which may be null.
         */
        fun onMKProgramStartTimeListener(programStartTime: String?)
    }

}
