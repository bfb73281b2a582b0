/*
 * Models connectivity as one of two singleton states, available or unavailable.
 */
package com.galnevex.core.connection

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
