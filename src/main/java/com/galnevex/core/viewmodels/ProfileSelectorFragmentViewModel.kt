/*
 * Backs a profile selection screen by loading the account's profile list through
 * GetProfileListUseCase and publishing it through several LiveData streams, each fed by its own
 * loader method. Each loader posts LOADING, then SUCCESS or ERROR through the base class state.
 * Selecting a profile runs SetProfileUseCase, then starts a rails cache step and a preference save
 * in separate coroutines; the cache step publishes the final selection result whether it succeeds
 * or fails. Local edits are merged into the cached lists by id without another fetch, and logout
 * always ends in the LOG_OUT state.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.AvatarImage
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetRailsCacheHelperUseCase
import com.galnevex.core.usecases.SavePreferencesUseCase
import com.galnevex.core.usecases.SetProfileUseCase
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileSelectorFragmentViewModel(
    private val getProfileListUseCase: GetProfileListUseCase,
    private val setProfileUseCase: SetProfileUseCase,
    private val profileUtilProvider: ProfileUtilProvider,
    private val getRailsCacheHelperUseCase: GetRailsCacheHelperUseCase,
    private val savePreferencesUseCase: SavePreferencesUseCase,
    private val doLogoutUse: DoLogoutUseCase,
) : ViewModalBase() {

    /**
     * Filled by setAvatarList; getProfilesAvatars builds one AvatarImage per name, so it yields an
     * empty avatar list unless setAvatarList was called first.
     */
    private var avatarImageNameList = listOf<String>()
    var isProfileCreated = false
    var isProfileDeleted = false

    private val mutableRestart = MutableLiveData<Unit>()
    val restart: LiveData<Unit> get() = mutableRestart

    private val mutableProfiles = MutableLiveData<List<ProfileDomain>>()
    val profiles: LiveData<List<ProfileDomain>> = mutableProfiles

    private val mutableProfilesSilentAuth = MutableLiveData<List<ProfileDomain>>()
    val profilesSilentAuth: LiveData<List<ProfileDomain>> get() = mutableProfilesSilentAuth

    private val mutableFirstAdminProfile = MutableLiveData<ProfileDomain>()
    val firstAdminProfile: LiveData<ProfileDomain> get() = mutableFirstAdminProfile

    private val mutableSetProfileIdStatus = MutableLiveData<Pair<ProfileDomain, BaseResponseApi>>()
    val setProfileIdStatus: LiveData<Pair<ProfileDomain, BaseResponseApi>> get() = mutableSetProfileIdStatus

    private val mutableSetProfileIdMobileStatus = MutableLiveData<ProfileDomain>()
    val setProfileIdMobileStatus: LiveData<ProfileDomain> get() = mutableSetProfileIdMobileStatus

    private val mutableOwnProfiles = MutableLiveData<List<ProfileDomain>>()
    val ownProfiles: LiveData<List<ProfileDomain>> get() = mutableOwnProfiles

    private val mutableAvatarImages = MutableLiveData<List<AvatarImage>>()
    val avatarImages: LiveData<List<AvatarImage>> = mutableAvatarImages

    private val mutableProfileChanged = MutableLiveData(false)
    val profileChanged: LiveData<Boolean> get() = mutableProfileChanged

    fun setAvatarList(avatarList: List<String>) {
        avatarImageNameList = avatarList
    }

    /**
     * Returns a fresh LiveData on every call, so each caller observes only its own load; the
     * result is wrapped in Event.
     */
    fun getProfilesEvent(): LiveData<Event<List<ProfileDomain>>> {
        val liveData = MutableLiveData<Event<List<ProfileDomain>>>()
        viewModelScope.launch {
            getProfileListUseCase(
                Unit,
                { response ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    liveData.postValue(Event(response))
                },
                {
                    // A failed load posts an empty list and no ERROR state, so observers cannot
                    // tell failure from an account with no profiles.
                    liveData.postValue(Event(emptyList()))
                }
            )
        }
        return liveData
    }

    fun loadProfiles() = getProfiles()

    fun getProfiles() {
        // LOADING is posted before the coroutine starts, so the state changes even if the use case
        // completes at once.
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getProfileListUseCase(
                Unit,
                { profileDomains ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    mutableProfiles.postValue(profileDomains)
                },
                {
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    fun getProfilesForSilentAuth() {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getProfileListUseCase(
                Unit,
                { profiles ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    // Same request as getProfiles, but delivered on a separate stream so silent
                    // authentication observers do not react to the regular list.
                    mutableProfilesSilentAuth.postValue(profiles)
                },
                {
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    fun getProfilesAvatars() {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            getProfileListUseCase(
                Unit,
                { profiles ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    // Every avatar is marked available regardless of which images the loaded
                    // profiles already use.
                    val avatarImages = ArrayList<AvatarImage>()
                    avatarImageNameList.forEach {
                        avatarImages.add(
                            AvatarImage(
                                id = profileUtilProvider.defineImageIdSource(it),
                                imageName = it,
                                available = true
                            )
                        )
                    }
                    // The fetched profiles go to ownProfiles here, not to profiles, so
                    // updateProfile and resetOwnProfiles also work on lists loaded by this path.
                    setOwnProfiles(profiles)
                    mutableAvatarImages.postValue(avatarImages)
                },
                {
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    fun setOwnProfiles(profiles: List<ProfileDomain>) {
        mutableOwnProfiles.postValue(profiles)
    }

    fun setProfileId(profile: ProfileDomain) {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            setProfileUseCase(
                profile,
                { response ->
                    getMutableState().postValue(ViewState.SUCCESS)
                    // Posted before the cache step, so observers of this stream hear of the
                    // selection before setProfileIdStatus is emitted.
                    mutableSetProfileIdMobileStatus.postValue(profile)
                    // cacheHelper and savePreferences each launch their own coroutine, so neither
                    // waits for the other and their completion order is not fixed.
                    cacheHelper(profile, response)
                    savePreferences(profile)
                },
                {
                    getMutableState().postValue(ViewState.ERROR)
                }
            )
        }
    }

    private fun cacheHelper(profile: ProfileDomain, responseApi: BaseResponseApi) {
        Timber.d("REQUESTS_PERFORMANCE RailsFragmentViewModel cacheHelper")
        viewModelScope.launch {
            getRailsCacheHelperUseCase(
                Unit,
                {
                    // Success and failure both update the logged profile and post the status pair;
                    // only the posted ViewState differs, so a failing cache step does not block
                    // the selection.
                    getMutableState().postValue(ViewState.SUCCESS)
                    setSingleton(profile)
                    mutableSetProfileIdStatus.postValue(Pair(profile, responseApi))
                },
                {
                    getMutableState().postValue(ViewState.ERROR)
                    setSingleton(profile)
                    mutableSetProfileIdStatus.postValue(Pair(profile, responseApi))
                }
            )
        }
    }

    private fun savePreferences(profile: ProfileDomain) {
        viewModelScope.launch {
            // Runs without a result callback, so a failed save produces no state change.
            savePreferencesUseCase.execute(profile)
        }
    }

    fun setProfileChanged(changed: Boolean) {
        // Uses setValue, so this must be called on the main thread, unlike the postValue setters.
        mutableProfileChanged.value = changed
    }

    fun resetSetProfileIdStatus() {
        // Posting null clears the last result, so an observer that subscribes again does not
        // replay an old selection.
        mutableSetProfileIdStatus.postValue(null)
    }

    fun setSingleton(profile: ProfileDomain) {
        // Copies the selected profile's fields into a new ProfileDomain.ProfileLogged() instance.
        val profileLogged = ProfileDomain.ProfileLogged()

        profileLogged?.id = profile.id
        profileLogged?.name = profile.name
        // A null imageName is passed as an empty string, so defineImageIdSource always receives a
        // non-null name.
        profileLogged?.image = profileUtilProvider.defineImageIdSource(profile.imageName ?: "")
        profileLogged?.imageName = profile.imageName

        profileLogged?.type = profile.type
        profileLogged?.pr = profile.pr

        profileLogged?.pin = profile.pin
    }

    fun setFirstAdminProfile(profile: ProfileDomain) {
        // Uses setValue, so it must run on the main thread.
        mutableFirstAdminProfile.value = profile
    }

    /**
     * Replaces the profile with the same id by a copy that takes every non-empty value of the
     * given profile and keeps the current value otherwise
     **/
    fun updateProfile(profile: ProfileDomain) {
        // Nothing happens when ownProfiles has never been set or is empty; entries whose id
        // differs are passed through unchanged.
        ownProfiles.value?.let {
            if (it.isNotEmpty()) {
                setOwnProfiles(it.map { current ->
                    if (current.id == profile.id) {
                        // Each constructor parameter is filled from the property with the same
                        // name, so every primary constructor parameter of ProfileDomain needs a
                        // matching declared property, or the !! lookup throws outside the try
                        // block.
                        val propsByName = ProfileDomain::class.declaredMemberProperties.associateBy { it.name }
                        ProfileDomain::class.primaryConstructor!!.run {
                            callBy(parameters.associateWith { parameter ->
                                val property = propsByName[parameter.name]!!.apply { isAccessible = true }
                                try {
                                    // Merge rules per value from the incoming profile: an empty
                                    // String, a Number whose toInt() is 0 or less, an empty
                                    // Collection, or null falls back to the current value. Any
                                    // other value wins. For example, current name "Kids" with
                                    // incoming "" keeps "Kids", while incoming "Teens" replaces
                                    // it.
                                    when (val it = property.get(profile)) {
                                        is String -> {
                                            if (it.isEmpty()) property.get(current) else property.get(profile)
                                        }
                                        is Number -> {
                                            // Because toInt() truncates, a fractional value such
                                            // as 0.5 counts as 0 and keeps the current value;
                                            // negative numbers also keep it.
                                            if (it.toInt().run { this <= 0 }) property.get(current) else property.get(profile)
                                        }
                                        is Collection<*> -> {
                                            if (it.toList().run { isEmpty() }) property.get(current) else property.get(profile)
                                        }
                                        else -> property.get(profile) ?: property.get(current)
                                    }
                                } catch (e: Exception) {
                                    // If reading or comparing a value throws, the incoming value
                                    // is used, falling back to the current one when it is null.
                                    property.get(profile) ?: property.get(current)
                                }
                            })
                        }
                    } else current
                })
            }
        }

        // Applies the same merge to the profiles stream, so both lists show the edit; this block
        // reads profiles.value directly and is not affected by the ownProfiles post above.
        profiles.value?.let {
            if (it.isNotEmpty()) {
                mutableProfiles.postValue(
                    it.map { current ->
                        if (current.id == profile.id) {
                            val propsByName = ProfileDomain::class.declaredMemberProperties.associateBy { it.name }
                            ProfileDomain::class.primaryConstructor!!.run {
                                callBy(parameters.associateWith { parameter ->
                                    val property = propsByName[parameter.name]!!.apply { isAccessible = true }
                                    try {
                                        when (val it = property.get(profile)) {
                                            is String -> {
                                                if (it.isEmpty()) property.get(current) else property.get(profile)
                                            }
                                            is Number -> {
                                                if (it.toInt().run { this <= 0 }) property.get(current) else property.get(profile)
                                            }
                                            is Collection<*> -> {
                                                if (it.toList().run { isEmpty() }) property.get(current) else property.get(profile)
                                            }
                                            else -> property.get(profile) ?: property.get(current)
                                        }
                                    } catch (e: Exception) {
                                        property.get(profile) ?: property.get(current)
                                    }
                                })
                            }
                        } else current
                    }
                )
            }
        }
    }

    fun resetOwnProfiles(list: List<ProfileDomain>) {
        // Each current entry is swapped for the first entry in list with the same id. Entries in
        // list with no match are dropped rather than appended, and a list that was never loaded
        // stays unset.
        profiles.value?.map { current -> list.firstOrNull { it.id == current.id } ?: current }
            ?.let { mutableProfiles.postValue(it) }

        // The same replacement is applied to ownProfiles through setOwnProfiles.
        ownProfiles.value?.map { current -> list.firstOrNull { it.id == current.id } ?: current }
            ?.let { setOwnProfiles(it) }
    }

    fun doLogout() {
        getMutableState().postValue(ViewState.LOADING)
        viewModelScope.launch {
            doLogoutUse(
                Unit,
                { _ ->
                    getMutableState().postValue(ViewState.LOG_OUT)
                },
                {
                    // Only the failure path clears local logout data; clear launches its own
                    // coroutine, so LOG_OUT may be posted before clearing finishes.
                    clear()
                    getMutableState().postValue(ViewState.LOG_OUT)
                    Timber.e(it)
                }
            )
        }
    }

    /**
     * Returns the launched Job; callers here ignore it.
     */
    private fun clear() = viewModelScope.launch {
        doLogoutUse.clear()
    }
}
