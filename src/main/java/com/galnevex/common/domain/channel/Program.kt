package com.galnevex.common.domain.channel

import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.subscription.PayPerViewPlan
import java.io.Serializable

/**
 * One EPG event of a channel. Times are epoch milliseconds.
 */
data class Program(
    var id: String = "",
    @get:JvmName("titleValue")
    var title: String = "",
    var subtitle: String? = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var channelId: String = "",
    var imageResources: ImageResources = ImageResources(),
    var recordingStatus: String? = "",
    var recordingId: String? = "",
    var recordingItemId: String? = null,
    var seriesId: String? = null,
    var channelNumber: String? = null,
    var playable: Boolean? = true,
    var restrictions: List<String> = emptyList(),
    var playId: String? = null,
    var programType: ProgramType = programTypeOf(startTime, endTime),
    var isCatchUp: Boolean = false
) : Serializable {

    // Placeholder form of the EPG: rating, nPVR flag, audio languages and subtitles.
    constructor(
        id: String,
        title: String,
        subtitle: String?,
        startTime: Long,
        endTime: Long,
        channelId: String,
        imageResources: ImageResources,
        prLevel: Int,
        isnPvr: Boolean,
        languages: List<String>,
        subtitles: List<String>
    ) : this(id, title, subtitle, startTime, endTime, channelId, imageResources) {
        this.prLevel = prLevel
        this.isnPvr = isnPvr
        this.languages = languages
        this.subtitles = subtitles
    }

    var prLevel: Int? = 0
    var channelDial: Int = 0
    var isnPvr: Boolean = false
    var languages: List<String> = emptyList()
    var subtitles: List<String> = emptyList()
    var genres: List<String>? = emptyList()
    var shortDescription: String = ""
    var seasonNumber: Int? = null
    var episodeNumber: String? = null
    var episodeName: String? = null
    var seriesName: String? = null
    var ppvId: String? = null
    var referenceProgramId: String? = null
    var payPerViewPlan: PayPerViewPlan? = null
    var savedState: RecordingState? = null
    var dial: Int = 0
    var urlChannel: String = ""
    var guardTimeUI: Int = 0
    var catchUpEnabled: Boolean = false
    var startOverEnabled: Boolean = false
    @get:JvmName("ghostChannelValue")
    var isGhostChannel: Boolean? = false

    var start: Long
        get() = startTime
        set(value) {
            startTime = value
        }

    var end: Long
        get() = endTime
        set(value) {
            endTime = value
        }

    var images: ImageResources
        get() = imageResources
        set(value) {
            imageResources = value
        }

    val duration: Long
        get() = endTime - startTime

    val isPlayable: Boolean
        get() = playable != false

    @get:JvmName("startOverEnabledValue")
    val isStartOverEnabled: Boolean
        get() = startOverEnabled

    @get:JvmName("catchupEnabledValue")
    val isCatchupEnabled: Boolean
        get() = catchUpEnabled

    val isCurrentEvent: Boolean
        get() = System.currentTimeMillis() in startTime until endTime

    // Share of the event already played, 0 to 100.
    @get:JvmName("progressPercentageValue")
    val progressPercentage: Int
        get() {
            val length = endTime - startTime
            if (length <= 0) return 0
            val played = System.currentTimeMillis() - startTime
            return (played * 100 / length).coerceIn(0, 100).toInt()
        }

    val formattedStart: String
        get() = DateUtils.currentTimeInMillisToHoursMinutes(startTime)

    val formattedEnd: String
        get() = DateUtils.currentTimeInMillisToHoursMinutes(endTime)

    @get:JvmName("formattedStartAndEndValue")
    val formattedStartAndEnd: String
        get() = "$formattedStart - $formattedEnd"

    fun getTitle(): String = title

    fun getProgressPercentage(): Int = progressPercentage

    fun getFormattedStartAndEnd(): String = formattedStartAndEnd

    fun isStartOverEnabled(): Boolean = startOverEnabled

    fun isCatchupEnabled(): Boolean = catchUpEnabled

    fun isGhostChannel(): Boolean? = isGhostChannel

    // "<day> <start> - <end>" of the event, as the mini info shows it.
    fun getDescription(channel: IAsset?): String =
        "${DateUtils.currentTimeInMillisToMonthAndDayInWeek(startTime)} $formattedStartAndEnd"

    fun getMiniInfoAudibleDescription(channel: IAsset?): String = listOfNotNull(
        channel?.titleAsset,
        title,
        DateUtils.currentTimeInMillisToMonthAndDayAudible(startTime),
        formattedStartAndEnd
    ).filter { it.isNotEmpty() }.joinToString(", ")

    companion object {
        fun programTypeOf(start: Long, end: Long, now: Long = System.currentTimeMillis()): ProgramType = when {
            end in 1..now -> ProgramType.PAST
            start > now -> ProgramType.FUTURE
            else -> ProgramType.LIVE
        }
    }
}
