package com.mirovio.mkplayer.config.media

/**
 * Where a start offset is counted from: the start of the timeline or its end.
 */
enum class MKTimelineReferencePoint {
    START,
    END
}
