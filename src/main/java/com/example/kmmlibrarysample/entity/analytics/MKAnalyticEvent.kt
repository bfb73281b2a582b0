package com.example.kmmlibrarysample.entity.analytics

import kotlinx.serialization.json.JsonElement

/**
 * An analytics event waiting in Controller to be sent; serialNo is given when it is saved.
 */
abstract class MKAnalyticEvent {
    abstract var serialNo: Int?
    abstract val eventName: String?

    abstract fun toJsonElement(): JsonElement
}
