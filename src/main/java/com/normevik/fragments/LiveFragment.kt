/*
 * Shows the live channel list and a horizontal row of EPG filters, both fed by a
 * LiveFragmentViewModel shared through Koin. When the view model's state becomes IDLE, which
 * onResume forces on every resume, the fragment requests channels and filters. The filters
 * observer then activates the preselected filter, and the activeFilter observer either refilters
 * the channel list or, for a WATCH_TV entry, opens the last watched channel. Channel taps go
 * through chooseNavigation: guest assets play directly, and the rest request live info, whose
 * result arrives on stateLiveInfo and opens the player. The allFilter and clickedOnLive fields
 * carry state from a WATCH_TV jump to the next onResume.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.MainActivity
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.EpgFilterAdapter
import com.normevik.databinding.FragmentLiveBinding
import com.normevik.platform.showContentNotIncludedMessage
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.LiveFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class LiveFragment : FragmentBase<FragmentLiveBinding>() {
    override fun getResourceLayout() = R.layout.fragment_live

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so the channels, filters
     * and active filter it holds outlive this fragment's view.
     */
    private val viewModel by sharedViewModel<LiveFragmentViewModel>()
    private val preferenceService: PreferenceService by inject()

    /**
     * Holds the most recent filter with isAll set, so onResume can reapply it; it stays null until
     * such a filter has been activated.
     */
    private var allFilter: EpgFilter? = null
    /**
     * Set when a WATCH_TV filter opened a channel; onResume reads it to decide whether to restore
     * allFilter.
     */
    private var clickedOnLive = false

    /**
     * For livechannels
     */
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Its items are replaced twice: with the full channel list by the channels observer, and with
     * the filtered subset by the FILTER branch.
     */
    private lateinit var viewAdapter: AssetAdapter

    private lateinit var filterManager: RecyclerView.LayoutManager
    private lateinit var filterAdapter: EpgFilterAdapter

    /**
     * configureRecycler must run first because it creates the lateinit adapters that the observers
     * write to; touching them earlier throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        applyStyles()
        configureListeners()

        setCheckedNavigation(R.id.live)
        checkTopBar(R.id.live)

        // Dynamic-content mode hides the whole toolbar, while otherwise only the logo is hidden,
        // when displayTopBarImage returns false.
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            binding.liveToolbar.root.visibility = View.GONE
        } else {
            if (!displayTopBarImage()) {
                binding.liveToolbar.toolbarLogo.visibility = View.GONE
            }
        }

        // The filter row starts hidden, and only the filters observer makes it visible again.
        binding.liveFilterLayout.epgFilters.visibility = View.GONE

        changeTopBar("menu_live")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unCheckTopBar(R.id.live)
    }

    override fun bindViewModel() {}

    private fun applyStyles() {
        styles.applySignUpStyle(binding.emptyFavLayout.btGoToFavourite)
    }

    private fun configureListeners() {
        binding.emptyFavLayout.btGoToFavourite.setOnClickListener {
            // The argument tells the favourites destination to open its favourite-channels
            // section.
            val args = bundleOf("Settings_Section" to "FAVOURITE_CHANNELS")
            findNavController().navigate(R.id.global_action_to_favourites, args)
        }
    }

    /**
     * Auto-plays the first channel once per process, because MainActivity.firstLoad is cleared on
     * first use, and only when the profile has hasStartEvent. An empty or unloaded channel list
     * requests nothing.
     */
    private fun getFirstChannelLiveInfo() {
        if (MainActivity.firstLoad && clientConfigurationProvider.profileConfiguration.hasStartEvent) {
            MainActivity.firstLoad = false
            viewModel.channels.value?.firstOrNull()?.let {
                viewModel.getLiveInfo(it)
            }
        }
    }

    override fun subscribe() {
        viewModel.stateLiveInfo.observeEvent(viewLifecycleOwner) {
            val media = it
            // An empty mediaUid means the live info is unavailable, so an error message is shown
            // instead of playback.
            if (media.mediaUid.isNotEmpty()) {
                // The parental level comes from the current event, or falls back to NOT_RATED when
                // there is no current event.
                media.level = media.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
                (activity as ActivityBase<*>).navigator.goToVideo(media)
            } else {
                (context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
            }
        }

        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                ViewState.IDLE -> {
                    viewModel.getChannels()
                    // The filter request carries the saved locale as a string, for example
                    // "es_ES".
                    viewModel.getFilter(locale = provideLocale.getSavedLocale(requireContext()).toString())
                    if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                        binding.liveList.visibility = View.GONE
                    }
                }
                ViewState.ERROR -> {
                    binding.liveList.visibility = View.VISIBLE
                    showErrorMessage(R.string.process_error)
                }
                ViewState.LOADING -> {
                    showLoading()
                }
                else -> {}
            }
            // Every state except LOADING hides the spinner, including IDLE and ERROR.
            if (it !is ViewState.LOADING) {
                hideLoading()
            }
        })

        viewModel.channels.observe(viewLifecycleOwner, Observer {
            // Runs before the list is filled, so the auto-play check sees the newly delivered
            // channels through viewModel.channels.value.
            getFirstChannelLiveInfo()
            viewAdapter.setItems(it.toMutableList())
        })

        viewModel.filters.observe(viewLifecycleOwner, Observer {
            Timber.d("LiveFragment.viewModel.filters.observe -> $it")
            // The row is shown only when filters exist and dynamic-content mode is off.
            binding.liveFilterLayout.epgFilters.visibility = if (!it.isNullOrEmpty() && !clientConfigurationProvider.isAppManagerDynamicContent()) View.VISIBLE else View.GONE

            // If at least one filter comes we select one filter, the preselected in the list
            if (!it.isNullOrEmpty()) {
                // This requires at least one filter with selected set to true, because first
                // throws NoSuchElementException when none matches.
                viewModel.setActiveFilter(it.first { item -> item.selected == true })
            }

            filterAdapter.setItems(it.toMutableList())
        })

        viewModel.activeFilter.observe(viewLifecycleOwner, Observer {
            Timber.d("LiveFragment.viewModel.activeFilter.observe -> $it")
            // The match ignores case on either the title or the name, so a title of "Favourites"
            // lowercases to "favourites" and counts as favourite.
            val isFavorite = it.title.lowercase(Locale.ROOT) == kFavourites || it.name.lowercase(Locale.ROOT) == kFavourites
            when (it.type) {
                "WATCH_TV" -> {
                    // Resolves the saved "last_channel" id against the loaded channels. For
                    // example, a saved id of 42 with no matching channel, or no saved id, falls
                    // back to the first channel. An empty list opens nothing.
                    val ch = viewModel.channels.value
                    // Load the last channel watched, or the first one
                    ch?.takeIf { list -> list.isNotEmpty() }?.let { channels ->
                        val filtered = preferenceService.getPreference("last_channel")?.let { channelId ->
                            channels.firstOrNull { channel -> channel.id == channelId } ?: channels.first()
                        }
                            ?: channels.first()

                        // Marks the jump so the next onResume reapplies the "all" filter.
                        clickedOnLive = true
                        chooseNavigation(filtered)
                    }
                }
                "FILTER" -> {
                    if (it.isAll) {
                        this.allFilter = it
                    }
                    // Refilter and set on list
                    val ch = viewModel.channels.value
                    // A channel is kept when the filter has no values, or when its values hold the
                    // channel id or its dial as text. For example, values ["5"] keep the channel
                    // with dial 5 and also one whose id is "5".
                    val filtered = ch?.filter { ch -> it.values.isEmpty() || it.values.contains(ch.id) || it.values.contains(ch.dial.toString()) }?.toMutableList()

                    // Empty values mean "all channels" only for an isAll filter; any other filter
                    // with no values, such as an empty favourites filter, yields an empty list.
                    if (!it.isAll && it.values.isEmpty()) {
                        filtered?.clear()
                    }

                    filtered?.let { filtered ->
                        viewAdapter.setItems(filtered.toMutableList())
                        val showEmptyCustomMessage = clientConfigurationProvider.showMessageIfContentFilterEmpty()
                        /*
                        showMessageIfContentFilterEmpty TRUE: the class default behavior i.e show the empty message within the content area, loading the content filtered
                        */
                        if (showEmptyCustomMessage) {
                            // Change text for empty list regarding if we are on favourites or not
                            if (filtered.isNotEmpty()) {
                                binding.emptyList.visibility = View.GONE
                            } else {
                                // The empty text depends on whether the active filter is
                                // favourites.
                                binding.emptyList.text = getString(if (isFavorite) R.string.empty_favs_message else R.string.empty_filter)
                                binding.emptyList.visibility = View.VISIBLE
                            }
                        } else {
                            /*
                        showMessageIfContentFilterEmpty FALSE: show the actual content filtered AND a custom message if it's empty
                        */
                            if (clientConfigurationProvider.hasCustomEmptyMessage()) {
                                if (!isFavorite) {
                                    binding.emptyContent.root.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
                                    binding.emptyFavLayout.root.visibility = View.GONE
                                } else {
                                    binding.emptyContent.root.visibility = View.GONE
                                    binding.emptyFavLayout.root.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                    // Check selected filter
                    val filters = (viewModel.filters.value?.map { flt ->
                        flt.selected = flt.id == it.id
                        flt
                    }?.toMutableList())
                    filterAdapter.setItems(filters ?: filterAdapter.items)
                }
            }
            // In dynamic-content mode the list hidden at IDLE reappears only once some filter has
            // been applied.
            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                binding.liveList.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Guest assets skip the live-info request. All other assets go through getLiveInfo, and
     * playback then starts from the stateLiveInfo observer.
     */
    private fun chooseNavigation(asset: IAsset) {
        if (asset.status == AssetStatus.GUEST) {
            navigator.goToVideo(asset)
        } else {
            viewModel.getLiveInfo(asset)
        }
    }

    private fun configureRecycler() {
        viewManager = LinearLayoutManager(context)
        viewAdapter = AssetAdapter(
            onItemClick = { asset ->
                if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                    when (asset) {
                        is AssetLive -> {
                            when (asset.assetStatus) {
                                AssetStatus.LOGGED_NOT_ALLOWED -> {
                                    showContentNotIncludedMessage(
                                        clientConfigurationProvider.isAppManagerDynamicContent(),
                                    )
                                }
                                else -> {
                                    chooseNavigation(asset)
                                }
                            }
                        }
                        else -> Unit
                    }
                } else {
                    chooseNavigation(asset)
                }
            },
            false,
        )

        binding.liveList.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        filterManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A tap sets the active filter, which runs the activeFilter observer to refilter the list.
        filterAdapter = EpgFilterAdapter(onClickListener = { filter ->
            viewModel.setActiveFilter(filter)
        }, clientConfigurationProvider)

        binding.liveFilterLayout.epgFilters.apply {
            layoutManager = filterManager
            adapter = filterAdapter
        }
    }

    override fun onResume() {
        // Set before super.onResume so that every resume reloads channels and filters through the
        // IDLE branch.
        viewModel.refreshState(ViewState.IDLE)
        super.onResume()
        // After a channel was opened from the live tab, restore the "all" filter
        if (clickedOnLive) {
            clickedOnLive = false
            binding.emptyList.visibility = View.GONE
            // Reapplying the remembered "all" filter replaces the WATCH_TV filter as the active
            // filter and refills the list; nothing happens while allFilter is null.
            allFilter?.let { viewModel.setActiveFilter(it) }
        }
    }

    companion object {
        /**
         * Kept lowercase because it is compared against lowercased filter titles and names.
         */
        const val kFavourites = "favourites"

        fun newInstance() = LiveFragment()
    }
}
