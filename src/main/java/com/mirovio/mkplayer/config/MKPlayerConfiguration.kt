package com.mirovio.mkplayer.config

import com.mirovio.mkplayer.config.buffer.MKPBufferConfiguration
import com.mirovio.mkplayer.util.MKUtil

/** Configuration to be used when the player is initialized. Can also be used to configure the player after the player is initialized.
 */
class MKPlayerConfiguration : MKConfiguration {

    constructor() {
        initConfigurations()
    }

    constructor(key: String) {
        playerKey = key
        initConfigurations()
    }

    /** The key for the player.*/
    val key: String?
        get() {
            return playerKey
        }
    /**
     * Writable backing value; key always returns whatever is stored here.
     */
    var playerKey: String? = null

    /** Determines if the player is allowed to start playback immediately without user interaction after the media has been loaded. Default is false.*/
    var autoplay = false

    /** Determines if the player starts without sound. Default is false.*/
    var isMuted = false

    /** Adaptation configuration for the player.*/
    internal lateinit var adaptationConfiguration: MKAdaptationConfiguration

    /** Backend configuration for the player.Default value is nil.*/
    var backendConfiguration: MKPBackendConfiguration? = null

    /** Devices which require that we make sure a newly set PlayerView.surface on a running Player gets a video frame rendered for.
     * @see MKPDeviceDescription
     */
    var devicesThatRequireSurfaceWorkaround: List<MKPDeviceDescription>? = null


    /** Enables tunneled playback. Default value is true. */
    var isTunneledPlaybackEnabled = true

    /**
    Enables usage of DRM sessions that can be used through a whole playback session, also if there are no protected streams or periods involved.
     The default value is set to true.
     */
    var useDrmSessionForClearPeriods = true

    /*
     Enables picture-in-picture. Default is false.
     */
    var isPictureInPictureEnabled: Boolean = false

    /**
     * Enables the UI. Default is false.
     */
    var isUiEnabled = false


    /* Enables analytics. Default is false.
     */
    var isAnalyticsEnabled = false


    /*
     Behavioral changes, workarounds, bug fixes, dev builds etc.
     */
    internal lateinit var tweaksConfiguration: MKPTweaksConfiguration
    internal lateinit var remoteControlConfiguration: MKRemoteControlConfiguration

    internal lateinit var bufferConfiguration: MKPBufferConfiguration

    /* Controls the analytics for the player itself.
    */
    internal var isPlayerAnalyticsEnabled = false

    /**
     * Enable HLS image media playlist support for thumbnail events on the player.
     */
    var enableHlsImageMediaPlaylistSupport: Boolean = false

    /**
     * Enables logging. Default is false.
     */
    var isLoggingEnabled = false

    /**
     * Determines if Bitmovin analytics are published. Default is true.
     */
    internal var publishBitmovinAnalytics = true

    /* Enables casting. Default is true.
    */
    var isCastEnabled = true


    /**
     * Both constructors call this so the lateinit fields are set before any getter reads them.
     * Reading one unset would throw UninitializedPropertyAccessException.
     */
    private fun initConfigurations() {
        this.adaptationConfiguration = MKAdaptationConfiguration(-1L, Int.MAX_VALUE, true, true, null)
        this.bufferConfiguration = MKPBufferConfiguration()
        // Named arguments repeat the property defaults declared in MKPTweaksConfiguration.
        this.tweaksConfiguration = MKPTweaksConfiguration(languagePropertyNormalization = true, timeChangedInterval = 0.2, minForwardBufferLevelForQualityIncrease = null, bandwidthEstimateWeightLimit = 2000, localDynamicDashWindowUpdateInterval = null, useFiletypeExtractorFallbackForHls = false, exoPlayerCache = null)
        this.remoteControlConfiguration = MKRemoteControlConfiguration()
    }

    fun getAdaptationConfiguration(): MKAdaptationConfiguration {
        return adaptationConfiguration
    }

    /**
     * Replaces the whole adaptation object instead of merging fields into the current one.
     */
    fun setAdaptationConfiguration(adaptationConfiguration: MKAdaptationConfiguration) {
        this.adaptationConfiguration = adaptationConfiguration
    }

    fun getTweaksConfiguration(): MKPTweaksConfiguration {
        return tweaksConfiguration
    }

    fun setTweaksConfiguration(tweakConfig: MKPTweaksConfiguration) {
        this.tweaksConfiguration = tweakConfig
    }

    fun getRemoteControlConfiguration(): MKRemoteControlConfiguration {
        return remoteControlConfiguration
    }

    fun setRemoteControlConfiguration(remoteControlConfig: MKRemoteControlConfiguration) {
        this.remoteControlConfiguration = remoteControlConfig
    }

    fun getBufferConfiguration(): MKPBufferConfiguration {
        return bufferConfiguration
    }


    /** Sets the device info.
     * @param modelName the name of the player device
     * @param vendorName the name of the vendor of the device
     * @param osVersion the os version
     * @param os the name of the OS
     */
    fun setDeviceInfo(modelName: String? = null, vendorName: String? = null, osVersion: String? = null, os: String? = null)
    {
        // Not stored on this configuration; the values go straight to MKUtil.
        MKUtil.setDeviceInfo(modelName, vendorName ,osVersion, os)
    }

    // The audio and video forward duration defaults to 50.0 when it is not set.
    fun setBufferConfiguration(mkBufConfig: MKPBufferConfiguration) {
        // Keeps the caller's object by reference, so later changes to it reach this configuration.
        this.bufferConfiguration = mkBufConfig
        // Runs only when audioAndVideo is non-null and fills in 50.0 only when forwardDuration is
        // null, so 30.0 stays 30.0. Because mkBufConfig is the same object, the caller's
        // configuration is changed too.
        this.bufferConfiguration.audioAndVideo?.let { it.forwardDuration = mkBufConfig.audioAndVideo?.forwardDuration ?: 50.0 }
    }



}
