/*
 * Builds a log record field by field with the nested Builder and writes it out as JSON with Gson.
 * Each builder setter returns the builder itself, so calls chain. build copies the current values,
 * so one builder can produce several records.
 */
package com.galnevex.common.domain.log

import com.google.gson.Gson

/**
 * A log record in the operator's format, written as one JSON object.
 */
data class OMTVLog(
    val timestamp: String? = null,
    val applicationName: String? = null,
    val applicationVersion: String? = null,
    val level: String? = null,
    val component: String? = null,
    val message: String? = null
) {
    /**
     * By default Gson leaves out null fields, so an unset field is absent from the JSON rather
     * than written as null.
     */
    fun toJson(): String = Gson().toJson(this)

    class Builder {
        private var timestamp: String? = null
        private var applicationName: String? = null
        private var applicationVersion: String? = null
        private var level: String? = null
        private var component: String? = null
        private var message: String? = null

        fun timestamp(value: String) = apply { timestamp = value }
        fun applicationName(value: String) = apply { applicationName = value }
        fun applicationVersion(value: String) = apply { applicationVersion = value }
        fun level(value: String) = apply { level = value }
        fun component(value: String) = apply { component = value }
        fun message(value: String) = apply { message = value }

        // Any field that was never set stays null in the built record.
        fun build() = OMTVLog(timestamp, applicationName, applicationVersion, level, component, message)
    }
}
