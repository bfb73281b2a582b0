/*
 * OAuth flow kinds; rawValue is the text form, so SAML is "Saml".
 */
package com.example.kmmlibrarysample.entity

enum class OAuthType(val rawValue: String) {
    LIVE_ID("LiveId"),
    SAML("Saml"),
    THIRD_PARTY("ThirdParty"),
}
