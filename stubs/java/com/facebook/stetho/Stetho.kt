// Stand-in for com.facebook.stetho.Stetho: there is no debug bridge to start.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) = Unit
}
