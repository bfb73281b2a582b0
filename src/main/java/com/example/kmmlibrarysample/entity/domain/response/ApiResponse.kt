package com.example.kmmlibrarysample.entity.domain.response

import kotlinx.serialization.Serializable

/**
 * Every data source answer. Sealed, so the repositories' Json.encodeToString<ApiResponse> writes
 * the concrete class name under "type", which callers look for (for example "VOExceptionResponse").
 */
@Serializable
sealed class ApiResponse
