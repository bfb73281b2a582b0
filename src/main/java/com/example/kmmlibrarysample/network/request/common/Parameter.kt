package com.example.kmmlibrarysample.network.request.common

/**
 * A query parameter or header: name and value.
 */
data class Parameter(
    val name: String,
    val value: String,
)
