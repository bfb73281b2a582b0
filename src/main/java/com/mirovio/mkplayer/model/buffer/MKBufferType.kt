package com.mirovio.mkplayer.model.buffer

/**
 * FORWARD_DURATION: media buffered ahead of the playhead; BACKWARD_DURATION: media kept behind it.
 */
enum class MKBufferType {
    FORWARD_DURATION,
    BACKWARD_DURATION
}
