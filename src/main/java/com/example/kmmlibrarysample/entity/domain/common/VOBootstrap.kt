package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * The household's bootstrap as the library keeps it (Controller.bootstrap): service hosts, ids and
 * groups. The channel map fields change when a duplex message moves the device to another group.
 */
@Serializable
data class VOBootstrap(
    val serviceMap: VOServiceMap = VOServiceMap(),
    val accountId: String? = null,
    val deviceId: String = "",
    val deviceName: String? = null,
    val deviceBucket: String? = null,
    var channelMapID: Int? = null,
    var channelMapGroupName: String? = null,
    var rightsGroupIDS: String = "",
    val subscriberGroupIDS: String? = null,
    val features: List<String> = emptyList(),
    val dvrEnabled: Boolean = false,
    val maxAccountDevices: Int? = null,
    val deviceCount: Int? = null,
)

@Serializable
data class VOServiceMap(
    val services: VOServices? = null,
    val releaseSlot: String? = null,
)

@Serializable
data class VOServices(
    val subscriber: String? = null,
    val discovery: String? = null,
    val dvr: String? = null,
    val subscriberbkmark: String? = null,
    val napaSlabs: String? = null,
    val channelMapSlabs: String? = null,
    val duplex: String? = null,
    val search: String? = null,
)
