/*
 * Declares a switch that turns analytics collection on or off.
 */
package com.galnevex.core.analytics

interface IFirebaseAnalytics {
    fun setEnabled(value: Boolean)
}
