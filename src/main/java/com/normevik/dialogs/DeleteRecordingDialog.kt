/*
 * Builds and shows a confirmation dialog. Its title and message depend on whether the recording is
 * still scheduled or already recorded, and on whether it belongs to a series.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.normevik.R
import com.normevik.databinding.DialogDeleteRecordingBinding
import com.galnevex.common.domain.channel.RecordingType

/**
 * Asks before deleting a recording; onDelete runs only when the user confirms.
 */
object DeleteRecordingDialog {

    fun createDialog(
        recordingType: RecordingType,
        isSeries: Boolean,
        context: Context,
        onDelete: () -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        val binding = DialogDeleteRecordingBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        // A recording not yet made is cancelled; one that exists is deleted.
        val scheduled = recordingType == RecordingType.NEW || recordingType == RecordingType.NONE
        binding.title.setText(if (scheduled) R.string.cancel_recording else R.string.delete_recorded)
        // The scheduled check wins over isSeries, so a NEW series recording still gets the cancel
        // question. For an existing recording, isSeries selects the series question.
        binding.message.setText(
            when {
                scheduled -> R.string.cancel_recording_question
                isSeries -> R.string.delete_series_recording_question
                else -> R.string.delete_recording_question
            }
        )
        binding.btCancel.setOnClickListener { dialog.dismiss() }
        binding.btAccept.setOnClickListener {
            // The dialog closes before onDelete runs. Cancel closes it without calling onDelete.
            dialog.dismiss()
            onDelete()
        }
        dialog.show()
        return dialog
    }
}
