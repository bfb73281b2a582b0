/*
 * Declares an exception that carries no message or cause, only its type.
 */
package com.galnevex.common.domain.exceptions

class DeviceRemovedException: Exception() {
}
