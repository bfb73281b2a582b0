package com.normevik.fragments

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.SimpleActionAdapter
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.DeleteRecordingDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.dialogs.UpcomingEventsDialog
import com.normevik.platform.HorizontalSpaceItemDecoration
import com.galnevex.common.domain.SimpleAction
import com.galnevex.common.domain.SimpleActionTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.dvr.DvrType
import java.util.Locale
import timber.log.Timber

/**
 * EPG screen that shows a mini-info panel for the selected program and its action buttons. It
 * receives recording choices through RecordProgramTypeDialog.RecordProgramInterface.
 */
class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface {

    companion object {
        fun newInstance() : EpgFragment {
            return EpgFragment()
        }
    }

    override fun onInitialized(item: Any?) {
        updateAssetsList()
    }

    override fun onResume() {
        super.onResume()
        initializePurchaseOptionsManager()
    }

    private lateinit var actionManager: RecyclerView.LayoutManager
    private lateinit var actionsAdapter: SimpleActionAdapter
    private var lastSelectedAsset: AssetLive? = null
    private lateinit var selectedAsset: AssetLive
    private var clickedOnLive: Boolean = false

    /**
     * Rebuilds the whole mini-info panel for one program on each call. The action list, adapter
     * and item decoration are replaced, so repeated calls do not pile up state on the list.
     */
    private fun setMiniInfoWindow(program: Program, channel: AssetLive, events: List<Program>, assetVod: AssetVod?) {
        with(binding) {
            initializePurchaseOptionsManager()
            // postValue delivers on the main thread later, so observers do not see the new program
            // until after this method returns.
            viewModel.selectedProgram.postValue(program)
            if (program.isnPvr) {
                // A missing NPVR_PROFILE preference counts as enabled. Any value containing "true"
                // in any case passes, so "TRUE" and "notrue" both pass.
                val outputNpvr = preferenceService.getPreference("NPVR_PROFILE") ?: "true"
                if (outputNpvr.lowercase(Locale.ROOT).contains("true")) {
                    viewModel.loadProgram(program.id)
                }
            }
            // With the catch-up/start-over distinction on, the watch button gets an icon-prefixed
            // live label. Past programs with catch-up or start-over take this branch.
            if (program.programType == ProgramType.PAST && clientConfigurationProvider.distinguishCatchupOrStartover() &&
                (program.isCatchupEnabled() || program.isStartOverEnabled())
            ) {
                val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_live_ghost)?.toBitmap()
                val bitmapScaled = drawable?.let {
                    Bitmap.createScaledBitmap(
                        it,
                        50, 50, false
                    )
                }
                val builder = SpannableStringBuilder()

                // The first of the two leading spaces is replaced by the image span on 0..1. The
                // second keeps the icon apart from the label.
                builder.append("  " + epgVerCanal.context.resources.getString(R.string.watch_live))
                val imageSpan = bitmapScaled?.let { ImageSpan(requireContext(), it) }
                builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                epgVerCanal.setText(builder)
            } else {
                // When the distinction is off, the watch button text is left as it was.
                if (clientConfigurationProvider.distinguishCatchupOrStartover()){
                    val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_live_ghost)?.toBitmap()
                    val bitmapScaled = drawable?.let {
                        Bitmap.createScaledBitmap(
                            it,
                            50, 50, false
                        )
                    }
                    val builder = SpannableStringBuilder()

                    builder.append("  " + epgVerCanal.context.resources.getString(R.string.watch_live))
                    val imageSpan = bitmapScaled?.let { ImageSpan(requireContext(), it) }
                    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    epgVerCanal.setText(builder)
                }
            }

            Timber.d("EPGFragment_Program: $program")
            epgMiniInfoTitle.text = program.getTitle(channel)
            miniInfoWindow.visibility = View.VISIBLE

            if (rtlUtils.isRTL(requireContext())) {
                epgMiniInfoTitle.layoutDirection = View.LAYOUT_DIRECTION_RTL
                epgMiniInfoTitle.textDirection = View.TEXT_DIRECTION_RTL
                epgMiniInfoDescription.layoutDirection = View.LAYOUT_DIRECTION_RTL
                epgMiniInfoDescription.textDirection = View.TEXT_DIRECTION_RTL
            }

            // Bold covers only the label. The span is EXCLUSIVE_EXCLUSIVE, so text appended
            // afterwards stays regular. Example: languages [en, es] and subtitles [fr] give
            // "<label> en, es | fr".
            val sb = SpannableStringBuilder(context?.resources?.getString(R.string.epg_info_language_subtitles) ?: "")
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            program.languages?.joinToString()?.let {
                if (it.isNotEmpty()) sb.append(" $it")
            }
            // The " | " separator is added even when no languages were appended.
            program.subtitles?.joinToString()?.let {
                if (it.isNotEmpty()) sb.append(" | $it")
            }

            epgMiniInfoLanguageSubtitles.text = sb
            epgMiniInfoDescription.text = program.shortDescription
            epgMiniInfoDescription.visibility = if (program.shortDescription.isNotEmpty()) View.VISIBLE else View.GONE

            if (clientConfigurationProvider.hasDateTimeInMiniInfo()) {
                epgMiniInfoDateTime.text =  program.getDescription(channel)
                epgMiniInfoDateTime.setContentDescription(program.getMiniInfoAudibleDescription(channel))
                epgMiniInfoDateTimeContainer.visibility = View.VISIBLE
                epgMiniInfoPrLevel.visibility = View.GONE
            }

            // selectedAsset takes the program's title, URL, channel id and PR level for playback
            // and info. lastSelectedAsset keeps the channel copy as passed in.
            selectedAsset = channel.copy()
            lastSelectedAsset = channel.copy()
            selectedAsset.title = program.title
            selectedAsset.url = program.urlChannel
            selectedAsset.id = program.channelId
            // A null program PR level is treated as 0.
            selectedAsset.prLevel = program.prLevel ?: 0
            actionManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The order of adding sets the button order: start-over, catch-up, info, upcoming,
            // nPVR recording, then DVR.
            val items = arrayListOf<SimpleAction>()
            if (program.programType == ProgramType.LIVE && program.isStartOverEnabled()) items.add(
                SimpleAction(
                    SimpleActionTypes.StartOver,
                    epgMiniInfoActions.resources.getString(R.string.watch_now),
                    R.drawable.ic_restart
                )
            )

            // Both branches mark the asset as LIVE_CATCHUP. The swapped flag changes only the
            // label, the icon, and what a click does at the CatchUp case below.
            if (program.programType == ProgramType.PAST && program.isCatchupEnabled()) {
               if (clientConfigurationProvider.hasMiniInfoButtonFunctionSwapped()) {
                   selectedAsset.typeAsset = "LIVE_CATCHUP"
                   items.add(
                       SimpleAction(
                           SimpleActionTypes.CatchUp,
                           epgMiniInfoActions.resources.getString(R.string.watch_now),
                           R.drawable.ic_restart
                       )
                   )
               } else {
                   selectedAsset.typeAsset = "LIVE_CATCHUP"
                   items.add(
                       SimpleAction(
                           SimpleActionTypes.CatchUp,
                           epgMiniInfoActions.resources.getString(R.string.live_button),
                           R.drawable.ic_live_ghost
                       )
                   )
               }
            }

            // Info and Upcoming need a program id. Upcoming also needs at least one event.
            if (program.id.isNotEmpty()) items.add(
                SimpleAction(
                    SimpleActionTypes.Info,
                    epgMiniInfoActions.resources.getString(R.string.more_info),
                    R.drawable.ic_info
                )
            )

            if (program.id.isNotEmpty()) {
                if (!events.isNullOrEmpty())
                    items.add(
                        SimpleAction(
                            SimpleActionTypes.Upcoming,
                            epgMiniInfoActions.resources.getString(R.string.upcoming)
                                .uppercase(Locale.ROOT),
                            R.drawable.ic_upcoming
                        )
                    )
            }

            // nPVR recording is offered only with a stored token, a program that has not yet
            // ended, and an enabled NPVR profile.
            if (preferenceService.getPreference("token") != null &&
                program.end > currentTimeMillis() &&
                program.isnPvr &&
                (preferenceService.getPreference("NPVR_PROFILE")
                    ?: "true").lowercase(Locale.ROOT)
                    .contains("true")
            ) {
                items.add(
                    SimpleAction(
                        SimpleActionTypes.Recording,
                        epgMiniInfoActions.resources.getString(R.string.program_recording),
                        R.drawable.ic_record
                    )
                )
            }

             // Maps the DVR recording status to a state icon and one action. Recording and
             // scheduled programs can be edited. Recorded, failed and conflicting ones can be
             // deleted.
             if (clientConfigurationProvider.dvrEnable()) {
                 if (program.recordingStatus != null) {
                     val recordingStatus = program.recordingStatus
                     var drawableResId: Int? = null
                     // Any status not matched below keeps these defaults: a Record action and no
                     // state icon. The icon view is still made visible.
                     var simpleActionTypes: SimpleActionTypes? = SimpleActionTypes.Record
                     var state: String = epgMiniInfoActions.resources.getString(R.string.program_recording)
                     var tvShowDrawable: Int = R.drawable.icon_recorded

                     if (recordingStatus == DvrType.RECORDING.state) {
                         drawableResId = R.drawable.icon_recording
                         simpleActionTypes = SimpleActionTypes.Recording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.edit)
                         tvShowDrawable = R.drawable.icon_recording
                     } else if (recordingStatus == DvrType.RECORDED.state) {
                         drawableResId = R.drawable.icon_recorded
                         simpleActionTypes = SimpleActionTypes.DeleteRecording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.delete)
                         tvShowDrawable = R.drawable.ic_delete
                     } else if (recordingStatus == DvrType.SCHEDULED.state) {
                         drawableResId = R.drawable.icon_scheduled
                         simpleActionTypes = SimpleActionTypes.Recording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.edit)
                         tvShowDrawable = R.drawable.icon_scheduled

                     } else if (recordingStatus == DvrType.FAILED.state || recordingStatus == DvrType.FAILURED.state) {
                         drawableResId = R.drawable.icon_failed
                         simpleActionTypes = SimpleActionTypes.DeleteRecording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.delete)
                         tvShowDrawable = R.drawable.ic_delete

                     }else if (recordingStatus == DvrType.CONFLICTS.state ) {
                         drawableResId = R.drawable.icon_failed
                         simpleActionTypes = SimpleActionTypes.DeleteRecording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.delete)
                         tvShowDrawable = R.drawable.ic_delete

                     }

                     binding.iconState.setImageDrawable(
                         context?.let { context ->
                             drawableResId?.let { AppCompatResources.getDrawable(context, it) }
                         }
                     )
                     if (simpleActionTypes != null) {
                         items.add(
                             SimpleAction(
                                 simpleActionTypes,
                                 state,
                                 tvShowDrawable
                             )
                         )
                     }
                     binding.iconState.visibility = View.VISIBLE
                } else {
                     // Without a recording status, only Record is offered and the state icon is
                     // hidden.
                     binding.iconState.visibility = View.GONE
                     items.add(
                         SimpleAction(
                             SimpleActionTypes.Record,
                             epgMiniInfoActions.resources.getString(R.string.program_recording),
                             R.drawable.icon_recorded
                         )
                     )
                }
            }

            // A null ghost flag counts as not ghost.
            binding.iconGhost.visibility = if (program.isGhostChannel() == true) View.VISIBLE else View.GONE

            // The click handler captures this call's program and events. selectedAsset is read
            // from the field when the click happens.
            actionsAdapter = SimpleActionAdapter {
                when (it.id) {
                    SimpleActionTypes.CatchUp -> {
                        // Swapped: CatchUp plays the catch-up. Otherwise it jumps to live.
                        if(selectedAsset.let { clientConfigurationProvider.hasMiniInfoButtonFunctionSwapped() }){
                            clickedOnLive = false
                            val copy = selectedAsset.copy()
                            // The copy carries only the selected program's event, so playback
                            // targets that program.
                            copy.events = selectedAsset.events.filter { it.id == program.id }
                            viewModel.getCatchUpLicense(program, copy)
                        } else {
                            goToLive()
                        }
                       }

                    SimpleActionTypes.StartOver -> {
                        clickedOnLive = false
                        val copy = selectedAsset.copy()
                        copy.events = selectedAsset.events.filter { it.id == program.id }
                        viewModel.getStartOver(copy, program)
                    }
                    SimpleActionTypes.MyTv -> navigator.goToMyTv()
                    SimpleActionTypes.Record ->  {
                        onRecordingDialog(RecordProgramTypeDialog.RecordState.CREATE)
                    }
                    SimpleActionTypes.Recording ->  {
                        onRecordingDialog(RecordProgramTypeDialog.RecordState.EDIT)
                    }
                    SimpleActionTypes.DeleteRecording ->{
                        DeleteRecordingDialog.createDialog(RecordingType.RECORDED, false, requireContext()) {
                            viewModel.deleteRecording(program)
                        }
                    }
                    SimpleActionTypes.Info -> {
                        // With no URL yet, the asset URL is fetched first. Otherwise the info page
                        // opens with only this program as its event.
                        if (selectedAsset.url.isEmpty()) {
                            viewModel.getAssetUrl(selectedAsset)
                        } else navigator.goToInfoPage(
                            selectedAsset.copy(events = listOf(program)),
                            false
                        )
                    }
                    SimpleActionTypes.Upcoming -> {
                        val upcomingEventsDialog = UpcomingEventsDialog.newInstance(
                            events
                        )
                        upcomingEventsDialog.show(childFragmentManager, "BaseDialogFragment")
                    }
                    else -> {

                    }
                }
            }

            epgMiniInfoActions.layoutManager = actionManager
            // Drops the decoration from an earlier call so the spacing does not add up. Only one
            // decoration is ever added here.
            if (epgMiniInfoActions.itemDecorationCount > 0) {
                epgMiniInfoActions.removeItemDecorationAt(0)
            }
            // Extra spacing is added only when there are three or fewer actions. Longer rows keep
            // the default spacing.
            if (items.size <= 3) {
                val padding =  TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    epgMiniInfoActions.resources.getDimension(R.dimen.mini_info_action_separation),
                    epgMiniInfoActions.resources.displayMetrics
                ).toInt()

                epgMiniInfoActions.addItemDecoration(HorizontalSpaceItemDecoration(padding))
            }
            epgMiniInfoActions.adapter = actionsAdapter
            actionsAdapter.setItems(items)

            // The PR level is shown in the date/time row when that row is enabled, else in the
            // standalone view.
            if (clientConfigurationProvider.hasDateTimeInMiniInfo()) {
                updatePRLevel(epgMiniInfoDatePrLevel, epgMiniInfoDatePrLevelText)
            } else {
                updatePRLevel(epgMiniInfoPrLevel, epgMiniInfoDatePrLevelText)
            }

            val supportedProgramTypesForWatchButton = clientConfigurationProvider.supportedProgramTypesForWatchButton()
            val channelType = channel
            val isBlockedRule = pbrInterface.isPlaybackRestricted(channelType.getPBRestrictions())

            // The watch button needs a non-ghost channel, no playback restriction, and a program
            // type listed in the client configuration.
            binding.epgVerCanal.visibility = if(program.isGhostChannel() != true && !isBlockedRule && supportedProgramTypesForWatchButton.contains(program.programType)) View.VISIBLE else View.GONE
            binding.stbAvailable.visibility = if(isBlockedRule) View.VISIBLE else View.GONE
            // The restriction notice replaces the watch button when playback is blocked on this
            // device.
            if(isBlockedRule) binding.stbAvailable.findViewById<TextView>(R.id.not_available_text).text = getString(R.string.not_available_on_this_device)

            // Sends a focus event so accessibility services announce the newly shown panel.
            miniInfoWindow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            checkPurchaseStatusForMiniInfo(assetVod)
        }
    }

}
