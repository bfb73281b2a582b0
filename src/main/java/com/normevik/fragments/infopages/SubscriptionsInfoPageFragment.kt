/*
 * Shows the info page for one subscription package, which arrives as a Gson JSON string in the
 * fragment arguments. setUpView decodes the package once and configureUI picks a layout from its
 * cancelled or active state and its number of purchase options. onResume decodes it again and asks
 * the view model for the package content; the relatedContent observer fills the content list and
 * forwards it to the host activity. Rent, purchase, subscribe and cancel results return through
 * PurchaseOptionActionManager callbacks. Success collects the listed assets' ids for the view
 * model, whose purchaseStatusRefreshed event then reloads the activity.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.InfoCustomImageActivity
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.PurchaseOptionsDialogAdapter
import com.normevik.databinding.FragmentSubscriptionsInfoPageBinding
import com.normevik.dialogs.ListActionDialog
import com.normevik.fragments.FragmentBase
import com.normevik.utils.PurchaseOptionActionManager
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.PriceUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetPackage
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.hideDrawableStart
import com.galnevex.common.domain.show
import com.galnevex.common.domain.toDateWithFormat
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionsInfoPageFragment : FragmentBase<FragmentSubscriptionsInfoPageBinding>() {

    private val infoPageViewModel: InfoPageViewModel by viewModel()
    private val purchaseStateChangedEventFlow: PurchaseStateChangedEventFlow by inject()

    private lateinit var packageContentAdapter: AssetAdapter
    private lateinit var purchaseOptionActionManager: PurchaseOptionActionManager
    private lateinit var purchaseOptionsDialogAdapter: PurchaseOptionsDialogAdapter

    /**
     * Bundle.getBoolean already returns false for a missing key, so the true default applies only
     * when the fragment has no arguments at all.
     */
    private val shouldShowWishlist get() = arguments?.getBoolean(SHOULD_SHOW_WISHLIST) ?: true

    private val gson: Gson by inject()
    val preferenceService: PreferenceService by inject()

    override fun getResourceLayout() = R.layout.fragment_subscriptions_info_page

    override fun hideViewDefaultToolbar() {
        // Not Required
    }

    override fun subscribe() {
        // The host must be an InfoCustomImageActivity, or this cast throws. Every emission is
        // passed to it, including an empty list, but only a non-empty list rebuilds the content
        // adapter. An empty emission therefore leaves any earlier adapter in place.
        infoPageViewModel.relatedContent.observe(viewLifecycleOwner) {
            (context as InfoCustomImageActivity).setAssetInfo(it)

            if (it.isNotEmpty()) {
                configurePackageContentRecycler(it)
            }
        }
        // This fires after purchaseActionDone has handed the refreshed ids to the view model.
        infoPageViewModel.purchaseStatusRefreshed.observe(viewLifecycleOwner) {
            reloadActivity()
        }
    }

    override fun bindViewModel() {
        // Not Required
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    override fun onDestroyView() {
        // The related content is reset on every view teardown. The manager is lateinit and is set
        // only when configureUI ran with a non-null context, so the isInitialized check keeps
        // teardown from throwing when it was never created.
        infoPageViewModel.resetRelatedContent()

        if (this::purchaseOptionActionManager.isInitialized) {
            purchaseOptionActionManager.unsubscribe()
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // assetId holds the whole decoded AssetPackage. The package content is fetched on every
        // resume, so coming back to this screen asks for it again.
        val assetId = gson.fromJson(arguments?.getString(ASSET_EXTRA), AssetPackage::class.java)
        infoPageViewModel.getPackageContent(assetId)
    }

    private fun setUpView() {
        val assetId = gson.fromJson(arguments?.getString(ASSET_EXTRA), AssetPackage::class.java)
        configureUI(assetId)
    }

    private fun configureUI(asset: AssetPackage) {
        val purchaseOptions = asset.purchaseOptions

        binding.description.text = asset.vodInfo.synopsis
        rtlUtils.refreshDirection(binding.description)

        // The text below is set even when the view stays hidden. The active and cancelled setups
        // may later overwrite both the text and the visibility.
        binding.expirationInfo.isVisible =
            clientConfigurationProvider.hasExpirationInfo() && asset.assetExpirationDate != null
        binding.offerInfoLayout.availability.isVisible = false
        binding.expirationInfo.text = resources.getString(
            R.string.expire_days_format,
            asset.assetExpirationDate?.toDateWithFormat(clientConfigurationProvider.hasUSTimeFormat())
        )

        binding.actionButtonsLayout.addToMyListButton.isVisible = shouldShowWishlist
        binding.actionButtonsLayout.watchNowButton.isVisible = false
        binding.actionButtonsLayout.downloadButton.isVisible = false
        binding.actionButtonsLayout.trailerButton.isVisible = false

        // The manager has to exist before the when below, because the click listeners set up by
        // every branch except the error one call into it.
        initializePurchaseOptionsManager()

        // Branch order decides the layout. An asset flagged both cancelled and active gets the
        // cancelled layout. Otherwise 1 option gives a single offer button, 3 options give the
        // options dialog, and 0 options give the error text. The active branch also emits true on
        // the shared purchase-state flow, in the fragment's lifecycleScope.
        when {
            asset.isAssetSubscriptionCancelled -> setupCancelledSubscription(asset)
            asset.assetHasActiveSubscription -> {
                setupActiveSubscription(asset)
                lifecycleScope.launch {
                    purchaseStateChangedEventFlow.emit(true)
                }
            }
            purchaseOptions.size == 1 -> setupOfferInfo(asset)
            purchaseOptions.size > 1 -> setupMultiOfferInfo(asset)
            else -> setupErrorPackage()
        }
    }

    private fun initializePurchaseOptionsManager() {
        context?.let { context ->
            purchaseOptionActionManager = PurchaseOptionActionManager(viewLifecycleOwner,
                context, {
                    // A failed rent or purchase shows the titled error, a failed subscribe or
                    // cancel a plain one; the screen stays open.
                    if (it) {
                        purchaseActionDone()
                    } else {
                        (context as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title, R.string.rent_failed_description, isError = true)
                    }
                }, {
                    // The second callback handles its result the same way as the first.
                    if (it) {
                        purchaseActionDone()
                    } else {
                        (context as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title, R.string.rent_failed_description, isError = true)
                    }
                }, { subscribeSuccessful ->
                    if (subscribeSuccessful) {
                        (context as ActivityBase<*>).intent.putExtra("SUCCESS_MESSAGE", R.string.subscription_success_msg)
                        // The success message's string id goes onto the host activity's intent
                        // under SUCCESS_MESSAGE before the refresh starts.
                        purchaseActionDone()
                    } else {
                        (context as ActivityBase<*>).showErrorMessage(R.string.subscription_failed_msg)
                    }
                }, { cancelSubscriptionSuccessful ->
                    if (cancelSubscriptionSuccessful) {
                        (context as ActivityBase<*>).intent.putExtra("SUCCESS_MESSAGE", R.string.cancel_subscription_success_msg)
                        purchaseActionDone()
                    } else {
                        (context as ActivityBase<*>).showErrorMessage(R.string.subscription_failed_msg)
                    }
                })
        }
    }

    /**
     * Clears the view model's local channels, then collects one id per item in the content
     * adapter, keeping the adapter's order. For [live with program "p1", vod "v2", live with no
     * program] the list is ["p1", "v2", ""]. If the adapter was never built because the content
     * was empty, an empty list is sent.
     */
    internal fun purchaseActionDone() {
        infoPageViewModel.clearLocalChannelsAfterPurchased()

        val refreshedAssets = mutableListOf<String>()

        (if (this::packageContentAdapter.isInitialized) packageContentAdapter.items else emptyList<IAsset>()).forEach { asset ->
            when (asset) {
                is AssetLive -> refreshedAssets.add(asset.program?.id ?: "")
                else -> refreshedAssets.add(asset.idAsset)
            }
        }

        infoPageViewModel.purchaseStatusRefreshed(refreshedAssets)
    }

    /**
     * This layout shows the start date in expirationInfo, overriding the visibility that
     * configureUI chose, and shows the monthly price and the next renewal date. A price of 0 is
     * shown, while -1 or null hides both price views. The formatted text is still set in those
     * cases, but it stays hidden.
     */
    private fun setupActiveSubscription(asset: IAsset) {
        val activePurchaseOption = asset.purchasedOption
        val price = activePurchaseOption?.price
        val initialDate = asset.startDate

        if (initialDate != null) {
            binding.expirationInfo.text = resources.getString(
                R.string.subscription_initial_date, DateUtils.currentTimeInMillisToDayMonthAndYear(initialDate)
            )
            binding.expirationInfo.isVisible = true
        }

        binding.offerInfoLayout.priceTitle.text = resources.getString(R.string.monthly_payment_text)
        binding.offerInfoLayout.priceTitle.isVisible = true
        // The visibility set just above is replaced here by the price check.
        val isPriceValid = price != null && price >= 0
        binding.offerInfoLayout.priceTitle.isVisible = isPriceValid
        binding.offerInfoLayout.priceTag.isVisible = isPriceValid
        binding.offerInfoLayout.priceTag.text =
            PriceUtils.getFormattedPrice(price.toString(), activePurchaseOption?.currency)

        // Without a renewal date, purchaseDescription keeps whatever state the layout gave it.
        activePurchaseOption?.renewalDate?.let { renewalDate ->
            binding.offerInfoLayout.purchaseDescription.text = resources
                .getString(R.string.monthly_payment_info_next_payment,
                    DateUtils.currentTimeInMillisToDayMonthAndYear(renewalDate))
            binding.offerInfoLayout.purchaseDescription.isVisible = true
        }

        binding.actionButtonsLayout.secondaryActionButton.text = getString(R.string.cancel_subscription_text)
        binding.actionButtonsLayout.secondaryActionButton.isVisible = true
        // A missing store reference is passed on as an empty string. The dialog is shown on the
        // child fragment manager, while offers use the parent's.
        binding.actionButtonsLayout.secondaryActionButton.setOnClickListener {
            val purchaseReferenceId = activePurchaseOption?.storeProductReferenceId
            purchaseOptionActionManager.handleSubscriptionCancellation(childFragmentManager,
                asset.titleAsset, purchaseReferenceId ?: "")
        }

        binding.actionButtonsLayout.offerButton.isVisible = false
    }

    /**
     * Here expirationDate is a string parsed as epoch millis. A null or non-numeric value skips
     * the message and leaves expirationInfo as configureUI set it.
     */
    private fun setupCancelledSubscription(asset: IAsset) {
        val activePurchaseOption = asset.purchasedOption
        val price = activePurchaseOption?.price

        activePurchaseOption?.expirationDate?.toLongOrNull()?.let { expirationDate ->
            binding.expirationInfo.text =
                getString(R.string.cancelled_subscription_info_msg, DateUtils.currentTimeInMillisToDayMonthAndYear(expirationDate))
            binding.expirationInfo.isVisible = true
        }

        binding.offerInfoLayout.priceTitle.text = resources.getString(R.string.monthly_payment_text)
        binding.offerInfoLayout.priceTitle.isVisible = true
        // This uses the same price rule as the active layout: null or negative hides the title and
        // the tag.
        val isPriceValid = price != null && price >= 0
        binding.offerInfoLayout.priceTitle.isVisible = isPriceValid
        binding.offerInfoLayout.priceTag.isVisible = isPriceValid
        binding.offerInfoLayout.priceTag.text =
            PriceUtils.getFormattedPrice(price.toString(), activePurchaseOption?.currency)

        binding.offerInfoLayout.purchaseDescription.text = resources
            .getString(R.string.monthly_payment_info_msg)
        binding.offerInfoLayout.purchaseDescription.isVisible = true

        // The renew label is set, but the button stays hidden and its listener does nothing.
        binding.actionButtonsLayout.secondaryActionButton.text = resources
            .getString(R.string.renew_subscription_text)
        binding.actionButtonsLayout.secondaryActionButton.isVisible = false
        binding.actionButtonsLayout.secondaryActionButton.setOnClickListener { }
    }

    /**
     * Hiding the whole action buttons layout also hides the wishlist button, whatever
     * shouldShowWishlist says.
     */
    private fun setupErrorPackage() {
        binding.offerInfoLayout.run {
            priceTitle.isVisible = false
            priceTag.isVisible = false
            purchaseDescription.isVisible = true
            purchaseDescription.text = resources.getString(R.string.no_purchase_options_available)
        }

        binding.actionButtonsLayout.root.hide()
        binding.actionButtonsLayout.offerButton.isVisible = false
    }

    /**
     * This is only reached with exactly one option and no active subscription, because the active
     * branch is checked first. So the !assetHasActiveSubscription checks here evaluate to true.
     */
    private fun setupOfferInfo(asset: IAsset) {
        val firstPurchaseOption = asset.purchaseOptions.firstOrNull()

        firstPurchaseOption?.let {
            binding.offerInfoLayout.run {
                val price = firstPurchaseOption.price
                val isPriceValid = price != null && price >= 0 && !asset.assetHasActiveSubscription
                priceTitle.text = resources.getString(R.string.monthly_payment_text)
                priceTitle.isVisible = isPriceValid
                priceTag.isVisible = isPriceValid
                priceTag.text =
                    PriceUtils.getFormattedPrice(price.toString(), firstPurchaseOption.currency)
                purchaseDescription.isVisible = true
                purchaseDescription.text = resources
                    .getString(R.string.monthly_payment_info_msg)
            }
        }

        binding.actionButtonsLayout.offerButton.isVisible = !asset.assetHasActiveSubscription
        firstPurchaseOption?.let { purchaseOption ->
            binding.actionButtonsLayout.offerButton.setOnClickListener {
                purchaseOptionActionManager.handlePurchaseOptionAction(purchaseOption,
                    asset, parentFragmentManager)
            }

            // The type is matched against each enum's value. A type matching none of the three
            // keeps the button's current text. Only the subscription case removes the start
            // drawable.
            when (purchaseOption.type) {
                PurchaseOptionType.RENT.value -> {
                    binding.actionButtonsLayout.offerButton.text = getString(R.string.rent)
                }
                PurchaseOptionType.PURCHASE.value -> {
                    binding.actionButtonsLayout.offerButton.text = getString(R.string.purchase)
                }
                PurchaseOptionType.SUBSCRIPTION.value -> {
                    binding.actionButtonsLayout.offerButton.hideDrawableStart()
                    binding.actionButtonsLayout.offerButton.text = getString(R.string.subscribe)
                }
            }
        }

        styles.applyButtonStyle(binding.actionButtonsLayout.offerButton)
        binding.offerInfoLayout.root.show()
    }

    /**
     * The adapter is built once per configureUI, and each click creates a new dialog tagged with
     * its class name. The single-offer info block is hidden, so only the button shows.
     */
    private fun setupMultiOfferInfo(asset: IAsset) {
        binding.actionButtonsLayout.offerButton.text = getString(R.string.purchase_options_btn_text)

        purchaseOptionsDialogAdapter = PurchaseOptionsDialogAdapter { purchaseOption ->
            purchaseOptionActionManager.handlePurchaseOptionAction(purchaseOption,
                asset, parentFragmentManager)
        }
        // The adapter receives a mutable copy of the options list.
        purchaseOptionsDialogAdapter.setItems(asset.purchaseOptions.toMutableList())

        binding.actionButtonsLayout.offerButton.setOnClickListener {
            val title = getString(R.string.purchase_options_dialog_title)
            val description = getString(R.string.purchase_options_dialog_desc)

            ListActionDialog(title, description, purchaseOptionsDialogAdapter)
                .show(parentFragmentManager, ListActionDialog::class.java.simpleName)
        }

        styles.applyButtonStyle(binding.actionButtonsLayout.offerButton)
        binding.actionButtonsLayout.offerButton.show()
        binding.offerInfoLayout.root.hide()
    }

    /**
     * A new adapter replaces the old one on each non-empty emission.
     */
    private fun configurePackageContentRecycler(packageContent: List<IAsset>) {
        packageContentAdapter = AssetAdapter({
            when (it) {
                is AssetLive -> {
                    // The package is decoded again so its purchase options can be copied onto the
                    // clicked live asset before navigating. This changes the adapter's item in
                    // place. A live asset without a program does nothing on click.
                    val assetId = gson.fromJson(arguments?.getString(ASSET_EXTRA), AssetPackage::class.java)

                    it.program?.let { program ->
                        it.purchaseOptions = assetId.purchaseOptions
                        (activity as ActivityBase<*>).navigator
                            .goToInfoPage(it, fromDvr = false)
                    }
                }
                else -> {
                    (activity as ActivityBase<*>).navigator.goToInfoPage(it)
                }
            }
        }, isFastChannel = false, isHomeCarousel = true,
            isRelatedContent = true)

        packageContentAdapter.setItems(packageContent.toMutableList())

        with(binding.packageContentRecycler) {
            adapter = packageContentAdapter
        }

        // The caller passes only non-empty lists, so both views end up visible here.
        binding.packageContentTitle.isVisible = packageContent.isNotEmpty()
        binding.packageContentRecycler.isVisible = packageContent.isNotEmpty()
    }

    companion object {
        private const val ASSET_EXTRA = "asset_extra"
        private const val SHOULD_SHOW_WISHLIST = "should_show_wishlist"

        /**
         * Builds a fragment with the package serialized to JSON and the wishlist flag. The gson
         * used here is the new fragment's injected property, which is resolved through Koin when
         * first accessed inside apply.
         */
        fun getInstance(
            assetPackage: AssetPackage,
            shouldShowWishlist: Boolean
        ): SubscriptionsInfoPageFragment {
            return SubscriptionsInfoPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ASSET_EXTRA, gson.toJson(assetPackage))
                    putBoolean(SHOULD_SHOW_WISHLIST, shouldShowWishlist)
                }
            }
        }
    }
}
