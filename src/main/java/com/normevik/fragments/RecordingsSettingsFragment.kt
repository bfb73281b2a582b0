/*
 * Shows how much of the account's recording space is used and offers to delete every recording.
 * onViewCreated binds the quota and delete-all rows and wires the button to a confirmation dialog,
 * whose positive click asks the view model to delete. It also mirrors the view model's state as
 * the host activity's loader and error message. The quota is loaded through a use case at once and
 * again each time the deletion event fires. setQuota then writes the result into the progress bar
 * and two text lines.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ItemRecordingSettingsQuotaBinding
import com.normevik.databinding.ItemRecordingsDeleteAllButtonBinding
import com.normevik.dialogs.SimpleMessageDialog
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.core.event.observeEvent
import com.galnevex.core.usecases.GetRecordingQuotaUseCase
import com.galnevex.core.viewmodels.RecordingSettingsViewModel
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The recordings' settings that RecordingsSettingsActivity hosts: the recording space the account
 * uses, and delete all.
 */
class RecordingsSettingsFragment : Fragment() {

    /**
     * Scoped to this fragment; it runs the delete and reports its state.
     */
    private val viewModel: RecordingSettingsViewModel by viewModel()

    /**
     * Reads the quota directly, outside the view model.
     */
    private val getRecordingQuotaUseCase: GetRecordingQuotaUseCase by inject()

    /**
     * Set in onViewCreated before loadQuota first runs; setQuota depends on it being set.
     */
    private lateinit var quota: ItemRecordingSettingsQuotaBinding

    /**
     * Casts on each use, so the host must be an ActivityBase for the loader and error calls to
     * work.
     */
    private val base get() = activity as ActivityBase<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recordings_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both rows are included layouts, bound from their root views found by id.
        quota = ItemRecordingSettingsQuotaBinding.bind(view.findViewById(R.id.recordings_quota))
        ItemRecordingsDeleteAllButtonBinding.bind(view.findViewById(R.id.recordings_delete_all)).deleteAllButton.setOnClickListener {
            // Deletion happens only on the dialog's positive button; cancel just closes it.
            SimpleMessageDialog.createInstance(
                getString(R.string.delete_all_recordings),
                getString(R.string.delete_all_recordings_question),
                negativeButton = getString(R.string.cancel),
                positiveButton = getString(R.string.delete),
                onPositiveClick = { viewModel.deleteAllRecordings() }
            ).show(childFragmentManager, "SimpleMessageDialogTag")
        }
        // Any state other than LOADING hides the loader, so an ERROR both hides it and shows the
        // message.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ViewState.LOADING) base.showLoading() else base.hideLoading()
            if (state is ViewState.ERROR) base.showErrorMessage(R.string.process_error)
        }
        // Reloads the quota after a deletion, so the bar shows the freed space.
        viewModel.allRecordingsDeleted.observeEvent(viewLifecycleOwner) { loadQuota() }
        // The first load runs as soon as the view exists, independent of the view model's state.
        loadQuota()
    }

    private fun loadQuota() {
        // Tied to the view's lifecycle, so the coroutine is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Unit is the use case's parameter; a result goes to setQuota, and a failure shows the
            // generic process error.
            getRecordingQuotaUseCase(Unit, ::setQuota, { base.showErrorMessage(R.string.process_error) })
        }
    }

    private fun setQuota(dvrInfo: DvrInfo) {
        // A null percentage shows an empty bar.
        quota.quotaProgress.progress = dvrInfo.diskFullPercentage?.toInt() ?: 0
        // DvrInfo builds both texts around the label it is given.
        quota.quotaUsed.text = dvrInfo.getTotalInfo(getString(R.string.used_storage))
        quota.quotaAvailable.text = dvrInfo.getAvailableInfo(getString(R.string.available_storage))
    }
}
