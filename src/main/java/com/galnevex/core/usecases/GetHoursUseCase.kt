/*
 * Builds hour labels for a selector: a blank first entry, then 00:00 through 23:00, with a :30
 * label after each hour when requested.
 */
package com.galnevex.core.usecases

import java.util.Locale

class GetHoursUseCase {

    fun execute(hasHalfHourIncrement: Boolean): List<String> {
        return generateHoursList(hasHalfHourIncrement)
    }

    private fun generateHoursList(hasHalfHourIncrement: Boolean): List<String> {
        val hours: MutableList<String> = ArrayList()
        hours.add("")
        for (i in 0..23) {
            // The fixed ENGLISH locale keeps the digits ASCII on every device.
            val hour = String.format(Locale.ENGLISH, "%02d", i)
            hours.add("$hour:00")
            if (hasHalfHourIncrement) hours.add("$hour:30")
        }
        return hours
    }
}
