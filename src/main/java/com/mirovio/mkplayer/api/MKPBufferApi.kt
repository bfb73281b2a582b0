/*
 * Declares buffer queries: current audio and video buffer lengths, a level chosen by buffer and
 * media type, and a target-level setter.
 */
package com.mirovio.mkplayer.api

import com.mirovio.mkplayer.model.MKMediaType
import com.mirovio.mkplayer.model.buffer.MKBufferType
import com.mirovio.mkplayer.model.buffer.MKPBufferLevel

interface MKPBufferApi {
    fun getAudioBufferLength(): Double?
    fun getVideoBufferLength(): Double?
    fun getLevel(btype: MKBufferType, mtype: MKMediaType): MKPBufferLevel?
    fun setTargetLevel(type: MKBufferType, value: Double)
}
