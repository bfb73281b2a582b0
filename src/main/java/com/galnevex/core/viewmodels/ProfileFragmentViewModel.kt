/*
 * Backs the profile screens. Each action posts a loading state, runs one use case in
 * viewModelScope and turns its success or failure callback into a post on a private
 * MutableLiveData that is exposed read-only. Create, update and delete set infoStatus to true
 * before they start, and only their failure callbacks set it back to false. The current profile is
 * kept in memory and, through setCurrentProfile, saved to PreferenceService. getPr reads the
 * ratings that getRatings posted, so it needs getRatings to have finished first.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.common.domain.settings.ParentalRatingTypeValues
import com.galnevex.core.clientUseCases.DefaultCheckProfileTypeUseCase
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.CreateProfileUseCase
import com.galnevex.core.usecases.DeleteProfileUseCase
import com.galnevex.core.usecases.GetAvatarsUseCase
import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetProfileUseCase
import com.galnevex.core.usecases.GetSelectedParentalRatingUseCase
import com.galnevex.core.usecases.UpdateProfileUseCase
import com.galnevex.network.cloud.FlowUseCase
import kotlinx.coroutines.launch

class ProfileFragmentViewModel(
    private val getProfileListUseCase: GetProfileListUseCase,
    private val getAvatarsUseCase: GetAvatarsUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getSelectedParentalRatingUseCase: GetSelectedParentalRatingUseCase,
    private val getParentalRatingUseCase: GetParentalRatingUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val deleteProfileUseCase: DeleteProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val checkProfileTypeUseCase: DefaultCheckProfileTypeUseCase,
    private val preferenceService: PreferenceService,
    private val profileUtilProvider: ProfileUtilProvider
) : ViewModalBase() {
    //MutableLiveData goes here

    private val mutableInfoStatus = MutableLiveData(false)

    /**
     * Starts false. Create, update and delete set it to true, and it returns to false only when
     * one of them fails, so a successful call leaves it true.
     */
    val infoStatus = mutableInfoStatus as LiveData<Boolean>
    private val mutableProfile = MutableLiveData<ProfileDomain>()
    private val mutableSelectedProfile = MutableLiveData<ProfileDomain>()
    /**
     * The delete, update and create results are wrapped in Event rather than posted as raw
     * BaseResponseApi values.
     */
    private val mutableDeleteState = MutableLiveData<Event<BaseResponseApi>>()
    private val mutableRatings = MutableLiveData<List<ParentalRating>>()
    private val mutableUpdateState = MutableLiveData<Event<BaseResponseApi>>()
    private val mutableCreateState = MutableLiveData<Event<BaseResponseApi>>()
    private val mutableAvatars = MutableLiveData<List<ProfileDomain>>()

    //LiveData

        val profile: LiveData<ProfileDomain> get() = mutableProfile
        val selectedProfile: LiveData<ProfileDomain> get() = mutableSelectedProfile
        val stateDelete: LiveData<Event<BaseResponseApi>> get() = mutableDeleteState
        val ratings: LiveData<List<ParentalRating>> get() = mutableRatings
        val stateUpdate: LiveData<Event<BaseResponseApi>> get() = mutableUpdateState
        val stateCreate: LiveData<Event<BaseResponseApi>> get() = mutableCreateState
        val avatars: LiveData<List<ProfileDomain>> get() = mutableAvatars




    /**
     * Each save step is skipped when its value is null. A pr that does not parse as an Int, such
     * as "abc", skips only the parental-level save. The profile is still posted when it is null,
     * so observers receive null.
     */
    fun setCurrentProfile(profile: ProfileDomain?) {
        // --> [ Save the Profile ID ] <--
        profile?.id?.let {
            preferenceService.savePreference("PROFILE_ID", it)
        }

        // --> [ Save the Parental Rating ] <--
        profile?.pr?.toIntOrNull()?.let {
            preferenceService.setParentalLevel(it)
        }

        // --> [ Save the Profile Domain ] <--
        profile?.let {
            preferenceService.saveProfileDomain(it)
        }

        // --> [ Postear Profile ] <--
        mutableProfile.postValue(profile)
    }




    /**
     * The profile's type, not its id, is passed as profileId, and a null profile or type becomes
     * "". On failure it posts null, so sectionType observers must handle null.
     */
    fun checkProfileType(profile: ProfileDomain?) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            checkProfileTypeUseCase(
                profileId = profile?.type ?: "",
                onSuccess = { mutableSectionType.postValue(it) },
                onFailure = { mutableSectionType.postValue(null) }
            )
        }
    }

        /**
         * The lambdas in checkProfileType and resetProfileSection use this field only when they
         * run, which is after construction, so its place below them does not matter.
         */
        private val mutableSectionType = MutableLiveData<MenuSectionTypes>()
        val sectionType: LiveData<MenuSectionTypes> get() = mutableSectionType

    /**
     * Posts null, the same value a failed checkProfileType produces.
     */
    fun resetProfileSection(){
        mutableSectionType.postValue(null)
    }


    private val mutableDeepLinkUri = MutableLiveData<Event<String>>()
    val deepLink = mutableDeepLinkUri as LiveData<Event<String>>

    /**
     * The caller passes in the use case. A successful null URI posts nothing to either LiveData,
     * while a failure sends the user home through navigateHome.
     */
    fun redirectFromProfileSelectorToScreen(redirectFromProfileSelectorToScreenUseCase: FlowUseCase<String?,Unit>) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            redirectFromProfileSelectorToScreenUseCase.invoke(
                onSuccess = { uri -> uri?.let { mutableDeepLinkUri.postValue(Event(it)) } },
                onFailure = { mutableNavigateHome.postValue(Event(Unit)) }
            )
        }
    }

    /**
     * The profile that the profile page opens, for updateAvatar to copy; it stays out of preferences, so the
     * profile in use does not change.
     */
    fun setOpenedProfile(profile: ProfileDomain) = mutableProfile.postValue(profile)

    /**
     * Only posts the value and saves nothing to preferences, unlike setCurrentProfile.
     */
    fun setSelectedProfile(profile: ProfileDomain?) {
        mutableSelectedProfile.postValue(profile)

    }

    /**
     * Reads the value directly, so a postValue that is still pending is not seen yet. copy keeps
     * every other field. With no current profile it posts null.
     */
    fun updateAvatar(image: Int, imageName: String?) {
        val currentProfile = mutableProfile.value

        // Crea una nueva instancia del objeto con los datos actualizados
        val updatedProfile = currentProfile?.copy(image = image, imageName = imageName)
        mutableProfile.postValue(updatedProfile)
    }

    private val mutableNavigateHome = MutableLiveData<Event<Unit>>()
    val navigateHome: LiveData<Event<Unit>> get() = mutableNavigateHome

    // Returns the selected parental rating; otherwise falls back to the default rating and saves it
    fun getPr():Int? {
        // When the stored rating is not null, the fallback below never runs. Because `.also` binds
        // to `?.level` and not to the whole elvis expression, the fallback level is saved only
        // when it is used. For example, if no rating is selected and the DEFAULT rating has level
        // 7, the method returns 7 and saves "7". If ratings were never loaded, it returns null and
        // saves null.
        val  pr = getSelectedParentalRatingUseCase.execute()?.toInt()
        return pr ?: mutableRatings.value?.firstOrNull {
            it.type.value == ParentalRatingTypeValues.DEFAULT.value
        }?.level.also {
            preferenceService.savePreference("PARENTAL_RATING", it?.toString())
        }
    }

    /**
     * A failure posts an empty list instead of keeping the old one, so getPr's fallback then finds
     * nothing.
     */
    fun getRatings() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getParentalRatingUseCase.invoke(
                Unit,
                { mutableRatings.postValue(it) },
                { mutableRatings.postValue(emptyList()) },
            )
        }
    }

    /**
     * On success it posts to stateUpdate but leaves infoStatus true.
     */
    fun updateProfile(profile: UpdateProfileParams) {
        mutableState.postValue(ViewState.LOADING)
        mutableInfoStatus.postValue(true)
        viewModelScope.launch {
            updateProfileUseCase(
                profile to false,
                { mutableUpdateState.postValue(Event(it)) },
                { mutableInfoStatus.postValue(false) }
            )
        }
    }

    /**
     * Each call returns its own LiveData instead of using stateUpdate. It posts no loading state,
     * and on failure nothing is posted, so the observer gets no value.
     */
    fun updateProfileEvent(profile: UpdateProfileParams): LiveData<Event<BaseResponseApi>> {
        val response = MutableLiveData<Event<BaseResponseApi>>()
        viewModelScope.launch {
            updateProfileUseCase(
                profile to false,
                { response.postValue(Event(it)) },
                { }
            )
        }
        return response
    }


    /**
     * Deletes a profile.
     * @param profileId The ID of the profile to delete.
     */
        fun deleteProfile(profileId: String) {
            mutableInfoStatus.postValue(true)
            mutableState.postValue(ViewState.LOADING)

            // On success only stateDelete changes, and infoStatus stays true.
            viewModelScope.launch {
                deleteProfileUseCase(
                    params = DeleteProfileParams(profileId = profileId),
                    onSuccess = { mutableDeleteState.postValue(Event(it)) },
                    onError = { mutableInfoStatus.postValue(false) }
                )
            }
        }




    /**
     * This overload takes the whole profile. A null profile or id passes a null profileId to
     * DeleteProfileParams.
     */
    fun deleteProfile(profileDomain: ProfileDomain?) {
            mutableInfoStatus.postValue(true)
            mutableState.postValue(ViewState.LOADING)
            viewModelScope.launch {
            deleteProfileUseCase(
                params = DeleteProfileParams(profileId = profileDomain?.id.orEmpty()),
                onSuccess = { mutableDeleteState.postValue(Event(it)) },
                onError = { mutableInfoStatus.postValue(false) }
            )
        }
    }



    /**
     * Same flow as deleteProfile: success posts to stateCreate, and only failure resets
     * infoStatus.
     */
    fun createProfile(createProfileParams: CreateProfileParams) {
        mutableState.postValue(ViewState.LOADING)
        mutableInfoStatus.postValue(true)
        viewModelScope.launch {
            createProfileUseCase(
                params = createProfileParams,
                onSuccess = { mutableCreateState.postValue(Event(it)) },
                onError = { mutableInfoStatus.postValue(false) }
            )
        }
    }


    fun setCurrentProfileDefault() {
        // Posts whatever the use case returns and saves nothing to preferences.
        mutableProfile.postValue(getProfileUseCase.execute())
    }



        /**
         * Loads the existing profiles first, so getUnusedAvatars can compare them with allAvatars.
         * If the load fails, every avatar is offered unfiltered.
         */
        fun getAvatars(allAvatars: List<ProfileDomain>) {
            mutableState.postValue(ViewState.LOADING)
            viewModelScope.launch {
                getProfileListUseCase(Unit, { getUnusedAvatars(it, allAvatars) }, { mutableAvatars.postValue(allAvatars) }
                )
            }
        }


        /**
         * Runs from inside the success callback. It posts loading again and starts a separate
         * coroutine, which passes the pair (profiles, allAvatars) to the avatars use case.
         */
        private fun getUnusedAvatars(profiles:List<ProfileDomain>,allAvatars:List<ProfileDomain>) {
            mutableState.postValue(ViewState.LOADING)
            viewModelScope.launch {
                mutableAvatars.postValue(getAvatarsUseCase.execute( profiles to allAvatars))
            }
        }


        /**
         * Copies the fields into the object returned by ProfileLogged.invoke(). If that object is
         * null, the safe calls write nothing. image is not copied from the argument but recomputed
         * from imageName, and "" is used when imageName is null.
         */
        fun setSingleton(profile: ProfileDomain) {
            with(ProfileDomain.ProfileLogged.invoke()) {

                this?.id = profile.id
                this?.name = profile.name
                this?.image = profileUtilProvider.defineImageIdSource(profile.imageName ?: "")
                this?.imageName = profile.imageName
                this?.type = profile.type
                this?.pr = profile.pr
                this?.pin = profile.pin
            }
        }

        /**
         * Changes the name on the held object in place without posting, so observers are not
         * notified. Nothing happens when there is no current profile.
         */
        fun resetProfileName() {
        val currentProfile = mutableProfile.value
        currentProfile?.name = ""
    }

}
