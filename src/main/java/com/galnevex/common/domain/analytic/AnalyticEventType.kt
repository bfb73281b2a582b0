/*
 * Kinds of analytic event, each with the name sent for it; getEventName() and the renamed property
 * getter both return that name.
 */
package com.galnevex.common.domain.analytic

enum class AnalyticEventType(@get:JvmName("eventNameValue") val eventName: String) {
    APP_LAUNCHED("AppLaunched"),
    SESSION_START("SessionStart"),
    SESSION_END("SessionEnd"),
    NAVIGATION("Navigation"),
    SETTINGS("Settings"),
    DIALOG("Dialog"),
    DETAILS("Details"),
    HUB("Hub"),
    RECORDING("Recording"),
    ERROR("Error"),
    CRASH("Crash");

    fun getEventName(): String = eventName
}
