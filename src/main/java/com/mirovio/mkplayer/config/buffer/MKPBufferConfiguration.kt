package com.mirovio.mkplayer.config.buffer

/**
 * Buffer targets; [audioAndVideo] applies to both media types.
 */
class MKPBufferConfiguration {
    var audioAndVideo: MediaTypeConfiguration? = MediaTypeConfiguration()

    /** [forwardDuration]: seconds of media to buffer ahead of the playhead. */
    class MediaTypeConfiguration(var forwardDuration: Double? = null)
}
