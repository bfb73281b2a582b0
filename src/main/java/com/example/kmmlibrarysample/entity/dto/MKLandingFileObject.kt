package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

/**
 * The sign-in landing file of a tenant: where its token service is.
 */
@Serializable
data class MKLandingFileObject(
    val stsUrl: String? = null,
)
