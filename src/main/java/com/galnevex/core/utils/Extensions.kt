/*
 * Extension helpers for time checks, casting, coroutine timeouts, list and map comparison or
 * formatting, and string cleanup. The time helpers accept timestamps in seconds or milliseconds.
 * They pick the unit by comparing decimal digit counts against currentTimeMillis and divide or
 * multiply one side by 1000, so both sides share a unit.
 */
package com.galnevex.core.utils

import android.icu.text.DecimalFormatSymbols

import com.galnevex.common.domain.currentTimeMillis

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.withTimeoutOrNull

internal fun Long?.isPastFromNow(): Boolean {
    val nowMillis = currentTimeMillis()
    var time = when {
        this == null -> nowMillis
        // Values larger than now plus 36500 days' worth of seconds are divided by 1000 before the
        // digit-count check.
        this > nowMillis + TimeUnit.DAYS.toSeconds(36500) -> this / 1000
        else -> this
    }

    // With now at 1,700,000,000,000 (13 digits) and time at 1,700,000,000 (10 digits), now is
    // divided by 1000 before comparing. A null receiver equals now and so is never past.
    return time < if (nowMillis.toString().length > time.toString().length) nowMillis / 1000 else nowMillis
}

/*Its in seconds, and will be multiplied by 1000 if necessary*/
internal fun Long.diffToNowInMillis(): Long {
    val nowMillis = currentTimeMillis()
    val time = when {
        // 1,700,000,000 has fewer digits than now and becomes 1,700,000,000,000. A positive result
        // means the time is already behind now.
        nowMillis.toString().length > this.toString().length -> this * 1000
        else -> this
    }
    return nowMillis - time
}

/*Its in seconds, and will be multiplied by 1000 if necessary*/
internal fun Long.diffFromNowInMillis(): Long {
    val nowMillis = currentTimeMillis()
    val time = when {
        nowMillis.toString().length > this.toString().length -> this * 1000
        else -> this
    }
    // The result stays positive while the time is still ahead of now.
    return time - nowMillis
}

internal fun Long?.isFutureFromNow(): Boolean {
    val nowMillis = currentTimeMillis()
    var time = when {
        this == null -> nowMillis
        this > nowMillis + TimeUnit.DAYS.toSeconds(36500) -> this / 1000
        else -> this
    }

    return time > if (nowMillis.toString().length > time.toString().length) nowMillis / 1000 else nowMillis
}

internal fun Long?.isFutureFrom(otherDate: Long): Boolean {
    var time = when {
        this == null -> otherDate
        this > otherDate + TimeUnit.DAYS.toSeconds(36500) -> this / 1000
        else -> this
    }

    // Applies the same rules as isFutureFromNow with otherDate in place of now, so a null receiver
    // is never after otherDate.
    return time > if (otherDate.toString().length > time.toString().length) otherDate / 1000 else otherDate
}

internal inline fun <reified T> Any?.cast(): T {
    return this as T
}

/** Suspends on block until it resumes the continuation; returns null if the timeout elapses first **/
suspend inline fun <T> suspendCoroutineWithTimeout(timeout: Long, noinline block: (Continuation<T>) -> Unit): T? {
    var value: T? = null
    // A block that resumes with null gives the same result as a timeout.
    withTimeoutOrNull(timeout) {
        value = suspendCoroutine(block)
    }
    return value
}
fun <T> List<T>.isEqual(comparable: List<T>): Boolean {
    // Compares elements in order using equals, and lists of different sizes are never equal.
    if (this.size == comparable.size) return (0 until comparable.size).none { this[it] != comparable[it] }
    return false
}

internal fun <K, V> Map<K, V>.toFilterString(): String? {
    if(this.isEmpty()) return null

    val stringBuilder = StringBuilder()
    val iterator = entries.iterator()

    while (iterator.hasNext()) {
        val item = iterator.next()

        // {a=1, b=2} yields "a|1,b|2" in the map's iteration order, with commas placed only
        // between entries.
        stringBuilder.append("${item.key}|${item.value}")

        if (iterator.hasNext()) {
            stringBuilder.append(',')
        }
    }

    return stringBuilder.toString()
}

internal fun String.trimTheString(): String = this.filterNot { it.isWhitespace() }

internal fun String.classNameFromCanonical(): String? {
    return split(".").lastOrNull()
}

internal fun String.forceEnglishNumbers(): String {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    val arabicDigits = symbols.digits
    // Each digit character, including digits from other scripts, is replaced by the English-locale
    // digit of the same value, and all other characters pass through unchanged.
    return map { if (it.isDigit()) arabicDigits[it.digitToInt()] else it }
        .joinToString("")
}
