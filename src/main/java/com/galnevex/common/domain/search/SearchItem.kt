/*
 * Wraps a search result (name, channel, optional image and start and end times) as an IAsset so it
 * can be handled like other assets. Only the image URL, the info page button type and the badge
 * tag list hold changeable state. Most other IAsset members return fixed empty, zero, null or
 * false values, and their setters discard what they are given. Times are formatted in the time
 * zone from DatesTimeZone rather than the device zone. The weekday label also depends on the
 * language read from an injected ClientConfigurationProvider.
 */
package com.galnevex.common.domain.search

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DatesTimeZone
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * SimpleDateFormat.format treats start and end as milliseconds since the epoch, and getStartDate
 * and getEndDate return them unchanged.
 */
class SearchItem(
    val name: String,
    val channel: String,
    var imageUrl: String?,
    private val start: Long,
    private val end: Long,
    private var infoPageButtonType: InfoPageButtonType = InfoPageButtonType.WATCH_NOW,
    var boxBadgeTagsList: List<String> = listOf()
) : IAsset, KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens only inside
     * getFormattedStartAndEnd, so Koin must be started before that call.
     */
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override fun getInfoPageButtonType(): InfoPageButtonType = infoPageButtonType

    override fun setInfoPageButtonType(infoPageButtonType: InfoPageButtonType) {
        this.infoPageButtonType = infoPageButtonType
    }

    override fun getTitleAsset(): String = name

    /**
     * The one URL fills all four image slots, and a null imageUrl becomes four empty strings.
     */
    override fun getImages(): ImageResources = ImageResources(
        imageUrl ?: "",
        imageUrl ?: "",
        imageUrl ?: "",
        imageUrl ?: ""
    )
    /**
     * If all four images are empty, imageUrl becomes "" rather than null, and getImages then gives
     * the same empty result as for null.
     */
    override fun setImages(value: ImageResources) {
        // Keep the first non-empty image, in order of preference
        imageUrl =
            value.posterVerticalImage.ifEmpty { value.posterHorizontalImage }
                .ifEmpty { value.fullscreenImage }.ifEmpty { value.contentBannerImage }
    }

    override fun getUri(): String = ""
    override fun setUri(uri: String) {
        TODO("Not yet implemented")
    }

    /**
     * Formats as 24-hour time, so a start that falls at 9:05 pm in the configured zone gives
     * "21:05".
     */
    override fun getStartTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = DatesTimeZone.DateTimeZone.timeZone
    }.format(start).toString()


    override fun getEndTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = DatesTimeZone.DateTimeZone.timeZone
    }.format(end).toString()

    override fun getStatus(): AssetStatus = AssetStatus.GUEST

    override fun getStartDate(): Long? = start

    override fun getEndDate(): Long? = end

    /**
     * Builds weekday, day of month and time range, for example "Monday 05 | 14:00-15:30", or "2aF
     * 05 | 14:00-15:30" when the language is "pt".
     */
    override fun getFormattedStartAndEnd(): String = run {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = DatesTimeZone.DateTimeZone.timeZone
        }
        var day = SimpleDateFormat("EEEE", Locale.getDefault()).apply {
            timeZone = DatesTimeZone.DateTimeZone.timeZone
        }.format(start).toString()
        val dayNumber = SimpleDateFormat("dd", Locale.getDefault()).apply {
            timeZone = DatesTimeZone.DateTimeZone.timeZone
        }.format(start).toString()
        // The weekday text comes from the default locale, so these names only match when that
        // locale produces Portuguese names; any other text passes through unchanged.
        if (clientConfigurationProvider.language == "pt") {
            // Short Portuguese weekday names
            day = when (day) {
                "segunda-feira" -> "2aF"
                "terça-feira" -> "3aF"
                "quarta-feira" -> "4aF"
                "quinta-feira" -> "5aF"
                "sexta-feira" -> "6aF"
                "sábado" -> "sáb"
                "domingo" -> "dom"
                else -> day
            }
        } else {
            // Uppercases only the first character, so a lowercase name such as "lundi" becomes
            // "Lundi" while "Monday" stays as it is.
            day = day.substring(0, 1).uppercase(Locale.getDefault()) + day.substring(1)
        }
        String.format(
            "%s | %s-%s",
            "$day $dayNumber",
            sdf.format(start).toString(),
            sdf.format(end).toString()
        )
    }

    /**
     * Integer math on the elapsed share of the slot, for example start 1000, end 2000 and now 1500
     * give 100 * 500 / 1000 = 50. The result is not clamped, so it is negative before start and
     * above 100 after end.
     */
    override fun getProgressPercentage(): Int = (100 * (TimeUtils.nowEpoch - start) / (end - start)).toInt()

    override fun getPlayerMediaType(): PlayerMediaType = PlayerMediaType.NONE

    override fun getDirectorsList(): List<String> = listOf()

    override fun getActorsList(): List<String> = listOf()

    override fun getCountries(): List<String> = listOf()

    override fun getGenres(): List<String> = listOf()

    override fun getSubtitles(): List<String> = listOf()

    override fun getLanguages(): List<String> = listOf()

    override fun getVodType(): VodType = VodType.DEFAULT

    override fun getBoxBadgeTags(): List<String> = boxBadgeTagsList

    override fun getPBRestrictions(): List<String> = listOf()

    /**
     * From here on, setters such as this one keep nothing, so calling them leaves the item
     * unchanged.
     */
    override fun setLevel(value: Int) {
    }

    override fun setGuardTimeUIPosition(guardTime: Int) {
    }

    override fun setSelectedEpisode(selected: Boolean) {
    }

    override fun defaultStartOverUrl(): String {
        return ""
    }

    override fun startOverTime(): Int {
        return 0
    }

    override fun setNewStartOverUrl(url: String) {
    }

    override fun startOverUrl(): String {
        return ""
    }

    override fun setMediaUid(id: String) {
    }

    override fun setPurchaseOptions(options: List<PurchaseOptions>) {
    }

    override fun setRecordingId(id: String) {
    }

    override fun setRecordingItemId(id: String) {
    }

    override fun setRecordingStatus(status: String) {
    }

    override fun setReviewerRating(rating: String?) {
    }

    override fun setSelectedFilter(filter: String) {
    }

    override fun setServiceGrouping(value: Int?) {
    }

    override fun setVideoId(id: String) {
    }

    /**
     * These getters return constant defaults and these setters ignore their argument, so none of
     * these values can differ between items.
     */
    override fun isEpisodeSelected(): Boolean = false
    override fun getAssetExternalId(): String = ""
    override fun setAssetExternalId(value: String) {}
    override fun getBookmarkPosition(): String? = null
    override fun setBookmarkPosition(newValue: String) {}
    override fun getDrmToken(): String = ""
    override fun setDrmToken(token: String) {}
    override fun getReviewerRating(): String = ""
    override fun getCast(): String = ""
    override fun getCategory(): String = ""
    override fun getExtraInfo(): String = ""
    override fun getIdAsset(): String = ""
    override fun setIdAsset(id: String) {}
    override fun getMulticastUdp(): String = ""
    override fun getOriginAsset(): String = ""
    override fun getSynopsisAsset(): String = ""
    override fun getYear(): Int = 0
    override fun getSubType(): String = ""
    override fun getOriginTypeAsset(): String = ""
    override fun getNameEpisodeAsset(): String = ""
    override fun getTrailerId(): String = ""
    override fun getSerieIDAsset(): String = ""
    override fun getDuration(): String = ""
    override fun getPrlevel(): Int = 0
    override fun getBookmarkId(): String? = null
    override fun getDisplayNumber(): Int = 0
    override fun getPreviewId(): String = ""
    override fun getContributorsList(): String = ""
    override fun getPrname(): String = ""
    override fun getCreators(): String = ""
    override fun getDial(): Int = 0
    override fun getIsAdult(): Boolean = false
    override fun getGuardTime(): Int = 0

    /**
     * setType ignores its argument, so the type always stays "SEARCH".
     */
    override fun getType(): String = "SEARCH"
    override fun setType(newValue: String) {}

    override fun getProgram(): Program? = null

    override fun setProgram(program: Program) {}

    override fun getCurrentEvent(): Program? = null

    override fun getIsPayPerView(): Boolean = false
}
