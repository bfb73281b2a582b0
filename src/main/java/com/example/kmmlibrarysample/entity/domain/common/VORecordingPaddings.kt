package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/** The end paddings a recording may get (ids in seconds), the household's own selected. */
@Serializable
data class VORecordingPaddings(
    val id: String,
    val name: String,
    val options: List<VORecordingPaddingOption>,
)

@Serializable
data class VORecordingPaddingOption(
    val id: String,
    val name: String,
    val isSelected: Boolean,
)
