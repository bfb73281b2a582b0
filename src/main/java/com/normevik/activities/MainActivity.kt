/*
 * Hosts the main navigation graph and ties the bottom bar to it through MainNavigationUtils, then
 * turns view-model events into bar selections or screen changes. The observers in subscribe use
 * navigationUtils, which initializeView sets, so they depend on it having run first. A screen
 * registers its refresh callback with setOnRefreshListener, and each destination change clears
 * that callback. Deep links come from the starting intent or from onNewIntent, and both paths go
 * through the view model.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.normevik.MenuResResources
import com.normevik.R
import com.normevik.databinding.ActivityMainBinding
import com.normevik.navigation.MainNavigationUtils
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.MainActivityViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main shell: the bottom bar drives the main graph's NavHostFragment; pulling down refreshes the
 * screen that asked for it.
 */
class MainActivity : ActivityBase<ActivityMainBinding>() {

    private val viewModel: MainActivityViewModel by viewModel()

    private lateinit var navHostFragment: NavHostFragment

    /**
     * The JvmName keeps this getter from clashing on the JVM with getNavigationUtils below; both
     * return the same object.
     */
    @get:JvmName("navigationUtilsValue")
    lateinit var navigationUtils: MainNavigationUtils
        private set

    /**
     * Null means that pulling down does nothing.
     */
    private var onRefreshListener: (() -> Unit)? = null

    fun getNavigationUtils(): MainNavigationUtils = navigationUtils

    override fun getResourceLayout(): Int = R.layout.activity_main

    override fun bindViewModel() {
        // Stores the link that navigateToDeepLinkIfExists later acts on.
        viewModel.deepLinkFromMain = intent?.data
    }

    override fun initializeView() {
        // Reuses the host that the fragment manager restored after a configuration change.
        // commitNow attaches a new host before its navController is read below.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.main_navigation).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        // The menu is inflated only while it is empty, so its items are not added twice.
        if (binding.bottomNavigation.menu.size() == 0) binding.bottomNavigation.inflateMenu(R.menu.bottom_navigation)
        navigationUtils = MainNavigationUtils(navHostFragment, binding.bottomNavigation, clientProvider)
        navigationUtils.showMenu()
        navigationUtils.changeBottomIcon()
        // A screen that pulls to refresh sets its listener again when its view is made.
        navHostFragment.navController.addOnDestinationChangedListener { _, _, _ -> onRefreshListener = null }

        // When the callback returns true the pull is blocked: either no listener is set, or some
        // visible descendant of the host can still scroll up.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            // Only a screen that has set a listener, and is scrolled to its top, is refreshed.
            setOnChildScrollUpCallback { _, _ ->
                onRefreshListener == null || navHostFragment.view?.let { canScrollUp(it) } == true
            }
            setOnRefreshListener {
                onRefreshListener?.invoke()
                // The spinner is hidden right after the call, whether or not the listener's work
                // has finished.
                isRefreshing = false
            }
        }
        refreshBottomMenuElements()
    }

    /**
     * Walks the view tree depth first. A view that is not visible counts as unable to scroll, and
     * its children are not visited.
     */
    private fun canScrollUp(view: View): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view.canScrollVertically(-1)) return true
        return view is ViewGroup && (0 until view.childCount).any { canScrollUp(view.getChildAt(it)) }
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    fun refreshBottomMenuElements() {
        // The results arrive through menuElements, which subscribe observes.
        viewModel.getBottomBarElements()
    }

    override fun loadTexts() {
    }

    override fun subscribe() {
        // DVR and LIVE_TV both map to the live_tv item, so whichever of them comes later in the
        // list sets that item's title and icon.
        viewModel.menuElements.observe(this) { elements ->
            elements.forEach { element ->
                binding.bottomNavigation.menu.findItem(MenuResResources.getId(element.menuType))?.let { item ->
                    if (element.title.isNotEmpty()) item.title = element.title
                    // A null image keeps the menu's own icon, just as an empty title keeps its own
                    // title.
                    element.customImage?.let { item.setIcon(it) }
                }
            }
            navigationUtils.changeBottomIcon()
        }

        // EPG, MYTV and SEARCH open their screens directly instead of selecting a bar item; any
        // section not listed goes home through resetGoToHome.
        viewModel.navigateToMenuSectionTypes.observeEvent(this) { section ->
            when (section) {
                MenuSectionTypes.HOME -> binding.bottomNavigation.selectedItemId = R.id.home
                MenuSectionTypes.VOD, MenuSectionTypes.SVOD, MenuSectionTypes.TVOD ->
                    binding.bottomNavigation.selectedItemId = R.id.vod
                MenuSectionTypes.LIVE_TV -> binding.bottomNavigation.selectedItemId = R.id.live_tv
                MenuSectionTypes.EPG -> navigationUtils.goToEpg()
                MenuSectionTypes.SETTINGS -> binding.bottomNavigation.selectedItemId = R.id.settings
                MenuSectionTypes.MYTV -> navigator.goToMyTv()
                MenuSectionTypes.SEARCH -> navigator.goToSearchAll()
                else -> navigationUtils.resetGoToHome()
            }
        }

        // Only the arrival of the event matters here; the channel id it carries is not read.
        viewModel.epgChannelId.observeEvent(this) {
            navigationUtils.goToEpg()
        }

        // The uri is resolved through the navigator's callback, and a null info result is dropped.
        viewModel.deepLinkNavigationEvent.observeEvent(this) { uri ->
            navigator.getInternalDeeplinkInfo(uri.toString(), "") { info ->
                info?.let { DeepLinkInfoHandler(this).invoke(it) }
            }
        }
        viewModel.navigateToDeepLinkIfExists()

        // The bar's elements load in the background; only a logout leaves this screen.
        viewModel.state.observe(this) { state ->
            if (state == ViewState.LOG_OUT) {
                // Finishing after starting login means that back does not return to this shell.
                navigator.goToLogin(null, true)
                finish()
            }
        }
    }

    /**
     * getIntent still returns the original intent, because setIntent is not called. An intent
     * without data changes nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let {
            viewModel.deepLinkFromMain = it
            viewModel.navigateToDeepLinkIfExists()
        }
    }

    companion object {
        // Cleared after the first automatic playback, so it happens once per process.
        @set:JvmName("firstLoadValue")
        var firstLoad: Boolean = true

        /**
         * This setter is for Java callers; the JvmName on the property's setter avoids a clash
         * with it.
         */
        fun setFirstLoad(value: Boolean) {
            firstLoad = value
        }

        fun getIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
}
