/*
 * Wraps one extended program answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOExtendedProgram
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * program is read from "response" and may be null, so callers must handle the case where no
 * program is returned.
 */
@Serializable
data class VOGetExtendedProgramResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val program: VOExtendedProgram?,
) : ApiResponse()
