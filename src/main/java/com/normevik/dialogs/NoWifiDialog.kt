package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.normevik.databinding.NoWifiDialogBinding

/**
 * Built by createDialog and shown by the caller: playback needs Wi-Fi while mobile data is off.
 */
class NoWifiDialog {

    fun createDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val binding = NoWifiDialogBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.btAccept.setOnClickListener { dialog.dismiss() }
        return dialog
    }
}
