/*
 * The kind of subscription on an element, which AbstractMediaElement defaults to NONE.
 */
package com.galnevex.common.domain.media

enum class SubscriptionType {
    NONE,
    PACKAGE,
    PLAN,
    SERVICE
}
