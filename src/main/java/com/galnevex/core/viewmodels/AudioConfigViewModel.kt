/*
 * Offers a fixed list of audio language codes through LiveData, and stores or reads the chosen
 * code under one preference key.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnevex.common.domain.PreferenceService

class AudioConfigViewModel (
    private val preferenceService: PreferenceService
) : ViewModalBase() {

    private val mutableAudios = MutableLiveData<List<String>>()
    val audios: LiveData<List<String>> get() = mutableAudios

    private val defaultAudios = listOf("es","en","ca","eu","gl")

    fun getAudio(){
        mutableAudios.postValue(defaultAudios)
    }

    fun setAudioPreference(audio: String){
        preferenceService.savePreference("AUDIO_PREFERENCE", audio)
    }

    fun getPreferenceAudio(): String{
        // Falls back to the first default code, "es", when nothing was saved.
        return preferenceService.getPreference("AUDIO_PREFERENCE") ?: defaultAudios.first()
    }
}
