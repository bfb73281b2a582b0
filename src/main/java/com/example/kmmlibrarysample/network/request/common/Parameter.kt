package com.example.kmmlibrarysample.network.request.common

/**
 * A query parameter or header: name and value.
 */
data class Parameter(
    val key: String,
    val value: String,
) {
    val name: String get() = key
}
