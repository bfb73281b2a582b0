/*
 * Date helpers that format timestamps in DateTimeZone's time zone rather than the device's, with
 * US and day-first variants.
 */
package com.galnevex.common.domain

import com.galnevex.common.domain.DatesTimeZone.DateTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun currentTimeMillis(): Long = System.currentTimeMillis()

fun toDate(millis: Long): Date = Date(millis)

@JvmName("longToDate")
fun Long.toDate(): Date = Date(this)

/**
 * A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
 */
fun format(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = DateTimeZone.timeZone }.format(date)

@JvmName("formatDate")
fun Date.format(pattern: String): String = format(this, pattern)

/**
 * Fixed to Locale.US so the AM/PM marker stays in English.
 */
fun formatTo12Hour(date: Date): String =
    SimpleDateFormat("hh:mm a", Locale.US).apply { timeZone = DateTimeZone.timeZone }.format(date)

/**
 * Positive for future dates; the minute count truncates toward zero, so 90 seconds ahead gives 1.
 */
fun Date.diffInMinutesToNow(): Long = TimeUnit.MILLISECONDS.toMinutes(time - currentTimeMillis())

fun Long.toDateString(): String = format(toDate(), "dd/MM/yyyy")

// Month before day in US form, day before month otherwise.
fun Long.toDateWithFormat(usFormat: Boolean): String = format(toDate(), if (usFormat) "MM/dd/yyyy" else "dd/MM/yyyy")

fun Long.formatDateAndTime(usFormat: Boolean): String =
    if (usFormat) "${format(toDate(), "MM/dd/yyyy")} ${formatTo12Hour(toDate())}"
    else format(toDate(), "dd/MM/yyyy HH:mm")

// Negative values count as zero.
fun Double.asNaturalNumber(): Double = if (this < 0) 0.0 else this

/**
 * For example, -5 becomes 0 and 5 stays 5.
 */
fun Long.asNaturalNumber(): Long = if (this < 0) 0L else this
