package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.normevik.StylesUtils
import com.normevik.databinding.DialogGenericBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A title and a text with accept and cancel buttons (R.id.btAccept, R.id.btCancel); the caller
 * sets what accept does and shows the dialog. Cancel only closes.
 */
class GenericDialog : KoinComponent {

    private val styles: StylesUtils by inject()

    fun createDialog(context: Context, title: String, description: String): Dialog {
        val dialog = Dialog(context)
        val binding = DialogGenericBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        binding.title.text = title
        binding.description.text = description
        styles.applyButtonStyle(binding.btAccept)
        styles.applyButtonTransparentStyle(binding.btCancel)
        binding.btCancel.setOnClickListener { dialog.cancel() }
        return dialog
    }
}
