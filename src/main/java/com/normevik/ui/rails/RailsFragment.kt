/*
 * Shows one menu section's content rails, with an optional header carousel, for the section chosen
 * by the fragment arguments (home, the VOD family, live TV or a hub). onViewCreated sets up the
 * toolbar, the store bar, the action buttons, the carousel and the recycler in that order.
 * subscribe then feeds LiveData and flows from RailsViewModel and ComposedFragmentViewModel into
 * the adapter, the carousel and the loading state. Row taps reach onItemClick, which routes by
 * catalog id, asset status and block type to the mosaic, catalog, info page, player, store or hub
 * screens. Refreshes across screens go through preference flags that the store observers write and
 * onResume reads and clears, requesting the IDLE state so that the state observer reloads.
 */
package com.normevik.ui.rails

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.media.MediaRouteSelector
import androidx.navigation.fragment.findNavController
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.normevik.R
import com.normevik.activities.MainActivity
import com.normevik.adapters.CategoryFilterAdapter
import com.normevik.advertising.AdManager
import com.normevik.databinding.FragmentRailsBinding
import com.normevik.databinding.HolderCarouselBinding
import com.normevik.dialogs.HomeFilterDialog
import com.normevik.dialogs.TVODFilterDialog
import com.normevik.fragments.FragmentBase
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.DeepLinkHelper
import com.normevik.utils.DeviceUtils
import com.normevik.utils.RemoteControlUtils
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.ImageResolutionConstants
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.dpToPx
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.home.categories.FilterCategory
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.core.event.EventObserver
import com.galnevex.core.event.observeEvent
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.core.usecases.GetExtraFolderInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoVodGiftUseCase
import com.galnevex.core.usecases.GetExtraInfoWithoutGlobalRatingListUseCase
import com.galnevex.core.usecases.GetFullAssetInfoUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.GetSimpleProgramUseCase
import com.galnevex.core.viewmodels.ChannelPackageSubscriptionViewModel
import com.galnevex.core.viewmodels.ComposedFragmentViewModel
import com.galnevex.core.viewmodels.ExtraInfoAssetViewModel
import com.galnevex.core.viewmodels.RailsViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.railsFragmentViewModel.RailsToMosaicViewModel
import com.galnevex.core.viewmodels.sharedFlow.FavouriteChannelsFlow
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import com.galnevex.core.viewmodels.subscriptions.ProgramSubscriptionViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Collections

/**
 * Also serves as the RailsAdapter callback, so taps on row items arrive in onItemClick.
 */
class RailsFragment : FragmentBase<FragmentRailsBinding>(), RailsAdapter.RailsAssetInterface {

    override fun setExtraInfo(asset: IAsset) {
    }

    /**
     * Holds only the CAROUSEL block elements of the latest blocksElements emission, indexed by
     * carousel page position. It is null before the first emission, and in that case each page
     * gets only the bare inflated holder.
     */
    private var carouselBlockElements: MutableList<BlockElement>? = null

    /**
     * Read once from the arguments. A missing value, or one that is not a MenuSectionTypes, falls
     * back to HOME. The ViewModels below receive it as a creation parameter.
     */
    internal val menuSectionType: MenuSectionTypes by lazy {
        arguments?.getSerializable(MENU_SECTION_TYPE) as? MenuSectionTypes ?: MenuSectionTypes.HOME
    }

    /**
     * Empty unless the arguments carry hub_id, which neither newInstance sets. It is used as the
     * hub title and passed to getHubRails.
     */
    private val hubId: String by lazy {
        arguments?.getString(MENU_HUB_ID) ?: ""
    }

    /**
     * Defaults to true both when the key is absent and when there are no arguments at all.
     */
    private val isToolbarVisible: Boolean by lazy {
        arguments?.getBoolean(TOOLBAR_VISIBLE, true) ?: true
    }

    private val getChannelScheduleUseCase: GetChannelScheduleUseCase by inject()

    private val getExtraInfoProgramUseCase: GetExtraInfoProgramUseCase by inject()

    private val getExtraInfoFolderUseCase: GetExtraInfoFolderUseCase by inject()

    private val getSeriesExtraInfoUseCase: GetSeriesExtraInfoUseCase by inject()

    private val getCurrentProgramsUseCase: GetCurrentProgramsUseCase by inject()

    private val getChannelsUsecase: GetChannelUseCase by inject()

    private val getExtraInfoUseCase: GetExtraInfoUseCase by inject()

    private val getExtraInfoVodGiftUseCase: GetExtraInfoVodGiftUseCase by inject()

    private val getExtraInfoWithoutGlobalRatingListUseCase: GetExtraInfoWithoutGlobalRatingListUseCase by inject()

    private val getExtraInfoOfVodGiftWithoutGlobalRatingListUseCase: GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase by inject()

    private val getExtraFolderInfoUseCase: GetExtraFolderInfoUseCase by inject()

    private val getSimpleProgramUseCase: GetSimpleProgramUseCase by inject()

    private val getFullAssetInfoUseCase: GetFullAssetInfoUseCase by inject()

    private val mkAnalytic: IAnalytic by inject()

    private val deepLinkHelper: DeepLinkHelper by inject()

    /**
     * Created with menuSectionType as its Koin parameter, as is composedViewModel.
     */
    internal val railsViewModel: RailsViewModel by viewModel { parametersOf(menuSectionType) }

    /**
     * Built on the first configureRecycler call and kept for the life of the fragment.
     * onDestroyView only detaches it, so a recreated view gets the same adapter instance.
     */
    private val railsAdapter: RailsAdapter by lazy {
        RailsAdapter(
            callback = this,
            getExtraInfoUseCase = getExtraInfoUseCase,
            getChannelScheduleUseCase = getChannelScheduleUseCase,
            getCurrentProgramsUseCase = getCurrentProgramsUseCase,
            configurationProvider = clientConfigurationProvider,
            skinManager = skinManager
        )
    }

    /**
     * Width and height in pixels. Assigned only in configureToolbar when dynamic content is
     * enabled, and read for carousel image sizes and the toolbar height.
     */
    private lateinit var deviceBounds: Pair<Int, Int>

    /**
     * Evaluated once, on first access.
     */
    private val isTablet: Boolean by lazy {
        DeviceUtils(requireContext()).isTablet()
    }

    /**
     * The orientation is captured on first access and never re-read, so the tablet carousel ratio
     * follows the orientation this instance saw first.
     */
    private val isLandscape: Boolean by lazy {
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private val composedViewModel: ComposedFragmentViewModel by viewModel { parametersOf(menuSectionType) }

    private val skinManager: UISkinMobileManager by inject()
    private val adManager: AdManager by inject()

    /**
     * Both favourite flows are collected in subscribe, and each emission requests a rails reload.
     */
    internal val favouriteChannelsFlow: FavouriteChannelsFlow by inject()

    internal val myFavouriteListChangedFlow: MyFavouriteListChangedFlow by inject()

    /**
     * Activity-scoped, so the mosaic screen reads the same instance. It is cleared before mosaic
     * navigation.
     */
    private val railsToMosaicViewModel: RailsToMosaicViewModel by sharedViewModel()

    private val channelPackageSubscriptionViewModel: ChannelPackageSubscriptionViewModel by viewModel()

    private val programStatusViewModel: ProgramSubscriptionViewModel by viewModel()

    /**
     * Built during construction instead of through a ViewModel provider, so it lives and dies with
     * this fragment instance. It depends on the injected use-case delegates declared above, which
     * must already exist when this initializer runs.
     */
    internal val extraInfoViewModel: ExtraInfoAssetViewModel = createExtraInfoViewModel()

    /**
     * Guards the one-time scroll to the top in the categories observer. It is not reset in
     * onDestroyView, so it carries over when the view of this instance is recreated.
     */
    private var isFirstPositionDetected: Boolean = false

    /**
     * The last FilterCategory seen in the categories data. While it is null, the TVOD filter
     * button does nothing.
     */
    private var filterCategory: FilterCategory? = null
    /**
     * Filters from filtersRails, used by the HOME filter dialog. The dialog is not shown while
     * this list is empty.
     */
    private var homeFilters: List<FilterCategory> = listOf()

    override fun bindViewModel() {}

    override fun getResourceLayout(): Int =
        R.layout.fragment_rails

    override fun onDestroyView() {
        // The adapter is dropped while binding is still reachable, before super tears the view
        // down.
        binding.recyclerView.adapter = null
        adManager.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The back-from-store bar shows only while STORE_MODE_IS_ACTIVE is true. The store
        // observers in subscribe write that flag before resetting to home.
        binding.backFromStoreBar.backFromStoreContainer.visibility =
            if (ConfigurationProviderInstance.preferenceService.getPreference("STORE_MODE_IS_ACTIVE", false))
                View.VISIBLE
            else
                View.GONE

        // STORE_NAME holds the store title, or currentStore, saved by those same observers.
        binding.backFromStoreBar.backInfo.text = resources.getString(R.string.back_from_store, ConfigurationProviderInstance.preferenceService.getPreference("STORE_NAME"))
        val shouldRefreshRails =
            ConfigurationProviderInstance.preferenceService.getPreference("SHOULD_REFRESH_RAILS", false)
        Timber.d("SHOULD_REFRESH_RAILS_RailsFragment_flag: $shouldRefreshRails")
        // The flag is consumed once. It is cleared before the IDLE request, so a later resume does
        // not reload again. The state observer treats IDLE as a reload.
        if (shouldRefreshRails) {
            (activity as MainActivity).refreshBottomMenuElements()
            ConfigurationProviderInstance.preferenceService.savePreference(
                "SHOULD_REFRESH_RAILS",
                false
            )
            railsViewModel.refreshState(ViewState.IDLE)
        }

        val refreshMenuSection =
            ConfigurationProviderInstance.preferenceService.getPreference("REFRESH_MENU_SECTION", "")
        // Only the instance whose section value equals the stored string reacts, and it clears the
        // key. Instances of other sections leave the key for the matching one, and an empty value
        // never matches.
        if (refreshMenuSection.isNotEmpty() && refreshMenuSection == menuSectionType.value) {
            (activity as MainActivity).refreshBottomMenuElements()
            ConfigurationProviderInstance.preferenceService.savePreference(
                "REFRESH_MENU_SECTION",
                ""
            )
            railsViewModel.refreshState(ViewState.IDLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("RAILS_FRAGMENT menuSectionType: $menuSectionType")
        // The order matters. configureToolbar sets the search button visibility that
        // configureActionButtons reads to pick the remote control margin, and it also assigns
        // deviceBounds, which carousel sizing reads later.
        configureToolbar()
        configureBackFromStoreBar()
        configureActionButtons()
        configureCarousel()
        configureRecycler()
        (activity as MainActivity).setOnRefreshListener {
            railsViewModel.reset()
        }
        // Highlights the matching bottom and top bar entries. TVOD, VOD and SVOD share the vod
        // entry, and any other section, such as HUB, leaves navigation untouched.
        when (menuSectionType) {
            MenuSectionTypes.HOME -> {
                setCheckedNavigation(R.id.home)
                checkTopBar(R.id.home)
                changeTopBar("menu_home")
            }

            MenuSectionTypes.TVOD,
            MenuSectionTypes.VOD, MenuSectionTypes.SVOD -> {
                setCheckedNavigation(R.id.vod)
                checkTopBar(R.id.vod)
                changeTopBar("menu_vod")
            }

            MenuSectionTypes.LIVE_TV -> {
                setCheckedNavigation(R.id.live_tv)
                checkTopBar(R.id.live_tv)
                changeTopBar("live_tv")
            }

            else -> {}
        }
    }

    private fun configureActionButtons() {
        binding.toolbarMenu.apply {
            // Limits Cast route discovery to receivers for the application id in
            // R.string.chromecast_id.
            val mMediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.chromecast_id)))
                .build()
            castButton.setRouteSelector(mMediaRouteSelector)
            setupCastButton(castButton)
            RemoteControlUtils.setupDefaultRemoteControl(
                homeRemoteControl,
                findNavController(),
                ConfigurationProviderInstance.preferenceService
            )

            // The remote control sits at 4 dp when no search button is visible, for example on a
            // HUB screen with dynamic content. Otherwise it sits at 42 dp to leave room for the
            // search button.
            if(homeSearchButton.visibility != View.VISIBLE){
                homeRemoteControl.updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                    marginStart = dpToPx(root.context, 4).toInt()
                }
            } else {
                homeRemoteControl.updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                    marginStart = dpToPx(root.context, 42).toInt()
                }
            }
        }
    }

    private fun configureBackFromStoreBar() {
        // Asks the view model to leave the store. The outcome arrives through the backFromStore
        // observer in subscribe.
        binding.backFromStoreBar.backFromStoreContainer.setOnClickListener {
            railsViewModel.backFromStore()
        }
    }

    private fun configureToolbar() {
        val logoOnlyVisibleOnHome = clientConfigurationProvider.logoOnlyVisibleOnHome()

        // When the client limits the logo to HOME, every other section skips this block entirely.
        if (!logoOnlyVisibleOnHome || menuSectionType == MenuSectionTypes.HOME) {
            val currentLogo =
                context?.getString(R.string.toolbar)?.let { appResource.getImage(it) }
            // A missing or empty image resource leaves the logo view untouched.
            if (!currentLogo.isNullOrEmpty()) {
                binding.toolbarMenu.toolbarLogo.bindImageFromUrl(currentLogo)
            }

            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                binding.toolbarMenu.toolbarLogo.visibility = View.VISIBLE
            }
        }

        // The search, back and filter buttons are configured only when dynamic content is enabled.
        // Otherwise their layout defaults stay.
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            deviceBounds = DeviceUtils.getDeviceBounds(requireContext())
            binding.toolbarMenu.backButton.visibility = View.GONE
            binding.toolbarMenu.hubTitle.visibility = View.GONE

            binding.toolbarMenu.homeSearchButton.visibility = View.VISIBLE

            binding.toolbarMenu.homeSearchButton.setOnClickListener {
                navigator.goToSearchAll()
            }

            binding.toolbarMenu.backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            // A HUB screen replaces the search button and the logo with a back button, and shows
            // hubId as its title.
            if (menuSectionType == MenuSectionTypes.HUB) {
                binding.toolbarMenu.apply {
                    homeSearchButton.visibility = View.GONE
                    toolbarLogo.visibility = View.GONE
                    backButton.visibility = View.VISIBLE
                    hubTitle.text = hubId
                    hubTitle.visibility = View.VISIBLE
                }
            }

            // The filter button is hidden here. Its click handler chooses a dialog by section, and
            // sections other than HOME and TVOD ignore the tap.
            binding.toolbarMenu.homeFilterButton.visibility = View.GONE
            binding.toolbarMenu.homeFilterButton.setOnClickListener {
                when (menuSectionType) {
                    MenuSectionTypes.HOME -> {
                        // On HOME, the dialog lists homeFilters. Choosing one closes the dialog
                        // and opens the mosaic for that category within the current section.
                        if (homeFilters.isNotEmpty()) {
                            val adapter =
                                CategoryFilterAdapter { }.apply {
                                    setItems(homeFilters.toMutableList())
                                }

                            HomeFilterDialog(
                                adapter
                            ).apply {
                                this.filterAdapter.setOnItemClick { category ->
                                    dismiss()
                                    this@RailsFragment.navigator.goToMosaicView(category, menuSectionType)
                                }
                                show(childFragmentManager, "BaseDialogFragment")
                            }
                        }
                    }

                    MenuSectionTypes.TVOD -> {
                        // On TVOD, the dialog is built from the FilterCategory captured from the
                        // categories data.
                        filterCategory?.let { filter ->
                            TVODFilterDialog(
                                filterCategory = filter,
                                navigator = navigator
                            ).apply {
                                show(childFragmentManager, "BaseDialogFragment")
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // Applied last, so isToolbarVisible=false hides the toolbar whatever the steps above set.
        binding.toolbarMenu.root.visibility = if (isToolbarVisible) View.VISIBLE else View.GONE
    }

    private fun configureRecycler() {
        binding.recyclerView.apply {
            // Tells the RecyclerView that changes to the adapter's contents do not change the
            // RecyclerView's own size.
            setHasFixedSize(true)
            adapter = railsAdapter
        }
    }

    private fun configureCarousel() {
        // Called once per carousel page. Each call inflates a fresh holder and fills it from
        // carouselBlockElements at that page position.
        binding.toolbarMenu.carouselView.setViewListener { position ->
            HolderCarouselBinding.inflate(
                layoutInflater
            ).apply {
                carouselBlockElements?.let { blockElements ->
                    val defaultHorizontal =
                        appResource.getImage(
                            requireContext().getString(R.string.default_horizontal))

                    // The ratio is a fraction of the device height: 0.4 on a screen 2340 px tall
                    // gives 936 px. This matches the toolbar height set in subscribe.
                    val ratio = if (isTablet) {
                        clientConfigurationProvider.carouselTabletHeightPercentage(isLandscape)
                    } else {
                        clientConfigurationProvider.carouseMobileHeightPercentage()
                    }
                    // Tablets use the content banner image and phones use the mobile carousel
                    // image. ifNullOrEmpty falls back to the element's default image when the
                    // chosen one is null or empty.
                    val image = if (isTablet) {
                        blockElements[position].imageResources?.contentBannerImage
                    } else {
                        blockElements[position].imageResources?.mobileCarouselImage
                    }
                    val carouselImageURL =
                        image.ifNullOrEmpty(blockElements[position].imageResources?.defaultImage)
                    // Image dimensions are registered only under dynamic content, which is also
                    // the only case where deviceBounds is assigned.
                    if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                        if (carouselImageURL != null) {
                            ImageResolutionConstants.setImageDimens(
                                carouselImageURL,
                                deviceBounds.first,
                                (deviceBounds.second * ratio).toInt()
                            )
                        }
                    }
                    // A placeholder goes in first: the default horizontal image if one is
                    // configured, otherwise the skin thumbnail as a background. The page image
                    // then loads over it, and the caption text is set once that load completes.
                    if (defaultHorizontal.isNotEmpty()) {
                        carouselImage.bindImageFromUrl(defaultHorizontal)
                    } else {
                        carouselImage.setBackgroundResource(skinManager.thumbnail)
                    }

                    carouselImage.bindImageFromUrl(carouselImageURL, onLoadComplete = {
                        carouselText.text = blockElements[position].name
                    })

                    // With carousel text enabled, the caption is visible only under dynamic
                    // content. Otherwise the text is still set but stays hidden.
                    if (clientConfigurationProvider.isCarouselWithText()) {
                        carouselText.visibility =
                            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        carouselText.text = blockElements[position].name
                    }

                    // The button shows only when the element has a non-empty deep link URI and
                    // dynamic content is on.
                    carouselButton.apply {
                        visibility =
                            if (blockElements[position].uri.isNullOrEmpty() || !clientConfigurationProvider.isAppManagerDynamicContent()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        setOnClickListener {
                            // The URI is resolved to an asset. A resolved asset triggers an
                            // extra-info fetch, whose assetEvent is handled by
                            // RailsCarouselAssetAction. A null asset does nothing.
                            blockElements[position].uri?.let { deepLinkUri ->
                                navigator.getInternalDeeplinkInfo(
                                    deepLinkUri,
                                    blockElements[position].name
                                ) { asset ->
                                    asset?.let {
                                        extraInfoViewModel.getExtraInfoAsset(DeepLinkAssetType.fromString(it.type), it.externalId, null)
                                        extraInfoViewModel.assetEvent.observeEvent(viewLifecycleOwner, Observer(RailsCarouselAssetAction(it, this@RailsFragment)))
                                    }
                                }
                            } ?: run {
                                Timber.d("DEEPLINK_NAVIGATION: Carousel item ${blockElements[position].name} invalid deeplink.")
                            }
                        }

                    }
                }
                // The gradients are applied on every page, including pages built before any block
                // elements exist.
                styles.applyBottomGradientHomeCarousel(overlayBottom)
                styles.applyTopGradientHomeCarousel(overlayTop)
                styles.applySecondaryTopBarGradient(
                    topbarPrimaryGradient = binding.toolbarMenu.topbarPrimaryGradient,
                    topbarSecondaryGradient = binding.toolbarMenu.topbarSecondaryGradient
                )

                // A page whose element is named Google_AdUnit and has a URI returns the ad view
                // from loadAd, built from that URI. Every other page returns the inflated holder.
                return@setViewListener carouselBlockElements?.get(position).let { element ->
                    if (element == null) {
                        root
                    } else if (element.name == "Google_AdUnit" && element.uri != null) {
                        adManager.loadAd(requireContext(), element.uri ?: "")
                    } else {
                        root
                    }
                }
            }
        }

        // Sets the color the collapsed toolbar shows, taken from the app resource color keyed by
        // R.string.colorPrimary.
        binding.toolbarMenu.collapsingToolbar.setContentScrimColor(
            appResource.getColor(requireContext().getString(R.string.colorPrimary))
        )
    }

    override fun subscribe() {

        // Each emission replaces all rows. FilterCategory entries are set aside, with the last one
        // landing in filterCategory, and are left out of the list handed to the adapter.
        railsViewModel.categories.observe(viewLifecycleOwner) { data ->
            Timber.d("RAILS_PERFORMANCE RailsFragment observe list size = ${data.size}")
            data.forEach { category ->

                if (category is FilterCategory) {
                    filterCategory = category
                }

                Timber.d(
                    "RAILS_PERFORMANCE RailsFragment observe category --> id: ${category.id}" +
                            " title: ${category.title}" +
                            " position: ${category.position}" +
                            " blockElementType: ${category.blockElementType}"
                )
            }

            val categories = data.filterNot { it is FilterCategory }.toMutableList()

            // Move HUBs to the top only if HUBS exists AND hubsAlwaysOnTop = true
            if (categories.any { it.blockElementType == BlockElementTypes.HUBS } &&
                clientConfigurationProvider.hubsAlwaysOnTop()
            ) {
                // Collections.rotate brings the first HUBS row to the top by rotating the whole
                // list, so the rows before it wrap around to the end. For example, [A, B, HUBS, C]
                // with hubIndex 2 becomes [HUBS, C, A, B].
                val hubIndex = categories.indexOfFirst { it.blockElementType == BlockElementTypes.HUBS }
                if (hubIndex != -1) {
                    Collections.rotate(categories, -hubIndex)
                }
            }

            railsAdapter.submitList(categories.toMutableList()) {
                // The check runs on the full data, including filter categories, not on the
                // filtered rows. It fires once per view, the first time the first category (position
                // 0) is there, so later refreshes keep the user's scroll position.
                if (data.firstOrNull { it.position == 0 } != null && !isFirstPositionDetected) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            binding.recyclerView.scrollToPosition(0)
                        } catch (e: Exception) {
                            // The view may be gone by the time the scroll runs
                        }
                    }, 200)
                    // Set at once rather than when the delayed scroll runs, so emissions within
                    // the next 200 ms do not queue another scroll.
                    isFirstPositionDetected = true
                }
            }
        }

        railsViewModel.filtersRails.observe(viewLifecycleOwner) { filters ->
            val filtersList = filters.map { it as FilterCategory }
            // Stored for the HOME filter dialog. Each item is cast with as, so every item must be
            // a FilterCategory.
            homeFilters = filtersList
        }

        railsViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // IDLE triggers a reload: HOME resets the view model, HUB loads the rails for
                // hubId, and other sections only refetch filters. Every IDLE state refetches
                // filters.
                ViewState.IDLE -> {
                    when (menuSectionType) {
                        MenuSectionTypes.HOME -> {
                            railsViewModel.reset()
                        }

                        MenuSectionTypes.HUB -> railsViewModel.getHubRails(hubId)
                        else -> {}
                    }
                    railsViewModel.getFilters()
                }

                ViewState.LOADING -> {
                    showLoading()
                }

                else -> {}
            }

            // Any state other than LOADING hides the loader, including IDLE and states not listed
            // above.
            if (state !is ViewState.LOADING) {
                hideLoading()
            }
        }

        // Completes the getLiveInfo calls from onItemClick by starting playback of the returned
        // asset.
        railsViewModel.stateLiveInfo.observeEvent(viewLifecycleOwner) { asset ->
            navigator.goToVideo(asset)
        }

        composedViewModel.blocksElements.observe(this.viewLifecycleOwner) {
            Timber.d("CMS retrieve $menuSectionType} Blocks Elements size ${it.size} = $it")
            // Rebuilt from scratch so that carousel elements from an earlier emission are dropped.
            carouselBlockElements = mutableListOf()
            it.forEach { blocks ->
                if (blocks.blockElementType == BlockElementTypes.CAROUSEL) {
                    carouselBlockElements?.add(blocks)
                }
            }

            // The carousel shows only on HOME and TVOD, and only with at least one carousel block.
            // pageCount still follows the list size when the carousel is hidden.
            val isCarouselVisible = (menuSectionType == MenuSectionTypes.HOME || menuSectionType == MenuSectionTypes.TVOD) &&
                                    !carouselBlockElements.isNullOrEmpty()
            binding.toolbarMenu.carouselView.visibility =
                if (isCarouselVisible) View.VISIBLE else View.GONE

            binding.toolbarMenu.carouselView.pageCount = carouselBlockElements?.size ?: 0

            if (isCarouselVisible) {
                val ratio = if (isTablet) {
                    clientConfigurationProvider.carouselTabletHeightPercentage(isLandscape)
                } else {
                    clientConfigurationProvider.carouseMobileHeightPercentage()
                }
                // The toolbar root, which contains the carousel, takes the full device width and
                // ratio times the device height. This replaces its previous layout params.
                binding.toolbarMenu.root.layoutParams =
                    CoordinatorLayout.LayoutParams(
                        deviceBounds.first,
                        (deviceBounds.second * ratio).toInt()
                    )
            }
        }

        railsViewModel.noItemFount.observe(viewLifecycleOwner) {
            // noItemFount toggles the empty-content view.
            binding.emptyContent.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Receives the result of getExtraFolderInfo from the PACKAGE branch. A null element is
        // skipped. A null type becomes an empty string, which handlePackageNavigation treats as a
        // no-op.
        extraInfoViewModel.extraFolderInfo.observeEvent(viewLifecycleOwner) { (abstractMediaElement, elementsType) ->
            handlePackageNavigation(abstractMediaElement ?: return@observeEvent, elementsType.orEmpty())
        }

        railsViewModel.shouldNavigateToStore.observeEvent(viewLifecycleOwner) {
            // Entering a store: flags the rails for a refresh, turns store mode on under the
            // store's title, and then resets to home, where onResume reads these flags.
            ConfigurationProviderInstance.preferenceService.savePreference(
                "SHOULD_REFRESH_RAILS",
                true
            )
            ConfigurationProviderInstance.preferenceService.savePreference(
                "STORE_MODE_IS_ACTIVE",
                true
            )
            ConfigurationProviderInstance.preferenceService.savePreference("STORE_NAME", it.title)
            (activity as MainActivity).navigationUtils.resetGoToHome()
        }

        railsViewModel.backFromStore.observeEvent(viewLifecycleOwner) {
            // Leaving a store: store mode stays on unless isMainStore is exactly true, so null
            // counts as not the main store. STORE_NAME becomes currentStore, or an empty string.
            ConfigurationProviderInstance.preferenceService.savePreference(
                "SHOULD_REFRESH_RAILS",
                true
            )
            ConfigurationProviderInstance.preferenceService.savePreference(
                "STORE_MODE_IS_ACTIVE",
                it.isMainStore != true
            )
            ConfigurationProviderInstance.preferenceService.savePreference(
                "STORE_NAME",
                it.currentStore ?: ""
            )
            (activity as MainActivity).navigationUtils.resetGoToHome()
        }

        // Each favourite change requests IDLE, which reloads the rails. Collection runs inside the
        // view model's scope, but only while the view lifecycle is RESUMED, and it restarts on
        // every resume.
        railsViewModel.viewModelScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                favouriteChannelsFlow.eventFlow.collect {
                    railsViewModel.refreshState(ViewState.IDLE)
                }
            }
        }
        // Same reload, triggered by changes to the my-favourite list.
        railsViewModel.viewModelScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                myFavouriteListChangedFlow.eventFlow.collect {
                    railsViewModel.refreshState(ViewState.IDLE)
                }
            }
        }
    }

    override fun createExtraInfoViewModel(): ExtraInfoAssetViewModel {
        // Every dependency comes from this fragment's injected use cases and its configuration
        // provider. It is called from the extraInfoViewModel initializer.
        return ExtraInfoAssetViewModel(
            getExtraInfoUseCase = getExtraInfoUseCase,
            getExtraInfoOfSeriesUseCase = getSeriesExtraInfoUseCase,
            getExtraInfoProgramUseCase = getExtraInfoProgramUseCase,
            getExtraInfoFolderUseCase = getExtraInfoFolderUseCase,
            getExtraInfoVodGiftUseCase = getExtraInfoVodGiftUseCase,
            channelUseCase = getChannelsUsecase,
            epgEventsUseCase = getChannelScheduleUseCase,
            getSimpleProgramUseCase = getSimpleProgramUseCase,
            getExtraInfoWithoutGlobalRatingListUseCase = getExtraInfoWithoutGlobalRatingListUseCase,
            getExtraInfoOfVodGiftWithoutGlobalRatingListUseCase = getExtraInfoOfVodGiftWithoutGlobalRatingListUseCase,
            getExtraFolderInfoUseCase = getExtraFolderInfoUseCase,
            getFullAssetInfoUseCase = getFullAssetInfoUseCase,
            clientConfigurationProvider = clientConfigurationProvider
        )
    }

    override fun onItemClick(
        abstractMediaElement: AbstractMediaElement,
        elementsType: String
    ) {
        Timber.d("ON_ITEM_CLICKED: $abstractMediaElement")
        Timber.d("RailsFragment_ElementsType: $elementsType")
        // A "more" tile is recognized when its id equals R.string.more_asset_id_string. It opens
        // its whole block instead of a single asset.
        val catalog =
            abstractMediaElement.id == requireContext().getString(R.string.more_asset_id_string)
        if (catalog) {
            // The shared mosaic item is cleared before the lookup, whether or not any navigation
            // follows.
            railsToMosaicViewModel.clearItem()
            // The block is looked up by the element's originalId and title. A null result ends the
            // tap without navigating.
            railsViewModel.getBlockElement(
                abstractMediaElement.originalId,
                abstractMediaElement.title
            )?.let { mosaicBlock ->
                if (menuSectionType != MenuSectionTypes.TVOD) {
                    // Outside TVOD the layout is forced to Gallery, so the Category and fallback
                    // branches below run only on TVOD.
                    mosaicBlock.layout = "Gallery"
                }
                when (mosaicBlock.layout) {
                    "Gallery" -> {
                        // Gallery opens the mosaic for the LIVETV block, for the LIVE_TV section,
                        // or when the block maps to a VOD or live category. Any other case does
                        // nothing.
                        if (mosaicBlock.name == "LIVETV" || menuSectionType == MenuSectionTypes.LIVE_TV ||
                            mosaicBlock.toCategory(elementsType, clientConfigurationProvider) is VodCategory || mosaicBlock.toCategory(elementsType, clientConfigurationProvider) is LiveCategory
                        ) {
                            navigator.goToMosaicView(
                                mosaicBlock.toCategory(elementsType, clientConfigurationProvider),
                                menuSectionType
                            )
                        }
                    }

                    "Category" -> {
                        Timber.d("RailsFragment_OnItemClick_Category: $mosaicBlock")
                        // With dynamic content, a Category block opens the catalog as a FOLDER
                        // with no subscription type, using the element's external id and its
                        // package row name (empty when null). Without dynamic content, only VOD
                        // categories open the mosaic.
                        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                            val action = RailsFragmentDirections.actionRailsToCatalog(
                                abstractMediaElement.externalAssetId,
                                abstractMediaElement.packageRowName?: "",
                                "FOLDER",
                                SubscriptionType.NONE,
                                mosaicBlock.toCategory(elementsType, clientConfigurationProvider),
                                null
                            )
                            findNavController().navigate(action)
                        } else {
                            if (mosaicBlock.toCategory(elementsType, clientConfigurationProvider) is VodCategory) {
                                navigator.goToMosaicView(
                                    mosaicBlock.toCategory(elementsType, clientConfigurationProvider),
                                    menuSectionType
                                )
                            }
                        }
                    }

                    else -> {
                        if (mosaicBlock.toCategory(elementsType, clientConfigurationProvider) is VodCategory || mosaicBlock.toCategory(elementsType, clientConfigurationProvider) is LiveCategory) {
                            navigator.goToMosaicView(
                                mosaicBlock.toCategory(elementsType, clientConfigurationProvider),
                                menuSectionType
                            )
                        }
                    }
                }
            }
        } else {
            // Filter tiles cannot be navigated to, so the tap ends here.
            if (abstractMediaElement.subtype == BlockElementTypes.FILTER.value ||
                abstractMediaElement.typeAsset == "FILTER"
            ) {
                return
            }
            // The checks run in order and the first match wins. An asset not allowed for the
            // logged-in user opens its channel package offer, a pay-per-view asset validates a
            // program event, and only the remaining assets reach the block-type routing.
            if (abstractMediaElement.assetStatus == AssetStatus.LOGGED_NOT_ALLOWED) {
                channelPackageSubscriptionViewModel.openPackageByChannel(
                    abstractMediaElement
                )
            } else if (abstractMediaElement.isPayPerView) {
                // Only the last event is validated, so an element without events does nothing. The
                // result is observed with the fragment as owner and an empty observer.
                abstractMediaElement.events.lastOrNull()?.let { program ->
                    programStatusViewModel.validateProgramEvent(program).observe(
                        this,
                        EventObserver { }
                    )
                }
            } else if (abstractMediaElement.isAdult) {
                val parentalPin =
                    ConfigurationProviderInstance.preferenceService.getPreference("PARENTAL_PIN") ?: ""
                if (parentalPin.isNotEmpty()) {
                    abstractMediaElement.subtype
                }
            } else {
                when (abstractMediaElement.blockElementType) {
                    BlockElementTypes.TAG_KIDS -> {
                        // Looks the block up by the element id and opens the mosaic only when it
                        // maps to a VOD category.
                        railsViewModel.getBlockElement(abstractMediaElement.id)?.let { mosaicBlock ->
                            if (mosaicBlock.toCategory(elementsType, clientConfigurationProvider) is VodCategory) {
                                navigator.goToMosaicView(
                                    category = mosaicBlock.toCategory(elementsType, clientConfigurationProvider),
                                    section = menuSectionType
                                )
                            }
                        }
                    }

                    BlockElementTypes.BANNER -> {
                        abstractMediaElement.headerLink
                    }

                    BlockElementTypes.LIST -> when (abstractMediaElement.typeAsset) {
                        "LIVE" -> {
                            // LIVE items must map to AssetLive. An explicit isSubscribed of false
                            // opens the info page, while null or true counts as subscribed.
                            // Subscribed guests then play directly, and other users go through
                            // getLiveInfo, whose result plays through the stateLiveInfo observer.
                            AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement).let { live ->
                                if ((live as AssetLive).isSubscribed == false) {
                                    navigator.goToInfoPage(live)
                                } else {
                                    if (live.assetStatus == AssetStatus.GUEST) {
                                        navigator.goToVideo(live)
                                    } else {
                                        railsViewModel.getLiveInfo(live)
                                    }
                                }
                            }
                        }

                        "STORE" -> {
                            // Store navigation completes in the shouldNavigateToStore observer.
                            railsViewModel.loadStore(abstractMediaElement)
                        }

                        "PACKAGE" -> {
                            // Without a package info page, a package with subcategories fetches
                            // folder info first and navigates from the extraFolderInfo observer. A
                            // package whose hasSubcategories is false or null opens straight away
                            // as a Gallery mosaic.
                            if (clientConfigurationProvider.hasPackageInfoPage()) {
                                navigator.goToInfoPage(
                                    AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)
                                )
                            } else {
                                if (abstractMediaElement.hasSubcategories == true) {
                                    extraInfoViewModel.getExtraFolderInfo(
                                        abstractMediaElement,
                                        abstractMediaElement.id ?: ""
                                    )
                                } else {
                                    handlePackageNavigation(
                                        abstractMediaElement,
                                        "Gallery"
                                    )
                                }
                            }
                        }

                        "LIVE_CATCHUP" -> {
                            // Catch-up takes the LIVE path but skips the subscription check.
                            AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement).let { liveElement ->
                                if ((liveElement as AssetLive).assetStatus == AssetStatus.GUEST) {
                                    navigator.goToVideo(liveElement)
                                } else {
                                    railsViewModel.getLiveInfo(liveElement)
                                }
                            }
                        }

                        "PACKAGE_INFOPAGE" -> {
                            // Behaves like PACKAGE, without the subcategory lookup.
                            if (clientConfigurationProvider.hasPackageInfoPage()) {
                                navigator.goToInfoPage(
                                    AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)
                                )
                            } else {
                                handlePackageNavigation(
                                    abstractMediaElement,
                                    "Gallery"
                                )
                            }
                        }

                        else -> {
                            // Any other LIST type follows its header link as a deep link. When the
                            // link is null or empty, it opens the info page instead.
                            val headerLink: String? = abstractMediaElement.headerLink
                            if (!headerLink.isNullOrEmpty()) {
                                deepLinkHelper.toDeepLink(headerLink, abstractMediaElement.title)
                            } else {
                                navigator.goToInfoPage(
                                    AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)
                                )
                            }
                        }
                    }

                    BlockElementTypes.HUBS -> {
                        // The analytic event is launched without being awaited. Navigation then
                        // opens another rails destination in HUB mode for this title.
                        sendHubEvent(abstractMediaElement.title)
                        // Navigate to Hubs
                        val action = RailsFragmentDirections.actionHomeToHome(
                            abstractMediaElement.title,
                            menuSectionType = MenuSectionTypes.HUB
                        )
                        findNavController().navigate(action)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun handlePackageNavigation(abstractMediaElement: AbstractMediaElement, elementsType: String) {
        // Wrapper category used to navigate to the mosaic view or the catalog
        val categoryWrapper = VodCategory(
            id = abstractMediaElement.id ?: "",
            title = abstractMediaElement.title,
            externalId = abstractMediaElement.id ?: "",
            breadCrumb = emptyList(),
            urls = emptyList(),
            images = arrayListOf(),
            folderCategory = "",
            blockElementType = "",
            filterId = abstractMediaElement.filterId
        )
        // Only Gallery and Category navigate, and any other type, including an empty one, does
        // nothing. Gallery clears the shared mosaic item first. Category opens the catalog as a
        // FOLDER using the wrapper's id and title.
        if (elementsType == "Gallery") {
            railsToMosaicViewModel.clearItem()
            navigator.goToMosaicView(
                categoryWrapper,
                menuSectionType
            )
        } else if (elementsType == "Category") {
            val action = RailsFragmentDirections.actionRailsToCatalog(
                categoryWrapper.id, categoryWrapper.title, "FOLDER",
                SubscriptionType.NONE, categoryWrapper, null
            )
            findNavController().navigate(action)
        }
    }

    companion object {
        const val ROW_ASSETS_LIMIT = 15
        private const val MENU_SECTION_TYPE =
            "MENU_SECTION_TYPE"
        private const val MENU_HUB_ID = "hub_id"
        private const val TOOLBAR_VISIBLE = "TOOLBAR_VISIBLE"

        /**
         * Relies on every argument default: HOME section, visible toolbar and an empty hubId.
         */
        fun newInstance(): RailsFragment {
            return RailsFragment()
        }

        /**
         * Sets only the section and toolbar visibility, so hubId stays empty for instances created
         * here.
         */
        fun newInstance(menuSectionTypes: MenuSectionTypes, isToolbarVisible: Boolean = true): RailsFragment {
            return RailsFragment().apply {
                arguments = bundleOf(
                    MENU_SECTION_TYPE to menuSectionTypes,
                    TOOLBAR_VISIBLE to isToolbarVisible
                )
            }
        }
    }

    private fun sendHubEvent(hubName: String) {
        // Runs in the fragment's lifecycle scope, so the save is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {
            mkAnalytic.saveHubEvent(setAnalyticParametersForHubEvent(hubName))
        }
    }

    /**
     * Method that setup basic analytic parameters for HUB action
     */
    private fun setAnalyticParametersForHubEvent(hubName: String) =
        AnalyticEventSave(eventName = AnalyticEventType.HUB.getEventName(), contentTitle = hubName, actionType = hubName)
}
