/*
 * The PIN a prompt concerns: the parental PIN or the adult PIN.
 */
package com.galnevex.common.domain.settings

enum class PinOptionType {
    PARENTAL_PIN,
    ADULT_PIN
}
