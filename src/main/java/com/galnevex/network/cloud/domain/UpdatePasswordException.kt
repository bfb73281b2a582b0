/*
 * An Exception that carries an optional code alongside its message.
 */
package com.galnevex.network.cloud.domain

class UpdatePasswordException(val code: String?, override val message: String?) : Exception(message)
