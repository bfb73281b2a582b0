/*
 * Wraps a category's items as an ApiResponse case, with the pages read from "response".
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * pages is a required list of VOPage; an empty JSON array decodes to an empty list.
 */
@Serializable
data class VOCategoryItemsResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val pages: List<VOPage>,
) : ApiResponse()
