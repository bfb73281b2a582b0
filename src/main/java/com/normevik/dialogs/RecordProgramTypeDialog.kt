/*
 * Reads the programme and the mode from the arguments, shows the buttons that fit the mode and
 * runs the chosen action. Recording and cancelling call their use cases inside lifecycleScope with
 * a success and an error callback. Success updates the programme's state, notifies the listener,
 * emits a RecordingUpdate through the view model shared with the parent fragment, and closes.
 * Failure shows an error and leaves the dialog open. The listener lives in a field, so subscribe
 * exchanges it with that view model to keep it across recreation.
 */
package com.normevik.dialogs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.normevik.R
import com.normevik.databinding.DialogRecordTypeBinding
import com.normevik.dialogs.saveState.RecordingSavedStateViewModel
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.RecordingState
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Asks how a programme is recorded: the programme alone or its whole series when it has one (new
 * recording), or cancels the recording (existing one). The programme is recorded or cancelled
 * here and the caller is told through RecordProgramInterface; a series recording is handed to
 * the caller through onRecordSeason.
 */
class RecordProgramTypeDialog :
    BaseDialogFragment<DialogRecordTypeBinding>(DialogRecordTypeBinding::inflate) {

    enum class RecordState { CREATE, EDIT }

    interface RecordProgramInterface {
        fun onRecordProgram(program: Program)
        fun onRecordSeason(seasonRef: String, programId: String)

        /** The recording of [item] is set up on the server; the caller may reload what shows it. */
        fun onInitialized(item: Any?) {}
    }

    override val dismissOnTouchOutside: Boolean = true

    private val doProgramRecordingEventUseCase: DoProgramRecordingEventUseCase by inject()
    private val deleteRecordingEvent: DeleteRecordingEvent by inject()

    /**
     * Scoped to the parent fragment, so it outlives this dialog and is the same instance that
     * parent gets.
     */
    private val savedStateViewModel: RecordingSavedStateViewModel by viewModels({ requireParentFragment() })

    private var listener: RecordProgramInterface? = null

    private val program: Program by lazy { requireArguments().getSerializable(PROGRAM) as Program }

    /**
     * A missing mode, or one that is not a RecordState, falls back to CREATE.
     */
    private val recordState: RecordState by lazy {
        requireArguments().getSerializable(RECORD_STATE) as? RecordState ?: RecordState.CREATE
    }

    override fun subscribe() {
        // On first creation newInstance has set listener, and it is stored in the view model.
        // After the system recreates the dialog the field is null, so it is read back from the
        // view model instead.
        listener?.let { savedStateViewModel.updateInterface(it) }
            ?: savedStateViewModel.recordInterface.value?.let { listener = it }
        with(binding) {
            val create = recordState == RecordState.CREATE
            title.text = program.title
            btRecordProgram.isVisible = create
            // The series button needs both CREATE mode and a seriesId that is neither null nor
            // empty; otherwise only the programme button shows.
            btRecordSeries.isVisible = create && !program.seriesId.isNullOrEmpty()
            btCancelRecording.isVisible = !create
            btRecordProgram.setOnClickListener { record() }
            btRecordSeries.setOnClickListener {
                // No recording is made here: the dialog closes and the listener gets the series
                // reference and the programme id.
                dismiss()
                listener?.onRecordSeason(program.seriesId.orEmpty(), program.id)
            }
            btCancelRecording.setOnClickListener { cancelRecording() }
            btCancel.setOnClickListener { dismiss() }
        }
    }

    private fun record() {
        lifecycleScope.launch {
            doProgramRecordingEventUseCase(program.id, {
                program.savedState = RecordingState.CREATE
                // SCHEDULED's state string marks the new recording; cancelRecording below clears
                // it to an empty string.
                program.recordingStatus = DvrType.SCHEDULED.state
                listener?.onRecordProgram(program)
                // Only a new recording calls onInitialized; cancelRecording stops at
                // onRecordProgram.
                listener?.onInitialized(program)
                savedStateViewModel.updateRecording.tryEmit(RecordingSavedStateViewModel.RecordingUpdate(program, program.startDate))
                dismiss()
            }, { showErrorMessage(getString(R.string.recording_save_error)) })
        }
    }

    private fun cancelRecording() {
        lifecycleScope.launch {
            deleteRecordingEvent(program.id, {
                program.savedState = RecordingState.CANCEL
                program.recordingStatus = ""
                listener?.onRecordProgram(program)
                savedStateViewModel.updateRecording.tryEmit(RecordingSavedStateViewModel.RecordingUpdate(program, program.startDate))
                dismiss()
            }, { showErrorMessage(getString(R.string.process_error)) })
        }
    }

    companion object {
        private const val PROGRAM = "program"
        private const val RECORD_STATE = "record_state"

        fun newInstance(
            program: Program,
            listener: RecordProgramInterface,
            recordState: RecordState
        ) = RecordProgramTypeDialog().apply {
            this.listener = listener
            arguments = bundleOf(PROGRAM to program, RECORD_STATE to recordState)
        }
    }
}
