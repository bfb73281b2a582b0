/*
 * Lists VOProgramListEntity items as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOProgramListEntity
import kotlinx.serialization.Serializable

/**
 * response keeps its JSON name, and both keys are required.
 */
@Serializable
data class VOProgramLists(
    val metadata: VOMetadata,
    val response: List<VOProgramListEntity>,
) : ApiResponse()
