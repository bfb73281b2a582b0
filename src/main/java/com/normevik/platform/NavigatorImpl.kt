/*
 * Implements the app's Navigator by turning each navigation request into an Intent started from
 * the injected context, mostly through each target activity's getIntent factory plus named extras.
 * Some routes are chosen by configuration flags from clientConfigurationProvider, and others by
 * stored preferences such as the token. Playback is the most involved path: goToVideo checks
 * login, then the network and the Wi-Fi preference, then parental rating, re-entering itself as
 * each gate is passed, before loadMedia finally starts the player. Internal deep links are parsed
 * into DeepLinkInfo for a callback, while any other link is handed to DeepLinkHelper.
 */
package com.normevik.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.ChooseProductActivity
import com.normevik.activities.InfoActivity
import com.normevik.activities.InfoChapterActivity
import com.normevik.activities.InfoCustomImageActivity
import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import com.normevik.activities.MyTvActivity
import com.normevik.activities.PasswordRecoveryActivity
import com.normevik.activities.ProfileSelectorActivity
import com.normevik.activities.RecordingsSettingsActivity
import com.normevik.activities.RegisterActivity
import com.normevik.activities.RemoveDevicesActivity
import com.normevik.activities.SearchAllActivity
import com.normevik.activities.SplashActivity
import com.normevik.activities.VideoActivity
import com.normevik.dialogs.NoWifiDialog
import com.normevik.dialogs.SimpleMessageDialog
import com.normevik.ui.mosaic.MosaicViewActivity
import com.normevik.ui.recordings.RecordingActivity
import com.normevik.ui.remember.RememberActivity
import com.normevik.ui.webView.LoginProviderActivity
import com.normevik.ui.webView.WebViewActivity
import com.normevik.utils.DeepLinkHelper
import com.normevik.utils.ParentalRatingCheck
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.getPreference
import com.galnevex.common.domain.savePreference
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.navigation.DeepLinkInfo
import com.galnevex.common.domain.navigation.SectionLinkTypes
import timber.log.Timber
import java.io.Serializable

/**
 * Several methods cast context to Activity, ActivityBase or MainActivity, so those routes need an
 * activity context; a plain application context makes the hard casts throw ClassCastException.
 */
class NavigatorImpl(
    private val context: Context,
    private val networkService:NetworkService,
    private val preferences: PreferenceService,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val deepLinkHelper: DeepLinkHelper
) : Navigator {

    override fun goToMain() {
        context.startActivity(MainActivity.getIntent(context))
    }

    override fun goToMosaicView(
        title: String,
        id: String,
        originType: String,
        section: MenuSectionTypes
    ) {
        context.startActivity(
            MosaicViewActivity.getIntent(context, title, id, originType, section)
        )
    }

    override fun goToMosaicView(category: Category, section: MenuSectionTypes) {
        context.startActivity(MosaicViewActivity.getIntent(context, category, section))
    }

    override fun goToRecordings(recordingType: RecordingType, category: Category) {
        context.startActivity(RecordingActivity.getIntent(context, recordingType, category))
    }

    override fun goToRecordingSerie(
        recordingType: RecordingType,
        title: String?,
        uri: String?,
        seriesRef: String?
    ) {
        context.startActivity(
            RecordingActivity
                .getIntent(context, recordingType, title, uri, seriesRef)
        )
    }

    override fun goToWebView(url: String?) {
        context.startActivity(WebViewActivity.getIntent(context).apply {
            putExtra("url", url)
        })
    }

    override fun goToLoginProvider(url: String?) {
        context.startActivity(LoginProviderActivity.getIntent(context).apply {
            putExtra("url", url)
        })
    }

    /**
     * Hands the URL to the system as an ACTION_VIEW intent, so whichever app or activity claims
     * the scheme resolves it.
     */
    override fun goToDeepLink(url: String) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    /**
     * With dynamic content enabled, a recognised subType always wins over type; for example
     * subType "Episode" lowercases to "episode" and opens InfoCustomImageActivity even if type is
     * "VOD".
     */
    override fun goToInfoPage(
        asset: IAsset,
        fromDvr: Boolean,
        shouldShowWishlist: Boolean
    ) {
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            when (asset.subType?.lowercase()) {
                "series", "season", "episode" -> {
                    context.startActivity(
                        InfoCustomImageActivity.getIntent(
                            context,
                            asset,
                            asset.type,
                            fromDvr,
                            shouldShowWishlist
                        )
                    )
                    return
                }
                "package", "vod", "asset", "svodpackage", "content", "videoticket" -> {
                    context.startActivity(
                        InfoCustomImageActivity.getIntent(
                            context,
                            asset,
                            asset.type,
                            fromDvr,
                            shouldShowWishlist
                        )
                    )
                    return
                }
            }
            // Reached only when subType is null or unrecognised, so the live types fall back to
            // the custom image screen and everything else to the chapter screen.
            when (asset.type) {
                "LIVE", "LIVE_CATCHUP", "LIVE_START_OVER" -> {
                    context.startActivity(
                        InfoCustomImageActivity.getIntent(
                            context,
                            asset,
                            asset.type,
                            fromDvr,
                            shouldShowWishlist
                        )
                    )
                }
                else -> {
                    context.startActivity(InfoChapterActivity.getIntent(context, asset))
                }
            }

        } else {
            // Without dynamic content only series and season get InfoActivity; an episode or a
            // null subType goes to InfoChapterActivity.
            val subType = asset.subType?.lowercase()
            if (subType == "series" || subType == "season") {
                context.startActivity(InfoActivity.getIntent(context, asset))
            } else {
                context.startActivity(InfoChapterActivity.getIntent(context, asset))
            }
        }
    }

    override fun goToGeneralRecordings() {
        context.startActivity(RecordingsSettingsActivity.getIntent(context))
    }

    /**
     * Outside MainActivity, or when navigationUtils is null, the safe call yields null and the
     * elvis falls back to opening the main screen.
     */
    override fun goToTvGuide() {
        (context as? MainActivity)?.navigationUtils?.goToEpg() ?: goToMain()
    }

    override fun goToVideo(
        asset: IAsset,
        isLive: Boolean,
        shouldWatch: Boolean,
        parentalPinChecked: Boolean,
        shouldUseData:Boolean, isDuplexLevel1Alert:Boolean
    ) {
        // A stored token or the login bypass lets playback continue; otherwise the asset is passed
        // to goToLogin so login can carry it.
        if (preferences.getPreference<String>("token") != null || clientConfigurationProvider.hasLoginBypass()) {
            // The PLAYBACK_WIFI preference defaults to false when absent, so mobile data is
            // blocked only when it is explicitly true, the device is off Wi-Fi and shouldUseData
            // is false.
            if (networkService.isWifiConnected() || preferences.getPreference<Boolean>(
                    "PLAYBACK_WIFI",
                    false
                ) == false || shouldUseData) {
                // The parental check calls back into goToVideo with shouldWatch = true and its
                // result as parentalPinChecked, so the second pass skips the check and reaches
                // loadMedia.
                if (!shouldWatch) {
                    ParentalRatingCheck(context as ActivityBase<*>, {
                        goToVideo(asset, isLive, shouldWatch = true, parentalPinChecked = it, shouldUseData, isDuplexLevel1Alert)
                    }).checkRating(
                        asset.prlevel,
                        changeConfig = false,
                        (context as Activity).window.decorView.rootView,
                        context)
                } else {
                    loadMedia(asset, isLive, parentalPinChecked,isDuplexLevel1Alert )
                }

            } else {
                // Example: off Wi-Fi with PLAYBACK_WIFI true, the custom dialog's positive button
                // re-enters with shouldUseData = true, which passes the network gate and then runs
                // the parental check.
                if (clientConfigurationProvider.hasCustomNoWifiDialog()){
                    SimpleMessageDialog.createInstance(
                        message = context.getString(R.string.dialog_no_wifi_desc),
                        title = context.getString(R.string.dialog_no_wifi_title),
                        positiveButtonText = context.getString(R.string.watch_catchup),
                        negativeButtonText = context.getString(R.string.cancel),
                        onPositiveClick = {
                            // Retry playback, this time allowing mobile data
                            goToVideo(asset, isLive, shouldWatch, parentalPinChecked, shouldUseData = true, isDuplexLevel1Alert = isDuplexLevel1Alert)
                        }
                    ).show(
                        (context as ActivityBase<*>).supportFragmentManager,
                        "SimpleMessageDialogTag"
                    )
                }else{
                    NoWifiDialog().createDialog(context).show()
                }
            }
        } else {
            goToLogin(asset)
        }
    }

    /**
     * Packs the asset and its fields into the player intent; the asset must be Serializable or the
     * cast throws.
     */
    private fun loadMedia(
        asset: IAsset,
        isLive: Boolean,
        parentalPinChecked: Boolean,
        isDuplexLevel1Alert:Boolean = false
    ) {
        context.startActivity(
            VideoActivity.getIntent(context)
                .apply {
                    putExtra("asset", asset as Serializable)
                    putExtra("url", asset.uri)
                    putExtra("id", asset.idAsset)
                    putExtra("type", asset.type)
                    putExtra("title", asset.titleAsset)
                    putExtra("live", isLive)
                    putExtra("drm-token", asset.drmToken)
                    putExtra("parental", parentalPinChecked)
                    putExtra("is_aen_alert", isDuplexLevel1Alert)
                }
        )
        // Stored after the player is launched, so last_channel holds the most recently started
        // asset id.
        preferences.savePreference<String>("last_channel",asset.idAsset)
    }

    /**
     * With isGuigoISP set, all arguments are ignored and the configured provider URL is opened in
     * LoginProviderActivity instead.
     */
    override fun goToLogin(
        asset: IAsset?,
        cleanStack: Boolean,
        errorMessage: String?,
        successMessage: String?
    ) {
        if (clientConfigurationProvider.isGuigoISP) {
            goToLoginProvider(clientConfigurationProvider.loginISPUrl())
        } else {
            context.startActivity(
                LoginActivity.getIntent(context).apply {
                    // The clear-task flags leave LoginActivity as the only activity in a new task,
                    // so back cannot return to the screens before it.
                    if (cleanStack) {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                    // A null asset still writes these keys, each with a null value.
                    putExtra("url", asset?.uri)
                    putExtra("id", asset?.idAsset)
                    putExtra("type", asset?.type)
                    putExtra("title", asset?.titleAsset)
                    putExtra("prLevel", asset?.prlevel)
                    // Messages are attached only when non-empty, so the receiver can treat a
                    // missing key as no message.
                    if (!errorMessage.isNullOrEmpty()) {
                        putExtra("ERROR_MESSAGE", errorMessage)
                    }
                    if (!successMessage.isNullOrEmpty()) {
                        putExtra("SUCCESS_MESSAGE", successMessage)
                    }
                }
            )
        }
    }

    override fun goToRememberPassword() {
        if (clientConfigurationProvider.isPasswordRecoveryEnabled()) {
            context.startActivity(PasswordRecoveryActivity.getIntent(context))
        } else {
            context.startActivity(RememberActivity.getIntent(context))
        }
    }


    override fun goToMyTv() {
        // Same token key as goToVideo; without it a message is shown on the current ActivityBase
        // instead of navigating.
        if (preferences.getPreference<String>("token") != null) {
            context.startActivity(MyTvActivity.getIntent(context))
        } else {
            (context as ActivityBase<*>).showMessage(R.string.user_not_logged)
        }
    }

    override fun goToSearchAll() {
        context.startActivity(SearchAllActivity.getIntent(context))
    }

    override fun goToProducts(products: List<Product?>?, asset: IAsset?) {
        context.startActivity(ChooseProductActivity.getIntent(context).apply {
            // The product list is put as one Serializable extra, so its concrete list type must be
            // serializable.
            putExtra("products", products as Serializable)
            asset?.let {
                putExtra("asset", asset as Serializable)
            }
        })
    }

    /**
     * extraId is used directly as the extra key, so the caller and ProfileSelectorActivity must
     * agree on it.
     */
    override fun goToProfileSelector(extraId:String, flag:Boolean, cleanStack:Boolean) {

        context.startActivity(ProfileSelectorActivity.getIntent(context).apply {
            putExtra(extraId, flag)
            if(cleanStack){
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        })
    }

    /**
     * The callback fires only for links on the internal domain that parse without an exception;
     * empty URLs return silently and other links go to DeepLinkHelper without invoking it.
     */
    override fun getInternalDeeplinkInfo(
        url: String,
        title: String,
        onRequestInfo: (DeepLinkInfo?) -> Unit
    ) {
        if (url.isEmpty()) return
        if (url.contains(SectionsLink.DOMAIN)) {
            var uri = Uri.parse(url)
            // Set the deep links section
            when (uri.getQueryParameter("section")) {
                "app.info" -> {
                    // Package-type info links get their section rewritten to app.info.package
                    // before type and externalId are read from the rewritten uri.
                    if (uri.getQueryParameter("type") == DeepLinkAssetType.PACKAGE.value) {
                        uri =
                            Uri.parse(uri.toString().replace("app.info","app.info.package"))
                    }
                }
            }

            // Missing type or externalId become empty strings, so DeepLinkInfo is always built
            // with non-null values.
            try {
                // get players type and id
                val type = uri.getQueryParameter("type") ?: ""
                val id = uri.getQueryParameter("externalId") ?: ""
                val deepLinkInfo = DeepLinkInfo(id, type)
                // The section is matched against the original url string by prefix, so a link that
                // matches neither INFO nor VIDEO is still reported, with sectionLinkTypes left
                // unset here.
                if (url.contains(SectionsLink.INFO)) {
                    deepLinkInfo.sectionLinkTypes = SectionLinkTypes.INFO
                    onRequestInfo.invoke(deepLinkInfo)
                } else if (url.contains(SectionsLink.VIDEO)) {
                    deepLinkInfo.sectionLinkTypes = SectionLinkTypes.VIDEO
                    onRequestInfo.invoke(deepLinkInfo)
                } else {
                    onRequestInfo.invoke(deepLinkInfo)
                }
            } catch (e: Exception) {
                Timber.d("DEEPLINK_NAVIGATION: Error " + e.localizedMessage)
            }
        } else {
            deepLinkHelper.toDeepLink(url, title)
        }
    }


    override fun goToRemoveDevices(code: String) {
        context.startActivity(RemoveDevicesActivity.getIntent(context).apply {
            putExtra("codeError", code)
        })
    }

    override fun goToSignUp() {
        context.startActivity(RegisterActivity.getIntent(context))
    }

    /**
     * The passed activity is finished first; the splash screen then starts in a fresh task that
     * clears every remaining activity.
     */
    override fun resetApp(activity: FragmentActivity?) {
        activity?.finish()
        context.startActivity(
            SplashActivity.getIntent(context).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }

    /**
     * INFO and VIDEO both begin with DOMAIN, so any link matching a section also passes the domain
     * check.
     */
    object SectionsLink {
        const val INFO = "app://mediakind?section=app.info"
        const val VIDEO = "app://mediakind?section=app.player"
        const val DOMAIN = "app://mediakind"
    }
}
