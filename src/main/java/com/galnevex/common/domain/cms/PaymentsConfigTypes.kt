/*
 * Names two payment providers, each paired with a short string value.
 */
package com.galnevex.common.domain.cms

enum class PaymentsConfigTypes(val value: String) {
    MEDIAKIND("mk"),
    EVERGENT("evergent")
}
