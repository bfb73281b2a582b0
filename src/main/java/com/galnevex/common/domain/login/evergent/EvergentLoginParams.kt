/*
 * Bundles the auth code, locales, hosts and tenant used to log in, and only SSOEnvType may be
 * null.
 */
package com.galnevex.common.domain.login.evergent

data class EvergentLoginParams(
    val authCode: String,
    val locale: String,
    val authHost: String,
    val tenantId: String,
    val mediakindHost: String,
    val mediakindLocale: String,
    val SSOEnvType: String?
)
