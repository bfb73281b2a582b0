/*
 * Inflates a native ad layout, returns it at once, and fills it later when the ad SDK delivers an
 * ad through the forNativeAd callback. Each delivered ad is added to loadedAds, the only state
 * shared with detach, which destroys them all. The companion init starts MobileAds initialization
 * on an IO coroutine, and loadAd does not wait for it to finish.
 */
package com.normevik.advertising

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.normevik.StylesUtils
import com.normevik.databinding.LayoutNativeAdsBinding
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.invisible
import com.galnevex.common.domain.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Inflates a native ad layout and fills it when an ad arrives; keeps every delivered ad so
 * detach can release them.
 */
class AdManager (private val styles: StylesUtils){

    /**
     * Every ad delivered from loadAd since the last detach.
     */
    private val loadedAds = mutableListOf<NativeAd>()


    /**
     * Destroys every ad collected since the last call and empties the list, so a second call in a
     * row does nothing.
     */
    fun detach() {
        loadedAds.forEach { it.destroy() }
        loadedAds.clear()
    }

    /**
     * Each call inflates a new binding and sends one request. The returned root is empty until the
     * callback runs, and it stays that way if the load fails, because failures are only logged.
     */
    fun loadAd(context: Context, adUnitID: String): View {
        val binding = LayoutNativeAdsBinding.inflate(LayoutInflater.from(context))

        val adLoader = AdLoader.Builder(context, adUnitID)
            .forNativeAd { ad: NativeAd ->
                loadedAds.add(ad)
                // The binding provides a NativeAdView instance which we are configuring now.
                val adView = binding.nativeAdView

                // Registers each asset view with the NativeAdView, which is bound to the ad later
                // by setNativeAd at the end of the callback.
                adView.headlineView = binding.adHeadline
                adView.bodyView = binding.adBody
                adView.callToActionView = binding.adCallToAction
                adView.iconView = binding.adAppIcon
                adView.priceView = binding.adPrice
                adView.starRatingView = binding.adStars
                adView.storeView = binding.adStore
                adView.advertiserView = binding.adAdvertiser
                adView.mediaView = binding.adMedia

                styles.applyButtonStyle(binding.adCallToAction)

                // Each optional asset follows the same pattern: a null value makes its view
                // invisible, and a present value is written and made visible. The icon is the
                // exception, using hide when it is missing.
                if (ad.body == null) {
                    binding.adBody.invisible()
                } else {
                    binding.adBody.visible()
                    binding.adBody.text = ad.body
                }

                if (ad.callToAction == null) {
                    binding.adCallToAction.invisible()
                } else {
                    binding.adCallToAction.visible()
                    binding.adCallToAction.text = ad.callToAction
                }

                if (ad.icon == null) {
                    binding.adAppIcon.hide()
                } else {
                    binding.adAppIcon.setImageDrawable(ad.icon?.drawable)
                    binding.adAppIcon.visible()
                }

                if (ad.price == null) {
                    binding.adPrice.invisible()
                } else {
                    binding.adPrice.visible()
                    binding.adPrice.text = ad.price
                }

                if (ad.store == null) {
                    binding.adStore.invisible()
                } else {
                    binding.adStore.visible()
                    binding.adStore.text = ad.store
                }

                if (ad.starRating == null) {
                    binding.adStars.invisible()
                } else {
                    // The SDK's star rating is converted to Float for the rating view.
                    binding.adStars.rating = ad.starRating!!.toFloat()
                    binding.adStars.visible()
                }

                if (ad.advertiser == null) {
                    binding.adAdvertiser.invisible()
                } else {
                    binding.adAdvertiser.text = ad.advertiser
                    binding.adAdvertiser.visible()
                }

                // Assign native ad object to the native view.
                adView.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                // No retry happens here; the layout keeps whatever it showed at inflation.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d("onAdFailedToLoad: $adError")
                }
            })
            .build()

        val adRequest: AdRequest = AdRequest.Builder().build()

        adLoader.loadAd(adRequest)

        return binding.root
    }

    companion object {

        /**
         * Returns immediately; the launched coroutine's scope is not kept anywhere.
         */
        fun init(context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(context)
            }
        }
    }
}
