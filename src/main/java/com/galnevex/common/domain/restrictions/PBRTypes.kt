/*
 * Holds string constants for restriction types: three short codes, then four values ending in
 * blocked.
 */
package com.galnevex.common.domain.restrictions

object PBRTypes {
    const val PH = "ph"
    const val HI = "hi"
    const val TB = "tb"

    const val HDMI_BLOCKED = "hdmi_blocked"
    const val PHONE_BLOCKED = "phone_blocked"
    const val TABLET_BLOCKED = "tablet_blocked"
    const val ANDROID_BLOCKED = "android_blocked"
}
