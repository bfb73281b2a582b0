/*
 * The intent extras are read lazily and fix the screen. The recording type picks the DvrType the
 * adapter is built with. The series reference decides which recordings reach the grid.
 * initializeView titles the toolbar, sets up the grid, attaches the adapter and asks the view
 * model for the recordings of that type. subscribe pushes each list the view model emits into the
 * adapter, filtered as needed, and shows the loader while the state is LOADING.
 */
package com.normevik.ui.recordings

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityRecordingBinding
import com.normevik.ui.home.HomeAssetAdapter
import com.normevik.utils.DeviceUtils
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.recordings.RecordingActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The recordings of one state (recorded, recording, scheduled, failed) as a mosaic, titled by the
 * category or the series they were opened from. A series reference keeps only that series'
 * recordings. A tap opens the recording's info page.
 */
class RecordingActivity : ActivityBase<ActivityRecordingBinding>() {

    /**
     * The extra keys written by getIntent and read back by this activity.
     */
    companion object {
        private const val RECORDING_TYPE = "RECORDING_TYPE"
        private const val CATEGORY = "CATEGORY"
        private const val TITLE = "TITLE"
        private const val SERIES_REF = "SERIES_REF"

        /**
         * Carries the category as well as its title.
         */
        fun getIntent(context: Context, recordingType: RecordingType, category: Category): Intent =
            Intent(context, RecordingActivity::class.java)
                .putExtra(RECORDING_TYPE, recordingType)
                .putExtra(CATEGORY, category)
                .putExtra(TITLE, category.title)

        /**
         * Carries the title and the series reference but no category.
         */
        fun getIntent(
            context: Context,
            recordingType: RecordingType,
            title: String?,
            uri: String?,
            seriesRef: String?
        ): Intent = Intent(context, RecordingActivity::class.java)
            .putExtra(RECORDING_TYPE, recordingType)
            .putExtra(TITLE, title)
            .putExtra(SERIES_REF, seriesRef)
    }

    private val viewModel: RecordingActivityViewModel by viewModel()

    /**
     * A missing extra, or one of another type, falls back to RECORDED.
     */
    private val recordingType: RecordingType by lazy {
        intent.getSerializableExtra(RECORDING_TYPE) as? RecordingType ?: RecordingType.RECORDED
    }

    private val seriesRef: String? by lazy { intent.getStringExtra(SERIES_REF) }

    private val recordingsAdapter: HomeAssetAdapter by lazy {
        HomeAssetAdapter(
            onItemClick = { navigator.goToInfoPage(it, fromDvr = true) },
            isFastChannel = false,
            isMosaic = true,
            dvrType = when (recordingType) {
                // NEW maps to SCHEDULED. Any type not listed, RECORDED among them, maps to
                // RECORDED.
                RecordingType.RECORDING -> DvrType.RECORDING
                RecordingType.NEW -> DvrType.SCHEDULED
                RecordingType.FAILED -> DvrType.FAILED
                else -> DvrType.RECORDED
            },
            skinManager = skinManager
        )
    }

    override fun initializeView() {
        binding.toolbarBackButton.toolbarTitle.text = intent.getStringExtra(TITLE).orEmpty()
        binding.toolbarBackButton.backButtonToolbar.setOnClickListener { finish() }
        binding.recordingList.layoutManager =
            GridLayoutManager(this, if (DeviceUtils(this).isTablet()) 4 else 2)
        binding.recordingList.adapter = recordingsAdapter
        viewModel.getRecordings(recordingType)
    }

    override fun loadTexts() {}

    override fun bindViewModel() {}

    override fun subscribe() {
        // A null or empty series reference shows every recording. With reference "S1", only
        // recordings whose serieIDAsset is "S1" are submitted.
        viewModel.recordings.observe(this) { recordings ->
            recordingsAdapter.submitList(
                seriesRef?.takeIf { it.isNotEmpty() }?.let { ref -> recordings.filter { it.serieIDAsset == ref } } ?: recordings
            )
        }
        viewModel.state.observe(this) {
            // Any state other than LOADING hides the loader.
            if (it == ViewState.LOADING) showLoading() else hideLoading()
        }
    }

    override fun getResourceLayout(): Int = R.layout.activity_recording
}
