/*
 * Contract that exposes a non-suspend getter for a login token as a String.
 */
package com.galnevex.network.cloud.repository

interface CookiesWebRepository {
    fun getLoginTokenFromCookie(): String
}
