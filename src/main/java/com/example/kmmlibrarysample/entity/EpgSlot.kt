package com.example.kmmlibrarysample.entity

import kotlinx.serialization.Serializable

/**
 * One EPG file: a UTC day ("2024-05-01") and the index of a slot of that day.
 */
@Serializable
data class EpgSlot(
    val date: String,
    val slot: String,
)
