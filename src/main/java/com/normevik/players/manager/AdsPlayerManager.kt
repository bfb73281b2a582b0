/*
 * Runs ads around main playback on the video screen. setup must come first: it stores the binding,
 * both players and the activity as the callback target, and reads the skip settings; update then
 * supplies the ads. checkPreRollAd, checkMidRollAd and checkPostRollAd each act once, showing the
 * first ad of their phase. Image ads appear with a banner countdown, while video ads ask the
 * activity for ad info, which comes back through loadVideoAdUrl. Closing an ad reports AD_CLOSED
 * and reloads the main asset, and once the post-roll check has run it also leaves the screen.
 */
package com.normevik.players.manager

import android.os.CountDownTimer
import android.view.View
import com.normevik.activities.VideoActivity
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.Advertisement
import com.galnevex.common.domain.channel.AdvertisementTypes
import java.util.concurrent.TimeUnit

class AdsPlayerManager(
    private val preferenceService: PreferenceService
) {
    private lateinit var iPlayer: IPlayer
    private lateinit var adsPlayer: IPlayer
    private lateinit var iPlayerCallbackInterface: IPlayerCallbackInterface
    internal lateinit var binding: ActivityVideoBinding
    private lateinit var activity: VideoActivity
    /**
     * Read from the skip_ads preference in setup; it enables the skip countdown and picks
     * skipBannerT over skipBannerF as the banner length.
     */
    var skipAds: Boolean = false
    internal var countDownSkipAdsTimer: CountDownTimer? = null
    private var countDownBannerTimer: CountDownTimer? = null
    /**
     * Banner lengths in milliseconds, used when skipping is allowed (T) or not (F); zero or less
     * gives a zero-length timer.
     */
    private var skipBannerT = 0
    private var skipBannerF = 0
    /**
     * Milliseconds until the skip button becomes active.
     */
    private var skipTimer = 0
    private var ads = listOf<Advertisement>()
    /**
     * True for video ads, which stay until they end rather than timing out, so no banner countdown
     * runs for them.
     */
    private var displayUntilEnd = false
    /**
     * These three flags make each phase check run at most once per manager.
     */
    private var isPreRollAdChecked = false
    private var isMidRollAdChecked = false
    private var isPostRollAdChecked = false

    fun setup(
        videoActivity: VideoActivity,
        binding: ActivityVideoBinding,
        iPlayerManager: IPlayer,
        adsPlayerManager: IPlayer
    ) {
        this.binding = binding
        this.iPlayer = iPlayerManager
        this.adsPlayer = adsPlayerManager
        this.activity = videoActivity
        // Only the exact strings true and false parse; anything else, or a missing value, leaves
        // skipping off.
        skipAds = preferenceService.getPreference("skip_ads", "")?.toBooleanStrictOrNull() ?: false
        skipBannerT = preferenceService.getPreference("skip_bannerT", 0)
        skipBannerF = preferenceService.getPreference("skip_bannerF", 0)
        skipTimer = preferenceService.getPreference("skip_timer", 0)
        iPlayerCallbackInterface = videoActivity as IPlayerCallbackInterface

        // Until a video ad replaces it, this listener makes the skip button close the ad layout
        // directly.
        binding.playerLayout.ivSkipAd.setOnClickListener {
            closeAdsLayout()
        }
    }

    fun update(ads: List<Advertisement>) {
        this.ads = ads
    }

    /**
     * Stops both countdowns and pauses the ad player if it is playing.
     */
    fun cancel() {
        countDownBannerTimer?.cancel()
        countDownSkipAdsTimer?.cancel()
        if (adsPlayer.isPlaying()) {
            adsPlayer.pause()
        }
    }

    fun checkPreRollAd() {
        if (!isPreRollAdChecked) {
            isPreRollAdChecked = true
            ads.firstOrNull { ad ->
                ad.advertisementTypes == AdvertisementTypes.PRE_ROLL_IMAGE ||
                        ad.advertisementTypes == AdvertisementTypes.PRE_ROLL_VIDEO
            }?.let(::startAdLogic)
        }
    }

    fun checkMidRollAd() {
        if (!isMidRollAdChecked) {
            isMidRollAdChecked = true
            ads.firstOrNull { ad ->
                ad.advertisementTypes == AdvertisementTypes.MID_ROLL_IMAGE ||
                        ad.advertisementTypes == AdvertisementTypes.MID_ROLL_VIDEO
            }?.let(::startAdLogic)
        }
    }

    fun checkPostRollAd() {
        if (!isPostRollAdChecked) {
            isPostRollAdChecked = true
            // With no post-roll ad, the screen is left at once.
            ads.firstOrNull { ad ->
                ad.advertisementTypes == AdvertisementTypes.POST_ROLL_IMAGE ||
                        ad.advertisementTypes == AdvertisementTypes.POST_ROLL_VIDEO
            }?.let(::startAdLogic) ?: iPlayerCallbackInterface.onBackPressed()
        }
    }

    /**
     * A non-empty URL shows the ad player view and hooks its ready and ended events; an empty one
     * closes the ad layout.
     */
    fun loadVideoAdUrl(url: String, token: String) {
        if (url.isNotEmpty()) {
            setupPlayer(url, token)
        } else {
            closeAdsLayout()
        }
    }

    /**
     * Reports AD_OPENED and pauses the main player before any ad type is handled; other ad types
     * do nothing further.
     */
    private fun startAdLogic(ad: Advertisement) {
        iPlayerCallbackInterface.adsControlStates(AdControlState.AD_OPENED)
        iPlayer.pause()
        binding.playerLayout.skipAdLayout.visibility = View.GONE
        binding.loading.visibility = View.GONE
        when (ad.advertisementTypes) {
            AdvertisementTypes.PRE_ROLL_IMAGE, AdvertisementTypes.MID_ROLL_IMAGE, AdvertisementTypes.POST_ROLL_IMAGE -> {
                displayUntilEnd = false
                binding.playerLayout.ivPauseAd.apply {
                    bindImageFromUrl(this, ad.url)
                    visibility = View.VISIBLE
                }
                startCountDownAdd()
            }

            AdvertisementTypes.PRE_ROLL_VIDEO, AdvertisementTypes.MID_ROLL_VIDEO, AdvertisementTypes.POST_ROLL_VIDEO -> {
                displayUntilEnd = true
                iPlayerCallbackInterface.getAdVideoInfo(
                    ad.adVideoInfoId,
                    ad.advertisementTypes
                )
            }

            else -> {}
        }
    }

    private fun startCountDownAdd() {
        if (!displayUntilEnd) {
            countDownBannerStart()
        }
        // The skip countdown starts only when it ends before the banner: a 5,000 ms skip timer
        // with a 15,000 ms banner runs, but 15,000 or more does not. It must run after
        // countDownBannerStart, because that method cancels the skip timer.
        if (skipAds && skipTimer < skipBannerT) {
            countDownSkipAdsStart()
        }
    }

    private fun setupPlayer(url: String, token: String) {
        val context = binding.root.context
        // When the ad player becomes ready the countdowns start, and when it ends the video ad
        // layout closes.
        adsPlayer.addReadyStateListener(context) { startCountDownAdd() }
        adsPlayer.addEndedListener { closeVideoAdsLayout() }
        binding.playerLayout.apply {
            playerAdsView.visibility = View.VISIBLE
            // Replaces the listener set in setup, so the skip button only closes the ad while it
            // is playing.
            ivSkipAd.setOnClickListener { if (adsPlayer.isPlaying()) closeVideoAdsLayout() }
        }
    }

    //CountDownTimers
    private fun countDownBannerStart() {
        // Clears any running timers and pauses the ad player before a new banner starts.
        cancel()
        var skipBanner: Long = 0
        if (skipAds) {
            if (skipBannerT > 0) {
                skipBanner = skipBannerT.toLong()
            }
        } else {
            if (skipBannerF > 0) {
                skipBanner = skipBannerF.toLong()
            }
        }

        val playerLayout = binding.playerLayout
        playerLayout.skipAdLayout.visibility = View.VISIBLE
        playerLayout.skipAdLayout.alpha = 0.5f
        playerLayout.ivSkipAd.apply {
            isEnabled = false
            // The label shows whole seconds: 15,000 ms shows 15 and counts down once per second.
            text = (skipBanner / 1000).toInt().toString()
        }
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)
        countDownBannerTimer = object : CountDownTimer(skipBanner, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                binding.playerLayout.ivSkipAd.text = (millisUntilFinished / 1000).toInt().toString()
            }

            override fun onFinish() {
                // When the banner time runs out, the ad closes on its own.
                closeAdsLayout()
            }
        }.start()
    }

    private fun countDownSkipAdsStart() {
        val context = binding.root.context
        countDownSkipAdsTimer?.cancel()
        var skipTimerL: Long = 0
        if (skipTimer > 0) {
            skipTimerL = skipTimer.toLong()
        }
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)
        binding.playerLayout.skipAdLayout.apply {
            visibility = View.VISIBLE
            alpha = 0.5f
        }
        binding.playerLayout.ivSkipAd.apply {
            isEnabled = false
            text = (skipTimerL / 1000).toInt().toString()
        }
        countDownSkipAdsTimer = object : CountDownTimer(skipTimerL, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                binding.playerLayout.ivSkipAd.text = (millisUntilFinished / 1000).toInt().toString()
            }

            // The button stays dimmed and disabled until the skip time has passed.
            override fun onFinish() {
                binding.playerLayout.skipAdLayout.alpha = 1f
                binding.playerLayout.ivSkipAd.isEnabled = true
            }
        }.start()
    }

    /**
     * Pauses and hides the ad player and shows the main controls before the shared close.
     */
    private fun closeVideoAdsLayout() {
        adsPlayer.pause()
        binding.playerLayout.playerAdsView.visibility = View.GONE
        binding.controlContainerParent.visibility = View.VISIBLE
        closeAdsLayout()
    }

    /**
     * Shared close path for image and video ads; loadAsset restarts the main content.
     */
    internal fun closeAdsLayout() {
        iPlayerCallbackInterface.adsControlStates(AdControlState.AD_CLOSED)
        iPlayerCallbackInterface.loadAsset()
        binding.playerLayout.apply {
            skipAdLayout.visibility = View.GONE
            ivPauseAd.visibility = View.GONE
        }
        // After the post-roll check, any close leaves the screen.
        if (isPostRollAdChecked) {
            iPlayerCallbackInterface.onBackPressed()
        }
    }
}
