package com.example.kmmlibrarysample.helper

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache of JSON strings for the running process.
 */
object CacheStorage {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun getOrNull(key: String): String? = values[key]

    fun delete(key: String) {
        values.remove(key)
    }
}
