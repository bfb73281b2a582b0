/*
 * Clock readings and duration formatting. The day bounds come from a Calendar in the device's
 * current zone, passed through DateUtils. Each property has a matching getX function returning the
 * same value; the properties' JVM getters are renamed so that the two do not clash.
 */
package com.galnevex.common.domain

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtils {

    @get:JvmName("nowEpochValue")
    val nowEpoch: Long
        get() = System.currentTimeMillis()

    @get:JvmName("startOfDayValue")
    val startOfDay: Long
        get() = DateUtils.restartDay(Calendar.getInstance(TimeZoneHelper.timeZoneHelper)).timeInMillis

    @get:JvmName("endOfDayValue")
    val endOfDay: Long
        get() = DateUtils.setLastDateOfDay(Calendar.getInstance(TimeZoneHelper.timeZoneHelper)).timeInMillis

    fun getNowEpoch(): Long = nowEpoch

    fun getStartOfDay(): Long = startOfDay

    fun getEndOfDay(): Long = endOfDay

    /**
     * Parts of a millisecond are cut off, so 1.2345 s gives 1234 ms.
     */
    fun secondsToMilliseconds(seconds: Double): Long = (seconds * 1000).toLong()

    // "H:mm:ss" when the length reaches an hour, "mm:ss" otherwise.
    fun millisToHourMinutesSeconds(millis: Int): String = millisToHourMinutesSeconds(millis.toLong())

    /**
     * Hours are not wrapped at a day: 3,725,000 ms gives "1:02:05", and 59,000 ms gives "00:59".
     */
    fun millisToHourMinutesSeconds(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
