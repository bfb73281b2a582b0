/*
 * Lets a player expose its audio and subtitle tracks as AudioSelector lists, report the ones
 * chosen and switch or reset them.
 */
package com.galnevex.common.domain.explayer

interface AudioSubtitlesListener {
    fun getAudioList(): ArrayList<AudioSelector>
    fun getSelectedAudio(): AudioSelector
    fun changeAudio(audioSelector: AudioSelector)
    fun getSubtitlesList(): ArrayList<AudioSelector>
    fun getSelectedSubtitles(): AudioSelector
    fun changeSubtitles(audioSelector: AudioSelector)
    fun canChangeAudio(): Boolean
    fun resetSelectedAudio()
}
