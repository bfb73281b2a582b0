package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.EpgSlot
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * EPG files cover slots of SLOT_HOURS hours: each UTC day has SLOTS_PER_DAY slots, numbered from 0.
 */
class DateSlotConverter {
    /**
     * The slots that cover a time range (epoch milliseconds as text), the end excluded; a range of
     * one instant gives the slot holding it.
     */
    fun convert(startTime: String, endTime: String): MutableList<EpgSlot> {
        val start = startTime.toLongOrNull() ?: return mutableListOf()
        val end = endTime.toLongOrNull() ?: return mutableListOf()
        val slots = mutableListOf<EpgSlot>()
        if (end < start) return slots
        var slotStart = start - start % SLOT_MS
        while (slotStart < end || slots.isEmpty()) {
            val time = Instant.fromEpochMilliseconds(slotStart).toLocalDateTime(TimeZone.UTC)
            slots.add(EpgSlot(time.date.toString(), findSlotTime(time.hour)))
            slotStart += SLOT_MS
        }
        return slots
    }

    /**
     * The slot of an hour of the day (UTC).
     */
    fun findSlotTime(hours: Int): String = (hours / SLOT_HOURS).toString()

    companion object {
        const val SLOT_HOURS = 3
        const val SLOTS_PER_DAY = 24 / SLOT_HOURS
        const val SLOT_MS = SLOT_HOURS * 3_600_000L
    }
}
