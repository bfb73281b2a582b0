/*
 * Builds a plain Dialog from the logout layout and gives it a transparent window background, so
 * only the layout's own shape shows. It styles accept as the main button and cancel as a
 * transparent one, and shows the dialog at once. The caller gets the Dialog back so it can attach
 * the accept action.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.normevik.StylesUtils
import com.normevik.databinding.DialogLogoutBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows the logout question; the caller sets what R.id.btAccept does. Cancel only closes.
 */
class LogoutDialog : KoinComponent {

    private val styles: StylesUtils by inject()

    fun createDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val binding = DialogLogoutBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        styles.applyButtonStyle(binding.btAccept)
        styles.applyButtonTransparentStyle(binding.btCancel)
        binding.btCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
