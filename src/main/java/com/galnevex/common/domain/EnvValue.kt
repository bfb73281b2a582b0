package com.galnevex.common.domain

/**
 * The values put into the placeholders of the configured addresses.
 */
interface EnvValue {
    val country: String
    val deviceType: String
    val operator: String
    val subscriptionProducts: String
    val envProvider: String
    val locale: String
    val apiVersion: String
}
