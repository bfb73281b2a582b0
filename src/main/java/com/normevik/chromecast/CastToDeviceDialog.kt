package com.normevik.chromecast

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.normevik.R

/**
 * The questions asked before casting starts and before it ends; [onAccept] runs on confirmation.
 * No dialog is made for a finishing activity.
 */
class CastToDeviceDialog {

    fun createDialog(activity: Activity, onAccept: () -> Unit): Dialog? =
        create(activity, R.string.cast_to_device_message, onAccept)

    fun createExitDialog(activity: Activity, onAccept: () -> Unit): Dialog? =
        create(activity, R.string.cast_disconnect_message, onAccept)

    private fun create(activity: Activity, message: Int, onAccept: () -> Unit): Dialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        return AlertDialog.Builder(activity)
            .setTitle(R.string.cast)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAccept() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
