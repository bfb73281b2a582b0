package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.EpgSlot
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Turns a time range (epoch milliseconds as text) into the EPG slots that cover it: each UTC day
 * is cut into SLOTS_PER_DAY slots of equal length, numbered from 0.
 */
class DateSlotConverter {
    fun convert(startTime: String, endTime: String): List<EpgSlot> {
        val start = startTime.toLongOrNull() ?: return emptyList()
        val end = endTime.toLongOrNull() ?: return emptyList()
        if (end < start) return emptyList()
        val slots = mutableListOf<EpgSlot>()
        var slotStart = start - start % SLOT_MS
        while (slotStart <= end) {
            val time = Instant.fromEpochMilliseconds(slotStart).toLocalDateTime(TimeZone.UTC)
            slots.add(EpgSlot(time.date.toString(), (time.hour * 3_600_000L / SLOT_MS).toString()))
            slotStart += SLOT_MS
        }
        return slots
    }

    companion object {
        const val SLOTS_PER_DAY = 4
        const val SLOT_MS = 24 * 3_600_000L / SLOTS_PER_DAY
    }
}
