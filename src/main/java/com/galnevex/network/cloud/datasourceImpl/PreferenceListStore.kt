/*
 * Stores a typed list as one Gson JSON string in a preference. The TypeToken gives Gson the
 * element type at run time.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A list kept as JSON under one preference key.
 */
internal class PreferenceListStore<T>(
    private val preferenceService: PreferenceService,
    private val type: TypeToken<List<T>>
) {
    /**
     * A missing, empty or unparsable value reads as an empty list, so a bad entry is overwritten
     * on the next write.
     */
    fun read(key: String): List<T> = preferenceService.getPreference(key)?.takeIf { it.isNotEmpty() }?.let {
        runCatching { Gson().fromJson<List<T>>(it, type.type) }.getOrNull()
    }.orEmpty()

    fun write(key: String, items: List<T>) {
        preferenceService.savePreference(key, Gson().toJson(items))
    }
}
