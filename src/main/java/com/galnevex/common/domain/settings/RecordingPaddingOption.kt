/*
 * One recording padding choice, with its display name and whether it is selected.
 */
package com.galnevex.common.domain.settings

data class RecordingPaddingOption(
    val id: String,
    val name: String,
    val isSelected: Boolean,
)
