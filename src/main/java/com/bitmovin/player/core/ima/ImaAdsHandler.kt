/*
 * Acts as the IMA-specific AdsController, creating scheduled ad items, ads loader managers and ads
 * manager handlers, and wiring each to the shared injected collaborators. Scheduled items are
 * registered with the ad break translator and watched so that their ads manager registration is
 * dropped once they are destroyed. Loader managers and handlers receive the same ads manager
 * provider and event relay provider. As a result, an ads manager that a loader manager registers
 * after loading lives in the same provider the handler uses. dispose releases those shared
 * collaborators.
 */
package com.bitmovin.player.core.ima

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.event.AdEventEmitter
import com.bitmovin.player.core.adplayer.VideoAdPlayerWrapper
import com.bitmovin.player.core.advertising.AdConfig
import com.bitmovin.player.core.advertising.AdStatus
import com.bitmovin.player.core.advertising.AdSourceType
import com.bitmovin.player.core.advertising.AdViewGroupHolder
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.store.AdStore
import com.bitmovin.player.core.time.TimeService
import com.bitmovin.player.core.util.ImaComponentFactory
import javax.inject.Inject

internal class ImaAdsHandler @Inject constructor(
    private val dependencyCreator: ImaComponentFactory,
    private val scopeProvider: ScopeProvider,
    private val context: Context,
    private val store: AdStore,
    private val eventEmitter: AdEventEmitter,
    private val playerConfig: PlayerConfig,
    private val adConfig: AdConfig,
    private val timeService: TimeService,
    private val playbackService: PlaybackService,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val imaAdEventRelayProvider: ImaAdEventRelayProvider,
    private val imaAdBreakTranslator: ImaAdBreakTranslator,
    private val imaAdsManagerProvider: ImaAdsManagerProvider,
    private val imaMainContentObserver: ImaMainContentObserver,
) : AdsController {

    /**
     * Each new item is tagged as an IMA source and handed to the translator before its listener is
     * attached. The listener only reacts to DESTROYED and ignores every other status.
     */
    override fun createAdItem(adItem: AdItem): ScheduledAdItem {
        val scheduledAdItem = ScheduledAdItem(adItem = adItem, adSourceType = AdSourceType.Ima)
        imaAdBreakTranslator.addScheduledAdItem(scheduledAdItem)

        scheduledAdItem.setOnStatusChangedListener { changedAdItem, status ->
            onAdStatusChanged(changedAdItem, status)
        }

        return scheduledAdItem
    }

    /**
     * The IMA-facing ad player is built around the given wrapper together with the main content
     * observer. The holder's view group is read once, at this call, so a later change has to reach
     * the returned manager through its setAdViewGroup.
     */
    override fun createAdsLoaderManager(videoAdPlayer: VideoAdPlayerWrapper): ImaAdsLoaderManager =
        dependencyCreator.createAdsLoaderManager(
            context = context,
            adStore = store,
            eventEmitter = eventEmitter,
            adConfig = adConfig,
            timeService = timeService,
            adPlayer = dependencyCreator.createVideoAdPlayer(videoAdPlayer, imaMainContentObserver),
            dependencyCreator = dependencyCreator,
            adViewGroup = adViewGroupHolder.viewGroup,
            imaAdEventRelayProvider = imaAdEventRelayProvider,
            imaAdsManagerProvider = imaAdsManagerProvider,
        )

    private fun onAdStatusChanged(item: ScheduledAdItem, status: AdStatus) {
        if (status == AdStatus.DESTROYED) {
            imaAdsManagerProvider.unregisterAdsManager(item)
        }
    }

    override fun createAdsHandler(videoAdPlayer: VideoAdPlayerWrapper): ImaAdsManagerHandler {
        // One frequency cap manager is created per handler and shared with that handler's ads
        // manager listener, so both work on the same cap state.
        val imaFrequencyCapManager = dependencyCreator.createFrequencyCapManager(eventEmitter, timeService)

        val adsHandler = dependencyCreator.createAdsHandler(
            videoAdPlayer = videoAdPlayer,
            adStore = store,
            scopeProvider = scopeProvider,
            eventEmitter = eventEmitter,
            playerConfig = playerConfig,
            adConfig = adConfig,
            timeService = timeService,
            playbackService = playbackService,
            imaFrequencyCapManager = imaFrequencyCapManager,
            imaAdEventRelayProvider = imaAdEventRelayProvider,
            imaAdsManagerProvider = imaAdsManagerProvider,
        )

        // The same listener instance goes to both the handler and the video ad player, so
        // callbacks from either side reach one object. Because the listener needs the handler, the
        // handler must be created first.
        val adsManagerListener = dependencyCreator.createAdsManagerListener(adsHandler, videoAdPlayer, imaFrequencyCapManager)
        adsHandler.setAdsManagerListener(adsManagerListener)
        videoAdPlayer.setAdsManagerListener(adsManagerListener)

        return adsHandler
    }

    /**
     * Releases the four shared collaborators held by this controller.
     */
    override fun dispose() {
        imaAdEventRelayProvider.dispose()
        imaAdBreakTranslator.dispose()
        imaAdsManagerProvider.dispose()
        imaMainContentObserver.dispose()
    }
}
