// Stand-in for the video player SDK's public API (error and warning events): no real SDK behind it.
package com.bitmovin.player.api.deficiency

import com.bitmovin.player.api.event.Event

enum class ErrorCode(val value: Int) {
    SourceInvalid(2001),
    SourceManifestLoadFailed(2002),
}

enum class WarningCode(val value: Int) {
    TrackNotFound(1001),
}

interface ErrorEvent : Event {
    val code: ErrorCode
    val message: String
}

interface WarningEvent : Event {
    val code: WarningCode
    val message: String
}
