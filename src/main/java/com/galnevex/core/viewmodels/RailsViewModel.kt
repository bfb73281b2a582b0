/*
 * Loads the rails (media categories) for one menu section and publishes them to the UI through
 * LiveData. getElementsByMenu or getHubElementsByMenu fetch block elements, loadList stores them
 * in blockElementsList, and loadHelper sends each element to a use case chosen by its type,
 * external id or name. Each path ends by writing a Category into mutableMapCategories, and
 * categories exposes that map's values sorted by position. Positions are indexes into
 * blockElementsList, so that list is filled before the fetches start. Other public methods fetch
 * filters, refresh favourites and drive the store flow, posting view states or one-shot events.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.exceptions.UnknownTypeException
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.FilterCategory
import com.galnevex.common.domain.home.categories.HubCategory
import com.galnevex.common.domain.home.categories.MyAppsCategory
import com.galnevex.common.domain.home.categories.SubscriptionCategory
import com.galnevex.common.domain.home.menu.AppsAndGamesTypes
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.common.domain.styles.ResourceProvider
import com.galnevex.core.UserInstalledAppsInterface
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.BackFromStoreUseCase
import com.galnevex.core.usecases.DoRegisterEventUseCase
import com.galnevex.core.usecases.GetBannersUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetDynamicHubsUseCase
import com.galnevex.core.usecases.GetFiltersRailsUseCase
import com.galnevex.core.usecases.GetHubRailsElementsUseCase
import com.galnevex.core.usecases.GetKidsElementsUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.usecases.GetRailsElementsUseCase
import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.core.usecases.RefreshBlocksElementsUseCase
import com.galnevex.core.usecases.SetStoreUseCase
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Takes its section type and one use case per data source. The live-info and bookmark use cases go
 * to NavigableToVideoViewModel, and clientConfigurationProvider is resolved through Koin rather
 * than the constructor.
 */
class RailsViewModel(
    internal val menuSectionTypes: MenuSectionTypes,
    private val getRailCategoryUseCase: GetRailCategoryUseCase,
    private val userInstalledAppsInterface: UserInstalledAppsInterface,
    private val getChannelsWithFavouritesUseCase: GetChannelsWithFavouritesUseCase,
    private val getRailsElementsUseCase: GetRailsElementsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val refreshBlocksElementsUseCase: RefreshBlocksElementsUseCase,
    private val getRecordingsUseCase: GetRecordingsUseCase,
    private val resourceProvider: ResourceProvider,
    private val doRegisterEventUseCase: DoRegisterEventUseCase,
    private val getFiltersRailsUseCase: GetFiltersRailsUseCase,
    private val getKidsCategoriesUseCase: GetKidsElementsUseCase,
    private val getDynamicHubsUseCase: GetDynamicHubsUseCase,
    private val getHubRailsElementsUseCase: GetHubRailsElementsUseCase,
    private val setStoreUseCase: SetStoreUseCase,
    private val backFromStoreUseCase: BackFromStoreUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase
) : NavigableToVideoViewModel(
    getLiveInfoUseCase,
    getBookmarkUseCase
), KoinComponent {

    /**
     * Set from outside. When true, the Google apps rail is skipped, the My apps rail is not
     * inserted, APPS elements are limited to one external category, and on LIVE_TV only elements
     * flagged aosp are fetched.
     */
    var isAOSP = false
    var failedHubCount = 0

    init {
        // HOME, DVR and EPG start nothing here. Every other section goes through
        // getElementsByMenu, which itself ignores HUB and MYTV.
        when (menuSectionTypes) {
            MenuSectionTypes.HOME -> {

            }
            MenuSectionTypes.DVR -> {

            }
            MenuSectionTypes.EPG -> {

            }
            else -> getElementsByMenu(menuSectionTypes)
        }
    }

    /**
     * Stays -1 until a dynamic hubs result arrives. launchHubCategoryUseCase then resets it to 0
     * and adds up how many rails the hub is expected to show.
     */
    var expectedHubRailsCount = -1

    /**
     * Keyed by category id, or by category title when the section is HUB (see notifyItemInserted).
     * notifyItemInserted, remoteItem and launchHubCategoryUseCase mutate the held instance and
     * repost it, while loadList and reset post a new empty map.
     */
    private val mutableMapCategories = MutableLiveData<MutableMap<String, Category>>(mutableMapOf())
    /**
     * Sorting by position keeps rails in the order of their block elements; for example, positions
     * 2, 0, 1 come out as 0, 1, 2. If sorting throws, the values are logged and an empty list is
     * published.
     */
    val categories: LiveData<List<Category>> = Transformations.map(mutableMapCategories) {
        try {
            it.values.sortedBy { category ->
                category.position
            }
        } catch (e: Exception) {
            Timber.d("[RAILSVIEWMODEL] MUTABLE MAP CATEGORIES EXCEPTION ${it.values}")
            return@map listOf<Category>()
        }

    }

    internal val mutableEmptyCategories = MutableLiveData<Event<List<Category>>>()
    val emptyCategories: LiveData<Event<List<Category>>>
        get() = mutableEmptyCategories

    /**
     * True when a load produced no rails. False after rail errors other than the empty-response
     * cases; see launchRailCategoryUseCase.
     */
    private val mutableEmptyRails = MutableLiveData<Event<Boolean>>()
    val emptyRails: LiveData<Event<Boolean>>
        get() = mutableEmptyRails

    /**
     * Holds the categories from getFilters, where each FilterCategory and SubscriptionCategory
     * carries this view model as its parent.
     */
    private val mutableFiltersRails = MutableLiveData<List<Category>>()
    val filtersRails: LiveData<List<Category>>
        get() = mutableFiltersRails

    internal val mutableNoHubItemFound = MutableLiveData<Boolean>()
    val noItemFount: LiveData<Boolean>
        get() = mutableNoHubItemFound

    /**
     * Posted by loadStore only when the store use case reports that the store was set.
     */
    internal val mutableShouldNavigateToStore = MutableLiveData<Event<AbstractMediaElement>>()
    val shouldNavigateToStore: LiveData<Event<AbstractMediaElement>>
        get() = mutableShouldNavigateToStore

    /**
     * Posted by backFromStore only when the response carries a baseUrl.
     */
    internal val mutableBackFromStore = MutableLiveData<Event<StoreResponse>>()
    val backFromStore: LiveData<Event<StoreResponse>>
        get() = mutableBackFromStore

    /**
     * Resolved lazily through Koin. It supplies the language, default language and device type
     * used when converting block elements.
     */
    internal val clientConfigurationProvider: ClientConfigurationProvider by inject()

    /**
     * List of [BlockElement] that are loaded by the use case [getRailsElementsUseCase].
     * It is necessary to keep a record in order to have it on hand and sort the list of
     * [Category].
     */
    private val blockElementsList = mutableListOf<BlockElement>()

    /**
     * HUB and MYTV fetch nothing here; hub rails are loaded through getHubRails. For MY_CONTENT
     * the fetched elements are not loaded, and an empty-rails event is posted only when no
     * elements were loaded before.
     */
    private fun getElementsByMenu(menuSectionTypes: MenuSectionTypes) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel getElementsByMenu: $menuSectionTypes")
        when (menuSectionTypes) {
            MenuSectionTypes.HUB -> {

            }
            MenuSectionTypes.MYTV -> {

            }
            else -> {
                // Any successful result shows the content state. A NoNetworkException selects the
                // no-network state, and any other error selects the error state.
                viewModelScope.launch {
                    getRailsElementsUseCase.invoke(
                        params = menuSectionTypes,
                        onSuccess = { elements: List<BlockElement> ->
                            if (menuSectionTypes == MenuSectionTypes.MY_CONTENT) {
                                if (blockElementsList.isEmpty()) mutableEmptyRails.postEvent(true)
                            } else {
                                loadList(elements)
                            }
                            showContentState()
                        },
                        onError = { throwable: Throwable ->
                            if (throwable is NoNetworkException) showNoNetworkState() else showErrorState()
                            Unit
                        }
                    )
                }
            }

        }

    }

    /**
     * Unlike getElementsByMenu, every fetched element list is loaded whatever the section.
     */
    private fun getHubElementsByMenu(hubId: String) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel getHubElementsByMenu: $menuSectionTypes")
        viewModelScope.launch {
            getHubRailsElementsUseCase.invoke(
                params = hubId,
                onSuccess = { elements: List<BlockElement> ->
                    loadList(elements)
                    showContentState()
                },
                onError = { throwable: Throwable ->
                    if (throwable is NoNetworkException) showNoNetworkState() else showErrorState()
                    Unit
                }
            )
        }
    }

    /**
     * Re-fetches the section's block elements and reloads only the first FAVOURITES_CHANNEL
     * element. blockElementsList and the other rails stay as they are, and no onError handler is
     * given here.
     */
    fun updateFavouriteChannels() {
        viewModelScope.launch {
            getRailsElementsUseCase.invoke(
                params = menuSectionTypes,
                onSuccess = { blockElements: List<BlockElement> ->
                    blockElements.firstOrNull { blockElement ->
                        blockElement.type == BlockElementTypes.FAVOURITES_CHANNEL.value
                    }?.let { blockElement ->
                        loadFavouritesFromBlockElement(blockElement)
                    }
                    Unit
                }
            )
        }
    }

    /**
     * Re-fetches the section's elements and updates only the first FAVOURITES_TAG rail: an empty
     * one is removed from the map, and a non-empty one is inserted or replaces the entry under the
     * same key.
     */
    fun updateMyFavouriteList() {
        viewModelScope.launch {
            getRailsElementsUseCase.invoke(
                params = menuSectionTypes,
                onSuccess = { blockElements: List<BlockElement> ->
                    blockElements.firstOrNull { blockElement ->
                        blockElement.type == BlockElementTypes.FAVOURITES_TAG.value
                    }?.let { blockElement ->
                        if (blockElement.mediaBlockElements.isEmpty()) {
                            // The first argument is the key only in HUB; elsewhere the id is the
                            // key. A null originalId becomes an empty string.
                            remoteItem(blockElement.originalId.orEmpty(), blockElement.id)
                        } else {
                            // The position is the index of the loaded element with the same id in
                            // blockElementsList, or -1 if there is none.
                            notifyItemInserted(transformToCategoryWithPosition(blockElement))
                        }
                    }
                    Unit
                }
            )
        }
    }

    /**
     * Sets LOADING first. On success it shows content, then posts the list and whether that list
     * is empty.
     */
    fun getFilters() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getFiltersRailsUseCase.invoke(
                params = Unit,
                onSuccess = { categories: List<Category> ->
                    val valueWithInjectedParent = categories.map { category ->
                        when (category) {
                            is FilterCategory -> {
                                // Sets parent on the same instance, so the posted list shares
                                // these objects. Categories of other types pass through unchanged.
                                category.also {
                                    it.parent = this@RailsViewModel
                                }
                            }
                            is SubscriptionCategory -> {
                                category.also {
                                    it.parent = this@RailsViewModel
                                }
                            }

                            else -> category
                        }
                    }
                    showContentState()
                    mutableFiltersRails.postValue(valueWithInjectedParent)
                    mutableEmptyRails.postEvent(valueWithInjectedParent.isEmpty())
                },
                onError = { throwable: Throwable ->
                    when (throwable) {
                        is NoNetworkException -> {
                            showNoNetworkState()
                            Unit
                        }

                        is EmptyResponseObject -> {
                            // Both empty-response errors post an empty-rails event. The empty
                            // state is shown only when no rail block elements are loaded either.
                            mutableEmptyRails.postEvent(true)
                            if (blockElementsList.isEmpty()) showEmptyState()
                            Unit
                        }

                        is EmptyItemsResponse -> {
                            mutableEmptyRails.postEvent(true)

                            if (blockElementsList.isEmpty()) showEmptyState()
                            Unit
                        }

                        else -> {
                            showErrorState()
                            Unit
                        }
                    }
                }
            )
        }
    }

    /**
     * Loads all the rails obtained from the use case [getRailsElementsUseCase]
     * child of this class.
     */
    internal fun loadList(blockElements: List<BlockElement>) {

        // When nothing was loaded before, the map is replaced with a fresh empty one. Later
        // reloads keep the existing categories and overwrite them by key as new results arrive.
        if (blockElementsList.isEmpty()) {
            mutableMapCategories.postValue(mutableMapOf())
        }

        // The list is replaced rather than appended, because rail positions are computed as
        // indexes into it.
        blockElementsList.run {
            clear()
            addAll(blockElements)
        }

        loadHelper(blockElements)
    }

    /**
     * On an AOSP device in LIVE_TV, only elements marked aosp are fetched. Every other combination
     * fetches all elements.
     */
    internal fun loadRailsFromBlockElement(blockElement: BlockElement) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel loadRailsFromBlockElement isThisDeviceAnAOSP: ${isAOSP} title: ${blockElement.title} url: ${blockElement.uri} aosp: ${blockElement.aosp} menuSectionTypes: ${this@RailsViewModel.menuSectionTypes}")
        if (isAOSP && this@RailsViewModel.menuSectionTypes == MenuSectionTypes.LIVE_TV) {
            if (blockElement.aosp) {
                launchRailCategoryUseCase(blockElement)
            }
        } else {
            launchRailCategoryUseCase(blockElement)
        }
    }

    /**
     * Fetches all dynamic hubs, counts how many rails the hub's block elements should yield, then
     * merges the hub categories into the map by category id.
     */
    private fun launchHubCategoryUseCase(blockElement: BlockElement) {
        viewModelScope.launch {
            getDynamicHubsUseCase.invoke(
                params = Unit,
                onSuccess = { categories: List<Category> ->
                    val originalId = blockElement.id
                    val customHubs = blockElementsList.filter { item ->
                        item.originalId == originalId
                    }
                    expectedHubRailsCount = 0
                    customHubs.forEach {
                        // Elements whose type BlockElementTypes.parse rejects with
                        // UnknownTypeException add nothing to the count.
                        try {
                            BlockElementTypes.parse(it.type)
                        } catch (e: UnknownTypeException) {
                            return@forEach
                        }
                        // APPS, EXTERNAL_URL and EXTERNAL_APP elements count one rail each, and
                        // other types count their matching categories. Example: one APPS element
                        // plus one element whose title matches two categories gives 3.
                        if (it.type == BlockElementTypes.APPS.value) {
                            ++expectedHubRailsCount
                        } else if (it.type == BlockElementTypes.EXTERNAL_URL.value || it.type == BlockElementTypes.EXTERNAL_APP.value)
                            ++expectedHubRailsCount
                        else
                            expectedHubRailsCount += if (it.originalId != null) {
                                // Matches the element's title in the configured language, passing
                                // "en" as the second argument. An element without a title matches
                                // every category.
                                categories.count { category ->
                                    it.title?.let { title ->
                                        category.title == title.getCurrentLanguage(clientConfigurationProvider.language, "en")
                                    } ?: true
                                }
                            } else {
                                // Without an originalId, categories are matched by id.
                                categories.count { category ->
                                    it.id == category.id
                                }
                            }
                    }


                    if (categories.isEmpty()) {
                        // With no hubs returned, the hub element's own entry is removed from the
                        // map.
                        val categoryMap = mutableMapCategories.value ?: mutableMapOf()

                        // Elimina el elemento con la clave item.id si existe
                        categoryMap.remove(blockElement.id)

                        // Vuelve a asignar el mapa al valor mutableMapCategories
                        mutableMapCategories.postValue(categoryMap)
                    } else {
                        val pair = blockElement to categories

                        // A category with position -1 gets its index in the result. Example:
                        // positions -1, 5, -1 become 0, 5, 2.
                        var position = 0
                        pair.second.forEach {
                            if (it.position == -1) {
                                it.position = position
                            }
                            position++
                        }

                        // If the map value is null, the categories are not stored. Keys here are
                        // category ids even in the HUB section, unlike in notifyItemInserted.
                        mutableMapCategories.value?.let {
                            pair.second.forEach { category ->
                                it[category.id] = category
                            }
                            mutableMapCategories.postValue(it)
                        }
                    }

                    showContentState()
                },
                onError = { }
            )
        }
    }

    /**
     * Converts the element to a Category, fetches its contents with the section as a parameter,
     * and inserts the result at the element's index.
     */
    private fun launchRailCategoryUseCase(blockElement: BlockElement) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel launchRailCategoryUseCase: ${blockElement.title} url: ${blockElement.uri} aosp: ${blockElement.aosp}")
        viewModelScope.launch {
            getRailCategoryUseCase.invoke(
                params = Pair(
                    blockElement.toCategory(
                        clientConfigurationProvider = clientConfigurationProvider
                    ),
                    CategoryParams(null, menuSectionTypes)
                ),
                onSuccess = { category: Category ->
                    notifyItemInserted(category.also {
                        // Gives -1 when no loaded element has this id.
                        it.position = blockElementsList.indexOfFirst { element ->
                            element.id == blockElement.id
                        }
                    })
                    showContentState()
                },
                onError = { throwable: Throwable ->
                    when (throwable) {
                        is EmptyResponseObject -> {
                            // Outside the MyTv state, an empty rail posts empty-rails true and
                            // shows the empty state only if nothing is loaded. In the MyTv state
                            // it shows content instead.
                            if (!isMyTvStateView()) {
                                mutableEmptyRails.postEvent(true)
                                if (blockElementsList.isEmpty()) showEmptyState()
                            } else showContentState()
                            Unit
                        }
                        is EmptyItemsResponse -> {
                            if (!isMyTvStateView()) {
                                mutableEmptyRails.postEvent(true)
                                if (blockElementsList.isEmpty()) showEmptyState()
                            } else showContentState()
                            Unit
                        }
                        is NoNetworkException -> {
                            showNoNetworkState()
                            Unit
                        }
                        else -> {
                            // Other errors show the error state only outside the MyTv state. After
                            // the when, empty-rails false is posted for every error except the two
                            // empty-response errors outside the MyTv state, so only those leave
                            // empty-rails true.
                            if (!isMyTvStateView()) showErrorState()
                            Unit
                        }
                    }
                    if ((throwable !is EmptyResponseObject && throwable !is EmptyItemsResponse) || isMyTvStateView()) mutableEmptyRails.postEvent(false)
                }
            )
        }
    }

    /**
     * Fills the banner element with the fetched category's assets, then inserts it. Errors are
     * ignored.
     */
    private fun loadBannerFromBlockElement(blockElement: BlockElement) {
        viewModelScope.launch {
            getBannersUseCase.invoke(
                params = blockElement.toCategory(
                    clientConfigurationProvider = clientConfigurationProvider
                ),
                onSuccess = { category: Category ->
                    blockElement.mediaBlockElements = category.assets
                    notifyItemInserted(transformToCategoryWithPosition(blockElement))
                },
                onError = { }
            )
        }
    }

    /**
     * Fetches channels using the favourites setting filter and an Android TV flag taken from the
     * device type. An empty result inserts nothing, so any earlier favourites rail stays in place.
     */
    internal fun loadFavouritesFromBlockElement(blockElement: BlockElement) {
        viewModelScope.launch {
            getChannelsWithFavouritesUseCase.invoke(
                params = ChannelFilter(
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                ).addFavoritesSettingFilter(false),
                onSuccess = { mediaElements: List<AbstractMediaElement> ->
                    if (mediaElements.isNotEmpty()) {
                        // A missing "max_favorites" resource counts as false. When it is true, the
                        // first element of type FAVOURITES_TAG_WITH_CONTINUE_BUTTON is flagged
                        // maxReached.
                        val isOverQuota = resourceProvider.getBoolean("max_favorites") ?: false
                        if (isOverQuota) {
                            val favoritesButton = mediaElements
                                .firstOrNull {
                                    it.type == BlockElementTypes.FAVOURITES_TAG_WITH_CONTINUE_BUTTON.value
                                }
                            favoritesButton?.maxReached = true
                        }
                        blockElement.mediaBlockElements = mediaElements
                        notifyItemInserted(transformToCategoryWithPosition(blockElement))
                    }
                    Unit
                },
                onError = { }
            )
        }
    }

    /**
     * Categories with nothing to show are not inserted, so any existing entry under the same key
     * stays. In the fallback branch a MyAppsCategory is inserted even with no assets, and for a
     * SubscriptionCategory the first element is flagged firstElement.
     */
    private fun notifyItemInserted(category: Category) {
        when (category) {
            is SubscriptionCategory -> {
                if (category.abstractMediaElements.isEmpty()) return
                category.abstractMediaElements.firstOrNull()?.let { appMediaElement ->
                    appMediaElement.firstElement = true
                }
            }
            is FilterCategory -> {
                if (category.abstractMediaElements.isEmpty()) return
            }
            is HubCategory -> {
                if (category.abstractMediaElements.isEmpty()) return
            }
            else -> {
                if (
                    (category.assets.isEmpty() && category !is MyAppsCategory)
                ) return
            }
        }
        Timber.d("RAILS_PERFORMANCE RailsViewModel notifyItemInserted: ${category.title}")
        // The map held right now is mutated and reposted. HUB keys are titles, so two HUB
        // categories with the same title replace each other.
        mutableMapCategories.value.also {
            val key =
                if (menuSectionTypes == MenuSectionTypes.HUB) category.title else category.id
            it?.put(key, category)
            mutableMapCategories.postValue(it)
        }
    }

    /**
     * Uses the same key choice as notifyItemInserted, so the entry it stored is the one removed.
     */
    internal fun remoteItem(categoryTitle: String, categoryId: String) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel remoteItem: $categoryTitle")
        mutableMapCategories.value.also {
            val key =
                if (menuSectionTypes == MenuSectionTypes.HUB) categoryTitle else categoryId
            it?.remove(key)
            mutableMapCategories.postValue(it)
        }
    }

    /**
     * The position is the element's index in blockElementsList, or -1 when no loaded element has
     * the same id.
     */
    private fun transformToCategoryWithPosition(item: BlockElement) = item.toCategory(
        clientConfigurationProvider = clientConfigurationProvider
    ).also {
        it.position = blockElementsList.indexOfFirst { blockElement -> blockElement.id == item.id }
    }

    /**
     * This method searches if exists the blockElement and return it. In case the HUB blockElement has to have tittle
     * additionally.
     */
    fun getBlockElement(originalId: String?, title: String? = null): BlockElement? {
        return if (menuSectionTypes == MenuSectionTypes.HUB) blockElementsList.firstOrNull {
            // In HUB, both the id and the current-language title, passed through
            // ifNullOrEmptyDefault("en"), must match. Elsewhere the first element with the id is
            // returned.
            originalId == it.id && title == it.title?.getCurrentLanguage(clientConfigurationProvider.language, "en").ifNullOrEmptyDefault("en")
        } else blockElementsList.firstOrNull {
            originalId == it.id
        }
    }

    /**
     * Handles FILTER elements first as one combined rail, then routes each remaining element.
     * Input order is kept within each group.
     */
    private fun loadHelper(blockElements: List<BlockElement>) {
        Timber.d("RAILS_PERFORMANCE RailsViewModel loadHelper blockElements size: ${blockElements.size}")

        // All FILTER elements become media items of a single TAG block element, indexed from 0. No
        // rail is created when there are none.
        blockElements.filter {
            it.type == "FILTER"
        }.mapIndexed { i, element ->
            AbstractMediaElement.mapBlockElementToAbstractMediaElement(
                blockElement = element,
                i = i,
                defaultConfigurationLanguage = clientConfigurationProvider.defaultLanguage
            )
        }.takeIf { it.isNotEmpty() }?.let {
            val filterBlockElement =
                BlockElement(BlockElementTypes.TAG)
                    .also { element ->
                        element.mediaBlockElements = it
                    }

            // This synthetic element is not in blockElementsList, so its position is the index of
            // any loaded element with the same id, otherwise -1.
            notifyItemInserted(transformToCategoryWithPosition(filterBlockElement))
        }

        blockElements.filter {
            it.type != "FILTER"
        }.forEach { blockElement ->
            when {

                // This is checked before the empty-media case, so a MY_APPS element is always
                // filled from installed apps even if it already has media. An empty installed list
                // inserts nothing.
                blockElement.externalId == AppsAndGamesTypes.MY_APPS.value -> {
                    userInstalledAppsInterface.getUserInstalledApps(
                        blockElementTypes = blockElement.blockElementType
                    ).mapIndexed { i, mediaElement ->
                        mediaElement.also {
                            // Only the first installed app is flagged firstElement.
                            it.firstElement = i == 0
                        }
                    }.takeIf { it.isNotEmpty() }?.let {
                        blockElement.mediaBlockElements = it
                        // On AOSP the media is still set on the element, but no rail is inserted.
                        if (!isAOSP)
                            notifyItemInserted(transformToCategoryWithPosition(blockElement))
                    }
                }

                // Elements without media need a fetch. Elements that already have media are
                // inserted directly by the last branch.
                blockElement.mediaBlockElements.isEmpty() -> {
                    when {
                        blockElement.externalId == AppsAndGamesTypes.GOOGLE_APPS.value -> {
                            //IF AOSP THE GOOGLE APPS RAIL IS NOT SHOWN
                            if (!isAOSP) loadRailsFromBlockElement(
                                blockElement
                            )
                        }
                        // The name comparison ignores case.
                        blockElement.name.equals("FAVOURITE_CHANNELS", true) -> {
                            loadFavouritesFromBlockElement(blockElement)
                        }
                        blockElement.blockElementType == BlockElementTypes.BANNER -> {
                            // A banner with both uri and resourceUri is inserted as it is;
                            // otherwise its assets are fetched first.
                            if (!blockElement.uri.isNullOrEmpty() && !blockElement.resourceUri.isNullOrEmpty())
                                notifyItemInserted(transformToCategoryWithPosition(blockElement))
                            else loadBannerFromBlockElement(blockElement)
                        }
                        blockElement.type == BlockElementTypes.APPS.value -> {
                            if (!isAOSP)
                                loadRailsFromBlockElement(
                                    blockElement
                                )
                            else {
                                // toHttpUrl throws IllegalArgumentException if uri is not a valid
                                // http or https URL. On AOSP, only the APPS element whose
                                // external_category_id equals UNIVISION_APPS is inserted, without
                                // a fetch; the others are dropped.
                                val appExternalCategoryId =
                                    blockElement.uri?.toHttpUrl()?.queryParameter("external_category_id")
                                if (appExternalCategoryId == AppsAndGamesTypes.UNIVISION_APPS.value) {
                                    notifyItemInserted(transformToCategoryWithPosition(blockElement))
                                }
                            }
                        }
                        // Starts both the kids use case, whose result only shows content, and the
                        // normal rail fetch.
                        blockElement.type == BlockElementTypes.TAG_KIDS.value -> {
                            loadKidsList(blockElement)
                            loadRailsFromBlockElement(
                                blockElement
                            )
                        }
                        // Hub elements are merged through launchHubCategoryUseCase instead of
                        // notifyItemInserted.
                        blockElement.type == BlockElementTypes.HUBS.value -> {
                            launchHubCategoryUseCase(blockElement)
                        }
                        else -> {
                            loadRailsFromBlockElement(
                                blockElement
                            )
                        }
                    }
                }
                else -> {
                    notifyItemInserted(transformToCategoryWithPosition(blockElement))
                }
            }
        }
    }

    /**
     * The returned categories are not stored. Success only switches to the content state, and
     * errors are ignored.
     */
    private fun loadKidsList(blockElement: BlockElement) {
        viewModelScope.launch {
            getKidsCategoriesUseCase.invoke(
                params = blockElement,
                onSuccess = { categories: List<Category> ->
                    showContentState()
                },
                onError = { }
            )
        }
    }

    /**
     * Groups assets into up to three rails, in the order recorded, recording, new, and titles each
     * with one resource text in every language variant. Example: two RECORDED assets and one NEW
     * asset give two rails. An empty result posts empty-rails true and still goes through
     * loadList.
     */
    private fun loadRecordings(list: List<IAsset>) {
        val blockElements: List<BlockElement> = mutableListOf<BlockElement>().apply {
            if (list.isNotEmpty()) {
                val filterList = list.filter {
                    it.recordingTypeStatus == RecordingType.RECORDED
                }
                // Each apply adds its element to the surrounding list only when its group is
                // non-empty.
                if (filterList.isNotEmpty()) BlockElement(BlockElementTypes.LIST_LANDED).apply {
                    name = resourceProvider.getText("recorded")
                    title = LanguageVariant(
                        de = name,
                        en = name,
                        es = name,
                        frCA = name,
                        itIT = name,
                        ptBR = name,
                        ptPT = name
                    )
                    mediaBlockElements = filterList.map { it.toMediaAsset() }
                    add(this)
                }

                val filterListRecording = list.filter {
                    it.recordingTypeStatus == RecordingType.RECORDING
                }
                if (filterListRecording.isNotEmpty()) BlockElement(BlockElementTypes.LIST_LANDED).apply {
                    name = resourceProvider.getText("recording")
                    title = LanguageVariant(
                        de = name,
                        en = name,
                        es = name,
                        frCA = name,
                        itIT = name,
                        ptBR = name,
                        ptPT = name
                    )
                    mediaBlockElements = filterListRecording.map { it.toMediaAsset() }
                    add(this)
                }

                val filterListNew = list.filter {
                    it.recordingTypeStatus == RecordingType.NEW
                }
                if (filterListNew.isNotEmpty()) BlockElement(BlockElementTypes.LIST_LANDED).apply {
                    name = resourceProvider.getText("record_new")
                    title = LanguageVariant(
                        de = name,
                        en = name,
                        es = name,
                        frCA = name,
                        itIT = name,
                        ptBR = name,
                        ptPT = name
                    )
                    mediaBlockElements = filterListNew.map { it.toMediaAsset() }
                    add(this)
                }
            }
        }

        mutableEmptyRails.postEvent(blockElements.isEmpty())
        loadList(blockElements)
    }

    /**
     * Clears the map, then refetches. blockElementsList is kept until a fetch result replaces it,
     * and HUB and MYTV refetch nothing.
     */
    fun reset() {
        mutableMapCategories.postValue(mutableMapOf())
        getElementsByMenu(menuSectionTypes)
    }

    /**
     * Every result list for the hub is loaded, regardless of the section.
     */
    fun getHubRails(hubId: String) {
        getHubElementsByMenu(hubId)
    }

    /**
     * Shows LOADING, then posts the navigation event only if the store use case returns true. A
     * false result posts nothing.
     */
    fun loadStore(store: AbstractMediaElement) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            setStoreUseCase.invoke(
                params = store,
                onSuccess = { isStoreSet: Boolean ->
                    if (isStoreSet) {
                        mutableShouldNavigateToStore.postEvent(store)
                    }
                },
                onError = { throwable: Throwable ->
                    when (throwable) {
                        is NoNetworkException -> {
                            showNoNetworkState()
                            Unit
                        }
                        else -> {
                            showErrorState()
                            Unit
                        }
                    }
                }
            )
        }
    }

    /**
     * Shows LOADING and posts the response only when it has a baseUrl.
     */
    fun backFromStore() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            backFromStoreUseCase.invoke(
                params = Unit,
                onSuccess = { storeResponse: StoreResponse ->
                    storeResponse.baseUrl?.let {
                        mutableBackFromStore.postEvent(storeResponse)
                    }
                    Unit
                },
                onError = { throwable: Throwable ->
                    when (throwable) {
                        is NoNetworkException -> {
                            showNoNetworkState()
                            Unit
                        }
                        else -> {
                            showErrorState()
                            Unit
                        }
                    }
                }
            )
        }
    }

    /**
     * Both result callbacks are empty, so nothing in this class changes when the refresh finishes
     * or fails.
     */
    internal fun refreshBlocksElementsByMenu(menuSectionTypes: MenuSectionTypes) {
        viewModelScope.launch {
            refreshBlocksElementsUseCase.invoke(
                params = menuSectionTypes,
                onSuccess = { },
                onError = { }
            )
        }
    }

    /**
     * Registers the given key-value event. Results and errors are ignored.
     */
    fun sendEvent(map: Map<String, String>) {
        viewModelScope.launch {
            doRegisterEventUseCase.invoke(
                params = map,
                onSuccess = { },
                onError = { }
            )
        }
    }

    /**
     * Associates each recommendation block with a fixed identifier string.
     */
    enum class RecommendationBlocks(val value: String) {
        MOST_WATCHED("6388579399367b0013218982"),
        RECOMMENDATION("6259442b8b28a10013c6b8d7"),
        BEST_SERIES("6388585c99367b0013218983")
    }
}
