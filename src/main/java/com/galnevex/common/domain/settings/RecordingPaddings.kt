/*
 * Groups a named recording padding setting with its selectable options.
 */
package com.galnevex.common.domain.settings

data class RecordingPaddings(
    val id: String,
    val name: String,
    val options: List<RecordingPaddingOption>,
)
