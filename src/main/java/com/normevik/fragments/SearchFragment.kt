package com.normevik.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.AssetAdapter
import com.normevik.databinding.FragmentSearchBinding
import com.normevik.databinding.HolderSuggestionTextBinding
import com.normevik.databinding.ItemSearchCategoryBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.cast.AssetCast
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.home.categories.CastCategory
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.home.categories.SearchCategory.SearchType
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.search.SearchInputElement
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The search screen: under the field, the history (the suggestions once a word is typed); before
 * typing, the trending rail; a search's results by category, or the empty result. A search with
 * results is kept in the history.
 */
class SearchFragment : FragmentBase<FragmentSearchBinding>() {

    private val viewModel: SearchViewModel by viewModel()
    private val suggestionsAdapter = SuggestionsAdapter()
    private val categoriesAdapter = CategoriesAdapter()

    // The query whose results are shown; empty while typing.
    private var searched = ""
    // Whether results came for it: the typed word's categories (its suggestions), which the view model posts into
    // the same list and which may answer after the search, do not empty them.
    private var found = false
    private var trending: SearchCategory? = null

    override fun getResourceLayout(): Int = R.layout.fragment_search

    override fun bindViewModel() {
        showViewDefaultToolbar(R.string.search_title)
        binding.searchSuggestions.layoutManager = LinearLayoutManager(requireContext())
        binding.searchSuggestions.adapter = suggestionsAdapter
        binding.searchResults.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResults.adapter = categoriesAdapter
        binding.searchInput.doAfterTextChanged { typed(it?.toString().orEmpty()) }
        binding.searchInput.setOnEditorActionListener { input, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(input.text.toString()) }
        }
    }

    override fun subscribe() {
        viewModel.suggestedAndHistoryData.observe(viewLifecycleOwner) { (_, elements) ->
            suggestionsAdapter.setItems(elements.toMutableList())
        }
        viewModel.searchCategories.observe(viewLifecycleOwner) { categories ->
            if (searched.isEmpty() || (found && categories.isEmpty())) return@observe
            found = categories.isNotEmpty()
            categoriesAdapter.setItems(categories.toMutableList())
            binding.emptyContent.root.isVisible = categories.isEmpty()
            if (categories.isNotEmpty()) viewModel.setSearchHistoryElement(searched)
        }
        viewModel.deleteSearchHistoryElements.observeEvent(viewLifecycleOwner) {
            viewModel.getSearchHistoryElements()
        }
        viewModel.trendingRailInfo.observe(viewLifecycleOwner) { viewModel.getTrendingRailItems() }
        viewModel.trendingRailCategory.observe(viewLifecycleOwner) { category ->
            trending = category
            if (binding.searchInput.text.isEmpty()) categoriesAdapter.setItems(mutableListOf(category))
        }
        viewModel.stateLiveInfo.observeEvent(viewLifecycleOwner) { asset ->
            if (asset.uri.isEmpty() && asset.mediaUid.isEmpty()) {
                showMessage(R.string.not_allowed_content)
            } else {
                asset.level = asset.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
                navigator.goToVideo(asset)
            }
        }
        viewModel.getSearchHistoryElements()
        viewModel.getTrendingRailInfo()
    }

    // The typed word's categories, asked for once typing pauses and not once the word is searched: the view model
    // posts them into the list that the search's results go to, where the later of the two posts wins.
    private val suggest = Runnable { viewModel.getSearchCategories(SearchParams(binding.searchInput.text.toString())) }

    // Suggestions come from the categories of the typed word once it has three letters, as the
    // view model shows them; a shorter word shows the history.
    private fun typed(text: String) {
        binding.searchInput.removeCallbacks(suggest)
        searched = ""
        viewModel.sequenceToSearch = text
        binding.emptyContent.root.isVisible = false
        binding.searchSuggestions.isVisible = true
        categoriesAdapter.setItems(listOfNotNull(trending.takeIf { text.isEmpty() }).toMutableList())
        if (text.length >= 3) binding.searchInput.postDelayed(suggest, 300)
        else viewModel.getSearchHistoryElements()
    }

    private fun search(text: String) {
        val query = text.trim()
        if (query.isEmpty()) return
        if (binding.searchInput.text.toString() != query) binding.searchInput.setText(query)
        binding.searchInput.removeCallbacks(suggest)
        searched = query
        found = false
        binding.searchSuggestions.isVisible = false
        viewModel.getSearchAll(query)
    }

    // Routed as the mosaic of a category routes its assets: films, series and programmes not on
    // now open their page, a person their titles, a channel or a programme on now plays.
    private fun open(asset: IAsset) {
        val programType = asset.program?.programType
        when {
            asset is AssetVod -> navigator.goToInfoPage(asset)
            asset is AssetCast -> navigator.goToMosaicView(CastCategory(asset.id, asset.castName), MenuSectionTypes.VOD)
            programType != null && programType != ProgramType.LIVE -> navigator.goToInfoPage(asset)
            asset.status == AssetStatus.GUEST -> {
                asset.level = asset.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
                navigator.goToVideo(asset)
            }
            else -> viewModel.getLiveInfo(asset)
        }
    }

    private inner class SuggestionsAdapter : BaseRecyclerAdapter<SearchInputElement, BaseViewHolder<SearchInputElement>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SearchInputElement> =
            SuggestionHolder(HolderSuggestionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private inner class SuggestionHolder(private val rowBinding: HolderSuggestionTextBinding) :
        BaseViewHolder<SearchInputElement>(rowBinding.root) {
        override fun bind(item: SearchInputElement) {
            rowBinding.suggestionText.text = if (item.isRemoveAllElements) getString(R.string.search_clear_history) else item.name
            rowBinding.root.setOnClickListener {
                if (item.isRemoveAllElements) viewModel.deleteSearchHistoryElements() else search(item.name)
            }
        }
    }

    private inner class CategoriesAdapter : BaseRecyclerAdapter<SearchCategory, BaseViewHolder<SearchCategory>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SearchCategory> =
            CategoryHolder(ItemSearchCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private inner class CategoryHolder(private val rowBinding: ItemSearchCategoryBinding) :
        BaseViewHolder<SearchCategory>(rowBinding.root) {
        override fun bind(item: SearchCategory) {
            rowBinding.categoryTitle.text = CATEGORY_TITLES[item.searchType]?.let { getString(it) } ?: item.title
            rowBinding.categoryAssets.layoutManager =
                LinearLayoutManager(rowBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            rowBinding.categoryAssets.adapter = AssetAdapter(::open, isFastChannel = false, isSearch = true).apply {
                setItems(item.assets.toMutableList())
            }
        }
    }

    companion object {
        // The trending rail keeps the title of its section.
        private val CATEGORY_TITLES = mapOf(
            SearchType.LIVE_CHANNELS to R.string.search_live_channels,
            SearchType.LIVE_EVENTS to R.string.search_live_events,
            SearchType.PAST_EVENTS to R.string.search_past_events,
            SearchType.FUTURE_EVENTS to R.string.search_future_events,
            SearchType.RECORDINGS to R.string.search_recordings,
            SearchType.VOD to R.string.search_vod,
            SearchType.CAST_AND_CREW to R.string.search_cast_and_crew
        )
    }
}
