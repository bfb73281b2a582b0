/*
 * Exposes the shared time zone that date formatting uses, read fresh on each access.
 */
package com.galnevex.common.domain

import java.util.TimeZone

class DatesTimeZone {
    object DateTimeZone {
        @get:JvmName("timeZoneValue")
        val timeZone: TimeZone
            get() = TimeZoneHelper.timeZoneHelper

        fun getTimeZone(): TimeZone = timeZone
    }
}
