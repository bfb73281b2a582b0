/*
 * Builds a Bitmovin PlayerConfig and a PlayerViewConfig from an MKPlayerConfiguration, all inside
 * the constructor. The init block makes the base config and then calls the apply helpers, each of
 * which puts a fresh sub-config on playerConfig and copies the matching MK values across. Two
 * fields stay live after construction: posterSource is read by the Cast media-info callback and
 * videoAdaptationCallback by the adaptation handler. Both are read each time the player invokes
 * them, so changing either later still takes effect. playerViewConfiguration is assigned last, by
 * configureUi.
 */
package com.zenvario

import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.ConfigureMediaInfoCallback
import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.GoogleCastMediaType
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.video.quality.VideoAdaptation
import com.bitmovin.player.api.media.video.quality.VideoAdaptationData
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.ui.UiConfig
import com.mirovio.mkplayer.config.MKAdaptationConfiguration
import com.mirovio.mkplayer.config.MKPDeviceDescription
import com.mirovio.mkplayer.config.MKPTweaksConfiguration
import com.mirovio.mkplayer.config.MKPlayerConfiguration
import com.mirovio.mkplayer.config.MKRemoteControlConfiguration
import com.mirovio.mkplayer.config.adaptation.OnMKVideoAdaptation
import com.mirovio.mkplayer.config.adaptation.data.MKPVideoAdaptationData
import com.mirovio.mkplayer.config.buffer.MKPBufferConfiguration

/**
 * This class initializes [MKPlayerConfiguration] into Bitmovin [PlayerConfig].
 */
class PlayerConfigHolder(val playerConfiguration: MKPlayerConfiguration) {

    /**
     * Assigned by configureUi at the end of init, so it is always set once the constructor
     * returns; both of its variants use ScalingMode.Fit.
     */
    lateinit var playerViewConfiguration: PlayerViewConfig

    /**
     * Provided callback of selecting Video Adaptation
     */
    var videoAdaptationCallback: OnMKVideoAdaptation? = null

    /**
     * Source of poster for Google Cast (if enabled)
     */
    var posterSource: String? = null

    /**
     * Reads posterSource when Cast asks for media info, not when this object is built, so a poster
     * set after construction is still sent; the media type is always reported as Generic.
     */
    private val mediaInfoCallback = object : ConfigureMediaInfoCallback {
        override fun onConfigure(sourceConfig: SourceConfig): GoogleCastMediaInfoConfig {
            sourceConfig.posterSource = posterSource
            return GoogleCastMediaInfoConfig(GoogleCastMediaType.Generic)
        }
    }

    /**
     * One handler instance is installed in the AdaptationConfig; every call goes through
     * selectVideoAdaptation, which looks up videoAdaptationCallback at that moment.
     */
    private val videoAdaptationHandler = VideoAdaptation { videoAdaptationData ->
        selectVideoAdaptation(videoAdaptationData)
    }

    /**
     * Bitmovin player configuration built from [playerConfiguration]
     */
    val playerConfig: PlayerConfig

    /**
     * The apply helpers each assign a new object to a playerConfig field, so a value written onto
     * that field before its helper runs does not reach the final config, unless the helper carries
     * it over (applyTweaksConfig, the surface workaround's devices).
     */
    init {
        // A null key uses the no-argument constructor; any other key, including an empty one, is
        // passed through.
        playerConfig = if (playerConfiguration.playerKey == null) {
            PlayerConfig()
        } else {
            PlayerConfig(playerConfiguration.playerKey)
        }

        // Runs only when the MK list is non-null. Each entry maps by kind: DeviceName stays
        // DeviceName and any other kind becomes ModelName with the same name, so [DeviceName("x"),
        // ModelName("y")] turns into the same two kinds in the same order.
        playerConfiguration.devicesThatRequireSurfaceWorkaround?.let { deviceDescriptions ->
            val bitmovinDeviceDescriptions = mutableListOf<DeviceDescription>()
            for (i in deviceDescriptions.indices) {
                val deviceDescription = deviceDescriptions[i]
                bitmovinDeviceDescriptions.add(
                    if (deviceDescription is MKPDeviceDescription.DeviceName) {
                        DeviceDescription.DeviceName(deviceDescription.name)
                    } else {
                        DeviceDescription.ModelName(deviceDescription.name)
                    }
                )
            }
            // toList hands the tweaks config a read-only copy rather than the mutable builder
            // list.
            playerConfig.tweaksConfig.devicesThatRequireSurfaceWorkaround = bitmovinDeviceDescriptions.toList()
        }

        // PlaybackConfig
        playerConfig.playbackConfig.tunneledPlaybackEnabled = playerConfiguration.isTunneledPlaybackEnabled
        playerConfig.playbackConfig.muted = playerConfiguration.isMuted
        playerConfig.remoteControlConfig.castEnabled = playerConfiguration.isCastEnabled
        playerConfig.playbackConfig.autoplayEnabled = playerConfiguration.autoplay
        // Audio and video filters are fixed to Strict whatever the MK configuration says.
        playerConfig.playbackConfig.audioFilter = MediaFilter.Strict
        playerConfig.playbackConfig.videoFilter = MediaFilter.Strict
        // Audio focus handling is always left to the player.
        playerConfig.playbackConfig.handleAudioFocus = true

        // Remote Control config (Cast)
        applyRemoteControlConfig(playerConfiguration.remoteControlConfiguration)
        // Tweaks config
        applyTweaksConfig(playerConfiguration.tweaksConfiguration)
        // Set after applyTweaksConfig has replaced tweaksConfig, so this value lands on the
        // instance the player actually receives.
        playerConfig.tweaksConfig.useDrmSessionForClearPeriods = playerConfiguration.useDrmSessionForClearPeriods
        // Buffer Config
        applyBufferConfig(playerConfiguration.bufferConfiguration)
        // Adaptation Config
        applyAdaptationConfig(playerConfiguration.adaptationConfiguration)
        // UI Config
        configureUi()
    }

    /**
     * Applies adaptation configuration
     */
    private fun applyAdaptationConfig(adaptationConfiguration: MKAdaptationConfiguration) {
        // A new AdaptationConfig replaces the default one, so only the values copied below differ
        // from Bitmovin defaults.
        val adaptationConfig = AdaptationConfig()
        // The MK startup bitrate becomes the player's first bandwidth estimate before any
        // measurement exists.
        adaptationConfig.initialBandwidthEstimateOverride = adaptationConfiguration.startupBitrate
        adaptationConfig.maxSelectableVideoBitrate = adaptationConfiguration.maxSelectableVideoBitrate
        adaptationConfig.rebufferingAllowed = adaptationConfiguration.isAllowRebuffering
        // handle preload
        adaptationConfig.preload = adaptationConfiguration.preload
        // handle callback
        videoAdaptationCallback = adaptationConfiguration.videoAdaptation
        // Installed unconditionally, so the player always routes video adaptation decisions
        // through this holder.
        adaptationConfig.videoAdaptation = videoAdaptationHandler

        playerConfig.adaptationConfig = adaptationConfig
    }

    /**
     * Applies buffer configuration for the player
     */
    private fun applyBufferConfig(bufferConfig: MKPBufferConfiguration) {
        // Fresh buffer and media-type configs are created before setting the forward duration.
        // Without them, audioAndVideo would refer to whatever object the player had before.
        playerConfig.bufferConfig = BufferConfig()
        playerConfig.bufferConfig.audioAndVideo = BufferMediaTypeConfig()
        // Falls back to 50.0 when either the MK audioAndVideo section or its forwardDuration is
        // null.
        playerConfig.bufferConfig.audioAndVideo.forwardDuration = bufferConfig.audioAndVideo?.forwardDuration ?: 50.0
    }

    /**
     * Applies passed Remote Control Configuration
     */
    private fun applyRemoteControlConfig(remoteControlConfig: MKRemoteControlConfiguration) {
        // Built from scratch and then assigned whole, replacing the remote control config already
        // on playerConfig, including its castEnabled.
        val bitmovinRemoteControlConfig = RemoteControlConfig()
        bitmovinRemoteControlConfig.castEnabled = remoteControlConfig.isCastEnabled
        bitmovinRemoteControlConfig.customReceiverConfig = remoteControlConfig.customReceiverConfig
        bitmovinRemoteControlConfig.sendDrmLicenseRequestsWithCredentials =
            remoteControlConfig.sendDrmLicenseRequestsWithCredentials
        bitmovinRemoteControlConfig.sendManifestRequestsWithCredentials =
            remoteControlConfig.sendManifestRequestsWithCredentials
        bitmovinRemoteControlConfig.sendSegmentRequestsWithCredentials =
            remoteControlConfig.sendSegmentRequestsWithCredentials
        // Hooks in mediaInfoCallback so Cast sessions pick up posterSource.
        bitmovinRemoteControlConfig.onConfigureMediaInfo = mediaInfoCallback
        bitmovinRemoteControlConfig.receiverStylesheetUrl = remoteControlConfig.receiverStylesheetUrl
        playerConfig.remoteControlConfig = bitmovinRemoteControlConfig
    }

    /**
     * Applies passed tweaks configuration
     */
    private fun applyTweaksConfig(tweakConfig: MKPTweaksConfiguration) {
        // A new TweaksConfig replaces the existing one; only the fields copied below carry MK
        // values, besides the surface workaround's devices that init set on the old one.
        playerConfig.tweaksConfig = TweaksConfig().apply {
            devicesThatRequireSurfaceWorkaround = playerConfig.tweaksConfig.devicesThatRequireSurfaceWorkaround
        }
        playerConfig.tweaksConfig.bandwidthEstimateWeightLimit = tweakConfig.bandwidthEstimateWeightLimit
        playerConfig.tweaksConfig.exoPlayerCache = tweakConfig.exoPlayerCache
        playerConfig.tweaksConfig.languagePropertyNormalization = tweakConfig.languagePropertyNormalization
        playerConfig.tweaksConfig.localDynamicDashWindowUpdateInterval =
            tweakConfig.localDynamicDashWindowUpdateInterval
        playerConfig.tweaksConfig.timeChangedInterval = tweakConfig.timeChangedInterval
        playerConfig.tweaksConfig.useFiletypeExtractorFallbackForHls = tweakConfig.useFiletypeExtractorFallbackForHls
        playerConfig.tweaksConfig.minForwardBufferLevelForQualityIncrease =
            tweakConfig.minForwardBufferLevelForQualityIncrease
    }

    /**
     * Handles video adaptation callbacks
     */
    private fun selectVideoAdaptation(videoAdaptationData: VideoAdaptationData): String? {
        // Requires suggested to be non-null; a null suggestion throws NullPointerException inside
        // the player's adaptation call.
        val mkVideoAdaptationData = MKPVideoAdaptationData(videoAdaptationData.suggested!!)
        // Returns the MK callback's string unchanged, or null when no callback is set.
        return videoAdaptationCallback?.onVideoAdaptation(mkVideoAdaptationData)
    }

    /**
     * Configure the player UI
     */
    private fun configureUi() {
        // UI disabled gives UiConfig.Disabled; otherwise the Web UI with default settings is used.
        playerViewConfiguration = if (!playerConfiguration.isUiEnabled) {
            PlayerViewConfig(
                uiConfig = UiConfig.Disabled,
                scalingMode = ScalingMode.Fit
            )
        } else {
            PlayerViewConfig(
                uiConfig = UiConfig.WebUi(),
                scalingMode = ScalingMode.Fit
            )
        }
    }
}
