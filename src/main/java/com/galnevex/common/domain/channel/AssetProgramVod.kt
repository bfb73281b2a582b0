package com.galnevex.common.domain.channel

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.DatesTimeZone
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapts a channel program to IAsset. Gson reads start and end from either "start"/"end" or
 * "startDate"/"endDate". Most IAsset members here return fixed empty values, and their setters
 * discard input.
 */
class AssetProgramVod (
    var channelId: String,
    override var id: String?,
    var title: String = "",
    var channelLogo: String = "",
    var prLevel: Int = 0,
    var assetStatus: AssetStatus = AssetStatus.GUEST,
    var image: String = "",
    @SerializedName(value = "start", alternate = ["startDate"]) var start: Long = 0L,
    @SerializedName(value = "end", alternate = ["endDate"]) var end: Long = 0L,
    var shortDescription: String = "",
    var typeAsset: String = "LIVE_CATCHUP",
    var promotionType: String = "",
    var promotionLink: String = "",
    private var mediaUid: String = "",
    private var selectedFilter: String = "",
    private var videoId: String = "",
    var restrictions: List<String> = emptyList(),
) : AbstractItem(), IAsset, Serializable {

    override var drmToken: String
        get() = ""
        set(value) {}

    /**
     * A null id reads as an empty string.
     */
    override var idAsset:String
        get() = id ?: ""
        set(value) {
            // The setter writes through to id, so idAsset and id never diverge.
            id = value
        }

    override val titleAsset:String
        get() = title

    override val synopsisAsset: String
        get() = shortDescription

    override var images:ImageResources
        get() = ImageResources(
            posterVerticalImage = image,
            fullscreenImage = image,
            channelLogoImage = channelLogo,
            channelLogoImageReminder = channelLogo,
        )
        set(value) {
            // The vertical poster falls back to the horizontal one when empty. The getter hands
            // image back as both poster and fullscreen, so a set followed by a get does not return
            // the same ImageResources.
            image = if (value.posterVerticalImage.isEmpty()) value.posterHorizontalImage else value.posterVerticalImage
            // The logo falls back to fullscreenImage when channelLogoImage is empty.
            channelLogo = if (value.channelLogoImage.isEmpty()) value.fullscreenImage else value.channelLogoImage
        }

    override var uri: String
        get() = ""
        set(value) {
            TODO("Not yet implemented")
        }

    /**
     * This is the raw epoch number as text, not a formatted time.
     */
    override val startTime :String
        get() = start.toString()

    override val endTime :String
        get() = end.toString()

    /**
     * Always GUEST, whatever assetStatus holds.
     */
    override val status: AssetStatus
        get() = AssetStatus.GUEST

    override val prlevel: Int
        get() = prLevel

    override fun setLevel(level: Int) {
        prLevel = level
    }

    //<editor-fold desc="Time Management">
    override val startDate: Long?
        get() = start

    override val endDate: Long?
        get() = end
    override val formattedStartAndEnd: String?
        get() {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            val generalDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            generalDateFormat.timeZone = DatesTimeZone.DateTimeZone.timeZone
            // A Long passed to format is read as epoch milliseconds. For example, start 3600000
            // and end 5400000 in UTC give "01:00-01:30".
            return java.lang.String.format("%s-%s", generalDateFormat.format(start), generalDateFormat.format(end))
        }
    //</editor-fold>

    override var type: String
        get() = typeAsset
        set(value) {
            typeAsset = value
        }

    override var infoPageButtonType: InfoPageButtonType
        get() = InfoPageButtonType.WATCH_NOW
        set(value) {}

    override val playerMediaType: PlayerMediaType
        get() = PlayerMediaType.NONE

    /**
     * The channel id serves as the external id, and assigned values are dropped.
     */
    override var assetExternalId: String
        get() = channelId
        set(value) {}

    override val directorsList : List<String>
        get() = emptyList()

    override val actorsList: List<String>
        get() = emptyList()

    override val countries: List<String>
        get() = emptyList()

    override val genres: List<String>
        get() = emptyList()

    /**
     * This is the raw difference in the unit of start and end. For example, 5400000 - 3600000
     * gives "1800000". If end is still 0 while start is set, the value is negative.
     */
    override val duration: String?
        get() = (end - start).toString()

    override val subtitles: List<String>
        get() = emptyList()

    override val vodType: VodType
        get() = VodType.DEFAULT

    override val languages: List<String>
        get() = emptyList()

    override val promotionTypeValue: String?
        get() = promotionType

    override val promotionLinkValue: String?
        get() = promotionLink

    override fun getMediaUid(): String = mediaUid

    override fun getVideoId(): String = videoId

    override fun setVideoId(id: String) {
        videoId = id
    }

    override fun setMediaUid(id: String) {
        mediaUid = id
    }

    override fun getSelectedFilter(): String = selectedFilter

    override fun setSelectedFilter(filter: String) {
        selectedFilter = filter
    }

    override val pBRestrictions: List<String>?
        get() = restrictions

    override val contributorsList: String
        get() = ""

    override val creators: String
        get() = ""

    override val currentEvent: Program?
        get() = null

    override val dial: Int
        get() = 0

    override val displayNumber: Int
        get() = 0

    override val extraInfo: String
        get() = ""

    override val guardTime: Int
        get() = 0

    override fun getIsAdult(): Boolean = false

    override fun getIsPayPerView(): Boolean = false

    override val multicastUdp: String
        get() = ""

    override val nameEpisodeAsset: String
        get() = ""

    override val originAsset: String
        get() = ""

    override val originTypeAsset: String
        get() = ""

    override val previewId: String
        get() = ""

    override val subType: String
        get() = ""

    override val prname: String
        get() = ""

    override val progressPercentage: Int
        get() = 0

    override var reviewerRating: String?
        get() = ""
        set(value) {}

    override val serieIDAsset: String
        get() = ""

    override val trailerId: String
        get() = ""

    override val year: Int
        get() = 0

    override val bookmarkId: String?
        get() = null

    override val bookmarkPosition: String?
        get() = null

    override fun setBookmarkPosition(newValue: String) {}

    override val program: Program?
        get() = null

    override fun setProgram(program: Program) {}

    override val category: String
        get() = ""

    override val cast: String
        get() = ""

    override val isEpisodeSelected: Boolean
        get() = false

    override fun startOverUrl() = ""

    override fun startOverTime(): Int = 0

    override fun defaultStartOverUrl(): String? = ""

    override fun setNewStartOverUrl(url: String) {}

    override fun setServiceGrouping(value: Int?) {}

    override fun setPurchaseOptions(options: List<PurchaseOptions>) {}

    override fun setRecordingId(id: String) {}

    override fun setGuardTimeUIPosition(newValue: Int) {}

    override fun setRecordingStatus(status: String) {}

    override fun setSelectedEpisode(value: Boolean) {}

    override fun setRecordingItemId(id: String) {}
}
