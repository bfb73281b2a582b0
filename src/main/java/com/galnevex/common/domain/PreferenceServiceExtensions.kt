/*
 * Typed reads and writes over PreferenceService: the reified type, or the value's runtime type
 * when saving, picks which of its String, Boolean, Int, Long or Double members is called. A read
 * of any other type returns the default without touching storage. Saving null removes the key, and
 * a value of any other type is stored as its toString().
 */
package com.galnevex.common.domain

/**
 * getPreference<T>(key) and getPreference<T>(key, default): the stored value as the type asked
 * for, null (or the default) when absent or of another type.
 */
inline fun <reified T> PreferenceService.getPreference(key: String): T? = when (T::class) {
    String::class -> getPreference(key) as T?
    else -> getPreference<T>(key, null)
}

inline fun <reified T> PreferenceService.getPreference(key: String, defaultValue: T?): T? = when (T::class) {
    // String is the only type whose null default stays null; for the others a null default is
    // passed down as false, 0, 0L or 0.0.
    String::class -> (getPreference(key) ?: defaultValue as String?) as T?
    Boolean::class -> getPreference(key, defaultValue as Boolean? ?: false) as T?
    Int::class -> getPreference(key, defaultValue as Int? ?: 0) as T?
    Long::class -> getPreference(key, defaultValue as Long? ?: 0L) as T?
    Double::class -> getPreference(key, defaultValue as Double? ?: 0.0) as T?
    else -> defaultValue
}

inline fun <reified T> PreferenceService.savePreference(key: String, value: T) {
    when (value) {
        is String -> savePreference(key, value)
        is Boolean -> savePreference(key, value)
        is Int -> savePreference(key, value)
        is Long -> savePreference(key, value)
        is Double -> savePreference(key, value)
        null -> removePreference(key)
        else -> savePreference(key, value.toString())
    }
}
