/*
 * Checks GetHoursUseCase's hour labels: a blank first entry, then whole hours from 00:00 to 23:00,
 * with half hours between them only when asked for.
 */
package com.galnevex.core.usecases

import org.junit.Assert.assertEquals
import org.junit.Test

class GetHoursUseCaseTest {

    @Test
    fun hourLabelsStartBlankAndAddHalfHoursOnlyWhenAsked() {
        val hours = GetHoursUseCase().execute(hasHalfHourIncrement = false)
        assertEquals(25, hours.size)
        assertEquals(listOf("", "00:00", "01:00"), hours.take(3))
        assertEquals("23:00", hours.last())

        val halves = GetHoursUseCase().execute(hasHalfHourIncrement = true)
        // 48 half-hour slots in a day plus the blank entry make 49.
        assertEquals(49, halves.size)
        assertEquals(listOf("", "00:00", "00:30", "01:00"), halves.take(4))
        assertEquals("23:30", halves.last())
    }
}
