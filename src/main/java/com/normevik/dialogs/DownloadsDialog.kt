/*
 * Builds and shows a notice with a single button, using the generic dialog layout.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.normevik.R
import com.normevik.databinding.DialogGenericBinding

/**
 * Tells the user that downloads wait for Wi-Fi while the Wi-Fi only setting is on.
 */
object DownloadsDialog {

    fun createDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val binding = DialogGenericBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.title.setText(R.string.downloads_wifi_only_title)
        binding.description.setText(R.string.downloads_wifi_only_desc)
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space and accept is
        // left as the only button.
        binding.btCancel.visibility = View.GONE
        // Accept only dismisses; it triggers no other action.
        binding.btAccept.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
