/*
 * Starts the Facebook SDK from a MetaSdk configuration only when it is enabled and both the app id
 * and secret are non-empty; otherwise it does nothing.
 */
package com.normevik.analytic

import android.content.Context
import com.facebook.FacebookSdk
import com.galnevex.common.domain.analytic.meta.MetaSdk
import com.galnevex.core.analytics.IFacebookAnalytics
import timber.log.Timber

class FacebookAnalyticsImpl(private val context: Context) : IFacebookAnalytics {

    override fun init(metaSdk: MetaSdk) {
        if (metaSdk.enabled && metaSdk.metaAppId.isNotEmpty() && metaSdk.metaAppSecret.isNotEmpty()) {

            Timber.d("Init Facebook SDK")

            // The id and client token are set before sdkInitialize. After that, automatic event
            // logging, advertiser ID collection and auto-init are switched on.
            FacebookSdk.setApplicationId(metaSdk.metaAppId);
            FacebookSdk.setClientToken(metaSdk.metaAppSecret)
            FacebookSdk.sdkInitialize(context)

            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.setAutoInitEnabled(true)
        }
    }
}
