package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.network.mediakind.domain.asset.Chapter
import java.util.concurrent.TimeUnit

/**
 * viewDuration accepts either key and is treated as seconds by both converters.
 */
data class BookmarkGetResponse(
        @SerializedName("content")
        val content: BookmarkGetResponseContent,
        @SerializedName("status")
        val status: String?,
        @SerializedName("viewDuration", alternate = ["resumePosition"])
        val viewDuration: Int?,
        @SerializedName("viewPercentage")
        val viewPercentage: Int?,
        @SerializedName("lastViewTime")
        val lastViewTime: String?,
        @SerializedName("viewSource")
        val viewSource: String?,
        @SerializedName("chapters")
        val chapters: List<Chapter>?) {

    /**
     * Converts seconds to milliseconds, so 90 becomes 90000; a null viewDuration stays null rather
     * than becoming zero.
     */
    fun toBookmark() =
            Bookmark(viewDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()).toInt() }, content?.id)

    fun toDomain(client: Client): IAsset {

            // The status is fixed to GUEST for every asset built on this path.
            val assetStatus : AssetStatus = AssetStatus.GUEST
            var type: String?  = content.type
            // Any casing of "episode" is normalised to "EPISODE" for the asset type; other types
            // pass through unchanged, and null stays null.
            var boolean = (type ?: "").equals("episode", ignoreCase = true)
            if (boolean) {
                type = "EPISODE"
            }
            // Images are parsed with the raw content type, not the normalised one, and fall back
            // to "VOD" when it is null.
            val imageResources = getImageResources(client, content.type ?: "VOD")

          // The resume position is passed as a millisecond string, so 30 seconds becomes "30000"
          // and a missing duration becomes "0". Chapters named start_credits, start_intro and
          // stop_intro, matched ignoring case, supply the marker positions, which are empty when
          // absent.
          return AssetVod(
                content.name ?: "",
                "",
                "",
                "",
                content.id,
                0,
                assetStatus,
                "VOD",
                type,
                imageResources,
                VodInfo("",
                        listOf(),
                        0,
                        0,
                        "",
                      "",
                        content.type ?: "",
                        content.seriesId ?: "",
                        content.seasonNumber?.toInt() ?: 0,
                        content.episodeNumber?.toInt() ?: 0,
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        0,
                        null,
                        listOf(),
                        content.duration ?: 0,
                        content.name ?: "",
                        VodType.DEFAULT,
                        content.id ?: "",
                        null,
                        this.chapters?.find { chapter -> chapter.name.equals("start_credits",true) }?.position ?: "",
                        Pair(this.chapters?.find { chapter -> chapter.name.equals("start_intro",true) }?.position ?: "",
                        this.chapters?.find { chapter -> chapter.name.equals("stop_intro",true) }?.position ?: "")
                    ),
                null,
                content.id,
                TimeUnit.SECONDS.toMillis((viewDuration?.toLong() ?: 0)).toString(),
                "",
                false,
                0,
                content.episodeNumber?.toInt() ?: 0,
                null,
                null,
                InfoPageButtonType.WATCH_NOW,
                content.id ?:""
            )
        }

    /**
     * Wraps the single content images value in a one-item list for the parser.
     */
    fun getImageResources(client: Client,type: String) = ImageParser(type).getImageResources(client, listOf(content.images))


}
