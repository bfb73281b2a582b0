/*
 * Signals an authentication failure and carries nothing but its message.
 */
package com.galnevex.common.domain.exceptions

class AuthenticationException(message: String) : Exception(message)
