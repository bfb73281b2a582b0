package com.galnevex.common.domain

import java.util.TimeZone

object TimeZoneHelper {
    // The device's zone, read on each access so a zone change is followed.
    val timeZoneHelper: TimeZone
        get() = TimeZone.getDefault()
}
