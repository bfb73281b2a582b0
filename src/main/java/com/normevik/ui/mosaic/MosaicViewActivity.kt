/*
 * Shows a paginated grid of assets for one category, opened either with a Category and section or
 * with only a title and id. loadData reads the intent, picks the section and the filter toolbar to
 * offer, and asks MosaicViewViewModel for the first page through setCategory, using parameters
 * from getCategoryParams. subscribe observes the view model's state, assets, filters and live-info
 * events, and each asset list is submitted to a HomeAssetAdapter. A filter change rebuilds the
 * adapter with resetRecycler, which sets the offset back to zero before the reload, and taps are
 * routed by onClickAsset according to asset type.
 */
package com.normevik.ui.mosaic

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityMosaicViewBinding
import com.normevik.dialogs.FilterDialogType
import com.normevik.dialogs.LiveFilterDialog
import com.normevik.dialogs.VodFilterDialog
import com.normevik.platform.FourColumnsGridItemDecorator
import com.normevik.platform.visible
import com.normevik.ui.home.HomeAssetAdapter
import com.normevik.utils.DeviceUtils
import com.galnevex.common.domain.cast.AssetCast
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.home.categories.CastCategory
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.MosaicFilter
import com.galnevex.common.domain.home.categories.RecordingCategory
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.ProgramChannelHomeGridViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.mosaic.MosaicViewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MosaicViewActivity : ActivityBase<ActivityMosaicViewBinding>() {

    companion object {
        private const val TITLE = "title"
        private const val ID = "id"
        private const val ORIGIN_TYPE = "origin_type"
        private const val SECTION = "section"
        private const val CATEGORY = "category"
        /**
         * Page size, used both as the request limit and in the scroll check that decides whether
         * another page may follow.
         */
        private const val itemsPerPage = 50

        /**
         * loadData reads CATEGORY and SECTION back with getSerializable, so both values travel as
         * Serializable extras.
         */
        fun getIntent(context: Context, category: Category, section: MenuSectionTypes): Intent {
            val intent = Intent(context, MosaicViewActivity::class.java)
            intent.putExtra(CATEGORY, category)
            intent.putExtra(SECTION, section)
            return intent
        }

        /**
         * Of these extras loadData reads only TITLE; with no CATEGORY extra, category stays null
         * and loadData makes no setCategory call.
         */
        fun getIntent(context: Context, title: String, id: String, origin_type: String, section: MenuSectionTypes): Intent {
            val intent = Intent(context, MosaicViewActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(ID, id)
            intent.putExtra(ORIGIN_TYPE, origin_type)
            intent.putExtra(SECTION, section)
            return intent
        }

    }

    /**
     * Recreated by every resetRecycler call, so the current instance must be read each time rather
     * than kept elsewhere.
     */
    private lateinit var viewAdapter: HomeAssetAdapter

    private val programChannelHomeGridViewModel by viewModel<ProgramChannelHomeGridViewModel>()

    /**
     * Filter categories shown in the VOD dialog, without the preselected one; their selected
     * pivots feed getCategoryParams and the badge count.
     */
    private var vodFilters: List<VodFilterCategory>? = null
    private var categoryFilterId: String? = null
    private var isGridLayoutConfigured = false
    private var section: MenuSectionTypes? = null
    /**
     * Offset of the next page request; it equals the size of the last submitted list and is zeroed
     * by resetRecycler.
     */
    private var currentOffset = 0
    private var category: Category? = null
    /**
     * Filter string taken from the first asset of a VodCategory, split on "|" in the vodFilters
     * observer; it is appended to every request and its filter category is hidden from the dialog.
     */
    private var preSelectedFilter: String? = null

    val viewModel: MosaicViewViewModel by viewModel()
    /**
     * Compared with the uppercased rail title, so rails with this title get no live filter
     * toolbar.
     */
    private val noFilterRails = listOf("FAVORITE CHANNELS")

    /**
     * The checks run in order and the first match wins, so a DVR-typed AssetVod takes the DVR
     * branch rather than the plain AssetVod branch; an asset that matches nothing does nothing.
     */
    private val onClickAsset: (IAsset) -> Unit = { asset ->
        when {
            // With a package info page the asset opens directly; otherwise handlePackageNavigation
            // opens a new mosaic for the package.
            asset.type == "PACKAGE_INFOPAGE" -> {
                if(clientProvider.hasPackageInfoPage()) navigator.goToInfoPage(asset)
                else handlePackageNavigation(asset)
            }
            asset.type == "PACKAGE" -> {
                if(clientProvider.hasPackageInfoPage()) navigator.goToInfoPage(asset)
                else handlePackageNavigation(asset)
            }
            asset.type == "DVR" -> {
                // DVR assets must be AssetVod here, or this cast throws.
                asset as AssetVod
                val programDvr = asset.selectedProgram
                // With no selected program nothing happens; otherwise this activity finishes
                // first. A recording without a series id opens as a live asset, and a series
                // recording opens as a VOD series asset.
                programDvr?.let {
                    this.finish()
                    navigator.goToInfoPage(
                        if (programDvr.seriesId.isNullOrEmpty()) programDvr.createLiveAssetFromRecordingProgram()
                        else {
                            // Recording status comes from the category's DVR type, or is empty
                            // when none is found, and is set on both the program and the asset.
                            val status = viewModel.getDvrTypeFromCategory(category)?.state ?: ""
                            asset.selectedProgram?.recordingStatus = status
                            asset.apply {
                                recordingStatus = status
                                subtype = DeepLinkAssetType.SERIES.value
                                typeAsset = "VOD"
                            }
                        }, true
                    )
                }
            }
            asset is AssetVod -> {
                navigator.goToInfoPage(asset)
            }
            asset is AssetCast -> {
                val castCategory = CastCategory(asset.id, asset.castName)
                navigator.goToMosaicView(castCategory, MenuSectionTypes.VOD)
            }
            // A program that is not LIVE opens its info page, while a live program or a bare
            // channel goes through chooseNavigation to play.
            asset.type == "LIVE" -> {
                val program = asset.program
                if (program != null) { // if is program
                    if (program.programType == ProgramType.LIVE) {
                        chooseNavigation(asset)
                    } else {
                        navigator.goToInfoPage(asset)
                    }
                } else {
                    chooseNavigation(asset)
                }
            }
            asset.status == AssetStatus.GUEST -> {
                navigator.goToVideo(asset, false)
            }
        }
    }

    override fun getResourceLayout(): Int = R.layout.activity_mosaic_view

    override fun loadTexts() {

    }

    override fun bindViewModel() {
        // The first data load starts here from the launching intent.
        loadData(intent)
        binding.appResource = appResource
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        showCastButtons(false)
        return result
    }

    override fun initializeView() {
        configureRecycler()
        configureListener()
    }

    private fun configureListener() {
    }

    private fun setupVodToolbar() = with(binding.toolbar) {
        filterButtonToolbar.visibility = View.VISIBLE
        filterButtonToolbar.setOnClickListener {
            val dialog = VodFilterDialog(vodFilters) {
                // Filters changed: refresh the counter and reload the category from the start
                setFilterCount()
                // resetRecycler runs before setCategory so that getCategoryParams reads offset 0
                // and the new adapter receives the first page.
                resetRecycler()
                category?.let {
                    viewModel.setCategory(it, getCategoryParams().apply { parentId = it.parentId })
                }
            }
            dialog.show(supportFragmentManager, "BaseDialogFragment")
        }
    }

    private fun setupLiveToolbar() {
        // The filter button's visibility follows the filters observer in subscribe and is hidden
        // while that list is empty.
        viewModel.getMosaicLiveFilters()
        binding.toolbar.filterButtonToolbar.setOnClickListener {
            LiveFilterDialog.newInstance(viewModel, FilterDialogType.MOSAIC).show(supportFragmentManager, "BaseDialogFragment")
        }
    }

    private fun loadData(intent: Intent) {
        // Both values are taken again on each call, so a new intent replaces category and section.
        category = intent.extras?.getSerializable(CATEGORY) as Category?
        section  = intent.extras?.getSerializable(SECTION) as MenuSectionTypes?

        val title = intent.extras?.getString(TITLE) ?: category?.title ?: ""

        // Without a category no data is requested, and only the toolbar title is shown.
        category?.let {
            if (it is VodCategory) {
                section = MenuSectionTypes.VOD
                // Read before the next line clears the assets; it falls back to an empty string
                // when there is no asset.
                preSelectedFilter = it.assets.firstOrNull()?.selectedFilter ?: ""
                it.assets = arrayListOf()
                // VOD filters are requested only when the category has a filter id.
                if (it.filterId.isNotEmpty()) {
                    categoryFilterId = it.filterId
                    viewModel.getVodFilters(it.filterId, it.id)
                }
            }else {
                val titleRail = it.title?.uppercase()
                // The DVR test uses the section from the intent, since LIVE_TV is assigned only
                // afterwards. For example, a "Favorite Channels" rail uppercases to a listed title
                // and gets no toolbar.
                if (!noFilterRails.contains(titleRail) && section != MenuSectionTypes.DVR) {
                    categoryFilterId = it.filterId
                    if(category is SearchCategory) {
                        // Cast-and-crew searches get no live filter toolbar.
                        if((category as SearchCategory).searchType != SearchCategory.SearchType.CAST_AND_CREW)
                            setupLiveToolbar()
                    }else setupLiveToolbar()
                }
                section = MenuSectionTypes.LIVE_TV
            }
            // Here parentId is overridden with the category's parentId, where getCategoryParams
            // would default it to the category id.
            viewModel.setCategory(it, getCategoryParams().apply { parentId = category?.parentId })
        }
        showViewDefaultToolbar(title)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads from the new intent's extras in place of the current ones, from the first page.
        intent?.let {
            currentOffset = 0
            loadData(it)
        }
    }

    override fun subscribe() {
        viewModel.state.observe(this) { newState ->
            when (newState) {
                ViewState.IDLE -> {}
                ViewState.ERROR -> {
                    showErrorMessage(R.string.process_error)
                }
                ViewState.LOADING -> {
                    showLoading()
                }
                ViewState.SUCCESS -> {
                    binding.mosaicList.visible(true)
                }
                else -> {}
            }
            // The loading indicator is hidden for every state other than LOADING, including IDLE.
            if (newState !is ViewState.LOADING) {
                hideLoading()
            }
        }

        viewModel.assets.observe(this) { assets ->

            Timber.d("MosaicViewActivity_assets $assets")

            // An empty list with a custom message shows the empty view and leaves the adapter
            // untouched.
            if(assets.isEmpty() && clientProvider.hasCustomEmptyMessage()) {
                with(binding.emptyContent) {
                    root.visibility = View.VISIBLE
                    binding.filterListMosaicContainer.visibility = View.GONE
                }
            } else {
                with(binding.emptyContent) {
                    root.visibility = View.GONE
                    binding.filterListMosaicContainer.visibility = View.VISIBLE
                }
                if (!isGridLayoutConfigured) {
                    // For example, a first item that is neither AssetVod nor AssetCast, or any
                    // RecordingCategory, gives the narrower program grid; an empty list also
                    // counts as a program list, since null is neither type.
                    val isProgram =
                        assets.firstOrNull() !is AssetVod && assets.firstOrNull() !is AssetCast
                            || category is RecordingCategory
                    configureGridLayout(isProgram)
                }
                // The whole list is submitted, so its size serves as the next page offset, for
                // example 100 after two pages of 50.
                currentOffset = assets.size
                viewAdapter.submitList(assets)
            }
        }

        viewModel.category.observe(this) {
            // Keeps the local copy in line with the view model, whose totalAssets drives the
            // scroll pagination check.
            category = it
        }

        viewModel.vodFilters.observe(this) { filters ->
            vodFilters =
                if (preSelectedFilter.isNullOrEmpty()) filters
                else filters.filter { it.id != preSelectedFilter?.split("|")?.get(0) }
            // The toolbar depends on the unfiltered list, so it still appears when only the
            // preselected category came back.
            if(filters.isNotEmpty())
                setupVodToolbar()
        }

        viewModel.stateLiveInfo.observeEvent(this) { asset ->
            if (asset.uri.isEmpty() && asset.mediaUid.isEmpty()) {
                showMessage(R.string.not_allowed_content)
            } else {
                asset.level = asset.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
                navigator.goToVideo(asset)
            }
        }

        viewModel.activeFilter.observe(this) { filter ->
            category?.let {
                // The list is rebuilt and totalAssets zeroed, so the scroll check requests no new
                // page until the category is updated again; only the first filter value goes into
                // the query.
                resetRecycler()
                category?.totalAssets = 0
                viewModel.filterFromUri(it, "${it.uri}?filters=${filter.values.firstOrNull()}")
            }
        }

        // Connection checks run only for clients with a no-wifi screen; see isInternetAvailable.
        if(clientProvider.hasNoWifiScreen()){
            checkForConnection()
        }

        viewModel.filters.observe(this) { filters ->
            binding.toolbar.filterButtonToolbar.visibility = if (filters.isNullOrEmpty()) View.GONE
            else View.VISIBLE
        }
    }

    fun resetRecycler() {
        // A new adapter replaces the old one, so the old items disappear and the next page starts
        // at offset 0.
        viewAdapter = HomeAssetAdapter(
            onClickAsset,
            isFastChannel = false,
            isMosaic = true,
            isHomeCarousel = true,
            dvrType = viewModel.getDvrTypeFromCategory(category),
            getProgramFlow = { programChannelHomeGridViewModel.getCurrentProgram(it) },
            skinManager = skinManager
        )
        currentOffset = 0
        binding.mosaicList.apply {
            adapter = viewAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The cast accepts the GridLayoutManager set in configureGridLayout, which
                    // extends LinearLayoutManager.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                    if (viewModel.state.value != ViewState.LOADING) {
                        category?.let { category ->

                            if (category.totalAssets == itemsPerPage && linearLayoutManager != null) {
                                val position =
                                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                                if (position >= viewAdapter.itemCount - 1 && viewAdapter.itemCount % itemsPerPage == 0) {
                                    category.let {
                                        viewModel.setCategory(
                                            it,
                                            getCategoryParams().apply { parentId = category.parentId })
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun handlePackageNavigation(asset: IAsset) {
        // The asset id serves both as the category id and as its third argument, and the asset's
        // filter id lets the new mosaic load VOD filters.
        val vodCategory = VodCategory(asset.idAsset,
            asset.titleAsset, asset.idAsset, emptyList(), emptyList(), arrayListOf()
            ,false, "", "", filterId = asset.filterIdAsset
        )
        // The current section is kept, with VOD used when none is set.
        navigator.goToMosaicView(vodCategory, this.section ?: MenuSectionTypes.VOD)
    }

    private fun configureGridLayout(isProgram: Boolean = false) {
        val isTablet = DeviceUtils(this).isTablet()
        // For example, a tablet shows 5 columns of programs or 6 of other assets, and a phone
        // shows 2 or 3.
        val numberOfColumns = if (isTablet) {
            if (isProgram) 5 else 6
        } else {
            if (isProgram) 2 else 3
        }
        val layoutManager = (binding.mosaicList.layoutManager as GridLayoutManager).apply {
            spanCount = numberOfColumns
        }
        binding.mosaicList.apply {
            // The decorator takes the chosen span count and 8 as its spacing argument.
            addItemDecoration(
                FourColumnsGridItemDecorator(layoutManager.spanCount, 8, false)
            )
            this.layoutManager = layoutManager
        }
        isGridLayoutConfigured = true
    }

    fun configureRecycler() {
        resetRecycler()
    }

    private fun chooseNavigation(asset: IAsset) {
        // Guest assets play at once with a level from the current event; others are resolved by
        // getLiveInfo, and the stateLiveInfo observer then plays them.
        if (asset.status == AssetStatus.GUEST) {
            asset.level = asset.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
            navigator.goToVideo(asset)
        } else {
            viewModel.getLiveInfo(asset)
        }
    }

    fun setFilterCount() {
        // Counts the filter categories that have at least one selected pivot. For example, two of
        // three categories with a selection show a visible badge reading "2", and zero hides the
        // badge.
        val count = vodFilters?.sumOf { filter ->
            filter.pivots?.firstOrNull { pivot ->
                pivot.isSelected
            }
                ?.let { 1 }
                ?: 0
        } ?: 0
        binding.toolbar.filterCount.visibility = if (count == 0) View.GONE else View.VISIBLE
        binding.toolbar.filterCountText.text = "$count"
    }

    /**
     * Builds the page request from currentOffset and a limit of 50, with the section defaulting to
     * VOD. Filters are the selected pivots plus the preselected filter, and parentId defaults to
     * the category id, which callers override.
     */
    fun getCategoryParams(): CategoryParams {
        val list = prepareFilters(vodFilters).toMutableList().apply {
            if (!preSelectedFilter.isNullOrEmpty()) {
                add(preSelectedFilter!!)
            }
        }
        return CategoryParams(
            pagination = PaginationRange(
                offset = currentOffset,
                limit = itemsPerPage
            ),
            section = section ?: MenuSectionTypes.VOD,
            filters = MosaicFilter(
                filterId = categoryFilterId,
                filters = list
            ),
            parentId = category?.id
        )
    }

    /**
     * Each filter category adds its first selected pivot. An id that already contains "|" is used
     * as is, and otherwise it is prefixed, so category "genre" with pivot "drama" gives
     * "genre|drama". A null pivot id or category id adds nothing.
     */
    private fun prepareFilters(filterInputs: List<VodFilterCategory>?): List<String> {
        val list = mutableListOf<String>()
        filterInputs?.forEach { categoryInput ->
            categoryInput.pivots?.firstOrNull { pivOt -> pivOt.isSelected }?.let { selectedPivot ->
                val pivotId = selectedPivot.id
                if (pivotId != null) {
                    if (pivotId.contains("|")) {
                        list.add(pivotId)
                    } else {
                        categoryInput.id?.let { categoryId ->
                            list.add("$categoryId|$pivotId")
                        }
                    }
                }
            }
        }
        return list
    }

    override fun isInternetAvailable(isAvailable: Boolean) {
        super.isInternetAvailable(isAvailable)
        // For clients with a no-wifi screen, a lost connection sends the user to the main screen.
        if(clientProvider.hasNoWifiScreen() && !isAvailable) {
            navigator.goToMain()
        }
    }
}
