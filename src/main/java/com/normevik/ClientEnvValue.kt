/*
 * Each getter returns a fixed constant, so every read of these values gives the same text for the
 * whole run.
 */
package com.normevik

import com.galnevex.common.domain.EnvValue
import com.galnevex.common.domain.cms.DevicesTypes

/**
 * This client's values for the placeholders of the configured addresses.
 */
class ClientEnvValue : EnvValue {
    override val country: String
        get() = "tn"
    /**
     * The device type is the only value that comes from DevicesTypes rather than being written
     * inline.
     */
    override val deviceType: String
        get() = DevicesTypes.DEVICE_GENERAL_ANDROID
    override val operator: String
        get() = "ooredoo"
    override val subscriptionProducts: String
        get() = "ooredoo-tv"
    override val envProvider: String
        get() = "prod"
    override val locale: String
        get() = "en_US"
    override val apiVersion: String
        get() = "v4"
}
