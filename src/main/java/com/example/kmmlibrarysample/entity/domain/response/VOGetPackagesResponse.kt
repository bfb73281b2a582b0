package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPackage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetPackagesResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val packageList: List<VOPackage>,
) : ApiResponse()
