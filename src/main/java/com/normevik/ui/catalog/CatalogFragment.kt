/*
 * Shows one catalog category as a list of rails and opens the right screen when an item in them is
 * tapped. The screen is configured entirely from navigation arguments, which are read lazily into
 * a shared packageElement. subscribe registers observers that drive the loading chain. When the
 * view model reports IDLE, loadFolder requests the category's folders. Each folder event then
 * requests that folder's or package's assets. The resulting package categories are attached to
 * packageElement and handed to railsAdapter, whose taps come back through onItemClick.
 */
package com.normevik.ui.catalog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.FragmentCatalogBinding
import com.normevik.fragments.FragmentBase
import com.normevik.platform.visible
import com.normevik.skin.UISkinMobileManager
import com.normevik.ui.rails.RailsAdapter
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.core.event.observeEvent
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.catalog.CatalogFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements RailsAdapter.RailsAssetInterface so that railsAdapter, built with this fragment as
 * its first argument, can route item taps to onItemClick.
 */
class CatalogFragment : FragmentBase<FragmentCatalogBinding>(), RailsAdapter.RailsAssetInterface {

    /**
     * The argument properties are lazy, so each is read from the arguments bundle on first use and
     * keeps that value afterwards; a missing key yields an empty string.
     */
    private val externalId: String by lazy { arguments?.getString("external_id").orEmpty() }
    private val categoryTitle: String by lazy { arguments?.getString("category_title").orEmpty() }
    private val assetType: String by lazy { arguments?.getString("asset_type").orEmpty() }
    /**
     * A missing key gives NONE, while a present string must match an enum constant name exactly,
     * or valueOf throws IllegalArgumentException on first access.
     */
    private val subscriptionType: SubscriptionType by lazy {
        val typeString = arguments?.getString("subscription_type")
        if (typeString != null) {
            SubscriptionType.valueOf(typeString)
        }
        else
        {
            SubscriptionType.NONE
        }
    }

    /**
     * Unlike the other arguments this stays null when absent, so callers can tell "no parent" from
     * an empty id.
     */
    private val parentId: String? by lazy { arguments?.getString("parent_id") }

    /**
     * Built once from the arguments and then reused: the folder observer sets externalMultipleIds
     * and the packageCategories observer sets childElements on this same instance before it is
     * passed to the view model.
     */
    private val packageElement by lazy {
        AbstractMediaElement.emptyAbstractMediaElement.copy(
            id = externalId,
            externalId = externalId,
            title = categoryTitle,
            typeAsset = assetType,
            subscriptionType = subscriptionType,
            filterId = categoryTitle,
        )
    }

    private val getExtraInfoUseCase: GetExtraInfoUseCase by inject()
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase by inject()
    private val getCurrentProgramsUseCase: GetCurrentProgramsUseCase by inject()
    private val skinManager: UISkinMobileManager by inject()

    private val railsAdapter: RailsAdapter by lazy {
        RailsAdapter(
            this,
            getExtraInfoUseCase,
            getChannelScheduleUseCase,
            getCurrentProgramsUseCase,
            clientConfigurationProvider,
            skinManager
        )
    }

    /**
     * Stays null until loadFolder finds a Category in the arguments; while null, no folders are
     * requested and the click handlers fall back to empty uri and id values.
     */
    private var category: Category? = null

    private val catalogFragmentViewModel: CatalogFragmentViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbarLayout.tbLogo.visible(false)
            toolbarLayout.tbTitle.visible(true)
            toolbarLayout.tbTitle.text = categoryTitle
            // Assigning the lazy adapter here is what first constructs it, with the injected use
            // cases and skin manager.
            binding.reciclerViewCategories.adapter = railsAdapter
            toolbarLayout.tbBackButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun subscribe() {
        // Every non-LOADING state hides the spinner, and IDLE additionally starts loading. A state
        // that repeats IDLE would therefore call loadFolder again.
        catalogFragmentViewModel.state.observe(viewLifecycleOwner) {
            if (it == ViewState.IDLE) {
                loadFolder()
            } else if (it == ViewState.LOADING) {
                showLoading()
            }
            if (it !is ViewState.LOADING) {
                hideLoading()
            }
        }

        // Each folder in the event contributes one entry to externalMultipleIds, and every entry
        // is this fragment's category filterId. Three folders give three copies of the same
        // filterId.
        catalogFragmentViewModel.folder.observeEvent(viewLifecycleOwner) {
            packageElement.externalMultipleIds = it.map {
                category?.filterId.orEmpty()
            }


            // The first page always starts at 0 and ends at the configured paginationCount, or at
            // 15 when none is set. FOLDER types also pass parentId, while package requests omit
            // it.
            if (assetType == "FOLDER") {
                catalogFragmentViewModel.getAssetsOfFolder(
                    packageElement,
                    PaginationRange(
                        start = 0,
                        end = (clientConfigurationProvider.paginationCount ?: 15)
                    ),
                    parentId
                )
            } else {
                catalogFragmentViewModel.getAssetsOfPackage(
                    packageElement,
                    PaginationRange(
                        start = 0,
                        end = clientConfigurationProvider.paginationCount ?: 15
                    )
                )
            }
        }

        catalogFragmentViewModel.packageCategories.observe(viewLifecycleOwner) {
            // Produces one list of media assets per category, each asset stamped with its
            // category's layout, before the raw categories are submitted to the adapter.
            packageElement.childElements = it.map { category ->
                category.assets.map {
                    it.toMediaAsset().apply {
                        layout = category.layout
                    }
                }
            }

            railsAdapter.submitList(it)
        }
    }

    private fun loadFolder() {
        // getSerializable returns null for a missing key, and the is-check also skips any value of
        // another type, so in either case category is left unchanged.
        val data = arguments?.getSerializable("category")

        if (data is Category) {
            category = data
        }

        // The view model is reset before the new request, so results from an earlier load are not
        // mixed into this one.
        catalogFragmentViewModel.resetCategories()

        category?.apply {
            catalogFragmentViewModel.getFoldersOfFolder(
                id = id,
                filterId = filterId,
                parentId = this@CatalogFragment.parentId
            )
        }
    }

    /**
     * Supplies the layout that FragmentBase inflates for this fragment's binding.
     */
    override fun getResourceLayout() = R.layout.fragment_catalog

    override fun bindViewModel() {}

    override fun onItemClick(abstractMediaElement: AbstractMediaElement, elementsType: String) {
        Timber.d("ON_ITEM_CLICKED: $abstractMediaElement")

        // The synthetic "more" item is recognised only by its id matching a string resource. Its
        // target category is the first loaded category whose first asset has the same
        // selectedFilter.
        if (abstractMediaElement.id == requireContext().getString(R.string.more_asset_id_string)) {
            catalogFragmentViewModel.packageCategories.value?.firstOrNull {
                it.assets.first().selectedFilter == abstractMediaElement.selectedFilter
            }?.let { category ->
                when (category.layout) {
                    "Gallery" -> {
                        navigator.goToMosaicView(
                            category.apply {
                                // apply mutates the category held in packageCategories, copying
                                // this screen's uri and parentId into it before it is handed on.
                                uri = this@CatalogFragment.category?.uri.orEmpty()
                                parentId = this@CatalogFragment.parentId
                            },
                            MenuSectionTypes.PACKAGES_CATALOG
                        )
                    }

                    "Category" -> {
                        // Opens another CatalogFragment for the subcategory as a FOLDER with
                        // SubscriptionType NONE. parentId is passed through ifNullOrEmpty with the
                        // current category's id as the alternative.
                        findNavController().navigate(
                            CatalogFragmentDirections.actionCatalogToCatalog(
                                category.id,
                                category.title,
                                "FOLDER",
                                SubscriptionType.NONE,
                                category,
                                parentId.ifNullOrEmpty(this.category?.id.orEmpty())
                            )
                        )
                    }
                }
            }
        } else {

            // LOGGED_NOT_ALLOWED assets go to the info page before any type-based routing is
            // applied.
            if (abstractMediaElement.assetStatus == AssetStatus.LOGGED_NOT_ALLOWED)
                navigator.goToInfoPage(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement))
            else {
                when (abstractMediaElement.blockElementType) {

                    BlockElementTypes.LIST -> {

                        // Live types do nothing here. PACKAGE_INFOPAGE opens without a back-stack
                        // entry, and only when the client configuration enables package info
                        // pages. All other types open a normal info page.
                        when (abstractMediaElement.typeAsset) {

                            "LIVE", "LIVE_CATCHUP" -> {}

                            "PACKAGE_INFOPAGE" -> {
                                if (clientConfigurationProvider.hasPackageInfoPage())
                                    navigator.goToInfoPage(
                                        AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement)
                                    )
                            }

                            else -> {
                                navigator.goToInfoPage(AbstractMediaElement.mapAbstractMediaElementToIAsset(abstractMediaElement))
                            }
                        }
                    }

                    BlockElementTypes.BANNER -> {
                        // banners have no click action
                        abstractMediaElement.headerLink
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Packs the arguments under the same keys the lazy properties read, so a fragment built
         * here configures itself on first access. category and parentId default to null when
         * omitted.
         */
        fun newInstance(
            externalId: String,
            categoryTitle: String,
            assetType: String,
            subscriptionType: SubscriptionType,
            category: Category? = null,
            parentId: String? = null
        ) = CatalogFragment().apply {
            arguments = bundleOf(
                Pair("external_id", externalId),
                Pair("category_title", categoryTitle),
                Pair("asset_type", assetType),
                Pair("subscription_type", subscriptionType),
                Pair("category", category),
                Pair("parent_id", parentId)
            )
        }
    }
}
