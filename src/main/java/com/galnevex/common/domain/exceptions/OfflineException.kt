package com.galnevex.common.domain.exceptions

import java.io.IOException

/**
 * The device has no connection, so the request was not made.
 */
class OfflineException(message: String = "No connection") : IOException(message)
