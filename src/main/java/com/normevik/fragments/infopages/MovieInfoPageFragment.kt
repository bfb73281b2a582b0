/*
 * Shows the info page for a single video-on-demand asset, which arrives as JSON in the fragment
 * arguments and is parsed again wherever it is needed. setUpView fills the parts that depend only
 * on the asset (synopsis, audio and subtitle lists, wishlist button, cast text) and hands the
 * asset to InfoPageViewModel. The observers set up in subscribe then drive the rest of the page:
 * the purchase state picks between a watch button, a single offer button or a purchase-options
 * dialog, trailer and preview results add play buttons, and related-content and cast results fill
 * their rails. Purchase notifications from a shared flow are collected only while resumed and
 * update the purchased flag and the asset. A refreshed purchase status reloads the activity, and a
 * logout event clears cookies before going to login.
 */
package com.normevik.fragments.infopages

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.webkit.CookieManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.InfoCustomImageActivity
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.CastInfoAdapter
import com.normevik.adapters.InfoPagePlaybackOptionsAdapter
import com.normevik.adapters.PurchaseOptionsDialogAdapter
import com.normevik.databinding.FragmentMovieInfoPageBinding
import com.normevik.dialogs.BookmarkDialog
import com.normevik.dialogs.DownloadsDialog
import com.normevik.dialogs.ListActionDialog
import com.normevik.fragments.FragmentBase
import com.normevik.platform.NetworkService
import com.normevik.utils.DeepLinkHelper
import com.normevik.utils.PurchaseOptionActionManager
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.PriceUtils
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.home.categories.CastCategory
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.restrictions.PBRInterface
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.show
import com.galnevex.common.domain.animFadeIn
import com.galnevex.common.domain.hideDrawableStart
import com.galnevex.common.domain.toDateWithFormat
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.FacebookShareViewModel
import com.galnevex.core.viewmodels.FacebookSharing
import com.galnevex.core.viewmodels.NavigableToVideoViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import com.galnevex.core.viewmodels.logout.LogoutViewModel
import com.galnevex.core.viewmodels.sharedFlow.AssetPurchaseNotificationState
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Create it through getInstance, because every setup path reads the asset back from the
 * ASSET_EXTRA argument and uses the parsed result without a fallback.
 */
class MovieInfoPageFragment : FragmentBase<FragmentMovieInfoPageBinding>() {

    /**
     * These adapters are created in the configure methods, not up front. The similar-content and
     * cast adapters are rebuilt on every non-empty emission of their lists.
     */
    private lateinit var similarContentAdapter: AssetAdapter
    private lateinit var audioOptionsAdapter: InfoPagePlaybackOptionsAdapter
    private lateinit var subtitleOptionsAdapter: InfoPagePlaybackOptionsAdapter
    private lateinit var castAndCrewAdapter: CastInfoAdapter

    /**
     * Internal rather than private, so code in the same module can reach it. Koin scopes it to
     * this fragment.
     */
    internal val infoPageViewModel by viewModel<InfoPageViewModel>()
    private val navigableToVideoViewModel by viewModel<NavigableToVideoViewModel>()
    private val logoutViewModel by viewModel<LogoutViewModel>()
    private val facebookShareViewModel by viewModel<FacebookShareViewModel>()

    /**
     * Its flow emits pairs whose second element is the purchase notification. Both collectors in
     * subscribe map to that element and drop nulls.
     */
    internal val purchaseStateChangedEventFlow by inject<PurchaseStateChangedEventFlow>()

    /**
     * The injection is lazy, so context is captured on first use. That first use happens in a
     * click handler, after the fragment is attached.
     */
    private val preferences: PreferenceService by inject { parametersOf(context) }
    private val networkStatusHelper: NetworkService by inject { parametersOf(context) }
    private val pbrInterface: PBRInterface by inject()
    private val deepLinkHelper: DeepLinkHelper by inject()

    /**
     * Rebuilt on every configureMainButton call. That call happens only after an assetPurchased or
     * preview emission, which is why onDestroyView checks isInitialized before unsubscribing.
     */
    private lateinit var purchaseOptionActionManager: PurchaseOptionActionManager
    private lateinit var purchaseOptionsDialogAdapter: PurchaseOptionsDialogAdapter

    /**
     * Bundle.getBoolean returns false when the key is absent, so the true default applies only
     * when there are no arguments at all.
     */
    val shouldShowWishlist: Boolean
        get() {
            val shouldShow = arguments?.getBoolean(SHOULD_SHOW_WISHLIST) ?: true
            Timber.d("MovieInfoPageFragment_shouldShowWishlist $shouldShow")
            return shouldShow
        }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_movie_info_page
    }

    /**
     * Has an empty body, so this fragment does no toolbar hiding of its own.
     */
    override fun hideViewDefaultToolbar() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    /**
     * Clears the related and cast lists kept in the view model, so a recreated view does not show
     * stale rails before onResume reloads them.
     */
    override fun onDestroyView() {
        infoPageViewModel.resetRelatedContent()
        infoPageViewModel.resetCastAndCrewList()
        if (::purchaseOptionActionManager.isInitialized) {
            purchaseOptionActionManager.unsubscribe()
        }
        super.onDestroyView()
    }

    /**
     * Reloads related content and cast on every resume, but only when the dynamic-content
     * configuration is on. Otherwise those lists stay as they are.
     */
    override fun onResume() {
        super.onResume()
        val asset = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            infoPageViewModel.getRelatedContent(asset!!)
            infoPageViewModel.getCastAndCrew(asset)
        }
    }

    /**
     * The view model receives the asset here. The trailer, preview and purchase observers later
     * read it back through assetVod.value.
     */
    private fun setUpView() {
        val asset = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)!!
        configureLanguageAndSubtitlesRecycler(asset)
        configureUI(asset)
        infoPageViewModel.setAssetVod(asset)
        WishListChecker(this).check()
        infoPageViewModel.fetchVideoTicketList()
        // Fall back to the original id, then to the origin asset type, when there is no external id
        infoPageViewModel.getTrailerInfo(asset.assetExternalId.ifEmpty { asset.originalId ?: asset.originTypeAsset.orEmpty() })
        // Styles the trailer button and keeps it hidden until the trailer observer decides whether
        // to show it.
        applyStyles()
    }

    /**
     * Runs at setup and again on each ASSET_DURATION_UPDATED notification. Each run resets
     * listeners and visibility from the given asset. The watch button starts hidden here and only
     * checkPBRestrictions or the preview path shows it again.
     */
    private fun configureUI(asset: AssetVod) = with(binding) {
        actionButtonsLayout.downloadButton.hide()
        description.text = asset.vodInfo.synopsis

        actionButtonsLayout.watchNowButton.visibility = View.GONE
        // An asset with a deep link opens it directly. Otherwise a licence request is made, and
        // its result comes back through the iAsset event observed in subscribe.
        actionButtonsLayout.watchNowButton.setOnClickListener {
            if (!asset.deeplinkUrl.isNullOrEmpty()) {
                deepLinkHelper.toDeepLink(asset.deeplinkUrl.orEmpty(), asset.title)
            } else {
                infoPageViewModel.getLicenceFromAsset(asset)
            }
        }
        // The download button is hidden above. Its click shows a dialog only when the
        // DOWNLOAD_WIFI preference is on and there is no Wi-Fi connection, and it does nothing in
        // any other case.
        actionButtonsLayout.downloadButton.setOnClickListener {
            if (!networkStatusHelper.isWifiConnected() && preferences.getPreference("DOWNLOAD_WIFI", false)) {
                DownloadsDialog.createDialog(requireContext())
            }
        }

        // All three conditions must hold, and episodes never get the button. For example, an
        // EPISODE subtype hides it even when wishlists are enabled.
        if (clientConfigurationProvider.hasWishList() && asset.subtype != "EPISODE" && shouldShowWishlist) {
            actionButtonsLayout.addToMyListButton.setOnClickListener {
                infoPageViewModel.addRemoveFromWishList()
            }
            actionButtonsLayout.addToMyListButton.visibility = View.VISIBLE
        } else {
            actionButtonsLayout.addToMyListButton.visibility = View.GONE
        }

        // When the cast rail is configured, cast comes from the castInfoList observer instead of
        // this plain text line.
        if (!clientConfigurationProvider.hasCastAndCrewRail()) {
            configureStandardCastAndCrew(asset)
        }

        rtlUtils.refreshDirection(binding.description)

        // Visible only when expiration info is enabled and the asset has a date. The text below is
        // formatted in either case.
        binding.expirationInfo.visibility = if (clientConfigurationProvider.hasExpirationInfo() && asset.assetExpirationDate != null) View.VISIBLE else View.GONE
        binding.expirationInfo.text = resources.getString(R.string.expire_days_format, asset.assetExpirationDate?.toDateWithFormat(clientConfigurationProvider.hasUSTimeFormat()))
    }

    /**
     * Parses the asset from the arguments again, so it works from the asset the fragment was
     * created with, not from later updates applied through setAssetVodAfterSharedFlow.
     */
    private fun configureMainButton() {
        val asset = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)
        initializePurchaseOptionsManager()

        val purchaseOptions: List<PurchaseOptions> = asset.purchaseOptions
        if (purchaseOptions.isEmpty()) {
            checkPBRestrictions(asset)
            hideOfferInfo()
        } else {
            // A single offer without any package id gets its own button, everything else opens the options dialog
            if (purchaseOptions.size == 1 && !purchaseOptions.any { option -> option.packageId.isNullOrEmpty().not() }) {
                setupOfferInfo(asset)
            } else {
                setupMultiOfferInfo(asset)
            }
        }
    }

    /**
     * Each callback receives isAutoRefreshed. True refreshes the purchase status through
     * purchaseActionDone; false casts the context to ActivityBase and shows an error message. With
     * no context, the manager is not created.
     */
    private fun initializePurchaseOptionsManager() {
        context?.let {
            purchaseOptionActionManager = PurchaseOptionActionManager(
                viewLifecycleOwner,
                it,
                onRentListener = { isAutoRefreshed ->
                    if (isAutoRefreshed) {
                        purchaseActionDone()
                    } else {
                        (it as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description, isError = true
                        )
                    }
                },
                onPurchaseListener = { isAutoRefreshed ->
                    if (isAutoRefreshed) {
                        purchaseActionDone()
                    } else {
                        (it as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description, isError = true
                        )
                    }
                },
                onSubscribeListener = { isAutoRefreshed ->
                    if (isAutoRefreshed) {
                        purchaseActionDone()
                    } else {
                        (it as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description, isError = true
                        )
                    }
                }
            )
        }
    }

    /**
     * Sends a one-element list with the asset id. When the id is null, nothing is sent.
     */
    private fun purchaseActionDone() {
        Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java).id?.let {
            infoPageViewModel.purchaseStatusRefreshed(listOf(it))
        }
    }

    /**
     * Used only when there are no purchase options. A playback restriction replaces the watch
     * button with the not-available notice.
     */
    private fun checkPBRestrictions(asset: AssetVod) {
        val hasPBConflict = pbrInterface.isPlaybackRestricted(asset.pbRestrictions)
        with(binding.actionButtonsLayout) {
            watchNowButton.visibility = if (hasPBConflict) View.GONE else View.VISIBLE
            stbAvailable.visibility = if (hasPBConflict) View.VISIBLE else View.GONE
            if (hasPBConflict) {
                stbAvailable.findViewById<TextView>(R.id.not_available_text).text = getString(R.string.not_available_on_this_device)
            }
        }
    }

    private fun hideOfferInfo() = with(binding) {
        offerInfoLayout.root.hide()
        actionButtonsLayout.offerButton.hide()
    }

    /**
     * The offer type is compared with the enum value strings. A type matching none of them keeps
     * whatever label the button already had. The price panel formats the offer price as a string
     * together with its currency.
     */
    private fun setupOfferInfo(asset: AssetVod) = with(binding.actionButtonsLayout) {
        asset.purchaseOptions.firstOrNull()?.let { offer ->
            offerButton.setOnClickListener {
                purchaseOptionActionManager.handlePurchaseOptionAction(offer, asset, parentFragmentManager, true)
            }

            when {
                offer.type == PurchaseOptionType.RENT.value -> {
                    offerButton.text = getString(R.string.rent)
                }
                offer.type == PurchaseOptionType.PURCHASE.value -> {
                    offerButton.text = getString(R.string.purchase)
                }
                offer.type == PurchaseOptionType.SUBSCRIPTION.value -> {
                    offerButton.text = getString(R.string.subscribe)
                    offerButton.hideDrawableStart()
                }
            }

            binding.offerInfoLayout.priceTag.text = PriceUtils.getFormattedPrice(offer.price.toString(), offer.currency)
        }

        styles.applyButtonStyle(offerButton)
        watchNowButton.hide()
        stbAvailable.hide()
        offerButton.show()
        binding.offerInfoLayout.root.show()
    }

    /**
     * The dialog adapter lists every purchase option, and tapping one passes it to the manager.
     * The single-price panel is hidden because no single price applies.
     */
    private fun setupMultiOfferInfo(asset: AssetVod) = with(binding.actionButtonsLayout) {
        offerButton.text = getString(R.string.purchase_options_btn_text)
        purchaseOptionsDialogAdapter = PurchaseOptionsDialogAdapter {
            purchaseOptionActionManager.handlePurchaseOptionAction(it, asset, parentFragmentManager, true)
        }
        purchaseOptionsDialogAdapter.setItems(asset.purchaseOptions.toMutableList())
        offerButton.setOnClickListener {
            ListActionDialog(
                getString(R.string.purchase_options_dialog_title),
                getString(R.string.purchase_options_dialog_desc),
                purchaseOptionsDialogAdapter
            ).show(parentFragmentManager, ListActionDialog::class.java.simpleName)
        }

        styles.applyButtonStyle(offerButton)
        watchNowButton.hide()
        stbAvailable.hide()
        offerButton.show()
        binding.offerInfoLayout.root.hide()
    }

    override fun subscribe() {

        // Every state other than LOADING hides the loading indicator, and LOG_OUT also clears the
        // session.
        logoutViewModel.state.observe(viewLifecycleOwner) {
            if (it == ViewState.LOG_OUT) {
                logout()
            }
            if (it !is ViewState.LOADING) {
                hideLoading()
            }
        }

        infoPageViewModel.logout.observeEvent(viewLifecycleOwner) {
            logoutViewModel.doLogout()
        }
        // Launched in the view lifecycle scope. Collection restarts on each resume and is
        // cancelled when the fragment leaves the resumed state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { PurchaseStateEventsCollector(this@MovieInfoPageFragment).collect() }
        }
        // Handles only ASSET_DURATION_UPDATED. The collector near the end of subscribe also reacts
        // to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                purchaseStateChangedEventFlow.flow.map {
                    it.second
                }.filterNotNull().collect {
                    if (it is AssetPurchaseNotificationState.ASSET_DURATION_UPDATED) {
                        configureUI(it.assetVod)
                        infoPageViewModel.setAssetVodAfterSharedFlow(it.assetVod)
                    }
                }
            }
        }

        // The button is clickable only in the settled SAVED and NOT_SAVED states. It is selected
        // for SAVED and REMOVING and fades in for SAVED, NOT_SAVED and REMOVED. A null state is
        // ignored.
        infoPageViewModel.isOnWishList().observe(viewLifecycleOwner) { wishlistState ->
            wishlistState?.let {
                val isClickable = it == WishlistState.SAVED || it == WishlistState.NOT_SAVED
                with(binding.actionButtonsLayout.addToMyListButton) {
                    this.isClickable = isClickable
                    when (it) {
                        WishlistState.REMOVING, WishlistState.SAVED -> {
                            if (it == WishlistState.SAVED) {
                                animFadeIn()
                            }
                            this.isSelected = true
                        }
                        WishlistState.NOT_SAVED, WishlistState.REMOVED -> {
                            animFadeIn()
                            this.isSelected = false
                        }
                        WishlistState.SAVING -> {
                            this.isSelected = false
                        }
                    }
                }
            }
        }

        // Every list, even an empty one, is passed to the host activity cast as
        // InfoCustomImageActivity. Only a non-empty list shows the rail.
        infoPageViewModel.relatedContent.observe(viewLifecycleOwner) {
            (context as InfoCustomImageActivity).setAssetInfo(it)
            if (it.isNotEmpty()) {
                configureSimilarContentRecycler(it)
            }
        }

        // Visibility follows hasTrailer on the view model's asset, not the emitted value. A click
        // plays a copy of the emitted asset typed as TRAILER.
        infoPageViewModel.trailer.observe(viewLifecycleOwner) { vod ->
            with(binding.actionButtonsLayout) {
                if (infoPageViewModel.assetVod.value?.hasTrailer == true) {
                    trailerButton.setOnClickListener {
                        navigator.goToVideo(vod!!.copy(typeAsset = "TRAILER"))
                    }
                    trailerButton.visibility = View.VISIBLE
                } else {
                    trailerButton.visibility = View.GONE
                }
            }
        }

        // This is the result of the licence request. A non-null asset starts a bookmark lookup
        // with its duration converted to Int and an empty bookmark id when none is set; a null
        // asset shows the not-allowed message.
        infoPageViewModel.iAsset.observeEvent(viewLifecycleOwner) {
            if (it != null) {
                navigableToVideoViewModel.getBookmark(asset = it, bookmarkId = it.bookmarkId ?: "", duration = it.duration.toInt())
            } else {
                (context as ActivityBase<*>).showErrorMessage(R.string.not_allowed_content)
            }
        }

        // A null bookmark position becomes 0, which plays from the start without asking.
        navigableToVideoViewModel.bookmark.observeEvent(viewLifecycleOwner) { bookmarkInfo ->
            bookmarkInfo.asset?.let { goToVideoWithBookmark(it, bookmarkInfo.bookmark.position ?: 0) }
        }

        // Worked cases: purchased true shows the main button; purchased false with hasPreview null
        // or false also shows it; purchased false with hasPreview true switches to preview styling
        // and requests preview info, which is handled by the preview observer.
        infoPageViewModel.assetPurchased.observe(viewLifecycleOwner) { assetPurchased ->
            if (assetPurchased || infoPageViewModel.assetVod.value?.hasPreview != true) {
                configureMainButton()
                styles.applyButtonStyle(binding.actionButtonsLayout.watchNowButton)
            } else {
                binding.actionButtonsLayout.watchNowButton.text = resources.getString(R.string.preview)
                binding.actionButtonsLayout.watchNowButton.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                styles.applySignUpStyle(binding.actionButtonsLayout.watchNowButton)
                infoPageViewModel.getPreviewInfo(
                    infoPageViewModel.assetVod.value?.previewId.orEmpty()
                )
            }
        }

        // Checks the same conditions again, since the purchase state may have changed while
        // preview info was loading. It then replaces the watch click with playback of a copy typed
        // as PREVIEW.
        infoPageViewModel.preview.observe(viewLifecycleOwner) { vod ->
            if (infoPageViewModel.assetPurchased.value == false && infoPageViewModel.assetVod.value?.hasPreview == true) {
                configureMainButton()
                binding.actionButtonsLayout.watchNowButton.setOnClickListener {
                    navigator.goToVideo(vod!!.copy(typeAsset = "PREVIEW"))
                }
            }
        }

        // Filled only when the rail is configured and the list is non-empty. Otherwise the plain
        // cast text from configureUI is used.
        infoPageViewModel.castInfoList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty() && clientConfigurationProvider.hasCastAndCrewRail()) {
                configureCastAndCrewRecycler(it)
            }
        }

        // Uses the fragment's lifecycleScope but repeats on the view lifecycle's RESUMED state. It
        // dispatches on the four notification kinds.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                purchaseStateChangedEventFlow.flow.map {
                    it.second
                }.filterNotNull().collect {
                    when (it) {
                        is AssetPurchaseNotificationState.ASSET_AVAILABLE -> {
                            // A null asset id ends handling of this emission. Otherwise the asset
                            // is marked purchased, with its active price applied, only when the
                            // view model confirms it is already purchased.
                            val assetId = it.asset ?: return@collect
                            if (infoPageViewModel.assetAlreadyPurchased(assetIds = listOf(it.asset ?: return@collect))){
                                infoPageViewModel.setAssetPurchased(true)
                                infoPageViewModel.setAssetVodAfterSharedFlow(infoPageViewModel.updateAssetWithActivePrice(assetId))
                            }
                        }
                        is AssetPurchaseNotificationState.ASSET_NOT_AVAILABLE -> {
                            // Asks the view model to check availability for the single asset id.
                            infoPageViewModel.getAssetAvailable(listOf(it.asset ?: return@collect))
                        }
                        is AssetPurchaseNotificationState.ASSET_PURCHASED -> {
                            // The purchased flag takes the notification's isAutoRefreshed value,
                            // not a fixed true.
                            infoPageViewModel.setAssetPurchased(it.isAutoRefreshed)
                            infoPageViewModel.setAssetVodAfterSharedFlow(infoPageViewModel.updateAssetWithActivePrice(it.asset.id))
                        }
                        is AssetPurchaseNotificationState.ASSET_DURATION_UPDATED -> {
                            configureUI(it.assetVod)
                            infoPageViewModel.setAssetVodAfterSharedFlow(it.assetVod)
                        }
                    }
                }
            }
        }
        // Any emission reloads the activity, whatever its value.
        infoPageViewModel.purchaseStatusRefreshed.observe(viewLifecycleOwner) {
            reloadActivity()
        }

        // Available shows the share button, which shares the config's URI. Disabled hides the
        // button, and any other state leaves it as it is.
        facebookShareViewModel.shareConfig.observe(viewLifecycleOwner) { config ->
            with(binding.actionButtonsLayout) {
                when (config) {
                    is FacebookSharing.Available -> {
                        buttonShare.show()
                        buttonShare.setOnClickListener {
                            val shareContent = ShareLinkContent.Builder()
                                .setContentUrl(config.uri)
                                .build()
                            ShareDialog(this@MovieInfoPageFragment).show(shareContent, ShareDialog.Mode.AUTOMATIC)
                        }
                    }
                    is FacebookSharing.Disabled -> {
                        buttonShare.hide()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Checks the asset status first. A non-zero bookmark asks the user through a dialog whose
     * answer is a position string: "0" recurses with 0 to play from the start, and any other value
     * is set as the bookmark position before playing. A zero bookmark clears the position and
     * plays.
     */
    private fun goToVideoWithBookmark(iAsset: IAsset, bookmark: Int = 0) {
        if (iAsset.status.toString() == "LOGGED_NOT_ALLOWED") {
            (context as ActivityBase<*>).showErrorMessage(R.string.not_allowed_content)
        } else if (bookmark != 0) {
            BookmarkDialog.createDialog(
                getTitleFromAsset(iAsset), bookmark.toString(),
                context = requireContext()
            ) { position ->
                if (position == "0") goToVideoWithBookmark(iAsset, 0) else navigator.goToVideo(iAsset.apply { bookmarkPosition = position })
            }
        } else {
            iAsset.setBookmarkPosition("")
            navigator.goToVideo(iAsset)
        }
    }

    /**
     * Worked case: an EPISODE with show name "Show", season 2 and episode 5 gives "Show S2 E5".
     * Every other asset uses titleAsset.
     */
    private fun getTitleFromAsset(iAsset: IAsset): String {
        return if (iAsset is AssetVod) {
            if (iAsset.subType == "EPISODE") "${iAsset.vodInfo.tvShowName} S${iAsset.vodInfo.season} E${iAsset.vodInfo.episode}" else iAsset.titleAsset
        } else {
            iAsset.titleAsset
        }
    }

    private fun applyStyles() {
        styles.applySignUpStyle(binding.actionButtonsLayout.trailerButton)
        binding.actionButtonsLayout.trailerButton.visibility = View.GONE
    }

    /**
     * The container is hidden only when both lists are empty. Each header and recycler is shown or
     * hidden on its own.
     */
    private fun configureLanguageAndSubtitlesRecycler(asset: AssetVod) {
        audioOptionsAdapter = InfoPagePlaybackOptionsAdapter()
        subtitleOptionsAdapter = InfoPagePlaybackOptionsAdapter()

        audioOptionsAdapter.setItems(asset.languages.toMutableList())
        subtitleOptionsAdapter.setItems(asset.subtitles.toMutableList())

        val hasAudioOptions = asset.languages.isNotEmpty()
        val hasSubtitlesOptions = asset.subtitles.isNotEmpty()
        binding.languageAndSubtitlesContainer.visibility = if (!hasAudioOptions && !hasSubtitlesOptions) View.GONE else View.VISIBLE
        binding.audioOptions.visibility = if (hasAudioOptions) View.VISIBLE else View.GONE
        binding.audioOptionsRecycler.adapter = audioOptionsAdapter
        binding.audioOptionsRecycler.visibility = if (hasAudioOptions) View.VISIBLE else View.GONE
        binding.subtitlesOptions.visibility = if (hasSubtitlesOptions) View.VISIBLE else View.GONE
        binding.subtitlesOptionsRecycler.adapter = subtitleOptionsAdapter
        binding.subtitlesOptionsRecycler.visibility = if (hasSubtitlesOptions) View.VISIBLE else View.GONE
    }

    /**
     * The title depends on the type of the first item: AssetVod gives the all-caps related-content
     * title, and anything else gives the similar-events title.
     */
    private fun configureSimilarContentRecycler(similarContent: List<IAsset>) {
        similarContentAdapter = AssetAdapter({
            (activity as ActivityBase<*>).navigator.goToInfoPage(it)
        }, isFastChannel = false, isHomeCarousel = true, isRelatedContent = true)
        similarContentAdapter.setItems(similarContent.toMutableList())
        binding.similarContentRecycler.adapter = similarContentAdapter

        binding.similarContentTitle.text = when (similarContent.firstOrNull()){
            is AssetVod -> {
                binding.similarContentTitle.isAllCaps = true
                resources.getString(R.string.related_content)
            }
            else -> resources.getString(R.string.similar_events_title)
        }
        binding.similarContentTitle.visibility = View.VISIBLE
        binding.similarContentRecycler.visibility = View.VISIBLE
    }

    /**
     * Tapping a person opens a search-section mosaic for that cast id and name.
     */
    private fun configureCastAndCrewRecycler(castInfoList: List<CastInfoItem>) {
        castAndCrewAdapter = CastInfoAdapter { castInfo ->
            navigator.goToMosaicView(CastCategory(castInfo.castExternalId, castInfo.castName), MenuSectionTypes.SEARCH)
        }
        castAndCrewAdapter.setItems(castInfoList.toMutableList())
        binding.castAndCrewRecycler.adapter = castAndCrewAdapter

        binding.castAndCrewTitle.text = resources.getString(R.string.cast_and_crew_title)
        binding.castAndCrewTitle.visibility = View.VISIBLE
        binding.castAndCrewRecycler.visibility = View.VISIBLE
    }

    /**
     * Each group is joined with ", ", and the groups are joined with the cast separator string.
     * The bold span covers the first group, which is the directors when there are any, otherwise
     * the actors. For example, directors A and B with actor C gives bold "A, B" over positions 0
     * to 4. With both lists empty, the line shows empty text.
     */
    private fun configureStandardCastAndCrew(asset: AssetVod) {
        binding.cast.let { cast ->
            val castAndDirectors = mutableListOf<String>()
            if (asset.directors.isNotEmpty()) castAndDirectors.add(asset.directors.joinToString { it.toString() })
            if (asset.actors.isNotEmpty()) castAndDirectors.add(asset.actors.joinToString { it.toString() })
            val spannableStringAuthors = SpannableString(castAndDirectors.joinToString(cast.resources.getString(R.string.cast_custom_image_infoPage)))
            spannableStringAuthors.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                castAndDirectors.firstOrNull()?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            cast.text = spannableStringAuthors
            cast.visibility = View.VISIBLE
        }
    }

    override fun bindViewModel() {
        //Do nothing here
    }

    /**
     * Cookie removal is asynchronous, so navigation to login waits for its callback. The flush is
     * issued right after the removal request.
     */
    private fun logout() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies {
            navigator.goToLogin(null, cleanStack = true)
        }
        cookieManager.flush()
    }

    companion object {
        private const val ASSET_EXTRA = "asset_extra"
        private const val SHOULD_SHOW_WISHLIST = "should_show_wishlist"

        /**
         * Serializes the asset to JSON under ASSET_EXTRA. This is the form every parse in this
         * class expects.
         */
        fun getInstance(assetVod: AssetVod, shouldShowWishlist: Boolean) = MovieInfoPageFragment().apply {
            arguments = Bundle().apply {
                putString(ASSET_EXTRA, Gson().toJson(assetVod))
                putBoolean(SHOULD_SHOW_WISHLIST, shouldShowWishlist)
            }
        }
    }
}
