package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.OMAccountInfo
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

@Serializable
data class OMAccountInfoResponse(
    val metadata: VOMetadata,
    val data: OMAccountInfo,
) : ApiResponse()
