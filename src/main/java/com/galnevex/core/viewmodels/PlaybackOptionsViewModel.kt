/*
 * Loads playback option data through two use cases and publishes the results as LiveData.
 * getPlaybackOptionsSections fetches the settings sections and, before posting them, saves "auto"
 * as the video quality preference when none is stored. getPlaybackOptions fetches configuration
 * items and posts the list unchanged. Both calls post LOADING and then SUCCESS or ERROR to the one
 * inherited mutableState, so overlapping calls overwrite each other's status.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.usecases.GetConfigurationsUseCase
import com.galnevex.core.usecases.GetPlaybackOptionsSectionsUseCase
import kotlinx.coroutines.launch

class PlaybackOptionsViewModel(
    private val getPlaybackOptionsSectionsUseCase: GetPlaybackOptionsSectionsUseCase,
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val preferenceService: PreferenceService,
) : ViewModalBase() {

    private val mutablePlaybackOptionsSections = MutableLiveData<Settings>()
    val playbackOptionsSections: LiveData<Settings> = mutablePlaybackOptionsSections

    private val mutablePlaybackOptions = MutableLiveData<List<ConfigurationItem>>()
    val playbackOptions: LiveData<List<ConfigurationItem>> = mutablePlaybackOptions

    fun getPlaybackOptionsSections() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // SUCCESS is posted before the default is saved and before the settings are posted.
            getPlaybackOptionsSectionsUseCase.invoke(
                params = Unit,
                onSuccess = { settings ->
                    mutableState.postValue(ViewState.SUCCESS)
                    val sectionVideo = settings.sections.firstOrNull { it.value == "VIDEO_QUALITY" }
                    // Store "auto" as the default video quality when none has been chosen yet
                    sectionVideo?.let {
                        // The section's own value, "VIDEO_QUALITY", is used as the preference key,
                        // so a choice that is already stored is never replaced.
                        if (preferenceService.getPreference(sectionVideo.value) == null) {
                            // If the section has no item with the value "auto", nothing is saved
                            // and the preference stays null.
                            val videoQuality = it.items?.firstOrNull { x-> x.value == "auto" }
                            videoQuality?.let { x ->
                                preferenceService.savePlaybackOptionItem(sectionVideo.value, PlaybackOptionItem(x.value, x.title))
                            }
                        }
                    }
                    mutablePlaybackOptionsSections.postValue(settings)
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    fun getPlaybackOptions() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // On error the list already in playbackOptions is left as it is.
            getConfigurationsUseCase.invoke(
                params = Unit,
                onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutablePlaybackOptions.postValue(it)
                },
                onError = {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }
}
