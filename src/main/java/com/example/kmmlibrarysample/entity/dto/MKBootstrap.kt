package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOBootstrap
import com.example.kmmlibrarysample.entity.domain.common.VOServiceMap
import com.example.kmmlibrarysample.entity.domain.common.VOServices
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKBootstrap(
    @SerialName("ServiceMap")
    val serviceMap: MKServiceMap? = null,
    @SerialName("AccountId")
    val accountId: String? = null,
    @SerialName("DeviceId")
    val deviceId: String? = null,
    @SerialName("DeviceName")
    val deviceName: String? = null,
    @SerialName("DeviceBucket")
    val deviceBucket: String? = null,
    @SerialName("ChannelMapId")
    val channelMapId: Int? = null,
    @SerialName("ChannelMapGroupName")
    val channelMapGroupName: String? = null,
    @SerialName("SubscriberGroupIds")
    val subscriberGroupIds: List<String>? = null,
    @SerialName("RightsGroupIds")
    val rightsGroupIds: List<String>? = null,
    @SerialName("Features")
    val features: List<String>? = null,
    @SerialName("DvrEnabled")
    val dvrEnabled: Boolean? = null,
    @SerialName("MaxAccountDevices")
    val maxAccountDevices: Int? = null,
    @SerialName("DeviceCount")
    val deviceCount: Int? = null,
    @SerialName("VersionSet")
    val versionSet: String? = null,
) {
    /**
     * Group id lists become comma-separated text, the form the catalogue requests send.
     */
    fun toDomain(): VOBootstrap = VOBootstrap(
        serviceMap = VOServiceMap(
            services = serviceMap?.services?.let {
                // VOServices is built only when the service map and its services are both present;
                // otherwise services is null. VOServiceMap itself is always created, even when
                // serviceMap is absent. Each address is copied across field by field, with no
                // change.
                VOServices(
                    subscriber = it.subscriber,
                    discovery = it.discovery,
                    dvr = it.dvr,
                    subscriberbkmark = it.subscriberbkmark,
                    napaSlabs = it.napaSlabs,
                    channelMapSlabs = it.channelMapSlabs,
                    duplex = it.duplex,
                    search = it.search,
                )
            },
            releaseSlot = serviceMap?.releaseSlot,
        ),
        accountId = accountId,
        deviceId = deviceId.orEmpty(),
        deviceName = deviceName,
        deviceBucket = deviceBucket,
        channelMapID = channelMapId,
        channelMapGroupName = channelMapGroupName,
        rightsGroupIDS = rightsGroupIds?.joinToString(",").orEmpty(),
        subscriberGroupIDS = subscriberGroupIds?.joinToString(","),
        features = features.orEmpty(),
        dvrEnabled = dvrEnabled ?: false,
        maxAccountDevices = maxAccountDevices,
        deviceCount = deviceCount,
    )
}

/**
 * Holds the service addresses and the release slot text.
 */
@Serializable
data class MKServiceMap(
    @SerialName("Services")
    val services: MKServices? = null,
    @SerialName("ReleaseSlot")
    val releaseSlot: String? = null,
)

/**
 * These properties carry no SerialName, so the JSON keys must match the property names exactly,
 * unlike the capitalised keys elsewhere.
 */
@Serializable
data class MKServices(
    val subscriber: String? = null,
    val discovery: String? = null,
    val dvr: String? = null,
    val subscriberbkmark: String? = null,
    val napaSlabs: String? = null,
    val channelMapSlabs: String? = null,
    val duplex: String? = null,
    val search: String? = null,
)
