/*
 * Builds a Dialog with a transparent window around a binding the caller supplies, and compares the
 * entered text with the PIN chosen at construction.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.DialogProfilePinBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Asks for the PIN of the named profile in the caller's inflated layout. A match closes the
 * dialog and runs onSuccess; a wrong PIN keeps it open with the error style.
 */
class CustomProfilePinDialog(
    name: String? = null,
    pin: String? = null,
    profileName: String? = name,
    pinValue: String? = pin,
    profilePin: String? = pinValue
) : KoinComponent {

    private val styles: StylesUtils by inject()
    /**
     * The defaults chain: profileName falls back to name, and profilePin falls back to pinValue
     * and then to pin. For example, CustomProfilePinDialog(name = "Kids", pin = "1234") shows Kids
     * and expects 1234.
     */
    private val shownName = profileName
    private val expectedPin = profilePin

    fun createDialog(context: Context, binding: DialogProfilePinBinding, onSuccess: () -> Unit): Dialog {
        val dialog = Dialog(context)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.title.text = shownName
        binding.description.setText(R.string.pin_title)
        binding.etPin.background = styles.backgroundInputStyle()
        styles.applyButtonStyle(binding.dialogPinAccept)
        binding.dialogPinClose.setOnClickListener { dialog.dismiss() }
        binding.dialogPinAccept.setOnClickListener {
            val entered = binding.etPin.text?.toString().orEmpty()
            // An empty entry does nothing: no error style is shown and the dialog stays open.
            if (entered.isEmpty()) return@setOnClickListener
            // Uses plain string equality. If no PIN was given, expectedPin is null and no entry
            // can match.
            if (entered == expectedPin) {
                dialog.dismiss()
                onSuccess()
            } else {
                binding.description.setText(R.string.pin_wrong)
                binding.etPin.background = styles.backgroundKOInputStyle()
                // Clearing the field lets the next attempt start empty while the error style
                // stays.
                binding.etPin.text?.clear()
            }
        }
        dialog.show()
        return dialog
    }
}
