/*
 * Base for the app's data-bound screens: onCreate inflates the layout into binding, then calls the
 * subclass hooks in a fixed order (onCreatedActivity, bindViewModel, initializeView, subscribe,
 * loadTexts) around locale, toolbar, orientation and network setup. The same instance listens to
 * the duplex notification manager, turning its messages into top snackbars, emergency alert
 * dialogs, video navigation, cache clears or a logout. Local broadcasts for login, errors and
 * duplicate profiles are received only between onResume and onPause. Messages go either to a
 * custom top snackbar or to a standard Snackbar, depending on the client configuration, and
 * navigation and dialog events are sent to analytics.
 */
package com.normevik.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.mirovio.mkplayer.cast.MKPCastManager
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.chromecast.CastToDeviceDialog
import com.normevik.chromecast.ChromecastUtils
import com.normevik.connection.NetworkStatusCallbacks
import com.normevik.connection.NetworkStatusHelper
import com.normevik.providers.ContentProviderLiveData
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.DeviceUtils
import com.normevik.utils.LocalBroadcastComponent
import com.normevik.widgets.CustomDuplexEASDialog
import com.normevik.widgets.CustomDuplexNotification
import com.normevik.widgets.CustomSnackBar
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ErrorHelperProvider
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.RTLUtilsInterface
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.animPushDownBottomBar
import com.galnevex.common.domain.animPushUpBottomBar
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.exceptions.OfflineException
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.internetResolver.InternetResolverInterface
import com.galnevex.common.domain.setMaxLines
import com.galnevex.common.domain.show
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.core.connection.NetworkStatus
import com.galnevex.core.utils.classNameFromCanonical
import com.galnevex.core.viewmodels.ActivityBaseViewModel
import com.galnevex.core.viewmodels.ExtraInfoAssetViewModel
import com.galnevex.network.cloud.repository.AnalyticRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.mediakind.duplexNotifications.DuplexNotification
import com.galnevex.network.mediakind.duplexNotifications.DuplexNotificationsManager
import com.galnevex.network.mediakind.duplexNotifications.EASAlertType
import com.galnevex.network.mediakind.duplexNotifications.OnMessageReceivedListener
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Subclasses supply the layout id and the hooks; everything that reads binding must run after
 * onCreate has set it. Duplex messages arrive through onMessageReceived once onCreate has
 * registered the listener, and it is removed again in onDestroy.
 */
abstract class ActivityBase<T : ViewDataBinding> : AppCompatActivity(), OnMessageReceivedListener {

    /**
     * Set by DataBindingUtil in onCreate; reading it before then throws, which is why some toolbar
     * helpers below check isInitialized first.
     */
    lateinit var binding: T
    /**
     * Real media-route item built by CastButtonFactory; null until a menu with cast enabled has
     * been set up.
     */
    var castButton: MenuItem? = null
    var fakeCastButton: MenuItem? = null
    /**
     * Optional hook a subclass assigns; clearStateInstance runs it and does nothing while it is
     * null.
     */
    protected var clearState: (() -> Unit)? = null
    /**
     * True while a duplex notification snackbar is on screen; new notifications are left in the
     * queue until its dismiss listener clears the flag.
     */
    private var duplexMessageShown = false

    /**
     * The activity itself is passed as a Koin parameter, so the navigator is built for this
     * instance.
     */
    val navigator: Navigator by inject { parametersOf(this) }
    val preferenceService: PreferenceService by inject()
    val styles: StylesUtils by inject()
    private val duplexNotificationsManager: DuplexNotificationsManager by inject()
    val provideLocale: ProvideLocale by inject()
    val appResource: AppResource by inject()
    val errorHelperProvider: ErrorHelperProvider by inject()
    val clientProvider: ClientConfigurationProvider by inject()
    val skinManager: UISkinMobileManager by inject()
    val rtlUtils: RTLUtilsInterface by inject()

    internal val extraInfoAssetViewModel: ExtraInfoAssetViewModel by viewModel()

    val internetResolverInterface: InternetResolverInterface by inject()
    val mkAnalytic: IAnalytic by inject()
    private val connectionLiveData: NetworkStatusHelper by inject()
    private val activityBaseViewModel: ActivityBaseViewModel by viewModel()
    private val analyticRepository: AnalyticRepository by inject()
    private val profileRepository: ProfileRepository by inject()

    /**
     * Subclasses set this to false to skip the cast button setup in onCreateOptionsMenu.
     */
    protected var isChromecastOnActivity = true

    /**
     * Language code captured in attachBaseContext before the stored locale is applied.
     */
    lateinit var oldPrefLocaleCode: String
    /**
     * Asset playing when a level 1 alert took over; onDestroy reopens it once and then clears it.
     */
    private var playbackAssetBeforeLevel1Alert: IAsset? = null

    protected abstract fun initializeView()
    protected abstract fun bindViewModel()
    abstract fun loadTexts()
    protected abstract fun subscribe()
    protected abstract fun getResourceLayout() : Int
    open fun onCreatedActivity(savedInstanceState: Bundle?) {

    }

    /**
     * Each network transition shows its matching info message; a change of network type instead
     * refreshes the profile IP status. Registered in onCreate and detached in onDestroy.
     */
    private val networkStatusCallbacks: NetworkStatusCallbacks = object : NetworkStatusCallbacks{
        override fun onMobileDataConnected() {
            val message = getString(R.string.info_switch_wifi_to_lte)
            showMessage(message)
        }

        override fun onChangeNetworkType() {
            getProfileIpStatusOnNetworkStatusChange()
        }

        override fun onMobileDataToWifi() {
            val message = getString(R.string.info_switch_lte_to_wifi)
            showMessage(message)
        }

        override fun onWifiToNoConnection() {
            val message = getString(R.string.info_switch_wifi_to_no_connection)
            showMessage(message)
        }

        override fun onNoConnectionToWifi() {
            val message = getString(R.string.info_switch_no_connection_to_wifi)
            showMessage(message)
        }

        override fun onMobileDataToNoConnection() {
            val message = getString(R.string.info_switch_lte_to_no_connection)
            showMessage(message)
        }

        override fun onNoConnectionToMobileData() {
            val message = getString(R.string.info_switch_no_connection_to_lte)
            showMessage(message)
        }
    }

    /**
     * Whatever default handler was installed when this instance was created; if another
     * ActivityBase had already installed its own, that one is captured, so handlers chain from
     * newest to oldest.
     */
    private var defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Remembered so onDestroy restores defaultHandler only while this instance's handler is still
     * the process default.
     */
    private var installedHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * An OfflineException, thrown directly or as the cause, first disconnects the duplex manager;
     * every throwable is then passed to the previous handler so normal crash handling still
     * happens.
     */
    private var uncaughtException: ((Thread, Throwable) -> Unit)? = { t, e ->
        if (e is OfflineException || e.cause is OfflineException) {
            isInternetAvailable(false)
        }
        defaultHandler?.uncaughtException(t, e)
    }

    /**
     * Registered in onResume and unregistered in onPause, so only the screen in front reacts to
     * these actions.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "INTENT_TO_LOGIN" -> {
                    // User data is wiped before navigating, so the login screen starts without a
                    // stored session.
                    preferenceService.removeAllUserData()
                    // The device-removed text is shown only for the exact INVALID_TERMINAL_LOGIN
                    // code; any other or missing code passes an empty message.
                    val msg = if (intent?.getStringExtra("INTENT_CODE") == "INVALID_TERMINAL_LOGIN") getString(
                        R.string.device_removed
                    ) else ""
                    navigator.goToLogin(null, true, msg)
                    finish()
                }
                "INTENT_ERROR" -> {
                    val code = intent?.getStringExtra("INTENT_CODE")
                    val message = intent?.getStringExtra("INTENT_DEFAULT_MESSAGE")
                    // When the client asks for simplified errors, every code maps to the same
                    // not-allowed text.
                    if (clientProvider.showSimplifiedErrorMessage()) {
                        showErrorMessage(stringRes = R.string.not_allowed_content)
                    } else {
                        // Missing code or message become empty strings, and the result of getError
                        // goes to the showErrorMessage overload that matches its type.
                        val errorMessage = errorHelperProvider.getError(code ?: "", message ?: "")
                        showErrorMessage(stringRes = errorMessage)
                    }

                }
                "INTENT_PROFILE_EXISTS" -> {
                    showErrorMessage(stringRes = R.string.profile_name_in_use)
                }
            }
        }
    }

    private fun getProfileIpStatusOnNetworkStatusChange() {
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed;
        // its result is not used here.
        lifecycleScope.launch {
            profileRepository.getProfileIpStatus()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase falls back to this; when the provider has no language, the device default
        // language is recorded.
        val langCode = provideLocale.getLanguage(newBase ?: this) ?: Locale.getDefault().language
        oldPrefLocaleCode = langCode

        // The context returned with the stored locale applied becomes the base, so resources are
        // resolved in that language from the start.
        val context = provideLocale.setLocale(newBase ?: this)
        super.attachBaseContext(context)
    }

    fun clearStateInstance() {
        clearState?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order below matters: binding must exist before the hooks and toolbar lookups, and
        // loadTexts runs after the locale is set again so the texts come out in that language.
        super.onCreate(savedInstanceState)
        setOrientation()
        binding = DataBindingUtil.setContentView(this, getResourceLayout())
        onCreatedActivity(savedInstanceState)
        bindViewModel()
        initializeView()
        styles.applyBackgroundActivity(window)
        // Installed after the view is built, so the chained handler sees exceptions from the rest
        // of the screen's life.
        handleAllExceptions()
        subscribe()
        setTopBar()
        // Set Lang
        provideLocale.setLocale(this)
        loadTexts()
        // Layout direction is refreshed after the texts load, so right-to-left locales mirror the
        // final views.
        rtlUtils.refreshDirection(binding.root)

        connectionLiveData.setCallbacks(networkStatusCallbacks)

        // Only clients with a no-wifi screen map availability to isInternetAvailable; other
        // statuses are ignored.
        if (clientProvider.hasNoWifiScreen()) {
            connectionLiveData.observe(this, Observer {
                when (it) {
                    NetworkStatus.Available -> isInternetAvailable(true)
                    NetworkStatus.Unavailable -> isInternetAvailable(false)
                    else -> {}
                }
            })
        }

        // Sent in lifecycleScope; the matching close event in onDestroy uses GlobalScope.
        sendNavigationEvent(true)

        //Catch phone rotation to adapt the screen in tablets
        val rotationSetting = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
        // Watches the system auto-rotate setting, so toggling it re-runs setOrientation while the
        // activity lives.
        val rotationObserver = ContentProviderLiveData(this, rotationSetting)
        rotationObserver.observe(this, Observer {
            setOrientation()
        })

        // From here on this instance receives duplex messages until onDestroy removes it.
        duplexNotificationsManager.addListener(this)
    }

    /**
     * VideoActivity keeps whatever orientation it sets itself. Elsewhere only a tablet with
     * auto-rotate on follows the sensor; phones, or tablets with auto-rotate off, are forced to
     * portrait.
     */
    fun setOrientation() {
        if (this !is VideoActivity) {
            if (DeviceUtils(this).isTablet() && isAutoRotationOpen()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // lifecycleScope is already cancelled after super.onDestroy, so the close event is
        // launched in GlobalScope.
        sendNavigationEvent(false)
        duplexNotificationsManager.removeListener(this)
        // Restored only if no later activity has replaced this handler; otherwise the chain is
        // left as it is.
        if (Thread.getDefaultUncaughtExceptionHandler() === installedHandler) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }
        connectionLiveData.setCallbacks(null)
        // If a level 1 alert replaced playback, the earlier asset is reopened here.
        handlePlaybackAssetBeforeLevel1Alert()
    }

    override fun onResume() {
        super.onResume()
        // Hands this activity to the cast manager as its current context on every resume.
        MKPCastManager.updateContext(this)
        registerBroadcast()
        onResumeActivity()
        // Picks up notifications queued while another screen was in front.
        showRestOfDuplexMessages()
    }

    open fun onResumeActivity() {

    }

    override fun onPause() {
        super.onPause()
        // Paired with registerBroadcast in onResume, so a paused screen does not react to login or
        // error broadcasts.
        unRegisterBroadcast()
    }

    private fun setTopBar() {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.topbar)
        // The title is cleared so only the layout's own title view shows text once the toolbar
        // becomes the action bar.
        toolbar?.let {
            title = ""
            setSupportActionBar(it)
        }
        val backButton = binding.root.findViewById<ImageButton>(R.id.backButtonToolbar)
        backButton?.setOnClickListener {
            onBackPressed()
        }
    }

    protected fun initializeFragmentContainer(id: Int, fragment: Fragment) {
        // replace drops any fragment already in the container; commit is asynchronous, so the
        // fragment is not attached on return.
        supportFragmentManager.beginTransaction().run {
            replace(id, fragment)
            commit()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can bring back the system locale, so the stored one is applied
        // again.
        provideLocale.setLocale(this)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val toolbar = binding.root.findViewById<Toolbar>(R.id.topbar)
        // The same topbar menu is inflated for every screen; items that do not apply are hidden
        // below.
        menuInflater.inflate(R.menu.topbar, menu)

        // Cast items are wired only when the client enables casting and the subclass has not opted
        // out.
        if (clientProvider.chromecastEnable() && isChromecastOnActivity) {
            fakeCastButton = menu.findItem(R.id.fake_media_route_menu_item)
            fakeCastButton?.setOnMenuItemClickListener {
                // With no cast session, confirming the dialog reveals the real route button and
                // clicks its action view to open the device chooser; with a session, confirming
                // leaves casting and shows the real button again.
                if (ChromecastUtils.session == null) {
                    CastToDeviceDialog().createDialog(this) {
                        castButton?.isVisible = true
                        castButton?.actionView?.performClick()
                        fakeCastButton?.isVisible = false
                    }.also { result -> result?.show() }
                } else {
                    CastToDeviceDialog().createExitDialog(this) {
                        fakeCastButton?.isVisible = false
                        ChromecastUtils.exitAppChromecast(applicationContext)
                        castButton?.isVisible = true
                    }.also { result -> result?.show() }
                }
                true
            }

            // Replaces castButton with the media-route item of the newly inflated menu.
            castButton = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)

            ChromecastUtils.enableDisableCastButtons(castButton, fakeCastButton)
        }

        // The my-TV item is hidden in every case; the preference read before it has no effect on
        // that.
        val menuItem = toolbar?.menu?.findItem(R.id.mytv_item)
        val item = binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        menuItem?.let {
            if(item?.selectedItemId == R.id.home){
                preferenceService.getPreference("token")
            }
            it.isVisible = false
        }
        // Returning true lets the menu be displayed.
        return true
    }

    /**
     * Rebuilds the toolbar menu for a newly selected section; a null tag leaves it untouched.
     * Clearing before inflating keeps repeated calls from adding duplicate items.
     */
    open fun changeTopBar(itemTag: String?){
        if (itemTag == null) return
        toolbarClickListener()
        val toolbar = binding.root.findViewById<Toolbar>(R.id.topbar)
        val appBar = binding.root.findViewById<AppBarLayout>(R.id.topbar_layout)
        toolbar.menu.clear()
        menuInflater.inflate(R.menu.topbar, toolbar.menu)
        toolbar?.isVisible = true

        // The home section shows the app bar but hides the toolbar inside it.
        if (itemTag == "menu_home") {
            appBar?.isVisible = true
            toolbar?.isVisible = false
        }

        val menuItem = toolbar?.menu?.findItem(R.id.mytv_item)
        menuItem?.let {
            if(itemTag == "menu_home"){
                preferenceService.getPreference("token")
            }
            it.isVisible = false
        }

        // Unlike onCreateOptionsMenu, only the client flag is checked here, not
        // isChromecastOnActivity.
        if (clientProvider.chromecastEnable()) {
            fakeCastButton = toolbar.menu.findItem(R.id.fake_media_route_menu_item)
            fakeCastButton?.setOnMenuItemClickListener {
                if (ChromecastUtils.session == null) {
                    CastToDeviceDialog().createDialog(this) {
                        castButton?.isVisible = true
                        castButton?.actionView?.performClick()
                        fakeCastButton?.isVisible = false
                    }.also { result -> result?.show() }
                } else {
                    CastToDeviceDialog().createExitDialog(this) {
                        fakeCastButton?.isVisible = false
                        ChromecastUtils.exitAppChromecast(applicationContext)
                        castButton?.isVisible = true
                    }.also { result -> result?.show() }
                }
                true
            }

            castButton = CastButtonFactory.setUpMediaRouteButton(applicationContext, toolbar.menu, R.id.media_route_menu_item)

            ChromecastUtils.enableDisableCastButtons(castButton, fakeCastButton)
        }
    }

    /**
     * Shows the app bar, back button and title with the given string resource; binding must
     * already be set.
     */
    open fun showViewDefaultToolbar(titleId: Int) {
        val appBar = binding.root.findViewById<AppBarLayout>(R.id.topbar_layout)
        val backButton = binding.root.findViewById<ImageButton>(R.id.backButtonToolbar)
        val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbar_title)
        appBar?.isVisible = true
        backButton?.isVisible = true
        toolbarTitle?.let {
            it.isVisible = true
            it.setText(titleId)
        }
    }

    /**
     * Same as the resource overload but with a literal title; does nothing while binding is not
     * yet set.
     */
    open fun showViewDefaultToolbar(title: String) {
        if (::binding.isInitialized) {
            val appBar = binding.root.findViewById<AppBarLayout>(R.id.topbar_layout)
            val backButton = binding.root.findViewById<ImageButton>(R.id.backButtonToolbar)
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbar_title)
            backButton?.isVisible = true
            toolbarTitle?.let {
                it.isVisible = true
                it.text = title
            }
            appBar?.isVisible = true
        }
    }

    /**
     * Hides the back button, title and app bar; does nothing while binding is not yet set.
     */
    open fun hideViewDefaultToolbar() {
        if (::binding.isInitialized) {
            val appBar = binding.root.findViewById<AppBarLayout>(R.id.topbar_layout)
            val backButton = binding.root.findViewById<ImageButton>(R.id.backButtonToolbar)
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbar_title)
            backButton?.isVisible = false
            toolbarTitle?.let {
                it.isVisible = false
            }
            appBar?.isVisible = false
        }
    }

    /**
     * Toggles both items together; ChromecastUtils.enableDisableCastButtons normally decides which
     * one is visible.
     */
    protected fun showCastButtons(show: Boolean) {
        fakeCastButton?.isVisible = show
        castButton?.isVisible = show

    }

    /**
     * Layouts without a progress_overlay view make this a no-op; the same holds for hideLoading.
     */
    fun showLoading() {
        val progressOverlay = binding.root.findViewById<FrameLayout>(R.id.progress_overlay)
        progressOverlay?.show()
    }

    fun hideLoading() {
        val progressOverlay = binding.root.findViewById<FrameLayout>(R.id.progress_overlay)
        progressOverlay?.hide()
    }

    fun hideKeyboard() {
        // Without a focused view there is no window token to use, so nothing is hidden.
        currentFocus?.let { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }

    }

    /**
     * Success-style message: the top custom snackbar when the client asks for it, otherwise a long
     * Snackbar with up to five lines, coloured with the colour whose name is stored in
     * colorSuccess.
     */
    fun showMessage(@StringRes stringRes: Int, icon: Int? = null) {
        // Validate show custom SnackBar
        if (clientProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(messageStringRes = stringRes, isError = false, icon = icon)
        } else {
            // If custom Snackbar's not shown, show normal Snackbar
            val view = findViewById<View>(android.R.id.content)
            val snackbar = view?.let {
                Snackbar.make(it, stringRes, Snackbar.LENGTH_LONG).setMaxLines(5)
            }
            snackbar?.view?.setBackgroundColor(
                appResource.getColor(this.applicationContext.getString(R.string.colorSuccess))
            )
            snackbar?.show()
        }
    }

    /**
     * Shown only through the custom top snackbar; when the client does not use it, this call shows
     * nothing.
     */
    fun showMessageWithTitle(
        @StringRes titleStringRes: Int,
        @StringRes messageStringRes: Int,
        icon: Int? = null,
        isError: Boolean = false
    ) {
        if (clientProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(
                titleStringRes = titleStringRes,
                messageStringRes = messageStringRes,
                isError = isError,
                icon = icon
            )
        }
    }


    /**
     * Error variant for a string resource: the fallback Snackbar stays 5000 ms, from
     * TimeUnit.SECONDS.toMillis(5), and is red.
     */
    fun showErrorMessage(@StringRes stringRes: Int, icon: Int? = null) {
        // Validate show custom SnackBar
        if (clientProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(messageStringRes = stringRes, isError = true, icon = icon)
        } else {
            // If custom Snackbar's not shown, show normal Snackbar
            val view = findViewById<View>(android.R.id.content)
            val snackbar = view?.let {
                Snackbar.make(it, stringRes, TimeUnit.SECONDS.toMillis(5).toInt()).setMaxLines(5)
            }
            snackbar?.view?.setBackgroundColor(resources.getColor(R.color.red))
            snackbar?.show()
        }
    }

    /**
     * Same as the resource overload but with literal text, used when the error text is already
     * resolved.
     */
    fun showErrorMessage(stringRes: String, icon: Int? = null) {
        // Validate show custom SnackBar
        if (clientProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(message = stringRes, isError = true, icon = icon)
        } else {
            // If custom Snackbar's not shown, show normal Snackbar
            val view = findViewById<View>(android.R.id.content)
            val snackbar = view?.let {
                Snackbar.make(it, stringRes, TimeUnit.SECONDS.toMillis(5).toInt()).setMaxLines(5)
            }

            snackbar?.view?.setBackgroundColor(resources.getColor(R.color.red))
            snackbar?.show()
        }
    }

    /**
     * Literal-text success message; the early return keeps the standard Snackbar from also
     * appearing.
     */
    fun showMessage(message: String, icon: Int? = null) {
        // Validate show custom SnackBar
        if (clientProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(message = message, isError = false, icon = icon)
            return
        }
        val view = findViewById<View>(android.R.id.content)
        val snackbar = view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).setMaxLines(5)
        }

        snackbar?.view?.setBackgroundColor(
            appResource.getColor(this.applicationContext.getString(R.string.colorSuccess))
        )
        snackbar?.show()
    }

    /**
     * A message resource takes precedence over literal text, and the title argument used follows
     * that choice; with neither set nothing is shown. Non-error messages are also logged as a
     * dialog analytics event.
     */
    private fun showCustomSnackBar(
        @StringRes titleStringRes: Int? = null,
        title: String? = null,
        @StringRes messageStringRes: Int? = null,
        message: String? = null,
        isError: Boolean,
        icon: Int? = null
    ) {

        findViewById<View>(android.R.id.content)?.let { view ->
            (messageStringRes?.let {
                CustomSnackBar.make(view as ViewGroup, icon, titleStringRes, it, isError)
            } ?: message?.let {
                CustomSnackBar.make(view as ViewGroup, icon, title, it, isError)
            })?.let { snackbar ->

                //Set the view and layout params
                val customSnackbarView = snackbar?.view

                // Full width and wrap-content height with TOP gravity pin the snackbar under the
                // top edge instead of the bottom.
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params?.gravity = Gravity.TOP
                customSnackbarView?.layoutParams = params

                // Set TranslateAnimation from top
                snackbar?.animationMode = Snackbar.ANIMATION_MODE_SLIDE

                // Click listener on close button to dismiss the snackbar
                customSnackbarView?.findViewById<ImageButton>(R.id.custom_snackbar_button)?.setOnClickListener {
                    snackbar?.dismiss()
                }
                snackbar?.show()
                if (!isError) {
                    // The analytics event gets the resolved text, for example the string behind
                    // messageStringRes rather than its numeric id.
                    val successMessage = messageStringRes?.let { view.context.getString(it) } ?: message ?: ""
                    sendDialogEvent(successMessage)
                }
            }
        }
    }

    /**
     * Takes one notification off the manager's queue and shows it as a top snackbar; its dismiss
     * listener calls this again, so the queue drains one at a time. A polled notification without
     * a description is dropped without being shown.
     */
    private fun showNotificationDuplex() {
        val duplexQueue = duplexNotificationsManager.messageQueue()
        if (duplexQueue.isNotEmpty()) {
            // poll removes the notification, so it cannot be shown a second time.
            val notification = duplexQueue.poll()
            val title = notification?.title
            val description = notification?.description
            // The deep link is the value of the first extra field named exactly deep_Link; there
            // may be none.
            val deeplink = notification?.extrafields?.firstOrNull {
                it.name == "deep_Link"
            }?.value

            findViewById<View>(android.R.id.content)?.let { view ->
                (description?.let {
                    CustomDuplexNotification.make(
                        view as ViewGroup,
                        title,
                        it,
                        preferenceService.getPreference("DUPLEX_NOTIFICATION_TIMER ", DEFAULT_DUPLEX_TIMER)
                    )
                })?.let { snackbar ->
                    //Set the view and layout params
                    val customSnackbarView = snackbar.view

                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.TOP
                    customSnackbarView.layoutParams = params

                    // Set TranslateAnimation from top
                    snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE

                    // Click listener on close button to dismiss the snackbar
                    customSnackbarView.findViewById<ImageButton>(R.id.notification_close_button).setOnClickListener {
                        snackbar.dismiss()
                    }

                    // Show the next queued notification once this one is dismissed
                    snackbar.setOnDismissListener { _, _ ->
                        if (!isDestroyed) {
                            duplexMessageShown = false
                            showNotificationDuplex()
                        }
                    }

                    val deepLinkLayout = customSnackbarView.findViewById<LinearLayout>(R.id.btDeepLink)

                    // Without a deep link the deep-link area stays hidden and the notification
                    // only informs.
                    if (!deeplink.isNullOrEmpty()) {
                        deepLinkLayout.isVisible = true

                        // Links containing this fixed player string show the watch-now button; any
                        // other link shows more-info.
                        if (deeplink.contains("app://mediakind?section=app.player")) {
                            customSnackbarView.findViewById<View>(R.id.watchNowButton).isVisible = true
                        } else {
                            customSnackbarView.findViewById<View>(R.id.moreInfoButton).isVisible = true
                        }

                        deepLinkLayout.setOnClickListener {
                            // The link's asset is fetched, then opened in the section the link names.
                            navigator.getInternalDeeplinkInfo(deeplink, title ?: "") { info ->
                                info?.let { DeepLinkInfoHandler(this).invoke(it) }
                            }
                        }
                    }
                    // Set before show, so messages arriving meanwhile wait in the queue instead of
                    // opening a second snackbar.
                    duplexMessageShown = true
                    snackbar.show()
                }
            }
        }
    }

    /**
     * A missing or non-numeric priority becomes -1. In VideoActivity, with a channel EAS level of
     * 3, priority 2 is ignored while 3 mutes playback and shows the dialog; the dialog callback
     * unmutes it. Other screens always show the dialog.
     */
    private fun showDuplexEASLevel2AlertDialog(notification: DuplexNotification) {
        val easPriority = notification.eas?.priority?.toIntOrNull() ?: -1
        var needToMuteChannel = true
        (this as? VideoActivity)?.run {
            needToMuteChannel = easPriority >= getChannelEAS2Level()
            if (needToMuteChannel) toggleMute(true)
        }
        // Alerts below the channel's level are ignored while playing
        if (!needToMuteChannel) return

        CustomDuplexEASDialog.newInstance(notification) {
            (this as? VideoActivity)?.toggleMute(false)
        }
            .show(supportFragmentManager, "CustomDuplexEASDialogTag")
    }

    /**
     * The alert's channel becomes a domain asset; a playing VideoActivity remembers its current
     * asset first, then the alert channel is opened as a level 1 alert.
     */
    private fun handleDuplexEASLevel1Alert(notification: DuplexNotification) {
        val channel = notification.eas?.channel?.toDomain(Client.MEDIAKIND)
        channel?.run {
            (this@ActivityBase as? VideoActivity)?.run {
                playbackAssetBeforeLevel1Alert = getCurrentAsset()
            }
            // Inside run, this is the alert channel, so the live flag comes from its type.
            navigator.goToVideo(this, this is AssetLive, isDuplexLevel1Alert = true)
        }
    }

    /**
     * End-of-alert messages close the video screen only if it was opened for a level 1 alert.
     */
    private fun handleDuplexEASLevel1CloseEvent() {
        if ((this as? VideoActivity)?.isLevel1Alert() == true) finish()
    }

    /**
     * InfoCustomImageActivity sends no navigation events. Open events use lifecycleScope; close
     * events come from onDestroy, where that scope is already cancelled, so GlobalScope is used.
     */
    private fun sendNavigationEvent(isOpen: Boolean) {
        if(this !is InfoCustomImageActivity){
            (if (isOpen) lifecycleScope else GlobalScope).launch {
                val analyticParameters = setAnalyticsParametersForNavigationEvent(isOpen)
                mkAnalytic.saveNavigationEvent(analyticParameters)
            }
        }
    }

    /**
     * elementId is taken from the class's canonical name through classNameFromCanonical; action is
     * Open or Close.
     */
    private fun setAnalyticsParametersForNavigationEvent(isOpen: Boolean): AnalyticEventSave {
        return AnalyticEventSave(
            eventType = AnalyticEventType.NAVIGATION.eventName,
            elementId = this.javaClass.canonicalName?.classNameFromCanonical(),
            action = if (isOpen) "Open" else "Close"
        )
    }

    /**
     * Only reached for non-error custom snackbars, logged with element type Toast.
     */
    private fun sendDialogEvent(elementName: String){
        lifecycleScope.launch {
            mkAnalytic.saveDialogEvent(setAnalyticParametersForDialogEvent(elementName))
        }
    }

    private fun setAnalyticParametersForDialogEvent(elementName: String): AnalyticEventSave{
        return AnalyticEventSave(
            eventType = AnalyticEventType.DIALOG.eventName,
            elementName = elementName,
            elementType = "Toast"
        )
    }

    /**
     * Builds an error event with the same text as message and title, marked unread.
     */
    private fun setAnalyticParametersForErrorEvent(errorMessage: String): AnalyticEventSave{
        return AnalyticEventSave(
            eventType = AnalyticEventType.ERROR.eventName,
            message =  errorMessage,
            title = errorMessage,
            typeError = "application-error",
            read = false
        )
    }

    /**
     * Selects the tab only when it differs from the current one, so an already selected tab is not
     * selected again.
     */
    fun setCheckedBottomNavigation(id: Int) {
        val item = binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        if (id != item.getSelectedItemId()) {
            item?.setSelectedItemId(id);
        }
    }

    /**
     * True when the bottom navigation menu contains the epg item.
     */
    fun showImageTopBar() : Boolean {
        val item = binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        return item.menu.findItem(R.id.epg) != null
    }

    /**
     * Recolours the whole title of a top bar item through a span covering every character; unknown
     * ids are ignored.
     */
    fun setCheckedTopBar(id: Int, checked: Boolean = true) {
        val item = binding.root.findViewById<Toolbar>(R.id.topbar).menu.findItem(id)
        item?.let { topBarItem ->
            val s = SpannableString(topBarItem.getTitle())
            if (checked) {
                s.setSpan(ForegroundColorSpan(styles.applyCheckedColor()), 0, s.length, 0)
            } else {
                s.setSpan(ForegroundColorSpan(styles.applyNotCheckedColor()), 0, s.length, 0)
            }
            topBarItem.title = s
        }
    }

    open fun hideMyTvItem() {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.topbar)
        toolbar?.let {
            val menuItem = it.menu?.findItem(R.id.mytv_item)
            menuItem?.isVisible = false
        }
    }

    /**
     * VISIBLE animates the bar up after making it visible; INVISIBLE or GONE animate it down and
     * then apply the value. Any other value is ignored.
     */
    open fun showBottomBar(visibility: Int) {
        val item = binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        when (visibility) {
            View.VISIBLE -> {
                animPushUpBottomBar(item, { item?.isVisible = true }, { item?.visibility = visibility })
            }
            View.INVISIBLE, View.GONE -> {
                animPushDownBottomBar(item, { item?.visibility = visibility })
            }
        }
    }

    open fun showMyTvItem() {
        preferenceService.getPreference("token")
    }

    /**
     * Finishes this instance and starts a new one from the same intent, so extras are kept.
     */
    fun reloadActivity() {
        finish()
        startActivity(intent)
    }

    /**
     * Only the my-TV item navigates, but every click is reported as handled.
     */
    private fun toolbarClickListener(){
        val toolbar = binding.root.findViewById<View>(R.id.topbar) as Toolbar
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.mytv_item -> {
                    navigator.goToMyTv()
                }
            }
            true
        }
    }

    /**
     * The same receiver is registered once for each of the three actions; the single unregister
     * call in onPause removes all of them.
     */
    private fun registerBroadcast() {
        LocalBroadcastComponent.localBroadCast.registerReceiver(broadcastReceiver, IntentFilter("INTENT_ERROR"))
        LocalBroadcastComponent.localBroadCast.registerReceiver(broadcastReceiver, IntentFilter("INTENT_TO_LOGIN"))
        LocalBroadcastComponent.localBroadCast.registerReceiver(broadcastReceiver, IntentFilter("INTENT_PROFILE_EXISTS"))
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastComponent.localBroadCast.unregisterReceiver(broadcastReceiver)
    }


    /**
     * Red toast with white text; a null text shows an empty toast.
     */
    fun showErrorToast(text: String?, showOnTop: Boolean = false, showLonger: Boolean = false) {
        val layout = inflateToast()
        layout.findViewById<FrameLayout>(R.id.toast_layout).setBackgroundColor(resources.getColor(R.color.red))
        val textToast = layout.findViewById<TextView>(R.id.toast_text)
        textToast.setTextColor(resources.getColor(R.color.white))
        textToast.text = text
        showToast(layout, showOnTop, showLonger)
    }

    /**
     * Success-coloured toast with white text, otherwise identical to showErrorToast.
     */
    fun showSuccessToast(text: String?, showOnTop: Boolean = false, showLonger: Boolean = false) {
        val layout = inflateToast()
        layout.findViewById<FrameLayout>(R.id.toast_layout).setBackgroundColor(
            appResource.getColor(this.applicationContext.getString(R.string.colorSuccess))
        )
        val textToast = layout.findViewById<TextView>(R.id.toast_text)
        textToast.setTextColor(resources.getColor(R.color.white))
        textToast.text = text
        showToast(layout, showOnTop, showLonger)
    }

    private fun inflateToast(): View {
        // When the activity has no toast_layout view, the root is null and the inflated layout
        // itself is returned; clipToOutline keeps its shaped background.
        val layout = layoutInflater.inflate(R.layout.toast, findViewById(R.id.toast_layout))
        layout.clipToOutline = true
        return layout
    }

    /**
     * Placed at the top or bottom, 40 pixels from that edge. With showLonger a second toast with
     * the same layout is queued after the first, doubling the time on screen.
     */
    private fun showToast(layout: View, showOnTop: Boolean, showLonger: Boolean) {
        val top = if (showOnTop) Gravity.TOP else Gravity.BOTTOM
        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.setGravity(top, 0, 40)
        toast.show()
        if (showLonger) {
            Toast(applicationContext).apply {
                duration = Toast.LENGTH_LONG
                view = layout
                setGravity(top, 0, 40)
            }.show()
        }
    }

    private fun isAutoRotationOpen(): Boolean {
        // The setting is 1 when auto-rotate is on; a missing value counts as 0, off.
        return Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    /**
     * Available reconnects the duplex manager and unavailable disconnects it; subclasses can add
     * their own handling.
     */
    open fun isInternetAvailable(available: Boolean) {
        if (available) {
            duplexNotificationsManager.reconnect()
        } else {
            duplexNotificationsManager.disconnect()
        }
    }

    fun checkForConnection() {
        // Asks the network helper to check again; any new status arrives through the observer and
        // callbacks set up in onCreate.
        connectionLiveData.checkAgain()
    }

    /**
     * Wraps the uncaughtException lambda as a platform handler, installs it as the process default
     * and stores it so onDestroy can tell whether it is still in place.
     */
    private fun handleAllExceptions() {
        Thread.setDefaultUncaughtExceptionHandler(
            uncaughtException?.let { eh ->
                Thread.UncaughtExceptionHandler { t, e ->
                    eh(t, e)
                }
            }.also { installedHandler = it }
        )
    }

    //region COMPANION OBJECT
    companion object {
        /**
         * Fallback passed to CustomDuplexNotification when the timer preference is not set.
         */
        const val DEFAULT_DUPLEX_TIMER = 5
    }
    //endregion

    override fun onMessageReceived(message: DuplexNotification) {
        // All handling runs on the UI thread because it touches views, dialogs and navigation.
        runOnUiThread {
            when (message.type) {
                "EAS" -> handleDuplexEASAlert(message)
                "ChannelMapGroupChanged" -> activityBaseViewModel.clearChannelsCache()
                "DeviceDeleted" -> runOnUiThread {
                    // The device was deleted: the message is shown, the session is logged out and
                    // cookies are cleared; login opens only after cookie removal finishes.
                    showErrorToast(getString(R.string.device_limit_exceed_error_message))
                    activityBaseViewModel.doLogout()
                    CookieManager.getInstance().apply {
                        removeAllCookies {
                            navigator.goToLogin(null, true)
                        }
                        flush()
                    }
                }
                else -> {
                    // Only the screen in front shows it; one behind leaves it queued for the next
                    // resumed screen (showRestOfDuplexMessages).
                    if (!duplexMessageShown && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showNotificationDuplex()
                }
            }
        }
    }

    /**
     * Level 2 shows a dialog, EAN opens the alert channel, EAT and EOM close a level 1 alert
     * screen; any other type is only logged.
     */
    private fun handleDuplexEASAlert(message: DuplexNotification) {
        when (message.getEASAlertType()) {
            EASAlertType.Level2 -> showDuplexEASLevel2AlertDialog(message)
            EASAlertType.EAN -> handleDuplexEASLevel1Alert(message)
            EASAlertType.EAT, EASAlertType.EOM -> handleDuplexEASLevel1CloseEvent()
            else -> Timber.d("BaseActivity_handleDuplexEASAlert the EAS alert type is not defined on EASAlertType enum.")
        }
    }

    /**
     * Runs once per stored asset: it reopens playback and clears the field so it cannot happen
     * again.
     */
    private fun handlePlaybackAssetBeforeLevel1Alert() {
        playbackAssetBeforeLevel1Alert?.let {
            navigator.goToVideo(it, it is AssetLive)
            playbackAssetBeforeLevel1Alert = null
        }
    }

    /**
     * Waits one second after resume before showing the next queued notification, and skips it if
     * one is already on screen.
     */
    private fun showRestOfDuplexMessages() {
        lifecycleScope.launch {
            delay(1000)
            if (!duplexMessageShown) {
                showNotificationDuplex()
            }
        }
    }

}
