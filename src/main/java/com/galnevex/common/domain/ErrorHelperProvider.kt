/*
 * Contract mapping an error code to a message, with a fallback.
 */
package com.galnevex.common.domain

interface ErrorHelperProvider {
    fun getError(errorCode: String, defaultMessage: String): String
}
