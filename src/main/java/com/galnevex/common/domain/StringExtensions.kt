/*
 * String helpers for casing, character checks, email validation, separator suffixes, HMAC-SHA256
 * signing and encoding filter maps; each result depends only on its arguments.
 */
package com.galnevex.common.domain

import android.util.Patterns
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun String.capitalizeFirst() = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

fun CharSequence.containsUpperCase(): Boolean = any { it.isUpperCase() }

/**
 * Any character that is not a letter, a digit or whitespace counts, so "a-b" gives true and "a b"
 * false.
 */
fun CharSequence.containsSpecialCharacters(): Boolean = any { !it.isLetterOrDigit() && !it.isWhitespace() }

fun CharSequence.isEmailValid(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * An empty string stays empty, so an empty part adds no dangling space or separator.
 */
fun String.addWhiteSpace(): String = if (isEmpty()) this else "$this "

fun String.addVerticalSeparator(): String = if (isEmpty()) this else "$this | "

/**
 * HMAC-SHA256 of the data with the key, in lowercase hex.
 */
fun generateHmac(data: String, key: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    // Each byte is formatted with %02x, which prints a negative byte as its unsigned value, so the
    // 32-byte MAC becomes 64 hex characters.
    return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}

// {a=1, b=2} gives "a|1,b|2"; an empty map gives null.
fun toFilterString(filters: Map<String, Any>): String? =
    if (filters.isEmpty()) null else filters.entries.joinToString(",") { "${it.key}|${it.value}" }

/**
 * Without its own JVM name, this extension would compile to the same (String, String) signature as
 * the top-level generateHmac.
 */
@JvmName("generateHmacOf")
fun String.generateHmac(key: String): String = generateHmac(this, key)
