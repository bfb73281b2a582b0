package com.normevik.ui.recordings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityRecordingBinding
import com.normevik.skin.UISkinMobileManager
import com.normevik.ui.home.HomeAssetAdapter
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.core.usecases.GetRecordingsUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * All the recordings of one kind (recorded, recording, scheduled ...), for a category of the
 * recordings screen or for one series (seriesRef); a tap plays the recording.
 */
class RecordingActivity : ActivityBase<ActivityRecordingBinding>() {

    companion object {
        private const val RECORDING_TYPE = "recording_type"
        private const val TITLE = "title"
        private const val URI = "uri"
        private const val SERIES_REF = "series_ref"

        fun getIntent(context: Context, recordingType: RecordingType, category: Category): Intent =
            Intent(context, RecordingActivity::class.java)
                .putExtra(RECORDING_TYPE, recordingType)
                .putExtra(TITLE, category.title)
                .putExtra(URI, category.uri)

        fun getIntent(
            context: Context,
            recordingType: RecordingType,
            title: String?,
            uri: String?,
            seriesRef: String?
        ): Intent = Intent(context, RecordingActivity::class.java)
            .putExtra(RECORDING_TYPE, recordingType)
            .putExtra(TITLE, title)
            .putExtra(URI, uri)
            .putExtra(SERIES_REF, seriesRef)
    }

    override fun initializeView() {
        showViewDefaultToolbar(intent.getStringExtra(TITLE).orEmpty())
        binding.toolbarBackButton.backButtonToolbar.setOnClickListener { finish() }
        if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, RecordingListFragment().apply {
                    arguments = bundleOf(
                        RECORDING_TYPE to intent.getSerializableExtra(RECORDING_TYPE),
                        SERIES_REF to intent.getStringExtra(SERIES_REF)
                    )
                })
                .commit()
        }
    }

    override fun loadTexts() {}

    override fun bindViewModel() {}

    override fun subscribe() {}

    override fun getResourceLayout(): Int = R.layout.activity_recording

    /**
     * The grid of recordings; only those of the series when a series is given.
     */
    class RecordingListFragment : Fragment() {

        private val getRecordingsUseCase: GetRecordingsUseCase by inject()
        private val skinManager: UISkinMobileManager by inject()
        private val navigator: Navigator by inject { parametersOf(activity) }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutManager = GridLayoutManager(inflater.context, resources.getInteger(R.integer.recordings_columns))
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val recordingType = arguments?.getSerializable(RECORDING_TYPE) as? RecordingType ?: RecordingType.RECORDED
            val seriesRef = arguments?.getString(SERIES_REF)
            val adapter = HomeAssetAdapter(
                onItemClick = { asset -> navigator.goToVideo(asset, isLive = false) },
                isFastChannel = false,
                isMosaic = true,
                dvrType = recordingType.toDvrType(),
                skinManager = skinManager
            )
            (view as RecyclerView).adapter = adapter
            viewLifecycleOwner.lifecycleScope.launch {
                getRecordingsUseCase(GetRecordingsUseCase.Params(0, recordingType), { recordings ->
                    adapter.submitList(recordings.filter { asset ->
                        seriesRef.isNullOrEmpty() || (asset as? AssetRecording)?.serieID == seriesRef
                    })
                }, { (activity as? ActivityBase<*>)?.showErrorMessage(R.string.process_error) })
            }
        }

        private fun RecordingType.toDvrType(): DvrType = when (this) {
            RecordingType.RECORDING -> DvrType.RECORDING
            RecordingType.NEW -> DvrType.SCHEDULED
            RecordingType.FAILED -> DvrType.FAILED
            else -> DvrType.RECORDED
        }
    }
}
