package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.normevik.databinding.DialogTooltipBinding
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program

/**
 * Shows the whole title of a program whose title is cut in the guide, with its channel and hours.
 * Tapping anywhere closes it.
 */
class TooltipDialog {

    fun createDialog(context: Context, program: Program, channel: AssetLive): Dialog {
        val dialog = Dialog(context)
        val binding = DialogTooltipBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        binding.title.text = program.title
        binding.channelName.text = channel.title
        binding.schedule.text = "${program.formattedStart} - ${program.formattedEnd}"
        binding.root.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
