/*
 * Backs the settings screen: it loads profiles and settings, switches the active profile, logs out
 * and unregisters devices, and publishes each result through LiveData. Every action follows one
 * path: it posts LOADING to the inherited state, launches a coroutine in viewModelScope, and calls
 * a use case with a success callback and an error callback. On success the result is posted before
 * SUCCESS (the logout posts LOG_OUT), and on failure ERROR carries the cause. Switching profile
 * also rewrites the shared ProfileLogged object and saved preferences through setSingleton.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.ProfileDomain.ProfileLogged
import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.usecases.CurrentProfileIsAdminUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetSettingsUseCase
import com.galnevex.core.usecases.SavePreferencesUseCase
import com.galnevex.core.usecases.SetProfileUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsFragmentViewModel(
    private val getProfileListUseCase: GetProfileListUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val doLogoutUse: DoLogoutUseCase,
    private val setProfileUseCase: SetProfileUseCase,
    private val profileUtilProvider: ProfileUtilProvider,
    private val savePreferencesUseCase: SavePreferencesUseCase,
    private val deleteDeviceUseCase: DeleteDevicesUseCase,
    private val currentProfileIsAdminUseCase: CurrentProfileIsAdminUseCase
) : SelectedSettingsOptionFragmentViewModel() {

    /**
     * Stays true only until the first getSettings call, so only that call asks for a forced fetch.
     */
    private var isFirstFetch = true
    private val mutableIsAdminProfile: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * The first read of isAdminProfile starts the admin check, and later reads return the same
     * LiveData without checking again. Calling checkIsAdminProfile directly refreshes the value.
     */
    val isAdminProfile: LiveData<Boolean> by lazy {
        checkIsAdminProfile()
        mutableIsAdminProfile
    }

    /** The screens call it as a function; the getter of the property above has the same JVM name. */
    @JvmName("isAdminProfileLiveData")
    fun isAdminProfile(): LiveData<Boolean> = isAdminProfile
    private val mutableSettings: MutableLiveData<List<Settings>> = MutableLiveData()
    val settings: LiveData<List<Settings>> get() = mutableSettings
    private val mutableProfiles: MutableLiveData<List<ProfileDomain>> = MutableLiveData()
    val profiles: LiveData<List<ProfileDomain>> get() = mutableProfiles
    /**
     * Receives the chosen profile only after setProfileUseCase succeeds, so observers can move on
     * once the switch is done.
     */
    private val mutableNavigation: MutableLiveData<ProfileDomain> = MutableLiveData()
    val navigation: LiveData<ProfileDomain> get() = mutableNavigation
    /**
     * Carries no data and acts as a signal, posted once per successful device deletion.
     */
    private val mutableDeviceUnregister: MutableLiveData<Unit> = MutableLiveData()
    val deviceUnregister: LiveData<Unit> get() = mutableDeviceUnregister

    fun getProfiles() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getProfileListUseCase(
                Unit,
                {
                    // Profiles are posted only after getCustomImage has reassigned their images.
                    mutableProfiles.postValue(getCustomImage(it))
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    fun checkIsAdminProfile() {
        viewModelScope.launch {
            currentProfileIsAdminUseCase(
                Unit,
                { mutableIsAdminProfile.postValue(it) },
                { mutableIsAdminProfile.postValue(false) }
            )
        }
    }

    fun getSettings() {
        mutableState.postValue(ViewState.LOADING)
        // Only the first load forces a fresh fetch
        var fetchAlways = false
        // The flag flips on the calling thread before the coroutine starts. The first call
        // therefore passes true and any later call passes false, even while the first fetch is
        // still running.
        if (isFirstFetch) {
            fetchAlways = true
            isFirstFetch = false
        }
        viewModelScope.launch {
            getSettingsUseCase(
                fetchAlways,
                {
                    mutableSettings.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    fun setProfile(profile: ProfileDomain) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // The singleton and preferences are updated before setProfileUseCase runs, whatever
            // its outcome.
            setSingleton(profile)
            setProfileUseCase(
                profile,
                {
                    mutableNavigation.postValue(profile)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    fun doLogout() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            doLogoutUse(
                Unit,
                {
                    // clear launches its own coroutine, so LOG_OUT is posted without waiting for
                    // the clearing to finish.
                    clear()
                    mutableState.postValue(ViewState.LOG_OUT)
                },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }

    fun delDevice(device: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteDeviceUseCase(
                device,
                {
                    mutableDeviceUnregister.postValue(Unit)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR(it)) }
            )
        }
    }


    private fun clear(): Job = viewModelScope.launch { doLogoutUse.clear() }

    // Every profile except the logged one gets its line-style image
    private fun getCustomImage(profiles: List<ProfileDomain>): List<ProfileDomain> {
        // map is used only for its side effect. It mutates the same ProfileDomain objects in
        // place, and the copied list keeps their original order. A non-logged profile with a null
        // imageName throws at the `!!`.
        return profiles.toMutableList().let {
            it.map {
                if (it.id != ProfileLogged.getInstance()?.id)
                    it.image = profileUtilProvider.defineImageLinesSource(it.imageName!!)
            }
            it
        }
    }

    fun setSingleton(profile: ProfileDomain) {
        viewModelScope.launch {
            // Saving preferences runs in a separate coroutine, while the fields below are set at
            // once without waiting for it.
            savePreferencesUseCase(profile)
        }
        ProfileLogged()?.run {
            this.id = profile.id
            this.name = profile.name
            this.type = profile.type
            this.pr = profile.pr
            this.pin = profile.pin
            // Uses defineImageIdSource here, unlike the line-style source that getCustomImage
            // gives the other profiles in the list.
            this.image = profileUtilProvider.defineImageIdSource(profile.imageName!!)
            this.imageName = profile.imageName
        }
    }


}
