/*
 * Turns Firebase Analytics collection on or off. The instance is obtained once at construction,
 * and if that throws it stays null, so setEnabled only logs the requested value.
 */
package com.normevik.analytic

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.galnevex.core.analytics.IFirebaseAnalytics
import timber.log.Timber

class FirebaseAnalyticsImpl : IFirebaseAnalytics {

    private val firebaseAnalytics: FirebaseAnalytics? = try {
        Firebase.analytics
    } catch (e: Throwable) {
        Timber.e("Failed to init FirebaseAnalytics, please apply google-services plugin for this brand")
        null
    }

    override fun setEnabled(value: Boolean) {
        Timber.d("Firebase Analytics enabled: $value")
        firebaseAnalytics?.setAnalyticsCollectionEnabled(value)
    }
}
