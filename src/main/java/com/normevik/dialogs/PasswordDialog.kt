/*
 * Builds a password prompt as a standalone Dialog and runs a caller action only when the typed
 * text equals the value stored under the "password" preference. createDialog inflates the layout,
 * styles the accept button and the input through the injected StylesUtils, wires the close and
 * accept clicks, then shows the dialog and returns it. Every way of closing goes through the
 * Dialog's dismiss, so the optional onDialogClose callback fires whether the user closes, accepts
 * or dismisses it some other way.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.DialogPasswordBinding
import com.galnevex.common.domain.PreferenceService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PasswordDialog(private val preferenceService: PreferenceService) : DialogFragment(), KoinComponent {

    val styles: StylesUtils by inject()

    /**
     * Dialog asking for the stored password before running the accept action
     *
     * @param context Context
     * @param onAcceptListener Lambda which will be executed after accept action
     * @param onDialogClose Lambda which will be executed after dialog close action
     */
    fun createDialog(context: Context,
                     onAcceptListener: () -> (Unit),
                     onDialogClose: (() -> Unit)? = null
    ): Dialog {
        val dialog = Dialog(context)
        val binding = DialogPasswordBinding.inflate(LayoutInflater.from(context), null, false)
        // Makes the window transparent so only the inflated layout's own background shows; the
        // step is skipped if the dialog has no window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)

        binding.dialogPinClose.setOnClickListener { dialog.dismiss() }

        styles.applyButtonStyle(binding.dialogPinAccept)

        val etPassword = binding.etPasswordPopUp
        val etPasswordLayout = binding.etPasswordPopUpLayout
        etPasswordLayout.background = styles.backgroundInputStyle()
        // The input itself is made transparent so the styled background of its layout shows
        // through.
        etPassword.background = ColorDrawable(Color.TRANSPARENT)

        binding.dialogPinAccept.setOnClickListener {
            // Null or empty input makes the click do nothing, with no message and no style change.
            if(etPassword.text.isNullOrEmpty().not()) {
                val password = preferenceService.getPreference("password")
                // On a mismatch the dialog stays open with the error text and KO background, and
                // nothing here resets them when the user types again.
                if(etPassword.text!!.toString() == password) {
                    dialog.dismiss()
                    onAcceptListener()
                } else {
                    binding.messageDialogPassword.setText(R.string.popup_password_message_ko)
                    etPasswordLayout.background = styles.backgroundKOInputStyle()
                }
            }
        }

        dialog.setOnDismissListener { onDialogClose?.invoke() }
        dialog.show()
        return dialog
    }
}
