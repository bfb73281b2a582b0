/*
 * Runs the login screen and routes the user onward after a successful login. Before anything else,
 * it picks one login UI from clientProvider flags: a WebView driven by loadMicrosoftLogin or
 * loadEvergentLogin, a button that calls loadHaloLogin, or the plain user/password form. Input
 * goes to LoginActivityViewModel, and subscribe() reacts to its LiveData in a fixed chain.
 * stateLogin checks the response and calls initLibrary. stateInit delivers the Login and may first
 * show a cached Flutter tutorial. chooseNavigation and processLoginSuccess then branch on the
 * product count. Products, devices, settings and profile LiveData complete the hand-off to the
 * main, video, products, profile or device-removal screens. Shared state such as login,
 * selectedEnvironment and loginWebViewIsInitialized carries data between these callbacks, so the
 * order in which they fire matters.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebSettings
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.normevik.R
import com.normevik.databinding.ActivityLoginBinding
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.generateHmac
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.cms.EnvironmentItem
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import com.galnevex.core.authentication.HaloAuthInterface
import com.galnevex.core.event.EventObserver
import com.galnevex.core.viewmodels.LoginActivityViewModel
import com.galnevex.core.viewmodels.ProfileSelectorFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.webviewclients.EvergentWebViewClient
import com.galnevex.core.webviewclients.SSOWebViewClient
import com.galnevex.network.cloud.utils.buildUri
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LoginActivity : ActivityBase<ActivityLoginBinding>() {

    /**
     * Text that etUser must start with; both the focus listener and mUserTextWatcher reset the
     * field to this value when its text does not start with it.
     */
    private val loginPrefix = ""
    internal val viewModel: LoginActivityViewModel by viewModel()
    private val profilesSelectorViewModel: ProfileSelectorFragmentViewModel by viewModel()

    private lateinit var login: Login
    private lateinit var assetVideoPlayer: IAsset
    /**
     * True once the login WebView holds a page, either restored from saved state or loaded by
     * loadMicrosoftLogin or loadEvergentLogin; the check*WebViewVisibility methods read it so they
     * do not load the page again.
     */
    private var loginWebViewIsInitialized = false

    /**
     * Environment read from preferenceService by each check*Visibility method; the stateLogin,
     * stateInit and chooseNavigation branches use its SSOUrl and TutorialUrl.
     */
    private var selectedEnvironment: EnvironmentItem? = null

    /**
     * Request code passed to startActivityForResult for the tutorial; onActivityResult compares
     * against it to resume navigation.
     */
    private var tutorialActivityCode = 0

    companion object {
        const val ERROR_MESSAGE = "ERROR_MESSAGE"
        const val INVALID_TERMINAL_LOGIN = "INVALID_TERMINAL_LOGIN"
        const val SUCCESS_MESSAGE = "SUCCESS_MESSAGE"

        fun getIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginWebViewIsInitialized = false
        // A non-null bundle means the activity is being recreated, so the WebView gets back the
        // state written by onSaveInstanceState instead of being reloaded.
        if (savedInstanceState != null) {
            binding.loginWebview.restoreState(savedInstanceState)
            loginWebViewIsInitialized = true
        }

    }

    override fun bindViewModel() {
    }

    /**
     * Runs setup in order: the tutorial engine is prepared before any login result can ask for it,
     * listeners are attached before styles and the initial button state are applied, and
     * configureLoginMethod then swaps in the UI for the configured login type.
     */
    override fun initializeView() {
        loadTutorialIfNecessary()
        configureClickListeners()
        setToolbarLogo()
        applyStyles()
        checkFieldsForEmptyValues()
        binding.tvLoginForgot.hide()
        configureLoginMethod()

        // Messages passed in the launching intent are shown once on open; an empty string is
        // ignored, as is a missing extra.
        intent.extras?.getString(ERROR_MESSAGE)?.let { errorMessage ->
            if (errorMessage.isNotEmpty()) {
                showErrorMessage(errorMessage)
            }
        }
        intent.extras?.getString(SUCCESS_MESSAGE)?.let { successMessage ->
            if (successMessage.isNotEmpty()) {
                showMessage(successMessage)
            }
        }
    }


    /**
     * Set only by loadTutorialIfNecessary, and only while the show_tutorial preference is true;
     * navigateToTutorial and onDestroy depend on that.
     */
    private lateinit var tutorialEngine: FlutterEngine
    private val tutorialEngineId = "TUTORIAL_ENGINE"


    /**
     * Prepares the Flutter engine that hosts the tutorial so it is ready before stateInit needs
     * it; nothing is done once show_tutorial has been saved as false.
     */
    private fun loadTutorialIfNecessary() {
        if (preferenceService.getPreference("show_tutorial", true)) {

            // Reuses an engine left in FlutterEngineCache by an earlier instance of this activity,
            // for example after a rotation, instead of starting a second Dart entrypoint.
            val cachedEngine = FlutterEngineCache.getInstance().get(tutorialEngineId)
            if (cachedEngine != null) {
                tutorialEngine = cachedEngine
                return
            }
            // Starts the default Dart entrypoint and caches the engine under tutorialEngineId, so
            // FlutterActivity.withCachedEngine can attach to it later.
            tutorialEngine = FlutterEngine(this)
            tutorialEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
            FlutterEngineCache.getInstance().put(tutorialEngineId, tutorialEngine)


        }
    }

    /**
     * Both overloads save the WebView state into outState, so onCreate can restore it whichever
     * variant the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding.loginWebview.saveState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.loginWebview.saveState(outState)
    }

    /**
     * Clearing both fields fires the text watchers, which reset the input colours and disable
     * btLogin again; configureLoginMethod then re-reads the environment in case it changed while
     * the activity was paused.
     */
    override fun onResumeActivity() {
        super.onResumeActivity()
        binding.etUser.text.clear()
        binding.etPassword.text?.clear()
        configureLoginMethod()
    }

    /**
     * Wires the form: login submits the trimmed user name and the untrimmed password, and the user
     * and password watchers keep the button state and colours in step with the text.
     */
    private fun configureClickListeners() {
        binding.btLogin.setOnClickListener {
            // The button stays disabled after submitting; setUIErrorState re-enables it on a known
            // error, or any text edit re-enables it through checkFieldsForEmptyValues.
            binding.btLogin.isEnabled = false
            viewModel.doLogin(
                binding.etUser.text.toString().trim(),
                binding.etPassword.text.toString(),
            )
            hideKeyboard()

        }

        binding.btSignUp.setOnClickListener {

            navigator.goToSignUp()
        }

        binding.tvLoginForgot.setOnClickListener {

            // For dynamic-content clients the native recovery screen is always used; otherwise
            // remember() prefers a configured web link.
            if (clientProvider.isAppManagerDynamicContent())
                navigator.goToRememberPassword()
            else
                remember()
        }

        binding.btRegister.setOnClickListener { register() }

        binding.etUser.addTextChangedListener(mUserTextWatcher)
        // When etUser gains focus and its text does not start with loginPrefix, the whole text is
        // replaced by loginPrefix.
        binding.etUser.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!binding.etUser.text.startsWith(loginPrefix) &&
                    hasFocus
                ) binding.etUser.setText(loginPrefix)
            }
        binding.etPassword.addTextChangedListener(mTextWatcher)

        binding.accessISP.setOnClickListener {
            navigator.goToLoginProvider(clientProvider.loginISPUrl())
        }
    }

    /**
     * Applies client styles to buttons and inputs; the password field gets a transparent
     * background because its layout wrapper carries the input style.
     */
    private fun applyStyles() {
        styles.applyButtonStyle(binding.btLogin)
        styles.applyButtonTransparentStyle(binding.btRegister)
        styles.applyRegisterStyle(binding.constraintAreYouNew)
        binding.etUser.background = styles.backgroundInputStyle()
        binding.etUser.setTextColor(
            appResource.getColor(
                applicationContext.getString(styles.textColorEditText)
            )
        )
        binding.etPasswordLayout.background = styles.backgroundInputStyle()

        binding.etPassword.background = ColorDrawable(Color.TRANSPARENT)
        binding.etPassword.setTextColor(
            appResource.getColor(
                applicationContext.getString(styles.textColorEditText)
            )
        )

        // Hides the new-user question when its text resolves empty, and shows or hides extra
        // controls according to the client flags.
        if (binding.tvQuestionNewUser.text.isEmpty()) binding.tvQuestionNewUser.visibility = View.GONE
        if (clientProvider.isGuigo()) binding.accessISP.visibility = View.VISIBLE
        if (clientProvider.isAppManagerDynamicContent()) {
            binding.btSignUp.visibility = View.VISIBLE
            styles.applySignUpStyle(binding.btSignUp)
            binding.tvWelcomeDescription.visibility = View.GONE
        }
    }

    /**
     * Looks up the logo image URL by the toolbar string resource and binds it only when the lookup
     * returns a non-empty value.
     */
    private fun setToolbarLogo() {
        val imageLogo = applicationContext?.let { appResource.getImage(it.getString(R.string.toolbar)) }
        imageLogo?.let {
            if (it.isNotEmpty()) binding.toolbar.imageToolbar.toolbarLogo.bindImageFromUrl(it)
        }
    }

    override fun loadTexts() {
    }

    /**
     * Registers every LiveData observer. Login results flow from stateLogin through initLibrary to
     * stateInit, then on through products, devices, settings and profiles to the final navigation.
     */
    override fun subscribe() {
        viewModel.state.observe(this) { state ->
            when (state) {
                ViewState.IDLE -> { }
                // On an error the login WebView is checked again, so the web login stays shown
                // when the environment has an SSO URL.
                ViewState.ERROR -> {
                    hideLoading()
                    checkEvergentWebViewVisibility()
                }
                ViewState.LOADING -> showLoading()
                else -> { }
            }
            // Any state other than LOADING hides the loading indicator, including IDLE and states
            // not listed above.
            if (state !is ViewState.LOADING) hideLoading()
        }
        // For example, with login bypass, hasEvergentLogin true, a non-empty SSOUrl and no
        // hasMicrosoftLogin, the first inner check falls through but the second one calls
        // initLibrary without inspecting the response.
        viewModel.stateLogin.observe(this) {
            // With login bypass only a Microsoft login combined with Halo or SSO goes through the response checks
            if (clientProvider.hasLoginBypass()) {
                if (!clientProvider.hasHaloLogin()) {
                    if (!clientProvider.hasEvergentLogin() || selectedEnvironment?.SSOUrl.isNullOrEmpty()) {
                        viewModel.initLibrary(it)
                        return@observe
                    }
                }
                if (!clientProvider.hasMicrosoftLogin()) {
                    viewModel.initLibrary(it)
                    return@observe
                }
            }
            // The checks run in order and the first match wins. Success goes to initLibrary, and
            // each recognised error shows its message and resets the form through setUIErrorState.
            if (viewModel.isLoginResponseWithSuccess(it)) {
                viewModel.initLibrary(it)
                return@observe
            }
            if (viewModel.isLoginResponseWithErrorBouquet(it)) {
                setUIErrorState(R.string.subscription_error)
                return@observe
            }
            if (viewModel.isLoginResponseWithErrorHouseholdDisabled(it)) {
                setUIErrorState(R.string.household_disabled_error)
                return@observe
            }
            if (viewModel.isLoginResponseWithErrorHouseholdInactive(it)) {
                setUIErrorState(R.string.household_inactive_error)
                return@observe
            }
            if (viewModel.isHouseHoldSuspended(it)) {
                setUIErrorState(R.string.household_inactive_error)
                return@observe
            }

            // The max-device message is always shown. When device-count checking is on and
            // MAX_DEVICES_REACHED is stored, the device-removal screen also opens.
            if (viewModel.isMaxTerminalsPerHouseHold(it)) {
                setUIErrorState(R.string.max_device_warning)

                if (clientProvider.hasDeviceCountCheck() && preferenceService.getPreference("MAX_DEVICES_REACHED", false)) {
                    navigator.goToRemoveDevices()
                    return@observe
                }

                return@observe
            }

            if (viewModel.isLoginInvalidCredentials(it)) {
                setUIErrorState(R.string.user_error)
                return@observe
            }
            // A response that matches none of the checks changes nothing, so btLogin stays
            // disabled until the user edits a field.
            return@observe
        }

        // Once profiles load, the first one is selected automatically; an empty list shows
        // process_error instead.
        profilesSelectorViewModel.profiles.observe(this) {
            if (it.isEmpty()) {
                showErrorMessage(getString(R.string.process_error))
                return@observe
            }
            profilesSelectorViewModel.setProfileId(it.first())
        }
        // A non-null status means the profile was set. The result is stored, the view model is
        // reset to IDLE, and this activity finishes after opening the main screen.
        profilesSelectorViewModel.setProfileIdMobileStatus.observe(this) {
            if (it == null) return@observe
            profilesSelectorViewModel.setSingleton(it)
            profilesSelectorViewModel.refreshState(ViewState.IDLE)
            navigator.goToMain()
            finish()
        }
        // Keeps the favourites list id as settings_token, using an empty string when absent, and
        // keeps the selected_rating preference as PARENTAL_RATING, using the fallback value when
        // the preference is not in the list.
        viewModel.settings.observe(this) { settings ->
            savePreferences(
                settingsToken = settings.favoritesList?.originalId ?: ""
            )
            preferenceService.savePreference(
                "PARENTAL_RATING",
                settings
                    .preferences
                    ?.find { it.preferenceId.equals("selected_rating") }
                    ?.preferenceValue
                    ?: "12"
            )
        }

        // Handles the live-info result once per event. With no uri and no mediaUid, the user goes
        // to main, to device registration or to product choice; otherwise the asset is played
        // directly, stored for after device registration, or passed to product choice.
        viewModel.stateLiveInfo.observe(this, EventObserver{ liveInfo ->
            if (liveInfo.uri.isEmpty() && liveInfo.mediaUid.isEmpty()) {
                // Zero products means no device registration step: the user goes straight to main,
                // or in the other branch straight to the video.
                when (checkProducts(login.products)) {
                    0 -> navigator.goToMain()
                    1 -> {
                        // With one product, the asset uri is stored so that stateDevices can
                        // decide between main and video once postDevicesBran answers.
                        assetVideoPlayer.uri = ""
                        login.products?.get(0).apply {
                            savePreferences(
                                idProduct = this?.idProduct,
                                idAccount = this?.idAccount,
                                identifier = this?.identifier
                            )
                        }
                        viewModel.postDevicesBran()
                    }
                    else -> login.products?.let { navigator.goToProducts(it, null) }
                }
            }
            else {
                when (checkProducts(login.products)) {
                    0 -> {
                        // Types other than VOD and LIVE fall through without navigating; the
                        // second goToVideo argument is true only for LIVE.
                        when(liveInfo.type) {
                            "VOD" -> {
                                navigator.goToVideo(liveInfo, false, false)
                            }
                            "LIVE" -> {
                                navigator.goToVideo(liveInfo, true, false)
                            }
                        }
                    }
                    1 -> {
                        assetVideoPlayer.uri = liveInfo.uri
                        login.products?.get(0).apply {
                            savePreferences(
                                idProduct = this?.idProduct,
                                idAccount = this?.idAccount,
                                identifier = this?.identifier
                            )
                        }
                        viewModel.postDevicesBran()
                    }
                    else -> login.products?.let { navigator.goToProducts(it, liveInfo) }
                }
            }
        })
        // Handles the result of postDevicesBran. "0" continues to main or to the stored asset. The
        // other listed value opens device removal with that code, and any other value is ignored.
        viewModel.stateDevices.observe(this) {
            if(it == "0") {
                // Without a stored asset, or with one whose uri and mediaUid are both empty, the
                // user goes to the main screen instead of playback.
                if (!::assetVideoPlayer.isInitialized || (assetVideoPlayer.uri.isEmpty() && assetVideoPlayer.mediaUid.isEmpty())) {
                    navigator.goToMain()
                } else { when(assetVideoPlayer.type) {
                    "VOD" -> {
                        navigator.goToVideo(assetVideoPlayer, false, false)
                    }
                    "LIVE" -> {
                        navigator.goToVideo(assetVideoPlayer, true, false)
                    }
                }
                }
            } else if (it == "authentication_1141") {
                navigator.goToRemoveDevices(it)
            }
        }
        // Stores the Login for later use by onActivityResult and the stateLiveInfo branches. The
        // tutorial is shown first only when the environment has a TutorialUrl and show_tutorial is
        // still true.
        viewModel.stateInit.observe(this) {
            login = it

            if (selectedEnvironment?.TutorialUrl.isNullOrEmpty() || !preferenceService.getPreference("show_tutorial", true)) {
                chooseNavigation(it)
            }
            else {
                navigateToTutorial(selectedEnvironment?.TutorialUrl ?: "")
            }
        }
    }

    /**
     * Requires tutorialEngine to be set, which loadTutorialIfNecessary does under the same
     * show_tutorial condition that leads here.
     */
    private fun navigateToTutorial(tutorialUrl: String) {
        // Saved as false before launching, so the tutorial appears only once; later stateInit
        // results and later loadTutorialIfNecessary calls skip it.
        preferenceService.savePreference("show_tutorial", false)
        // The route is pushed onto the cached engine before the FlutterActivity attaches to it, so
        // the tutorial opens on tutorialUrl.
        tutorialEngine.navigationChannel.pushRoute(tutorialUrl)
        startActivityForResult(
            Intent(FlutterActivity.withCachedEngine(tutorialEngineId)
                .build(this))
        , tutorialActivityCode)
    }

    /**
     * With login bypass, the profile selector opens directly unless hasEvergentLogin is set with a
     * non-empty SSOUrl. In every other case the product-based flow of processLoginSuccess runs.
     */
    private fun chooseNavigation(it: Login) {
        if (clientProvider.hasLoginBypass()) {
            if (clientProvider.hasEvergentLogin()) {
                if (selectedEnvironment?.SSOUrl.isNullOrEmpty()) {
                    navigator.goToProfileSelector("", false, true)
                    return
                }
            } else {
                navigator.goToProfileSelector("", false, true)
                return
            }
        }
        processLoginSuccess(it)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the tutorial shows loading again and resumes navigation with the Login
        // stored by stateInit.
        if (requestCode == tutorialActivityCode) {
            viewModel.refreshState(ViewState.LOADING)
            chooseNavigation(login)
        }
    }

    /**
     * Shows the string resource, re-enables btLogin so the user can retry, and switches both
     * inputs to the error style; the next text edit clears that style.
     */
    private fun setUIErrorState(@StringRes errorRes: Int) {
        showErrorMessage(getString(errorRes))
        binding.btLogin.isEnabled = true
        setErrorColor()
    }

    /**
     * Branches on the product count. With none, the profile or main flow follows. With exactly
     * one, its ids are stored, then settings and device registration are requested. With several,
     * the user chooses a product. A session-start analytic event is saved in every case.
     */
    private fun processLoginSuccess (loginResponse: Login) {
            login = loginResponse
            when(checkProducts(loginResponse.products)) {
                0 -> {
                    if (clientProvider.hasProfile()) {

                        // Here the profile selector is opened and this activity finishes, except
                        // when the device limit is flagged; then device removal opens and this
                        // activity stays.
                        if (clientProvider.hasDeviceCountCheck() && preferenceService.getPreference("MAX_DEVICES_REACHED", false)) {
                            navigator.goToRemoveDevices()
                        } else {
                            navigator.goToProfileSelector("", false, true)
                            finish()
                        }
                    }
                    else if (clientProvider.useProfile()) profilesSelectorViewModel.getProfiles()
                    else navigator.goToMain()
                }
                // The single product's idProduct, idAccount and identifier are saved before
                // postDevicesBran, whose stateDevices result drives the next screen.
                1 -> {
                    loginResponse.products?.get(0).apply {
                        savePreferences(
                            idProduct = this?.idProduct,
                            idAccount = this?.idAccount,
                            identifier = this?.identifier
                        )
                    }
                    viewModel.getSettingsList()
                    viewModel.postDevicesBran()
                }
                else -> loginResponse.products?.let { navigator.goToProducts(it, null) }
            }
            // Saved on lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // before it completes.
            lifecycleScope.launch {
             val analyticEventSave = AnalyticEventSave(
                 eventName = AnalyticEventType.SESSION_START.eventName,
             )
                mkAnalytic.saveSessionStartEvent(analyticEventSave)
            }
    }

    /**
     * Writes only the arguments that are non-null; for example, the settings observer passes only
     * settingsToken, which leaves idProduct, id_account and identifier as they were.
     */
    private fun savePreferences(idProduct : String? = null, idAccount: String? = null, identifier: String? = null, settingsToken: String? = null) {
        idProduct?.let { preferenceService.savePreference("idProduct", idProduct) }
        idAccount?.let { preferenceService.savePreference("id_account", idAccount) }
        identifier?.let { preferenceService.savePreference("identifier", identifier) }
        settingsToken?.let { preferenceService.savePreference("settings_token", settingsToken) }
    }

    /**
     * Returns 0 for a null or empty list and the list size otherwise; for example, three products
     * give 3, which callers route to the products screen.
     */
    private fun checkProducts(products: List<Product>?): Int {
        products.let {
            if (it != null && it.isNotEmpty()) return it.count()
        }
        return 0
    }

    /**
     * Paints the text and hints of both inputs red and applies the error backgrounds and
     * password-toggle tint; setInputColor undoes each of these.
     */
    protected fun setErrorColor() {
        val errorColor = appResource.getColor(applicationContext.getString(R.string.red))
        binding.etUser.setHintTextColor(errorColor)
        binding.etPassword.setHintTextColor(errorColor)
        binding.etUser.setTextColor(errorColor)
        binding.etPassword.setTextColor(errorColor)
        binding.etUser.background = styles.backgroundKOInputStyle()
        binding.etPassword.background = styles.backgroundKOInputStyle()
        binding.etPasswordLayout.setEndIconTintList(ContextCompat.getColorStateList(
            this, R.color.selector_toggle_password_error_color
        ))
    }

    /**
     * Restores the normal text colour, grey hints, input backgrounds and toggle tint; both text
     * watchers call it on every edit.
     */
    protected fun setInputColor() {
        binding.etUser.setTextColor(
            appResource.getColor(
                applicationContext.getString(styles.textColorEditText)
            )
        )
        binding.etPassword.setTextColor(
            appResource.getColor(
                applicationContext.getString(styles.textColorEditText)
            )
        )
        val grayColor = appResource.getColor(applicationContext.getString(R.string.grey))
        binding.etUser.setHintTextColor(grayColor)
        binding.etPassword.setHintTextColor(grayColor)
        binding.etUser.background = styles.backgroundInputStyle()
        binding.etPassword.background = styles.backgroundInputStyle()
        binding.etPasswordLayout.setEndIconTintList(ContextCompat.getColorStateList(
            this, R.color.selector_toggle_password_color
        ))
    }

    private fun register() {
        navigator.goToWebView(clientProvider.registerLink)
    }

    private fun remember() {
        if (!clientProvider.forgottenPassLink.isNullOrEmpty()) navigator.goToWebView(clientProvider.forgottenPassLink)
        else { navigator.goToRememberPassword() }
    }

    /**
     * Enables login only when both fields hold text; the user name is not trimmed here, so a user
     * name of only spaces still enables the button.
     */
    protected fun checkFieldsForEmptyValues() {
        val s1 = binding.etUser.text.toString()
        val s2 = binding.etPassword.text.toString()
        binding.btLogin.isEnabled = s1.isNotEmpty() && s2.isNotEmpty()
    }

    /**
     * At most one login UI is set up, checked in the order hasMicrosoftLogin, hasEvergentLogin,
     * hasHaloLogin; with none of them the default form stays as laid out.
     */
    private fun configureLoginMethod() {
        when {

            clientProvider.hasMicrosoftLogin() -> checkMicrosoftWebViewVisibility()
            clientProvider.hasEvergentLogin() -> {
                checkEvergentWebViewVisibility()
            }
            clientProvider.hasHaloLogin() -> {
                checkHaloLoginVisibility()
            }
            else -> { }
        }
    }

    /**
     * Without an SSOUrl it returns before changing visibility, so the user/password form stays in
     * use.
     */
    private fun checkEvergentWebViewVisibility() {
        selectedEnvironment = preferenceService.getEnvironment()?.value?.toEnvironmentItem()
        when (clientProvider.hasEvergentLogin()) {
            true -> {
                if (selectedEnvironment?.SSOUrl.isNullOrEmpty()) return
                binding.loginWebview.visibility = View.VISIBLE
                binding.loginLayoutContainer.visibility = View.GONE
                binding.loginHalo.visibility = View.GONE
                selectedEnvironment?.let {
                    if (!loginWebViewIsInitialized) {
                        loadEvergentLogin(it)
                    }
                }

            }
            else -> {
                return
            }
        }
    }

    /**
     * Unlike the Evergent check, it shows the WebView without requiring an SSOUrl.
     * loadMicrosoftLogin runs only when an environment is stored and no page is loaded yet.
     */
    private fun checkMicrosoftWebViewVisibility() {
        selectedEnvironment = preferenceService.getEnvironment()?.value?.toEnvironmentItem()
        when (clientProvider.hasMicrosoftLogin()) {
            true -> {
                binding.loginWebview.visibility = View.VISIBLE
                binding.loginLayoutContainer.visibility = View.GONE
                binding.loginHalo.visibility = View.GONE
                selectedEnvironment?.let {
                    if (!loginWebViewIsInitialized) {
                        loadMicrosoftLogin(it)
                    }
                }

            }
            else -> {
                return
            }
        }
    }

    /**
     * Shows only the Halo login panel. The button reads selectedEnvironment at click time, so a
     * click does nothing when no environment is stored.
     */
    private fun checkHaloLoginVisibility() {

        selectedEnvironment = preferenceService.getEnvironment()?.value?.toEnvironmentItem()
        binding.loginHalo.visibility = View.VISIBLE
        binding.loginWebview.visibility = View.GONE
        binding.loginLayoutContainer.visibility = View.GONE

        binding.btnHaloLogin.setOnClickListener {
            selectedEnvironment?.let {
                loadHaloLogin(it)
            }
        }

    }

    /**
     * Asks the view model to start the web login; the WebView is configured only when microsoftUrl
     * emits. The SSOWebViewClient callback then passes the returned access token, refresh token
     * and expiry to saveMicrosoftSSOInfo.
     */
    private fun loadMicrosoftLogin(environmentItem: EnvironmentItem) {

        viewModel.doMicrosoftLoginWithWebView(MicrosoftLoginParams(
            deviceType = clientProvider.deviceType,
            deviceId = clientProvider.secureId,
            tenantId = environmentItem.tenantId,
            baseUrl = environmentItem.OAuthHost,
            redirectUrl = environmentItem.OAuthRedirectURI,
            OAuthType = environmentItem.OAuthType
        ))

        viewModel.microsoftUrl.observe(this) { url ->

            binding.loginWebview.apply {
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webViewClient = SSOWebViewClient (environmentItem.OAuthHost ?: "") {loginParams ->

                    viewModel.saveMicrosoftSSOInfo(MicrosoftLoginParams(
                        deviceType = clientProvider.deviceType,
                        deviceId = clientProvider.secureId,
                        tenantId = environmentItem.tenantId,
                        accessToken = loginParams.accessToken,
                        refreshToken = loginParams.refreshToken,
                        expiresIn = loginParams.expiresIn
                    ))

                }
                loadUrl(url)
            }

            // Set inside the observer, so the flag becomes true only after a URL has arrived and
            // been loaded.
            loginWebViewIsInitialized = true
        }


    }

    /**
     * Builds the query for the web login, signs it, and loads SSOUrl with those parameters; the
     * callback hands the returned code and location to doLoginWithWebView.
     */
    private fun loadEvergentLogin(environmentItem: EnvironmentItem) {

        // mutableMapOf keeps insertion order, and Gson serializes the map in that order. The key
        // is computed over these four entries before key itself is added, so reordering or
        // changing them changes the signed string.
        val params = mutableMapOf(
            "tenantId" to environmentItem.tenantId,
            "callbackUri" to "https://client-gateway.example/htmlapp/client/index.html",
            "country" to "tn",
            "locale" to provideLocale.getLanguage(this).ifNullOrEmptyDefault("en")
        )

        // Signs the query parameters so the login page can verify them
        params["key"] = generateHmac(Gson().toJson(params).toString(), clientProvider.loginHashSalt())

        binding.loginWebview.apply {
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // The saved locale is mapped two ways for the login params: the floored form falls
            // back to "en_US" and the other form to "en-US".
            val lang = provideLocale.getSavedLocale(this@LoginActivity).toString()
            // The client fires with a pair: first is handed to doLoginWithWebView, and second
            // is the auth code of the login params.
            webViewClient = EvergentWebViewClient (params["callbackUri"] ?: "") { location ->
                val loginParams = EvergentLoginParams(
                    authCode = location.second,
                    locale = provideLocale.mapToLocalizedLanguageFloored(lang).ifNullOrEmptyDefault("en_US"),
                    authHost = environmentItem.AuthUrl ?: "",
                    tenantId = environmentItem.tenantId,
                    mediakindHost = environmentItem.host,
                    mediakindLocale = provideLocale.mapToLocalizedLanguage(lang).ifNullOrEmptyDefault("en-US"),
                    SSOEnvType = environmentItem.SSOEnvironment
                )
                viewModel.doLoginWithWebView(location.first, loginParams)
            }
            // A missing SSOUrl becomes an empty base, although checkEvergentWebViewVisibility only
            // calls this when SSOUrl is non-empty.
            loadUrl(buildUri(environmentItem.SSOUrl ?: "", params).toString())
        }
        loginWebViewIsInitialized = true
    }

    /**
     * Resolves HaloAuthInterface from Koin when called. The token it returns is sent to
     * doLoginWithHalo with the device type, secure id and environment host and tenant.
     */
    private fun loadHaloLogin(environmentItem: EnvironmentItem) {
        val haloAuthInterface: HaloAuthInterface by inject()

        haloAuthInterface.login { token ->
            viewModel.doLoginWithHalo(
                MediakindLoginParams(
                    deviceType = clientProvider.deviceType,
                    deviceSecuredId = clientProvider.secureId,
                    host = environmentItem.host,
                    idToken = token,
                    tenandId = environmentItem.tenantId,
                )
            )
        }
    }

    /**
     * On every password edit, resets the input colours and re-evaluates whether login is enabled.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            setInputColor()
            checkFieldsForEmptyValues()
        }
    }

    private val mUserTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            setInputColor()
            // If an edit removes the required prefix, the field is reset to loginPrefix and the
            // cursor moved to its end. That setText fires this watcher again, which then finds the
            // prefix present.
            if (!s.toString().startsWith(loginPrefix)) {
                binding.etUser.setText(loginPrefix)
                Selection.setSelection(binding.etUser.text as Spannable, binding.etUser.text.length)
            }
            checkFieldsForEmptyValues()
        }
    }

    /**
     * Back first steps through the login WebView history and leaves the activity only when the
     * WebView has no page to go back to.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.loginWebview.canGoBack()) {
            binding.loginWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The cached tutorial engine is released only when the activity is really finishing. On a
        // configuration change it stays cached, so loadTutorialIfNecessary can reuse it.
        if (isFinishing && ::tutorialEngine.isInitialized) {
            FlutterEngineCache.getInstance().remove(tutorialEngineId)
            tutorialEngine.destroy()
        }
        super.onDestroy()
    }

    override fun getResourceLayout(): Int {
        return R.layout.activity_login
    }
}
