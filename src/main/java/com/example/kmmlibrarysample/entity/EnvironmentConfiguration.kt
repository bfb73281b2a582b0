package com.example.kmmlibrarysample.entity

/**
 * The environment the app starts the library with.
 */
data class EnvironmentConfiguration(
    val id: String? = null,
    val host: String? = null,
    val authToken: String? = null,
    val refreshToken: String? = null,
    val tokenExpiry: String? = null,
    val playerUrl: String? = null,
    val cmsURL: String? = null,
    val originHeader: String? = null,
    val hasProfile: Boolean = true,
) {
    var fireTv: Boolean = false

    val name: String? get() = id
    val profile: Boolean get() = hasProfile
    val isFireTv: Boolean get() = fireTv
    // The translation files are served beside the configuration files.
    val translationsBasePath: String? get() = cmsURL
}
