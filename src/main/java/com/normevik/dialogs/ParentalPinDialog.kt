/*
 * Builds and shows a PIN dialog and checks the entry itself. The PIN to match is fixed at
 * construction as profileEnteredPin, which defaults to pin; only when that is null is the stored
 * parental PIN read, at each tap. onlyPin, which defaults to logoutProfileBack, hides the title.
 * In createDialog, goToProfile defaults to onSuccess and goToDashboard to onCancel, so callers may
 * pass either pair.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.DialogPinBinding
import com.galnevex.common.domain.PreferenceService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Asks for a profile's PIN. The entered PIN is compared with the given one, or with the stored
 * parental PIN when none is given; a match closes the dialog and runs onSuccess, a wrong PIN keeps
 * it open. Closing runs onCancel.
 */
class ParentalPinDialog(
    private val preferences: PreferenceService,
    logoutProfileBack: Boolean = false,
    pin: String? = null,
    onlyPin: Boolean = logoutProfileBack,
    profileEnteredPin: String? = pin
) : KoinComponent {

    private val styles: StylesUtils by inject()
    private val expectedPin: String? = profileEnteredPin
    private val showTitle = !onlyPin

    fun createDialog(
        root: View,
        context: Context,
        onSuccess: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        goToProfile: (() -> Unit)? = onSuccess,
        goToDashboard: (() -> Unit)? = onCancel
    ): Dialog {
        val dialog = Dialog(context)
        // root is used only for layout parameters: with attachToRoot false the view is not added
        // to it, and a root that is not a ViewGroup becomes null.
        val binding = DialogPinBinding.inflate(LayoutInflater.from(context), root as? ViewGroup, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.title.setText(R.string.pin_title)
        binding.title.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.etPin.background = styles.backgroundInputStyle()
        styles.applyButtonStyle(binding.dialogPinAccept)
        // Only this button runs goToDashboard, after the dialog has closed; no cancel listener is
        // set.
        binding.dialogPinClose.setOnClickListener {
            dialog.dismiss()
            goToDashboard?.invoke()
        }
        // Example with pin "1234": entering 1234 closes the dialog and runs goToProfile. Entering
        // 12 shows the wrong-PIN message, switches the field to its KO style and empties it. An
        // empty field does nothing.
        binding.dialogPinAccept.setOnClickListener {
            val entered = binding.etPin.text?.toString().orEmpty()
            if (entered.isEmpty()) return@setOnClickListener
            val pin = expectedPin ?: preferences.getPreference(PreferenceService.PARENTAL_PIN)
            if (entered == pin) {
                dialog.dismiss()
                goToProfile?.invoke()
            } else {
                binding.messageDialogPin.setText(R.string.pin_wrong)
                binding.etPin.background = styles.backgroundKOInputStyle()
                binding.etPin.text?.clear()
            }
        }
        dialog.show()
        return dialog
    }
}
