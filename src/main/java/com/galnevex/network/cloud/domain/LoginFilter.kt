package com.galnevex.network.cloud.domain

/**
 * The credentials a user types to log in.
 */
data class LoginFilter(
    val username: String,
    val password: String
)
