/*
 * Routes a chosen purchase option (rent, purchase or subscription), or a subscription
 * cancellation, to either a signed web checkout in a WebViewDialog or an in-app pay-offer dialog.
 * The branch is picked per type from the payments config of the stored environment. Results come
 * back through three LiveData streams on InfoPageViewModel and through the web view client's
 * intercept callback. All of them end in triggerListeners, which picks one of the four constructor
 * callbacks by type string and, on failure, dismisses every dialog this manager has shown.
 * Observers are attached in init and detached by unsubscribe, which callers must invoke to detach
 * them by hand.
 */
package com.normevik.utils

import android.content.Context
import android.webkit.WebViewClient
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.normevik.R
import com.normevik.dialogs.OfferTermsAndConditionsDialog
import com.normevik.dialogs.PayOfferDialog
import com.normevik.dialogs.SimpleMessageDialog
import com.normevik.dialogs.WebViewDialog
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.PurchaseActionType
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.cms.EnvironmentItem
import com.galnevex.common.domain.cms.PaymentsConfigTypes
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.generateHmac
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import com.galnevex.core.webviewclients.EvergentWebViewClient
import com.galnevex.network.cloud.utils.buildUri
import java.lang.ref.WeakReference
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Each result callback defaults to a no-op, so a caller only passes the ones it cares about; the
 * lifecycle owner is used only to scope the LiveData observers.
 */
class PurchaseOptionActionManager(
    lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val onPurchaseListener: (success: Boolean) -> Unit = {},
    private val onRentListener: (success: Boolean) -> Unit = {},
    private val onSubscribeListener: (success: Boolean) -> Unit = {},
    private val onCancelSubscriptionListener: (success: Boolean) -> Unit = {}
) :
    KoinComponent {

    private val preferenceService: PreferenceService by inject()
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()
    private val provideLocale: ProvideLocale by inject()

    // Held weakly so the manager does not keep the owner alive; if the owner is already collected,
    // subscribe and unsubscribe skip the observer calls.
    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)

    private val infoPageViewModel: InfoPageViewModel by inject()

    // The navigator is resolved with this manager's context as its Koin parameter.
    private val navigator: Navigator by inject {
        parametersOf(context)
    }

    private val gson: Gson by inject()

    // Every dialog this manager shows except the terms dialog goes in here, so a failure can
    // dismiss them all at once; entries are only removed by unsubscribe.
    private val dialogList = mutableListOf<DialogFragment>()

    // A null type becomes an empty string, which matches no branch in triggerListeners, so no
    // listener fires, though this observer reports success so nothing is dismissed either.
    private val offerResultObserver = Observer<PurchaseOptions> {
        triggerListeners(it.type ?: "", true)
    }

    private val offerErrorObserver = Observer<PurchaseOptions> {
        triggerListeners(it.type ?: "", false)
    }

    // Cancellation results always go to the cancel listener, with success taken from the response
    // itself rather than from which stream fired.
    private val cancelSubscriptionObserver =
        Observer<BaseResponseApi> {
            triggerListeners(PurchaseActionType.CANCEL_SUBSCRIPTION.value, it.response.isSuccess())
        }

    // Runs after the observers above are initialized
    init {
        subscribe()
    }

    // Observers are only removed while the owner is still reachable; the dialog list is cleared
    // either way, but the dialogs in it are not dismissed.
    fun unsubscribe() {
        lifecycleOwnerRef.get()?.let { lifecycleOwner ->
            infoPageViewModel.offerResult.removeObserver(offerResultObserver)
            infoPageViewModel.offerError.removeObserver(offerErrorObserver)
            infoPageViewModel.cancelSubscriptionResult.removeObserver(
                cancelSubscriptionObserver
            )
        }
        dialogList.clear()
    }

    fun handlePurchaseOptionAction(
        purchaseOption: PurchaseOptions,
        asset: IAsset? = null,
        parentFragmentManager: FragmentManager,
        requiresPackageNavigation: Boolean = false
    ) {
        // Both conditions are needed: a package option without the flag still goes through the
        // normal payment flows below.
        if (requiresPackageNavigation && purchaseOption.isPackagePurchaseOption) {
            navigator.goToInfoPage(
                asset = buildPackageAsset(purchaseOption, asset?.idAsset)
            )
        } else {
            // Read on every call, so a changed environment applies at once; a null environment
            // falls through to each handler's default branch.
            val environment = preferenceService.environment?.value?.toEnvironmentItem()
            // A type matching none of the three values is ignored, with no dialog and no listener
            // call.
            when (purchaseOption.type) {
                PurchaseOptionType.RENT.value -> {
                    handleRentOffer(environment, purchaseOption, asset, parentFragmentManager)
                }
                PurchaseOptionType.PURCHASE.value -> {
                    handlePurchaseOffer(environment, purchaseOption, asset, parentFragmentManager)
                }
                PurchaseOptionType.SUBSCRIPTION.value -> {
                    handleSubscriptionOffer(environment, purchaseOption, asset, parentFragmentManager)
                }
            }
        }
    }

    fun handleSubscriptionCancellation(
        fragmentManager: FragmentManager,
        productName: String,
        productId: String
    ) {
        // The product name is formatted into an HTML string resource, and the button labels are
        // uppercased with Locale.ROOT so the result does not depend on the device locale.
        val cancellationDialog = SimpleMessageDialog.createInstance(
            title = context.getString(R.string.dialog_cancellation_title),
            messageContent = HtmlCompat.fromHtml(
                context.getString(
                    R.string.dialog_cancellation_message,
                    productName
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            negativeButton = context.getString(R.string.dialog_cancellation_negative_button)
                .uppercase(Locale.ROOT),
            positiveButton = context.getString(R.string.dialog_cancellation_positive_button)
                .uppercase(Locale.ROOT),
            positiveButtonClick = {
                val environment = preferenceService.environment?.value?.toEnvironmentItem()
                if (environment?.paymentsConfig?.subscription == PaymentsConfigTypes.EVERGENT.value) {
                    // Only this payments config starts a cancellation; under any other config the
                    // positive button closes the dialog without calling the view model, so no
                    // listener fires.
                    infoPageViewModel.cancelSubscription(productId)
                }
            },
            negativeButtonClick = {},
            includeCloseButton = true,
            buttonsStyle = SimpleMessageDialog.DialogButtonsStyle.ALERT_STYLE,
            buttonsTextColor = R.color.white
        )
        dialogList.add(cancellationDialog)
        cancellationDialog.show(fragmentManager, "SimpleMessageDialogTag")
    }

    // Without an asset no dialog is shown and no listener is called, since the dialog title comes
    // from the asset.
    private fun handleMKDefaultFlow(
        asset: IAsset?,
        purchaseOption: PurchaseOptions,
        parentFragmentManager: FragmentManager
    ) {
        asset?.let {
            loadPayOfferDialog(purchaseOption, it, parentFragmentManager)
        }
    }

    // Same shape as the purchase and subscription handlers below, each checking its own config
    // key: for example, a null environment makes paymentsConfig null, so the else branch runs.
    private fun handleRentOffer(
        environment: EnvironmentItem?,
        purchaseOption: PurchaseOptions,
        asset: IAsset? = null,
        parentFragmentManager: FragmentManager
    ) {
        when (environment?.paymentsConfig?.rent) {
            PaymentsConfigTypes.EVERGENT.value -> {
                handleEvergentFlow(environment, purchaseOption, parentFragmentManager)
            }
            else -> {
                handleMKDefaultFlow(asset, purchaseOption, parentFragmentManager)
            }
        }
    }

    private fun handlePurchaseOffer(
        environment: EnvironmentItem?,
        purchaseOption: PurchaseOptions,
        asset: IAsset? = null,
        parentFragmentManager: FragmentManager
    ) {
        // Checks the purchase key of the payments config, not the rent key.
        when (environment?.paymentsConfig?.purchase) {
            PaymentsConfigTypes.EVERGENT.value -> {
                handleEvergentFlow(environment, purchaseOption, parentFragmentManager)
            }
            else -> {
                handleMKDefaultFlow(asset, purchaseOption, parentFragmentManager)
            }
        }
    }

    private fun handleSubscriptionOffer(
        environment: EnvironmentItem?,
        purchaseOption: PurchaseOptions,
        asset: IAsset? = null,
        parentFragmentManager: FragmentManager
    ) {
        // Checks the subscription key, the same one the cancellation dialog checks.
        when (environment?.paymentsConfig?.subscription) {
            PaymentsConfigTypes.EVERGENT.value -> {
                handleEvergentFlow(environment, purchaseOption, parentFragmentManager)
            }
            else -> {
                handleMKDefaultFlow(asset, purchaseOption, parentFragmentManager)
            }
        }
    }

    private fun handleEvergentFlow(
        environment: EnvironmentItem?,
        purchaseOption: PurchaseOptions,
        parentFragmentManager: FragmentManager
    ) {
        val evergentQueryParams = getEvergentQueryParams(environment, purchaseOption)
        // With a null environment the parameter map is empty, so the intercept URL is an empty
        // string.
        val interceptUrl = evergentQueryParams["callbackUri"] ?: ""
        val webViewClient = initializeEvergentWebViewClient(interceptUrl = interceptUrl) {
            // The interceptor hands back a pair; only a first value of "1" counts as success, and
            // anything else is reported as a failure, which dismisses the tracked dialogs.
            triggerListeners(purchaseOption.type ?: "", it.first == "1")
        }
        // The checkout URL falls back to an empty string when the environment or its
        // SSOCheckoutUrl is null.
        val webViewLoad =
            buildUri(
                environment?.SSOCheckoutUrl ?: "",
                evergentQueryParams
            )
        val webViewDialog = WebViewDialog(
            wvc = webViewClient,
            checkoutUrl = webViewLoad.toString()
        )
        dialogList.add(webViewDialog)
        webViewDialog.show(
            parentFragmentManager,
            "WebViewDialog"
        )
    }

    // Accepting only starts payOffer; the outcome arrives later through the offerResult or
    // offerError observers registered in subscribe.
    private fun loadPayOfferDialog(
        purchaseOption: PurchaseOptions,
        asset: IAsset,
        parentFragmentManager: FragmentManager
    ) {
        val payOfferDialog = PayOfferDialog.createInstance(
            title = asset.titleAsset,
            price = purchaseOption.price.toString(),
            currency = purchaseOption.currency.toString(),
            onAcceptListener = {
                infoPageViewModel.payOffer(purchaseOption)
            }, onTermsListener = {
                OfferTermsAndConditionsDialog.createInstance(
                    purchaseOption.terms.toString()
                ).show(parentFragmentManager, "OfferTermsAndConditionsDialogTag")
            }
        )
        dialogList.add(payOfferDialog)
        payOfferDialog.show(parentFragmentManager, "PayOfferDialogTag")
    }

    // Builds an info-page asset for the package, with the originating asset's id carried in url so
    // the package page can refer back to it.
    private fun buildPackageAsset(
        purchaseOption: PurchaseOptions,
        assetId: String? = null
    ) =
        AbstractMediaElement.emptyAbstractMediaElement.apply {
            this.typeAsset = "PACKAGE_INFOPAGE"
            this.id = purchaseOption.packageId
            this.subtype = "Package"
            this.url = assetId
        }.let {
            // Converts the filled element into the IAsset that navigator.goToInfoPage expects.
            AbstractMediaElement.mapAbstractMediaElementToIAsset(it)
        }

    // Example: an offerError with type RENT first dismisses every tracked dialog, then calls
    // onRentListener(false); on success the dialogs stay open.
    private fun triggerListeners(type: String, success: Boolean) {
        if (!success) dialogList.forEach {
            it.dismiss()
        }
        when (type) {
            PurchaseOptionType.PURCHASE.value -> {
                onPurchaseListener(success)
            }
            PurchaseOptionType.RENT.value -> {
                onRentListener(success)
            }
            PurchaseOptionType.SUBSCRIPTION.value -> {
                onSubscribeListener(success)
            }
            PurchaseActionType.CANCEL_SUBSCRIPTION.value -> {
                onCancelSubscriptionListener(success)
            }
        }
    }

    // Each stream is bound to the owner, so LiveData stops delivering once that owner is
    // destroyed, even without unsubscribe.
    private fun subscribe() {
        lifecycleOwnerRef.get()?.let { lifecycleOwner ->
            infoPageViewModel.offerResult.observe(
                lifecycleOwner,
                offerResultObserver
            )
            infoPageViewModel.offerError.observe(
                lifecycleOwner,
                offerErrorObserver
            )
            infoPageViewModel.cancelSubscriptionResult.observe(
                lifecycleOwner,
                cancelSubscriptionObserver
            )
        }
    }

    private fun getEvergentQueryParams(
        environment: EnvironmentItem?,
        purchaseOption: PurchaseOptions
    ): MutableMap<String, String> {
        // mutableMapOf keeps insertion order, and Gson serializes the map in that order, so the
        // JSON being signed depends on the order of the lines below.
        return mutableMapOf<String, String>().also { queryParams ->
            environment?.apply {
                // A missing token or store product reference is sent as an empty value rather than
                // being left out, so the key set is the same on every call.
                queryParams["accessToken"] = purchaseOption.token ?: ""
                queryParams["sku"] = purchaseOption.storeProductReferenceId ?: ""
                queryParams["isRenewable"] = "true"
                queryParams["tenantId"] = this.tenantId
                queryParams["callbackUri"] = "https://appgw.example/htmlapp/client/index.html"
                queryParams["country"] = "tn"
                // A null or empty language falls back to "en".
                queryParams["locale"] = provideLocale.getLanguage(context).ifNullOrEmptyDefault("en")
                // Signature over the JSON of all parameters above
                queryParams["key"] = gson.toJson(queryParams).toString()
                    .generateHmac(clientConfigurationProvider.loginHashSalt())
            }
        }
    }

    // Wraps EvergentWebViewClient so the caller's callback gets the query pair it reports when the
    // intercept URL is reached.
    private fun initializeEvergentWebViewClient(
        interceptUrl: String,
        interceptCallback: (queryPair: Pair<String, String>) -> Unit = { }
    ): WebViewClient =
        EvergentWebViewClient(interceptUrl) { queryParams ->
            interceptCallback(queryParams)
        }
}
