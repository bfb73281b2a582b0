package com.normevik.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galnevex.network.mediakind.duplexNotifications.DuplexNotification

/**
 * An emergency alert from the service: its title and text, until the user closes it. [onDismiss]
 * runs when it closes.
 */
class CustomDuplexEASDialog : DialogFragment() {

    private var notification: DuplexNotification? = null
    private var onDismiss: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built again after a recreation, the dialog has lost its alert: it closes at once.
        if (notification == null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext())
            .setTitle(notification?.title)
            .setMessage(notification?.description)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    companion object {
        fun newInstance(notification: DuplexNotification, onDismiss: () -> Unit): CustomDuplexEASDialog =
            CustomDuplexEASDialog().apply {
                this.notification = notification
                this.onDismiss = onDismiss
                isCancelable = false
            }
    }
}
