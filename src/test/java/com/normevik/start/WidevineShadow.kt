package com.normevik.start

import android.media.MediaDrm
import java.security.MessageDigest
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's Widevine module, which Robolectric's MediaDrm lacks (its properties are null): the device's
 * unique id, derived from its ANDROID_ID, and a software security level.
 */
@Implements(MediaDrm::class)
class WidevineShadow {
    @Implementation
    fun getPropertyByteArray(name: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest("$name:${deviceId()}".toByteArray())

    @Implementation
    fun getPropertyString(name: String): String = if (name == "securityLevel") "L3" else ""

    private fun deviceId() = android.provider.Settings.Secure.getString(
        RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID)
}
