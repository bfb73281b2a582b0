/*
 * Turns content-provider change notifications for one uri into LiveData emissions, listening only
 * while active.
 */
package com.normevik.providers

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * Emits [uri] each time the content behind it changes, while it has active observers.
 */
class ContentProviderLiveData(private val context: Context, private val uri: Uri) : LiveData<Uri>() {

    /**
     * The main-looper handler runs onChange on the main thread, where setting value is allowed.
     */
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            value = uri
        }
    }

    override fun onActive() {
        // With false, changes under descendant uris of uri are not delivered.
        context.contentResolver.registerContentObserver(uri, false, observer)
    }

    override fun onInactive() {
        context.contentResolver.unregisterContentObserver(observer)
    }
}
