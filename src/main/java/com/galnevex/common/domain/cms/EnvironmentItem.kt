/*
 * Groups one environment's settings (host, tokens, tenant, locale, sign-in and SSO URLs, optional
 * payments configuration) into one value.
 */
package com.galnevex.common.domain.cms

/**
 * TutorialUrl is the only var, so it alone can change after construction.
 */
data class EnvironmentItem(
    val host: String,
    val AuthToken: String,
    var TutorialUrl: String?,
    val RefreshToken: String,
    val TokenExpiration: String,
    val playerUrl: String,
    val tenantId: String,
    val locale: String,
    val AuthUrl: String?,
    val SSOUrl: String?,
    val SSOChangePasswordUrl: String?,
    val OAuthHost: String?,
    val OAuthRedirectURI: String?,
    val originHeader: String?,
    val OAuthType: String?,
    val SSOEnvironment: String?,
    val paymentsConfig: PaymentsConfig?,
    val SSOCheckoutUrl: String?,
)
