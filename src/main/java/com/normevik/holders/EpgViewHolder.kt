/*
 * Binds one channel row of the EPG: a horizontal list of that channel's programs for a chosen day
 * offset, plus an optional overlay for channels that are not allowed. bind builds a new
 * EventEpgAdapter for the asset. onAttach computes the day's time window and calls subscribe,
 * which loads programs in the background and fills that adapter on the main thread. onDetach
 * cancels the load and reports the row as disappearing. bind must run before subscribe, because
 * the adapter is created only there.
 */
package com.normevik.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.EpgChannelProgramAdapter
import com.normevik.adapters.EventEpgAdapter
import com.normevik.common.ui.HorizontalRecyclerView
import com.normevik.databinding.HolderEpgProgramsBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.Program
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class EpgViewHolder(
    val binding: HolderEpgProgramsBinding,
    private var dayDifference: Int,
    private val onItemClick: (AssetLive, Program) -> Unit,
    private val onLongClick: (Program, Boolean) -> Unit,
    private val touchListener: RecyclerView.SimpleOnItemTouchListener,
    val onRowAppearing: (HorizontalRecyclerView) -> Unit,
    private val onRowDisappearing: (HorizontalRecyclerView) -> Unit,
    private val getProgramFlow: (params: EpgChannelProgramAdapter.Params) -> Flow<List<Program>>? = { null }
) : BaseViewHolder<AssetLive>(binding.root) {

    private lateinit var adapters: EventEpgAdapter
    private var assetLive: AssetLive? = null

    // The single pending program load. Replacing or cancelling it keeps a late result from landing
    // in a row that now shows another channel.
    private var programJob: Job? = null
    var hasScrolled = false

    override fun bind(item: AssetLive) {
        assetLive = item
        val linearLayoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

        adapters = EventEpgAdapter(
            binding.root.context,
            dayDifference,
            item.fullName,
            {
                // Stamps the channel's dial onto the clicked program before forwarding it, so the
                // callback gets both channel and program details.
                it.channelNumber = item.dial.toString()
                it.channelDial = item.dial
                onItemClick(item, it)
            },
            onLongClick,
            clientConfigurationProvider = clientConfigurationProvider,
        )

        if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
            binding.epgChannelProgramsOverlay.visibility =
                if ((item.assetStatus != AssetStatus.LOGGED_NOT_ALLOWED) && (item.isAssetSubscribed != false)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        binding.epgChannelPrograms.apply {
            clearOnScrollListeners()
            layoutManager = linearLayoutManager
            adapter = adapters
            addOnItemTouchListener(touchListener)
        }
    }

    fun clickTo(eventX: Float, isLong: Boolean) {
        // Hit-tests at the given x along the row's vertical centre. A tap that lands on no child,
        // or on a holder that is not an event holder, does nothing.
        val childView = binding.epgChannelPrograms.findChildViewUnder(
            eventX,
            binding.epgChannelPrograms.height / 2f
        )
        if (childView != null) {
            val holder = binding.epgChannelPrograms.findContainingViewHolder(childView)
                    as? EpgEventViewHolder
            if (isLong) {
                holder?.longClick()
            } else {
                holder?.simpleClick()
            }
        }
    }

    /**
     * Updates [dayDifference] and should be propagated to [EventEpgAdapter]
     */
    fun setDay(newDay: Int) {
        // Only stores the offset; it takes effect at the next bind and the next onAttach.
        dayDifference = newDay
    }

    /**
     * When an asset is bound, subscribes to its programs for [dayDifference]
     */
    fun onAttach() {
        assetLive?.let {
            // Window bounds, computed by DateUtils, for the day that is dayDifference days from
            // today.
            val starTime =
                DateUtils.restartDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis
            val endTime =
                DateUtils.setLastDateOfDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis
            subscribe(
                EpgChannelProgramAdapter.Params(
                    starTime, endTime, assetLive?.id.orEmpty(), dayDifference,
                    binding.root.context.getString(R.string.no_info), assetLive
                )
            )
        }
    }

    /**
     * It must be called when current view holder is recycled
     */
    fun onDetach() {
        programJob?.cancel()
        programJob = null
        binding.epgChannelPrograms.clearOnScrollListeners()
        onRowDisappearing(binding.epgChannelPrograms)
    }

    fun subscribe(params: EpgChannelProgramAdapter.Params) {
        programJob?.cancel()
        programJob = CoroutineScope(Dispatchers.IO).launch {
            // Works as a debounce: if the row is rebound or detached within 250 ms, this job is
            // cancelled before any program query starts.
            delay(250)
            (getProgramFlow(params)?.firstOrNull() ?: emptyList()).let {
                withContext(Dispatchers.Main) {
                    // The row's programmes are its channel's events, from which a tapped one is played.
                    assetLive?.events = it
                    // With DVR enabled, even an empty list is handed to the adapter as is. Without
                    // DVR, an empty result switches the adapter to its empty-list state.
                    if (it.isNotEmpty() ||
                        clientConfigurationProvider.clientConfigurationInfo.hasDvr()
                    ) {
                        adapters.programList = it
                    } else {
                        adapters.setEmptyProgramList()
                    }
                }
            }
        }
    }
}
