package com.galnevex.common.domain.exceptions

/**
 * A type name that the configuration gives and the app does not know.
 */
class UnknownTypeException(message: String) : Exception(message)
