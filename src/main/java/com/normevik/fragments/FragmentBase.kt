/*
 * Provides an abstract base for data-binding fragments. It inflates the layout, wires the view
 * models and subscriptions, and forwards toolbar, bottom bar, loading, orientation and navigation
 * requests to the hosting ActivityBase. onCreateView runs in a fixed order: hide the default
 * toolbar, inflate the binding, call bindViewModel then subscribe, swap the toolbar logo, apply
 * text direction, and log an "Open" navigation event; onDestroyView releases the binding and logs
 * "Close". The message helpers show either a plain Snackbar on the fragment view or a top-anchored
 * CustomSnackBar, chosen by client configuration. Every host call casts activity to ActivityBase,
 * so subclasses must be hosted by one.
 */
package com.normevik.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.snackbar.Snackbar
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.activities.ActivityBase
import com.normevik.widgets.CustomSnackBar
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.RTLUtilsInterface
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.setMaxLines
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.core.utils.classNameFromCanonical
import com.galnevex.core.viewmodels.profile.PermissionProfileViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class FragmentBase<T : ViewDataBinding> : Fragment() {

    /**
     * Created through Koin's viewModel() delegate, so the instance is scoped to this fragment
     * rather than shared with the activity.
     */
    val permissionProfileViewModel: PermissionProfileViewModel by viewModel()

    val clientConfigurationProvider: ClientConfigurationProvider by inject()
    val rtlUtils: RTLUtilsInterface by inject()
    val appResource: AppResource by inject()

    /**
     * The current activity is passed as a Koin parameter when the lazy delegate is first read, so
     * read it only while the fragment is attached.
     */
    val navigator: Navigator by inject { parametersOf(activity) }

    val styles: StylesUtils by inject()

    val provideLocale:  ProvideLocale by inject()

    private val mkAnalytic: IAnalytic by inject()

    /**
     * Layout id that onCreateView inflates through DataBindingUtil; it must point to a
     * data-binding layout of type T.
     */
    abstract fun getResourceLayout(): Int

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: T? = null
    val binding: T get() = _binding!!

    /**
     * MÃ©thode appele au demarage de la page
     */
    abstract fun bindViewModel()

    /**
     * Runs right after bindViewModel inside onCreateView, so binding is already set, but the view
     * is not yet attached to its parent.
     */
    abstract fun subscribe()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Runs before inflation, so a subclass that wants the default toolbar can show it again
        // from bindViewModel or subscribe, which run later.
        hideViewDefaultToolbar()
        _binding = DataBindingUtil.inflate<T>(
                inflater, getResourceLayout(),
                container,
                false
        )
        bindViewModel()
        subscribe()
        changeToolbarLogo()
        // Runs after the subclass hooks, so direction is applied to views they have already
        // configured.
        rtlUtils.refreshDirection(binding.root)
        // Launched in the fragment's lifecycleScope, so the analytics call does not block view
        // creation.
        sendNavigationEvent(true)

        return binding.root
    }

    override fun onAttach(context: Context) {
        // The context returned by provideLocale.setLocale, not the raw one, is what reaches the
        // superclass.
        super.onAttach(provideLocale.setLocale(context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any loading indicator the fragment started on the activity, so it does not
        // outlive the view.
        hideLoading()
        // Releasing the binding lets the old view tree be collected while the fragment instance
        // stays alive, for example on the back stack.
        _binding = null
        // Uses the fragment's lifecycleScope rather than the view's, so this "Close" event still
        // launches after the view is gone.
        sendNavigationEvent(false)
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    open fun showLoading() {
        (activity as ActivityBase<*>).showLoading()
    }

    open fun reloadActivity() {
        (activity as ActivityBase<*>).reloadActivity()
    }

    open fun showViewDefaultToolbar(title: String) {
        (activity as ActivityBase<*>).showViewDefaultToolbar(title)
    }

    open fun showViewDefaultToolbar(@StringRes title: Int) {
        (activity as ActivityBase<*>).showViewDefaultToolbar(title)
    }

    open fun hideViewDefaultToolbar() {
        (activity as ActivityBase<*>).hideViewDefaultToolbar()
    }

    open fun showBottomBar(visibility: Int) {
        (activity as ActivityBase<*>).showBottomBar(visibility)
    }

    open fun setOrientation(orientation: Int) {
        (activity as  ActivityBase<*>).requestedOrientation = orientation
    }

    open fun setDefaultOrientation() {
        (activity as  ActivityBase<*>).setOrientation()
    }

    open fun hideLoading() {
        (activity as ActivityBase<*>).hideLoading()
    }

    open fun reloadText() {
        (activity as ActivityBase<*>).loadTexts()
    }

    /**
     * When useErrorSnackbarOnTop is set, this success message also goes to the top custom bar.
     * Otherwise it shows a long Snackbar limited to four lines. Nothing is shown if the view is
     * null.
     */
    fun showMessage(@StringRes stringRes: Int, @DrawableRes icon: Int? = null) {
        if(clientConfigurationProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(titleStringRes = null, title = null, messageStringRes = stringRes, message = null, isError = false, icon = icon)
            return
        }

        view?.let {
            // The success colour is resolved in two steps: R.string.colorSuccess supplies a colour
            // name, which appResource turns into a colour value.
            Snackbar.make(it, stringRes, Snackbar.LENGTH_LONG).setMaxLines(4).apply {
                this@FragmentBase.context?.let { contextNotNull ->
                    this.view.setBackgroundColor(appResource.getColor(contextNotNull.getString(R.string.colorSuccess)))
                }
            }.show()
        }
    }

    fun showErrorMessage(@StringRes stringRes: Int,    @DrawableRes icon: Int? = null) {
        if (clientConfigurationProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(titleStringRes = null, title = null, messageStringRes = stringRes, message = null, isError = true, icon = icon)
            return
        }
        view?.let { view ->
            val snackBar = Snackbar.make(view, stringRes, Snackbar.LENGTH_LONG)
            snackBar.view.setBackgroundColor(this.resources.getColor(R.color.red))
            snackBar.show()
        }
    }

    /**
     * Unlike the resource variant, this Snackbar sets no line limit.
     */
    fun showMessage(message: String, @DrawableRes icon: Int? = null) {
        if(clientConfigurationProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(titleStringRes = null, title = null, messageStringRes = null, message = message, isError = false, icon = icon)
            return
        }
        view?.let {
            val snackBar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            context?.let { contextNotNull ->
                snackBar.view.setBackgroundColor(appResource.getColor(contextNotNull.getString(R.string.colorSuccess)))
            }
            snackBar.show()
        }
    }

    fun showErrorMessage(message: String, @DrawableRes icon: Int? = null) {
        if(clientConfigurationProvider.useErrorSnackbarOnTop()) {
            showCustomSnackBar(titleStringRes = null, title = null, messageStringRes = null, message = message, isError = true, icon = icon)
            return
        }
        view?.let {
            val snackBar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            snackBar.view.setBackgroundColor(this.resources.getColor(R.color.red))
            snackBar.show()
        }
    }


    /**
     * Always uses the top custom bar, whatever useErrorSnackbarOnTop returns.
     */
    fun showMessageWithTile(@StringRes titleStringRes: Int, @StringRes messageStringRes: Int, @DrawableRes icon: Int? = null, isError: Boolean = false) {
        showCustomSnackBar(titleStringRes, null, messageStringRes, null, isError, icon)
    }

    fun showMessageWithTile(title: String, message: String, @DrawableRes icon: Int? = null, isError: Boolean = false) {
        showCustomSnackBar(titleStringRes = null, title = title, messageStringRes = null, message = message, isError = isError, icon = icon)
    }

    /**
     * Attaches to the activity's android.R.id.content, so requireActivity throws if the fragment
     * is detached. A resource message wins over a string: if messageStringRes is non-null, the
     * resource overload is used with titleStringRes. If both are null, nothing is shown or logged.
     * Example: showMessage("Saved") with the top bar enabled gives messageStringRes null and
     * message "Saved", so the string overload builds the bar and "Saved" is logged.
     */
    private fun showCustomSnackBar(titleStringRes: Int? = null, title: String? = null, messageStringRes: Int? = null, message: String? = null, isError: Boolean, @DrawableRes icon: Int? = null) {
        val parent: ViewGroup = requireActivity().findViewById(android.R.id.content)
        var customSnackbar: CustomSnackBar? = null
        if (messageStringRes != null) {
            customSnackbar = CustomSnackBar.make(parent, icon, titleStringRes, messageStringRes, isError)
        }
        if (customSnackbar == null && message != null) {
            customSnackbar = CustomSnackBar.make(parent, icon, title, message, isError)
        }
        customSnackbar?.let {
            buildSnackBar(it)
            // Only non-error messages are recorded as dialog analytics events.
            if (!isError) {
                // The logged text is the resolved resource string when a resource was given,
                // otherwise the message, or an empty string.
                val messageString = if (messageStringRes != null) parent.context.getString(messageStringRes) ?: message ?: "" else message ?: ""
                sendDialogEvent(messageString)
            }
        }
    }

    private fun sendNavigationEvent (isOpen: Boolean) {
        lifecycleScope.launch {
            mkAnalytic.saveNavigationEvent(setAnalyticsParametersForNavigationEvent(isOpen))
        }
    }

    /**
     * eventScreen comes from the canonical class name, which Java reports as null for anonymous
     * and local classes.
     */
    private fun setAnalyticsParametersForNavigationEvent(isOpen: Boolean): AnalyticEventSave {
        return AnalyticEventSave(
                eventType = AnalyticEventType.NAVIGATION.eventName,
                eventScreen = this.javaClass.canonicalName?.classNameFromCanonical(),
                eventAction = if (isOpen) "Open" else "Close",
        )
    }

    private fun sendDialogEvent (elementName: String) {
        lifecycleScope.launch {
            mkAnalytic.saveDialogEvent(setAnalyticParametersForDialogEvent(elementName))
        }
    }

    private fun setAnalyticParametersForDialogEvent(elementName: String): AnalyticEventSave {
        return AnalyticEventSave(
                eventType = AnalyticEventType.DIALOG.eventName,
                elementName = elementName,
                elementType = "Toast")
    }

    /**
     * Replaces the bar's layout params with full-width FrameLayout params using TOP gravity, so
     * the bar appears at the top of the content area. The custom layout must contain
     * custom_snackbar_button, whose click dismisses the bar.
     */
    private fun buildSnackBar(snackBar: CustomSnackBar) {
        val view = snackBar.view
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP
        view.layoutParams = params
        snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        view.findViewById<ImageButton>(R.id.custom_snackbar_button).setOnClickListener { snackBar.dismiss() }
        snackBar.show()
    }

    /**
     * When chromecastEnable is false, the button is left exactly as the layout defined it.
     */
    protected fun setupCastButton(castButton: MediaRouteButton) {
        if(clientConfigurationProvider.chromecastEnable()) {
            CastButtonFactory.setUpMediaRouteButton(requireContext(), castButton)
            castButton.setAlwaysVisible(true)
            castButton.refreshDrawableState()
        }
    }

    /**
     * Default handling shows the generic process_error string; subclasses override it for their
     * own error flows.
     */
    open fun handleErrorMessage() {
        showErrorMessage(R.string.process_error)
    }

    /**
     * Checks the same id in both the bottom navigation and the top bar.
     */
    fun setCheckedNavigation(id: Int) {
        (activity as ActivityBase<*>).setCheckedBottomNavigation(id)
        (activity as ActivityBase<*>).setCheckedTopBar(id)
    }

    fun changeTopBar(string: String) {
        (activity as ActivityBase<*>).changeTopBar(string)
    }

    fun unCheckTopBar(id: Int) {
        (activity as ActivityBase<*>).setCheckedTopBar(id, checked = false)
    }

    fun checkTopBar(id: Int) {
        (activity as ActivityBase<*>).setCheckedTopBar(id, checked = true)
    }

    fun displayTopBarImage(): Boolean {
        return (activity as ActivityBase<*>).showImageTopBar()
    }

    open fun hideMyTvItem() {
        (activity as ActivityBase<*>).hideMyTvItem()
    }

    open fun showMyTvItem() {
        (activity as ActivityBase<*>).showMyTvItem()
    }

    /**
     * Only applies when skins are enabled. The layout may lack toolbar_logo; the safe call then
     * skips it. The icon comes from the activity's skinManager.
     */
    private fun changeToolbarLogo() {
        if (clientConfigurationProvider.useSkin()) {
            binding.root.findViewById<ImageView>(R.id.toolbar_logo)?.setImageResource((activity as ActivityBase<*>).skinManager.logoMenuIcon)
        }
    }

}
