/*
 * Builds and shows a PIN dialog on a binding the caller inflates, and keeps that binding so
 * setKoBackground can mark a wrong entry later. An empty entry is ignored, and any other entry is
 * passed on without a check. Before createDialog runs, setKoBackground does nothing because the
 * binding is still null.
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
 * Asks for a PIN and hands it to onPinEntered, which compares it elsewhere; the caller closes the
 * dialog on a match and calls setKoBackground on a wrong PIN. Closing or backing out runs onClose.
 */
class ParentalPinCompareDialog(
    private val description: String = "",
    private val title: String = ""
) : KoinComponent {

    private val styles: StylesUtils by inject()
    private var binding: DialogProfilePinBinding? = null

    fun createDialog(
        context: Context,
        binding: DialogProfilePinBinding,
        onPinEntered: (String) -> Unit,
        onClose: () -> Unit
    ): Dialog {
        this.binding = binding
        val dialog = Dialog(context)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.title.text = title
        binding.description.text = description
        binding.etPin.background = styles.backgroundInputStyle()
        styles.applyButtonStyle(binding.dialogPinAccept)
        // cancel rather than dismiss, so the close button goes through the cancel listener below
        // and runs onClose, just as the back key does.
        binding.dialogPinClose.setOnClickListener { dialog.cancel() }
        binding.dialogPinAccept.setOnClickListener {
            val entered = binding.etPin.text?.toString().orEmpty()
            if (entered.isNotEmpty()) onPinEntered(entered)
        }
        dialog.setOnCancelListener { onClose() }
        dialog.show()
        return dialog
    }

    fun setKoBackground() {
        binding?.run {
            etPin.background = styles.backgroundKOInputStyle()
            // Clearing the field lets the user type a new PIN at once; the description is replaced
            // by the wrong-PIN text.
            etPin.text?.clear()
            description.setText(R.string.pin_wrong)
        }
    }
}
