/*
 * Three-way in-home state, where UNKNOWN covers any answer other than yes or no.
 */
package com.galnevex.common.domain.login

enum class InHomeStatusType {
    IN_HOME,
    OUT_OF_HOME,
    UNKNOWN
}
