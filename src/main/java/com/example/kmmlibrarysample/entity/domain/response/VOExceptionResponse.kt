package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

@Serializable
data class VOExceptionResponse(
    val metadata: VOMetadata,
    val exception: VOExceptionObject,
) : ApiResponse()
