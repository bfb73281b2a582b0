/*
 * Holds the main screen's state. It loads the bottom-bar and side-bar menu lists through use cases
 * into LiveData, and passes one-shot navigation requests (deep link, menu section, EPG channel,
 * delayed focus) as Event-wrapped LiveData values. Both menu loads and logout report progress
 * through the same mutableState, so whichever callback posts last sets the visible ViewState. All
 * work runs in viewModelScope and stops when the ViewModel is cleared.
 */
package com.galnevex.core.viewmodels

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.home.menu.MenuElement
import com.galnevex.common.domain.home.menu.MenuResElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetBottomBarElementsUseCase
import com.galnevex.core.usecases.GetMenuSectionsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MainActivityViewModel(
    private val getBottomBarElementsUseCase: GetBottomBarElementsUseCase,
    private val getMenuSectionsUseCase: GetMenuSectionsUseCase,
    private val doLogoutUseCase: DoLogoutUseCase
) : ViewModalBase(){

    /**
     * Only this class writes the list; observers get the read-only menuElements view.
     */
    private val mutableElements = MutableLiveData<List<MenuResElement>>()

    val menuElements: LiveData<List<MenuResElement>>
        get() = mutableElements

    fun getBottomBarElements() {
        // LOADING is posted before the launch, so observers see it before the use case reports
        // SUCCESS or ERROR.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getBottomBarElementsUseCase(
                params = Unit,
                onSuccess = { elements ->
                    mutableElements.postValue(elements)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    Timber.e(it)
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    // Loading of the side bar menu starts on first access
    val sideBarMenuElements: LiveData<List<MenuElement>> by lazy {
        // The lazy body runs only on first read, after construction, so mutableSideBarMenuElements
        // (declared further down) is already set; reading this property from an init block would
        // run it before that field exists.
        getSideBarMenuElements()
        mutableSideBarMenuElements
    }

    /**
     * Can be called again to reload; each call launches a separate request, and all of them post
     * to the same LiveData.
     */
    fun getSideBarMenuElements() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getMenuSectionsUseCase(
                params = Unit,
                onSuccess = { elements ->
                    mutableSideBarMenuElements.postValue(elements)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    Timber.e(it)
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    private val mutableSideBarMenuElements = MutableLiveData<List<MenuElement>>()

    /**
     * Set from outside; navigateToDeepLinkIfExists reads it and resets it to null.
     */
    var deepLinkFromMain: Uri? = null

    private val mutableDeeplinkNavigationEvent = MutableLiveData<Event<Uri>>()
    val deepLinkNavigationEvent: LiveData<Event<Uri>>
        get() = mutableDeeplinkNavigationEvent

    fun navigateToDeepLinkIfExists() {
        // The field is cleared before the launch, so a second call does nothing until a new link
        // is stored, and each link is posted at most once.
        deepLinkFromMain?.let { uri ->
            deepLinkFromMain = null

            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                }

                withContext(Dispatchers.Main) {
                    mutableDeeplinkNavigationEvent.postEvent(uri)
                }
            }
        }
    }

    private val mutableNavigateToMenuSectionTypes = MutableLiveData<Event<MenuSectionTypes>>()

    val navigateToMenuSectionTypes: LiveData<Event<MenuSectionTypes>>
        get() = mutableNavigateToMenuSectionTypes

    private val mutableEpgChannelId = MutableLiveData<Event<String>>()

    val epgChannelId: LiveData<Event<String>>
        get() = mutableEpgChannelId

    fun openEpgWithChannelId(channelID: String) {
        mutableEpgChannelId.postEvent(channelID)
    }

    /**
     * Each call returns a new LiveData that fires once after the delay, for example about 300 ms
     * for delay = 300. The caller must observe this returned instance, and the timer is cancelled
     * with viewModelScope.
     */
    fun requestFocusEvent(delay: Long): LiveData<Event<Unit>> {
        val liveData = MutableLiveData<Event<Unit>>()
        viewModelScope.launch {
            delay(delay)
            liveData.postEvent(Unit)
        }

        return liveData
    }

    fun navigateToMenu(menuSectionType: MenuSectionTypes) {
        mutableNavigateToMenuSectionTypes.postEvent(menuSectionType)
    }

    /**
     * Returns the Job so the caller can join or cancel it. Both outcomes end in LOG_OUT, but only
     * the error path also calls clear.
     */
    fun doLogout(): Job = viewModelScope.launch {
        doLogoutUseCase.invoke(
            params = Unit,
            onSuccess = {
                mutableState.postValue(ViewState.LOG_OUT)
            },
            onError = {
                clear()
                mutableState.postValue(ViewState.LOG_OUT)
                Timber.e(it)
            }
        )
    }

    /**
     * Runs in its own coroutine; doLogout does not wait for it, so LOG_OUT may be posted before
     * clearing finishes.
     */
    private fun clear(): Job = viewModelScope.launch {
        doLogoutUseCase.clear()
    }
}
