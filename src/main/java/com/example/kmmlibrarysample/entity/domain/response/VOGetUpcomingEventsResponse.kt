/*
 * Lists upcoming programs as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOProgram
import kotlinx.serialization.Serializable

/**
 * response keeps its JSON name and holds VOProgram items; both keys are required.
 */
@Serializable
data class VOGetUpcomingEventsResponse(
    val metadata: VOMetadata,
    val response: List<VOProgram>,
) : ApiResponse()
