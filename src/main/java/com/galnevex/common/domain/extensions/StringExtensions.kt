package com.galnevex.common.domain.extensions

import java.util.Locale

fun String?.ifNullOrEmpty(default: String?): String? = if (this.isNullOrEmpty()) default else this

@JvmName("ifNullOrEmptyNonNull")
fun String?.ifNullOrEmpty(default: String): String = if (this.isNullOrEmpty()) default else this

// The value when present, otherwise the default; callers may name the result type (`<String>`).
@Suppress("UNCHECKED_CAST")
fun <T : String?> String?.ifNullOrEmptyDefault(valueDefault: T?): T = (if (this.isNullOrEmpty()) valueDefault else this) as T

// The value when present, otherwise the default.
@JvmName("ifNullOrEmptyDefaultOf")
fun ifNullOrEmptyDefault(value: String?, valueDefault: String): String = value.ifNullOrEmptyDefault(valueDefault)

// The value when this text is present, otherwise an empty text.
fun String?.ifNotNullOrEmpty(value: String): String = if (this.isNullOrEmpty()) "" else value

fun String?.isLongNumeric(): Boolean = this?.toLongOrNull() != null

private val sizeUnits = arrayOf("B", "KB", "MB", "GB", "TB", "PB")

/**
 * A byte count in the largest unit that keeps it at or above one, such as "1.5 GB".
 */
fun convertToStringRepresentation(bytes: Long?): String? {
    if (bytes == null || bytes < 0) return null
    var value = bytes.toDouble()
    var unit = 0
    while (value >= 1024 && unit < sizeUnits.size - 1) {
        value /= 1024
        unit++
    }
    return if (unit == 0) "$bytes ${sizeUnits[0]}"
    else String.format(Locale.US, "%.1f %s", value, sizeUnits[unit])
}
