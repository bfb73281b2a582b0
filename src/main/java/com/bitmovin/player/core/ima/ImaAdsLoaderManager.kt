/*
 * Loads IMA ads for scheduled ad items. Each requestAds call builds an ad request, creates a fresh
 * AdsLoader with its own display container, and keeps it in a map keyed by the request's user
 * context until the SDK answers. On success, onAdsManagerLoaded initialises the returned ads
 * manager, creates its event relay, registers it, attaches a VAST or VMAP manifest to the item,
 * emits AdManifestLoaded and marks the item LOADED. On failure, onAdError passes the error to the
 * optional error callback. In both cases the loader for that context is removed and its listeners
 * are detached. All loaders share one SDK settings object and one content progress provider.
 */
package com.bitmovin.player.core.ima

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdConfig
import com.bitmovin.player.core.advertising.AdErrorCallback
import com.bitmovin.player.core.advertising.AdStatus
import com.bitmovin.player.core.advertising.AdsLoaderProvider
import com.bitmovin.player.core.advertising.AdsManagerListener
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.store.AdStore
import com.bitmovin.player.core.event.AdEventEmitter
import com.bitmovin.player.core.status.isInactive
import com.bitmovin.player.core.time.TimeService
import com.bitmovin.player.core.util.ImaComponentFactory
import com.bitmovin.player.core.util.TimeUtils
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Manages the ads loading and the associated [AdsLoader]s.
 */
internal class ImaAdsLoaderManager(
    private val context: Context,
    private val store: AdStore,
    private val eventEmitter: AdEventEmitter,
    private val adConfig: AdConfig,
    private val timeService: TimeService,
    private val adPlayer: VideoAdPlayer,
    private val dependencyCreator: ImaComponentFactory,
    private var adViewGroup: ViewGroup?,
    private val adEventRelayProvider: ImaAdEventRelayProvider,
    private val imaAdsManagerProvider: ImaAdsManagerProvider,
) : AdsLoaderProvider, AdsManagerListener {
    /**
     * Holds one loader per outstanding request, keyed by the context object created in requestAds;
     * an entry leaves the map when its request succeeds or fails, or on releaseAllLoaders.
     */
    private val loaders: MutableMap<AdsRequestUserContext, AdsLoader> = mutableMapOf()
    /**
     * Single listener instances are kept so that releaseAdsLoader removes exactly the objects that
     * createAdsLoader added.
     */
    private val adsLoadedListener = AdsLoader.AdsLoadedListener { onAdsManagerLoaded(it) }
    private val adErrorListener = AdErrorEvent.AdErrorListener { onAdError(it) }
    private var errorCallback: AdErrorCallback? = null

    /**
     * The SDK polls this provider for the content position, which every request is given in
     * requestAds.
     */
    private val contentProgressProvider = ContentProgressProvider { getProgressUpdate() }
    /**
     * Settings are built once at construction. The user's beforeInitializationCallback runs first,
     * so the setters after it override any player type, version, auto-play or debug value it set.
     */
    private val imaSdkSettings = createImaSdkSettings()

    private fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        val userContext = adsManagerLoadedEvent.userRequestContext as AdsRequestUserContext
        val adItemToRequest = userContext.adItem
        // The request duration is measured from the time stored in the user context; for example,
        // a request made at 1000 ms and answered at 1350 ms gives 350.
        val adRequestDurationMs = System.currentTimeMillis() - userContext.requestTime

        // init the adsManager to prepare for playback
        val adsManager = adsManagerLoadedEvent.adsManager
        // The user's callback receives the ads manager before init, so it can still configure the
        // manager.
        notifyAdsManagerAvailable(adsManager)
        val renderingSettings = dependencyCreator.createAdsRenderingSettings()
        ImaUtils.applyRenderingSettings(
            adsRenderingSettings = renderingSettings,
            adUiConfig = adConfig.imaConfig.adUiConfig,
            imaUiConfig = adConfig.imaConfig.imaUiConfig,
        )

        adsManager.init(renderingSettings)
        adEventRelayProvider.createRelay(adItemToRequest.adItem, adsManager)
        // The item is told "initialized" before "ready", and only then is the manager registered
        // for lookup by the item.
        adItemToRequest.onAdsManagerInitialized()
        adItemToRequest.onAdsManagerReady()
        imaAdsManagerProvider.registerAdsManager(adItemToRequest, adsManager)

        // A VAST ads manager gets a VastAdManifest stored both as the general and the VAST
        // manifest; anything else is treated as VMAP.
        val adManifest = if (ImaAdsManagerUtils.isVastAdsManager(adsManager)) {
            // Falls back to 0 while the content duration is unknown
            val duration = timeService.duration.takeIf { it != -1.0 }
            VastAdManifest(
                adItem = adItemToRequest,
                duration = duration ?: 0.0,
                type = AdTagType.Vast,
            ).also {
                adItemToRequest.setAdManifest(it)
                adItemToRequest.setVastAdManifest(it)
            }
        } else {
            AdManifest(
                adItem = adItemToRequest,
                type = AdTagType.Vmap,
            ).also { adItemToRequest.setAdManifest(it) }
        }

        eventEmitter.emit(
            PlayerEvent.AdManifestLoaded(
                adManifest,
                adItemToRequest.config,
                adRequestDurationMs,
            ),
        )

        // This uses the same currentSourceIndex as requestAds, so the log shows the tag that was
        // requested.
        val source = adItemToRequest.adItem.sources[adItemToRequest.currentSourceIndex].tag
        ImaUtils.logger.debug("loaded ad: $source")

        adItemToRequest.updateStatus(AdStatus.LOADED)
        // Only the loader is dropped here; the ads manager stays reachable through the provider
        // registration made above.
        releaseAdsLoader(userContext)
    }

    private fun createAdsLoader(): AdsLoader {
        val container = createAdDisplayContainer()
        return ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, container).apply {
            addAdErrorListener(adErrorListener)
            addAdsLoadedListener(adsLoadedListener)
        }
    }

    private fun createImaSdkSettings(): ImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
        adConfig.imaConfig.beforeInitializationCallback?.beforeInitialization(this)
        setPlayerType("example-player-android")
        setPlayerVersion("3.63.0")
        setAutoPlayAdBreaks(false)
        setDebugMode(false)
    }

    private fun isAudioOnly(): Boolean = adConfig.isAudioOnly

    /**
     * The mutable view group is copied to a local first, so one consistent value picks the
     * container and is passed to it; a null value yields an audio-only container.
     */
    private fun createAdDisplayContainer(): AdDisplayContainer {
        val viewGroup = adViewGroup
        val container = if (viewGroup == null) {
            eventEmitter.emit(PlayerEvent.Info("Prepare IMA for audio ads"))
            ImaSdkFactory.createAudioAdDisplayContainer(context, adPlayer)
        } else {
            eventEmitter.emit(PlayerEvent.Info("Prepare IMA for video ads"))
            ImaSdkFactory.createAdDisplayContainer(viewGroup, adPlayer)
        }

        // Companion slots are set only when companion containers are configured.
        val companionSlots = adConfig.companionAdContainers?.let { ImaUtils.toCompanionSlots(it) }
        if (companionSlots != null) {
            container.setCompanionSlots(companionSlots)
        }

        return container
    }

    override fun release() {
        releaseAllLoaders()
    }

    /**
     * Time is reported as not ready when the duration is still -1.0. It is also not ready when the
     * player status is inactive, unless ads are audio-only. Otherwise seconds become milliseconds;
     * for example, playhead 12.5 and duration 60.0 give 12500 and 60000.
     */
    private fun getProgressUpdate(): VideoProgressUpdate {
        val isVideoTimeNotReady = (
            !isAudioOnly() &&
                store.playerState.status.value.isInactive()
            ) ||
            timeService.duration == -1.0
        return if (isVideoTimeNotReady) {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        } else {
            VideoProgressUpdate(
                TimeUtils.secondsToMilliseconds(store.playbackState.playheadTime.value),
                TimeUtils.secondsToMilliseconds(timeService.duration),
            )
        }
    }

    /**
     * The loader is released before anything else. The manifest is typed Unknown because no
     * manifest was parsed. With no callback set, nothing further happens.
     */
    private fun onAdError(adErrorEvent: AdErrorEvent) {
        val userContext = adErrorEvent.userRequestContext as AdsRequestUserContext
        releaseAdsLoader(userContext)

        val adItemToRequest = userContext.adItem
        val adManifest = AdManifest(adItemToRequest, AdTagType.Unknown)
        errorCallback?.onAdError(
            adItem = adItemToRequest,
            code = adErrorEvent.error.errorCodeNumber,
            message = adErrorEvent.error.message,
            adManifest = adManifest,
        )
    }

    /**
     * Removing from the map first means a second release of the same context finds nothing and
     * does nothing.
     */
    private fun releaseAdsLoader(userContext: AdsRequestUserContext) {
        loaders.remove(userContext)?.also {
            it.removeAdErrorListener(adErrorListener)
            it.removeAdsLoadedListener(adsLoadedListener)
        }
    }

    /**
     * Only loaders created after this call pick up the new view group, because the container is
     * built in createAdsLoader.
     */
    override fun setAdViewGroup(viewGroup: ViewGroup?) {
        adViewGroup = viewGroup
    }

    /**
     * The item is marked LOADING before the request is built; the SDK answers asynchronously
     * through the listeners added in createAdsLoader.
     */
    override fun requestAds(scheduledAdItem: ScheduledAdItem) {
        scheduledAdItem.updateStatus(AdStatus.LOADING)

        val userContext = AdsRequestUserContext(scheduledAdItem)
        val adsRequest = ImaSdkFactory.getInstance().createAdsRequest()
        val source = scheduledAdItem.adItem.sources[scheduledAdItem.currentSourceIndex]
        adsRequest.adTagUrl = source.tag

        adsRequest.userRequestContext = userContext
        adsRequest.contentProgressProvider = contentProgressProvider
        // The source's timeout is in seconds and the SDK expects milliseconds as a float; for
        // example, 5.0 becomes 5000f.
        adsRequest.vastLoadTimeout = TimeUtils.secondsToMilliseconds(source.vastLoadTimeout).toFloat()

        ImaUtils.notifyAdRequest(scheduledAdItem, eventEmitter)

        val adsLoader = createAdsLoader()
        // The loader is stored before requestAds, so the load or error callback can always find it
        // by context.
        loaders[userContext] = adsLoader
        // Matches the container choice in createAdDisplayContainer: a view group means video, none
        // means audio.
        scheduledAdItem.setVideoAd(adViewGroup != null)
        adsLoader.requestAds(adsRequest)

        ImaUtils.logger.debug("request ad: ${adsRequest.adTagUrl} $scheduledAdItem")
    }

    /**
     * The keys are copied to a list first, because releaseAdsLoader removes entries from the map
     * while iterating.
     */
    override fun releaseAllLoaders() {
        loaders.keys.toList().forEach { releaseAdsLoader(it) }
    }

    override fun setAdErrorCallback(adErrorCallback: AdErrorCallback?) {
        this.errorCallback = adErrorCallback
    }

    private fun notifyAdsManagerAvailable(adsManager: AdsManager) {
        adConfig.imaConfig.adsManagerAvailableCallback?.onAdsManagerAvailable(adsManager)
    }
}
