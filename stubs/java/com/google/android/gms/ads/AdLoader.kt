// Stand-in for the ads API in com.google.android.gms.ads: there is no ad service, so every load reports through the AdListener that no ad came.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdLoader private constructor(private val adUnitId: String, private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No ad for $adUnitId", "com.google.android.gms.ads"))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var adListener: AdListener? = null

        // No ad is ever delivered, so the native ad callback is never called.
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(adUnitId, adListener)
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) = Unit
}
