/*
 * Builds the home screen: a collapsing toolbar with a paged carousel of assets, a list of category
 * rows, and a top-bar options menu. HomeFragmentViewModel holds the data, and subscribe observes
 * its LiveData to drive the loader, the carousel page count, the rows and navigation. Taps on
 * assets come back as events. VOD assets open an info page, and MORE opens a mosaic view. LIVE
 * assets play at once for guests; otherwise they play only after getLiveInfo answers through
 * stateLiveInfo.
 */
package com.normevik.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.MainActivity
import com.normevik.databinding.FragmentHomeBinding
import com.normevik.databinding.HolderCarouselBinding
import com.normevik.fragments.FragmentBase
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.core.event.EventObserver
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.home.HomeFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : FragmentBase<FragmentHomeBinding>() {

    /**
     * Kept so the IDLE state handler can hide the entry again later; it stays null until the
     * options menu is created, so earlier state updates skip it.
     */
    private var myTvItem: MenuItem? = null
    /**
     * Created per view in configureRecycler and cleared in onDestroyView; while it is null,
     * category updates are dropped.
     */
    private var viewAdapter : HomeAdapter? = null
    private val viewModel: HomeFragmentViewModel by viewModel()
    private val preferenceService: PreferenceService by inject()
    private val clientProvider: ClientConfigurationProvider by inject()
    private val skinManager: UISkinMobileManager by inject()

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun onDestroyView() {
        // The recycler is also detached from its adapter before the base teardown runs.
        viewAdapter = null
        binding.contentMain.recyclerview.adapter = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun bindViewModel() {
        // Without setHasOptionsMenu(true), onCreateOptionsMenu is never called; the cast to
        // MainActivity throws if another activity hosts this fragment.
        setHasOptionsMenu(true)
        (activity as MainActivity).setSupportActionBar(binding.toolbarMenu.homeToolbar)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureCarousel()

        configureRecycler()

        setToolbarLogo()

        setCheckedNavigation(R.id.home)

        changeTopBar("menu_home")
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops a repeated inflation from duplicating the top-bar items.
        menu.clear()
        inflater.inflate(R.menu.topbar, menu)

        // The cast button is wired only when the client configuration enables Chromecast;
        // otherwise the inflated item is left as it is.
        if (clientProvider.chromecastEnable()){
            CastButtonFactory.setUpMediaRouteButton(requireContext(), menu, R.id.media_route_menu_item)
        }

        myTvItem = menu.findItem(R.id.mytv_item)
        myTvItem?.let {
            // The token is read, but the "My TV" entry is kept hidden either way
            preferenceService.getPreference("token")
            it.isVisible = false
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the My TV tap; any other id falls through to the base handling.
        return when (item.itemId) {
            R.id.mytv_item -> {
                navigator.goToMyTv()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun subscribe() {
        // LOADING shows the loader, and every other state, IDLE included, hides it; IDLE also
        // hides My TV again after a resume.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.IDLE -> {
                    myTvItem?.let {
                        preferenceService.getPreference("token")
                        it.isVisible = false
                    }
                }
                is ViewState.LOADING -> showLoading()
                else -> {}
            }
            if (state !is ViewState.LOADING) {
                hideLoading()
            }
        }

        viewModel.carouselElements.observe(viewLifecycleOwner) { assets ->
            binding.toolbarMenu.carouselView.setPageCount(assets.size)
        }

        // A live-info answer with both uri and mediaUid empty has nothing playable, so a message
        // is shown instead of navigating.
        viewModel.stateLiveInfo.observe(viewLifecycleOwner, EventObserver { asset ->
            if (asset.uri.isEmpty() && asset.mediaUid.isEmpty()){
                (context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
            }else{
                // For example, with no currentEvent the level becomes
                // ParentalRatingLevels.NOT_RATED.value.
                asset.level =  asset.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
                navigator.goToVideo(asset)
            }
        })
        // The request is made before the observer is attached; LiveData still hands the current
        // value to the new observer.
        viewModel.getCategories()

        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            viewAdapter?.submitList(categories)
            // After submitList, a full rebind redraws every row even when the list instance is
            // unchanged.
            viewAdapter?.notifyDataSetChanged()
        }

        // The event's first value is the tapped asset, and the second is passed to the mosaic view
        // for MORE.
        viewModel.assetClickedEvent.observe(viewLifecycleOwner, EventObserver { clickedEvent ->
            when(clickedEvent.first.type){
                "VOD" -> view?.let{
                    // An asset typed VOD that is not an AssetVod is refused with a message.
                    if(clickedEvent.first is AssetVod){
                        navigator.goToInfoPage(clickedEvent.first)
                    }else{
                        (context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
                    }
                }
                "LIVE" -> {
                    // Guests get their level from the current event and go straight to playback;
                    // other statuses wait for the stateLiveInfo handler above.
                    if(clickedEvent.first.status == AssetStatus.GUEST){
                        clickedEvent.first.level =  clickedEvent.first.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
                        navigator.goToVideo(clickedEvent.first)
                    }else{
                        viewModel.getLiveInfo(clickedEvent.first)
                    }
                }
                "MORE" -> navigator.goToMosaicView(clickedEvent.second, MenuSectionTypes.HOME)
            }

        })
    }

    private fun configureCarousel(){
        // A new page is inflated for each position; when carouselElements has no value, the page
        // carries only the gradients.
        binding.toolbarMenu.carouselView.setViewListener { position ->
            val customBind = HolderCarouselBinding.inflate(layoutInflater)

            viewModel.carouselElements.value?.get(position)?.let { asset ->
                customBind.carouselText.text = asset.title

                val url = context?.getString(R.string.default_horizontal)?.let { appResource.getImage(it) }
                // The default image is found by resource name; when it is missing, the skin
                // thumbnail is shown as a fit-centred background, and the asset uri is then bound
                // either way.
                if (!url.isNullOrEmpty()) {
                    customBind.carouselImage.bindImageFromUrl(url)
                }else{
                    customBind.carouselImage.setBackgroundResource(skinManager.getThumbnail())
                    customBind.carouselImage.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                customBind.carouselImage.bindImageFromUrl(asset.uri)
            }

            styles.applyBottomGradientHomeCarousel(customBind.overlayBottom)
            styles.applyTopGradientHomeCarousel(customBind.overlayTop)
            styles.applySecondaryTopBarGradient(binding.toolbarMenu.topbarPrimaryGradient, binding.toolbarMenu.topbarSecondaryGradient)

            customBind.root
        }

        // The collapsed toolbar's scrim colour comes from the colour named by colorPrimary.
        context?.getString(R.string.colorPrimary)?.let { it1 ->
            val color = appResource.getColor(it1)
            binding.toolbarMenu.collapsingToolbar.setContentScrimColor(color)
        }
    }

    private fun setToolbarLogo(){
        val toolbarLogo = context?.getString(R.string.toolbar)?.let { appResource.getImage(it) }
        // When no logo image is found, the layout's own logo stays.
        if (!toolbarLogo.isNullOrEmpty()) {
            binding.toolbarMenu.toolbarLogo.bindImageFromUrl(toolbarLogo)
        }
    }

    private fun configureRecycler(){
        viewAdapter = HomeAdapter(viewModel, viewLifecycleOwner, clientConfigurationProvider)
        binding.contentMain.recyclerview.apply {
            // The recycler is told that adapter changes never change its own size.
            setHasFixedSize(true)
            adapter = viewAdapter
        }
    }

    override fun onResume() {
        // Each resume resets the state to IDLE, which hides the loader and My TV, and rebinds the
        // rows.
        viewModel.refreshState(ViewState.IDLE)
        viewAdapter?.notifyDataSetChanged()
        super.onResume()
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_home
    }
}
