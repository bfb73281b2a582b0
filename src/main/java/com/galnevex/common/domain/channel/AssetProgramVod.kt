/*
 * Adapts one channel program, timed by start and end epoch values, to the IAsset contract so it
 * can be handled like other assets. The constructor holds the data, and Gson may fill start and
 * end from either "start"/"end" or "startDate"/"endDate". Images, times and duration are derived
 * from those fields. Most other interface members return fixed defaults or ignore writes, so only
 * the accessors backed by constructor fields keep state.
 */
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
 * id is nullable, and getIdAsset maps null to an empty string; typeAsset starts as LIVE_CATCHUP
 * and getType reports it until setType replaces it.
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

    /**
     * No DRM token is kept: the getter is always empty and the setter discards its value.
     */
    override fun getDrmToken(): String = ""
    override fun setDrmToken(value: String) {}

    override fun getIdAsset(): String = id ?: ""
    override fun setIdAsset(value: String) {
        id = value
    }

    override fun getTitleAsset(): String = title

    override fun getSynopsisAsset(): String = shortDescription

    /**
     * The single image field fills both the vertical poster and fullscreen slots, and channelLogo
     * fills both logo slots.
     */
    override fun getImages(): ImageResources = ImageResources(
        posterVerticalImage = image,
        fullscreenImage = image,
        channelLogoImage = channelLogo,
        channelLogoImageReminder = channelLogo,
    )
    /**
     * Each field falls back when the preferred slot is empty. For example, a vertical poster of ""
     * with a horizontal poster of "h.jpg" sets image to "h.jpg", which getImages then reports as
     * both vertical and fullscreen.
     */
    override fun setImages(value: ImageResources) {
        image = if (value.posterVerticalImage.isEmpty()) value.posterHorizontalImage else value.posterVerticalImage
        channelLogo = if (value.channelLogoImage.isEmpty()) value.fullscreenImage else value.channelLogoImage
    }

    override fun getUri(): String = ""
    override fun setUri(value: String) {
        TODO("Not yet implemented")
    }

    /**
     * Returns the raw epoch number as text, so 1000 becomes "1000"; getFormattedStartAndEnd gives
     * clock times instead.
     */
    override fun getStartTime(): String = start.toString()

    override fun getEndTime(): String = end.toString()

    /**
     * Reports GUEST whatever the assetStatus field holds.
     */
    override fun getStatus(): AssetStatus = AssetStatus.GUEST

    override fun getPrlevel(): Int = prLevel

    override fun setLevel(level: Int) {
        prLevel = level
    }

    //<editor-fold desc="Time Management">
    override fun getStartDate(): Long? = start

    override fun getEndDate(): Long? = end
    override fun getFormattedStartAndEnd(): String? {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers.
        val generalDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Hours follow the shared DatesTimeZone zone rather than the formatter's default zone.
        generalDateFormat.timeZone = DatesTimeZone.DateTimeZone.timeZone
        // format(Long) reads start and end as milliseconds since the epoch. For example, start 0
        // and end 5400000 in a UTC zone give "00:00-01:30".
        return java.lang.String.format("%s-%s", generalDateFormat.format(start), generalDateFormat.format(end))
    }
    //</editor-fold>

    override fun getType(): String = typeAsset
    override fun setType(value: String) {
        typeAsset = value
    }

    /**
     * Always WATCH_NOW; the setter does not change it.
     */
    override fun getInfoPageButtonType(): InfoPageButtonType = InfoPageButtonType.WATCH_NOW
    override fun setInfoPageButtonType(value: InfoPageButtonType) {}

    override fun getPlayerMediaType(): PlayerMediaType = PlayerMediaType.NONE

    /**
     * The channel id serves as the external id, and writes to it are ignored.
     */
    override fun getAssetExternalId(): String = channelId
    override fun setAssetExternalId(value: String) {}

    override fun getDirectorsList(): List<String> = emptyList()

    override fun getActorsList(): List<String> = emptyList()

    override fun getCountries(): List<String> = emptyList()

    override fun getGenres(): List<String> = emptyList()

    /**
     * Uses the same unit as start and end, so a 90-minute program stored in milliseconds gives
     * "5400000"; the result is negative if end precedes start.
     */
    override fun getDuration(): String? = (end - start).toString()

    override fun getSubtitles(): List<String> = emptyList()

    override fun getVodType(): VodType = VodType.DEFAULT

    override fun getLanguages(): List<String> = emptyList()

    override fun getPromotionTypeValue(): String? = promotionType

    override fun getPromotionLinkValue(): String? = promotionLink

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

    /**
     * Hands out the restrictions list held by this object.
     */
    override fun getPBRestrictions(): List<String>? = restrictions

    /**
     * From here to the end, getters return fixed empty, zero, false or null values, and setters
     * discard their argument, so nothing written through them is kept.
     */
    override fun getContributorsList(): String = ""

    override fun getCreators(): String = ""

    override fun getCurrentEvent(): Program? = null

    override fun getDial(): Int = 0

    override fun getDisplayNumber(): Int = 0

    override fun getExtraInfo(): String = ""

    override fun getGuardTime(): Int = 0

    override fun getIsAdult(): Boolean = false

    override fun getIsPayPerView(): Boolean = false

    override fun getMulticastUdp(): String = ""

    override fun getNameEpisodeAsset(): String = ""

    override fun getOriginAsset(): String = ""

    override fun getOriginTypeAsset(): String = ""

    override fun getPreviewId(): String = ""

    override fun getSubType(): String = ""

    override fun getPrname(): String = ""

    override fun getProgressPercentage(): Int = 0

    override fun getReviewerRating(): String? = ""
    override fun setReviewerRating(value: String?) {}

    override fun getSerieIDAsset(): String = ""

    override fun getTrailerId(): String = ""

    override fun getYear(): Int = 0

    override fun getBookmarkId(): String? = null

    override fun getBookmarkPosition(): String? = null

    override fun setBookmarkPosition(newValue: String) {}

    override fun getProgram(): Program? = null

    override fun setProgram(program: Program) {}

    override fun getCategory(): String = ""

    override fun getCast(): String = ""

    override fun isEpisodeSelected(): Boolean = false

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
