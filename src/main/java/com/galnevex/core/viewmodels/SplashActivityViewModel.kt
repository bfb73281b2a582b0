/*
 * Runs a splash screen's startup steps. Each public loader posts LOADING on the inherited
 * mutableState and launches its use case in viewModelScope with a success callback and a failure
 * callback. It then posts SUCCESS or ERROR(it) and publishes any result on its own LiveData.
 * getConfiguration copies the first configuration item into PreferenceService, fills in defaults
 * only where nothing is stored, and configures both analytics wrappers before it publishes the
 * item. All loaders share one state stream, so concurrent calls interleave their LOADING, SUCCESS
 * and ERROR posts.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.common.domain.settings.ParentalRatingTypeValues
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.analytics.IFacebookAnalytics
import com.galnevex.core.analytics.IFirebaseAnalytics
import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.core.usecases.GetConfigurationUseCase
import com.galnevex.core.usecases.GetLanguagesForSplashUseCase
import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.core.usecases.ResetCacheUseCase
import com.galnevex.core.usecases.SetParentalRatingUseCase
import kotlinx.coroutines.launch

class SplashActivityViewModel(
    private val getConfigurationUseCase: GetConfigurationUseCase,
    private val resetCacheUseCase: ResetCacheUseCase,
    private val preferenceService: PreferenceService,
    private val getParentalRatingUseCase: GetParentalRatingUseCase,
    private val setParentalRatingUseCase: SetParentalRatingUseCase,
    private val cacheEpgEventsOnInitUseCase: CacheEpgEventsOnInitUseCase,
    private val getLanguagesUseCase: GetLanguagesForSplashUseCase,
    private val firebaseAnalytics: IFirebaseAnalytics,
    private val facebookAnalytics: IFacebookAnalytics
) : ViewModalBase() {

    /**
     * Set only by getConfiguration, with the first item of a non-empty result.
     */
    private val mutableStateConfigurations = MutableLiveData<ConfigurationItem>()
    val stateConfigurations : LiveData<ConfigurationItem> = mutableStateConfigurations

    private val mutableRatings = MutableLiveData<List<ParentalRating>>()
    val ratings : LiveData<List<ParentalRating>> = mutableRatings

    private val mutableLanguages = MutableLiveData<Settings>()
    val languages : LiveData<Settings> = mutableLanguages

    /**
     * Receives the item passed to initLibrary, unchanged, once EPG caching has succeeded.
     */
    val mutableInitState = MutableLiveData<ConfigurationItem>()
    val stateInit : LiveData<ConfigurationItem> = mutableInitState


    fun getLanguages() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Use cases here take an input (Unit when none is needed), a success callback and a
            // failure callback.
            getLanguagesUseCase(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableLanguages.postValue(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun initLibrary(configurationItem: ConfigurationItem) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // The item is published only from the success callback, so a stateInit value means
            // caching completed. On failure only ERROR is posted.
            cacheEpgEventsOnInitUseCase(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableInitState.postValue(configurationItem)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    /**
     * map serves only as a loop; the non-local return leaves the function at the first section
     * whose value equals language. Example: values ["en","fr"] with "fr" gives true, and an empty
     * list gives false.
     */
    fun cmsContainLanguage(array: List<SectionSettings>, language: String): Boolean {
        array.map {
            if (it.value == language.toString()) {
                return true
            }
        }
        return false
    }

    fun resetCache() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            resetCacheUseCase(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    /**
     * fetchAlways goes straight to the use case and defaults to true.
     */
    fun getConfiguration(fetchAlways: Boolean = true) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getConfigurationUseCase(fetchAlways, {
                mutableState.postValue(ViewState.SUCCESS)
                // With an empty list, SUCCESS is still posted, but no preference is written and
                // stateConfigurations receives nothing.
                if (it.isNotEmpty()) {
                    val currentToken = preferenceService.getPreference("token")
                    val currentTokenLength = currentToken?.length ?: 0
                    val guestMode = it[0].guestMode.toString()
                    val profile = it[0].profile.toString()

                    // Stored as its toString text. The skip and remote-control keys below are
                    // overwritten on every successful fetch.
                    preferenceService.savePreference("guestMode",guestMode)

                    preferenceService.savePreference("skip_ads", it[0].skipAds.toString())
                    preferenceService.savePreference("skip_banner_timer", it[0].skipBannerTimer)
                    preferenceService.savePreference("skip_bannerT", it[0].skipBannerT)
                    preferenceService.savePreference("skip_bannerF", it[0].skipBannerF)
                    preferenceService.savePreference("skip_timer", it[0].skipTimer)
                    // The remote control button (the companion app) and its unlock code
                    preferenceService.savePreference("REMOTE_CONTROL", it[0].softRemote)
                    preferenceService.savePreference("REMOTE_CONTROL_CODE", it[0].softRemoteCode)

                    //Check Environment
                    var environmentLength = 0
                    // environmentLength becomes 1 only when a stored environment exists and its
                    // value converts to an item with a non-null originHeader. Otherwise it stays
                    // 0.
                    val environment = preferenceService.getEnvironment()
                    environment.let {
                        val environmentItem = it?.value?.toEnvironmentItem()
                        environmentLength = if (environmentItem?.originHeader == null) 0 else 1
                    }

                    // A stored environment is kept unless it is missing or has no origin header.
                    // In that case the entry whose id equals defaultEnvironment is saved. If
                    // environments is null or no id matches, nothing is saved.
                    if(preferenceService.getEnvironment() == null || environmentLength == 0){
                        val defaultEnvironment = it[0].defaultEnvironment
                        it[0].environments?.let { env ->
                            env.firstOrNull {
                                it.id == defaultEnvironment
                            }?.let { environment ->
                                preferenceService.saveEnvironment(environment)
                            }
                        }
                    }

                    // Each of the four playback defaults is written only when its key has no
                    // stored value, so choices saved on earlier runs survive a refetch. A null
                    // audioOptions or subtitlesOptions leaves the key unset.
                    if(preferenceService.getPreference("PRIMARY_AUDIO") == null) {
                        it[0].audioOptions?.let {
                            preferenceService.savePlaybackOptionItem("PRIMARY_AUDIO",
                                PlaybackOptionItem(it.defaultPrimary))
                        }
                    }

                    if(preferenceService.getPreference("SECONDARY_AUDIO") == null) {
                        it[0].audioOptions?.let {
                            preferenceService.savePlaybackOptionItem("SECONDARY_AUDIO",
                                PlaybackOptionItem(it.defaultSecondary))
                        }
                    }

                    if(preferenceService.getPreference("PRIMARY_SUBS") == null) {
                        it[0].subtitlesOptions?.let {
                            preferenceService.savePlaybackOptionItem(
                                "PRIMARY_SUBS",
                                PlaybackOptionItem(it.defaultPrimary)
                            )
                        }

                    }

                    if(preferenceService.getPreference("SECONDARY_SUBS") == null) {
                        it[0].subtitlesOptions?.let {
                            preferenceService.savePlaybackOptionItem(
                                "SECONDARY_SUBS",
                                PlaybackOptionItem(it.defaultSecondary)
                            )
                        }
                    }

                    // Google analytics is switched on or off on every fetch, while the Facebook
                    // wrapper is initialised only when metaSdk is present.
                    firebaseAnalytics.setEnabled(it[0].googleSdkEnabled)
                    it[0].metaSdk?.let { facebookCfg -> facebookAnalytics.init(facebookCfg) }
                    // Posted last, so observers see preferences already updated from this item.
                    mutableStateConfigurations.postValue(it[0])
                }
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }


    fun getRatings() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getParentalRatingUseCase(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
                // The default rating is checked before the list is published. Its preference write
                // happens first, while the matching use-case call in setRating runs in a separate
                // coroutine and may finish later.
                checkDefaultParentalRating(it)
                mutableRatings.postValue(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    private fun checkDefaultParentalRating(ratings: List<ParentalRating>) {
        val currentRating = preferenceService.getPreference("PARENTAL_RATING")
        if (currentRating == null) {
            // Only the first DEFAULT-type rating is applied, because return leaves after it. When
            // a rating is already stored, or no DEFAULT rating exists, nothing changes.
            ratings.filter { it.type.value == ParentalRatingTypeValues.DEFAULT.value }.forEach {
                setRating(it)
                return
            }
        }
    }

    private fun setRating(rating: ParentalRating) {
        // The level is saved locally before the use case runs. The success callback does nothing,
        // and a failure posts ERROR on the shared state while the saved preference stays.
        preferenceService.savePreference("PARENTAL_RATING", rating.level.toString())
        viewModelScope.launch {
            setParentalRatingUseCase(rating, { }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

}
