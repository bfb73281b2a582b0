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
 * Adapts a search result to IAsset. Only name, channel, image, start/end times and badge tags
 * carry data; every other member returns an empty or fixed value. Start and end are epoch
 * milliseconds, as the date formatters below read them.
 */
class SearchItem(
    val name: String,
    val channel: String,
    var imageUrl: String?,
    private val start: Long,
    private val end: Long,
    override var infoPageButtonType: InfoPageButtonType = InfoPageButtonType.WATCH_NOW,
    var boxBadgeTagsList: List<String> = listOf()
) : IAsset, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which only happens when formattedStartAndEnd
     * is read.
     */
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override val titleAsset: String
        get() = name

    /**
     * One URL backs all four image slots, so reading returns the same value in each. When every
     * slot is empty, the setter stores "".
     */
    override var images: ImageResources
        get() = ImageResources(
            imageUrl ?: "",
            imageUrl ?: "",
            imageUrl ?: "",
            imageUrl ?: ""
        )
        set(value) {
            // Keep the first non-empty image, in order of preference
            imageUrl =
                value.posterVerticalImage.ifEmpty { value.posterHorizontalImage }
                    .ifEmpty { value.fullscreenImage }.ifEmpty { value.contentBannerImage }
        }

    override var uri: String
        get() = ""
        set(uri) {
            TODO("Not yet implemented")
        }

    /**
     * 24-hour clock in the app-wide display time zone, not the device's.
     */
    override val startTime: String
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = DatesTimeZone.DateTimeZone.timeZone
        }.format(start).toString()


    override val endTime: String
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = DatesTimeZone.DateTimeZone.timeZone
        }.format(end).toString()

    /**
     * Always GUEST, so search results never reflect the user's entitlement.
     */
    override val status: AssetStatus
        get() = AssetStatus.GUEST

    override val startDate: Long?
        get() = start

    override val endDate: Long?
        get() = end

    override val formattedStartAndEnd: String
        get() = run {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                timeZone = DatesTimeZone.DateTimeZone.timeZone
            }
            var day = SimpleDateFormat("EEEE", Locale.getDefault()).format(start).toString()
            val dayNumber = SimpleDateFormat("dd", Locale.getDefault()).format(start).toString()
            // Portuguese long weekday names are shortened; any other value passes through
            // unchanged.
            if (clientConfigurationProvider.getLanguage() == "pt") {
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
                // Capitalises the first letter of the weekday, e.g. "monday" becomes "Monday"; the
                // rest of the name is kept as is.
                day = day.substring(0, 1).uppercase(Locale.getDefault()) + day.substring(1)
            }
            // Produces e.g. "Monday 05 | 20:00-21:30", with the day from start and the hours from
            // start and end.
            String.format(
                "%s | %s-%s",
                "$day $dayNumber",
                sdf.format(start).toString(),
                sdf.format(end).toString()
            )
        }

    /**
     * Share of the slot already elapsed, computed in Long before narrowing. Example: start 1000,
     * end 2000, now 1500 gives 50. Before start it goes negative, and after end it exceeds 100.
     */
    override val progressPercentage: Int
        get() = (100 * (TimeUtils.nowEpoch - start) / (end - start)).toInt()

    override val playerMediaType: PlayerMediaType
        get() = PlayerMediaType.NONE

    override val directorsList: List<String>
        get() = listOf()

    override val actorsList: List<String>
        get() = listOf()

    override val countries: List<String>
        get() = listOf()

    override val genres: List<String>
        get() = listOf()

    override val subtitles: List<String>
        get() = listOf()

    override val languages: List<String>
        get() = listOf()

    override val vodType: VodType
        get() = VodType.DEFAULT

    override val boxBadgeTags: List<String>
        get() = boxBadgeTagsList

    override val pBRestrictions: List<String>
        get() = listOf()

    /**
     * These setters are no-ops; anything written through IAsset is discarded.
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

    override val isEpisodeSelected: Boolean
        get() = false
    override var assetExternalId: String
        get() = ""
        set(value) {}
    override val bookmarkPosition: String?
        get() = null
    override fun setBookmarkPosition(newValue: String) {}
    override var drmToken: String
        get() = ""
        set(token) {}
    override val reviewerRating: String
        get() = ""
    override val cast: String
        get() = ""
    override val category: String
        get() = ""
    override val extraInfo: String
        get() = ""
    override var idAsset: String
        get() = ""
        set(id) {}
    override val multicastUdp: String
        get() = ""
    override val originAsset: String
        get() = ""
    override val synopsisAsset: String
        get() = ""
    override val year: Int
        get() = 0
    override val subType: String
        get() = ""
    override val originTypeAsset: String
        get() = ""
    override val nameEpisodeAsset: String
        get() = ""
    override val trailerId: String
        get() = ""
    override val serieIDAsset: String
        get() = ""
    override val duration: String
        get() = ""
    override val prlevel: Int
        get() = 0
    override val bookmarkId: String?
        get() = null
    override val displayNumber: Int
        get() = 0
    override val previewId: String
        get() = ""
    override val contributorsList: String
        get() = ""
    override val prname: String
        get() = ""
    override val creators: String
        get() = ""
    override val dial: Int
        get() = 0
    override fun getIsAdult(): Boolean = false
    override val guardTime: Int
        get() = 0

    /**
     * Fixed as "SEARCH"; the setter ignores assignments so the type can be used to recognise
     * search items.
     */
    override var type: String
        get() = "SEARCH"
        set(newValue) {}

    override val program: Program?
        get() = null

    override fun setProgram(program: Program) {}

    override val currentEvent: Program?
        get() = null

    override fun getIsPayPerView(): Boolean = false
}
