/*
 * Media kind, audio or video, used by MKPBufferLevel to tell buffers apart.
 */
package com.mirovio.mkplayer.model

enum class MKMediaType {
    AUDIO,
    VIDEO
}
