package com.galnevex.network.db.model

import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.common.domain.toActiveServices

data class RChannel(
    var id: String,
    var title: String,
    var url: String,
    var imageResources: List<String>,
    var userId: Long,
    var expiresIn: Long,
    var prLevel: Int,
    var startOverUrl: String,
    var catchUpUrl: String,
    var startOverTimeWindow: Int,
    var playerMediaType: String,
    var multicastUdp: String,
    var number: Int,
    var prName: String,
    var category: String,
    var year: Int,
    var type: String,
    var description: String,
    var duration: Int,
    var isPPVChannel: Boolean = false,
    var activeServices: String = "",
    var isInteractive: Boolean = false,
    var isAdult: Boolean = false,
    var isGhostChannel: Boolean = false,
    var serviceCollectionId: String? = null,
    var providerId: String? = null,
    var sdkPlayer: PlayerSdkType? = null,
    var fullName: String = "",
    var isSubscribed: Boolean? = null
) : Expirable(expiresIn) {

    constructor(): this(
        "",
        "",
        "",
        emptyList(),
        0,
        0,
        0,
        "",
        "",
        0,
        PlayerMediaType.NONE.toString(),
        "",
        0,
        "",
        "",
        0,
        "",
        "",
        0
    )

    fun toDomain(): AssetLive {
        // `PlayerMediaType.valueOf` throws `IllegalArgumentException` when the stored text is not
        // an exact constant name. Status is always `GUEST` and type always `"LIVE"`, and `prName`,
        // `type`, `description`, `fullName` and `userId` are dropped.
        return AssetLive(
            title,
            url,
            "",
            "",
            ImageResources.toImageResources(imageResources),
            id,
            emptyList(),
            prLevel,
            AssetStatus.GUEST,
            "LIVE",
            startOverUrl,
            catchUpUrl,
            startOverTimeWindow,
            playerMediaType = PlayerMediaType.valueOf(playerMediaType),
            multicastUdp = multicastUdp,
            dial = number,
            category = category,
            isPayPerView = isPPVChannel,
            activeServices = activeServices.toActiveServices(),
            isInteractive = isInteractive,
            isAdult = isAdult,
            isGhostChannel = isGhostChannel,
            serviceCollectionId = serviceCollectionId,
            providerId = providerId,
            sdkPlayer = sdkPlayer,
            isSubscribed = isSubscribed
        )
    }

    companion object {
        /**
         * The value is drawn once, when the companion is first initialised, from 720 to 750
         * inclusive, and is then shared by every conversion in that process.
         */
        val TIME_TO_LIVE = (720..750).random().toLong()

        @JvmName("toDBModelOf")
        fun toDBModel(asset: AssetLive) = asset.toDBModel()
        /**
         * A null `id` or `prname` becomes `""`, and a null `isGhostChannel` becomes `false`. The
         * expiry is computed at call time from `TIME_TO_LIVE`, so records converted later expire
         * later.
         */
        fun AssetLive.toDBModel(): RChannel {
            val channel =  RChannel(
                id = id ?: "",
                title = title,
                url = url,
                imageResources = imageResources.joinAsList(),
                userId = 0,
                expiresIn = DateUtils.getTimeToLiveToCurrentDate(TIME_TO_LIVE),
                prLevel = prLevel,
                startOverUrl = startOverUrl,
                catchUpUrl = catchUpUrl,
                startOverTimeWindow = startOverWindow,
                playerMediaType = playerMediaType.toString(),
                multicastUdp = multicastUdp,
                number = dial,
                prName = prname ?: "",
                category = category,
                year = 0,
                type = typeAsset,
                description = synopsisAsset,
                duration = 0,
                isPPVChannel = isPayPerView,
                activeServices = activeServices.toStringList(),
                isInteractive = isInteractive,
                isAdult = isAdult,
                isGhostChannel = isGhostChannel ?: false,
                serviceCollectionId = serviceCollectionId,
                providerId = providerId,
                sdkPlayer = sdkPlayer,
                fullName = fullName,
                isSubscribed = isSubscribed
            )
            return channel
        }
    }
}
