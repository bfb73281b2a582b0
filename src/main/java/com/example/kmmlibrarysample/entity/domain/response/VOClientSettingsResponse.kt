/*
 * Wraps the client settings answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOClientSettings
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

/**
 * response is non-null and has no default, so the settings object must be present.
 */
@Serializable
data class VOClientSettingsResponse(
    val metadata: VOMetadata,
    val response: VOClientSettings,
) : ApiResponse()
