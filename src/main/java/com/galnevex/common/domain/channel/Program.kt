/*
 * Models one EPG event as a mutable Serializable value, with getters renamed by JvmName so they do
 * not clash with the explicit get functions that Java callers use. Constructor properties take
 * part in equals, hashCode and the generated copy, but body properties do not, so the custom copy
 * overload carries them over by hand. programType is computed from start and end when the object
 * is built, and it changes only when initializeProgramType runs. The time-based getters read the
 * clock on every call.
 */
package com.galnevex.common.domain.channel

import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.subscription.Attachment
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
    @set:JvmName("assignImageResources")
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
    var isCatchUp: Boolean = false,
    // The start a recording was set for, when it differs from the event's own.
    var startOverDate: Long? = null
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
        // The primary constructor runs first and fixes programType from the given start and end.
        // Only then are these body properties assigned.
        this.prLevel = prLevel
        this.isnPvr = isnPvr
        this.languages = languages
        this.subtitles = subtitles
    }

    /**
     * Body properties stay out of equals and hashCode, so two events that differ only in prLevel
     * compare equal.
     */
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

    /**
     * ghostChannel is a second name for isGhostChannel and has no storage of its own. Its renamed
     * setter avoids a clash with the isGhostChannel function.
     */
    @set:JvmName("ghostChannelSet")
    var ghostChannel: Boolean?
        get() = isGhostChannel
        set(value) {
            isGhostChannel = value
        }

    var assetStatus: AssetStatus? = null
    var dialText: String = ""
    var categories: List<String> = emptyList()
    var promotionType: String? = null
    var promotionLink: String? = null
    var year: Int = 0
    var actors: List<String>? = null
    var attachments: List<Attachment>? = null

    /**
     * A copy of the event with every field, the ones outside the constructor too, as a channel shows
     * it: its type, dial, status and pay-per-view plan (named plan, ppvPlan or payPerViewPlan; a
     * missing plan keeps the event's own).
     */
    fun copy(
        type: ProgramType = programType,
        dial: Int? = this.dial,
        assetStatus: AssetStatus? = this.assetStatus,
        status: AssetStatus? = null,
        plan: PayPerViewPlan? = null,
        ppvPlan: PayPerViewPlan? = null,
        payPerViewPlan: PayPerViewPlan? = null,
        dialText: String = this.dialText
    ): Program = copy(programType = type).also {
        // Every body property must appear in this list. One added to the class but left out here
        // is reset to its default in each copy. The generated copy called above keeps all
        // constructor fields and changes only programType.
        it.prLevel = prLevel
        it.channelDial = channelDial
        it.isnPvr = isnPvr
        it.languages = languages
        it.subtitles = subtitles
        it.genres = genres
        it.shortDescription = shortDescription
        it.seasonNumber = seasonNumber
        it.episodeNumber = episodeNumber
        it.episodeName = episodeName
        it.seriesName = seriesName
        it.ppvId = ppvId
        it.referenceProgramId = referenceProgramId
        // The first non-null plan wins: passing plan X and ppvPlan Y gives X, and passing none
        // keeps this event's plan.
        it.payPerViewPlan = plan ?: ppvPlan ?: payPerViewPlan ?: this.payPerViewPlan
        it.savedState = savedState
        // Passing dial as null sets 0, while leaving the argument out keeps the current dial.
        it.dial = dial ?: 0
        it.urlChannel = urlChannel
        it.guardTimeUI = guardTimeUI
        it.catchUpEnabled = catchUpEnabled
        it.startOverEnabled = startOverEnabled
        it.isGhostChannel = isGhostChannel
        // status overrides assetStatus. With status null, copy(assetStatus = null) clears the
        // state and leaving both out keeps it.
        it.assetStatus = status ?: assetStatus
        it.dialText = dialText
        it.categories = categories
        it.promotionType = promotionType
        it.promotionLink = promotionLink
        it.year = year
        it.actors = actors
        it.attachments = attachments
    }

    /**
     * The property setter is renamed to assignImageResources, so this function gives Java the
     * plain setter name.
     */
    fun setImageResources(value: ImageResources) {
        imageResources = value
    }

    /** The event's pictures, read from its attachments. */
    fun parseImages(client: Client): ImageResources = ImageParser("program").getImageResources(client, listOf(attachments))

    /**
     * Moving the times or letting the clock pass does not refresh programType. For example, an
     * event from 10:00 to 11:00 built at 9:00 stays FUTURE until this runs.
     */
    fun initializeProgramType() {
        programType = programTypeOf(startTime, endTime)
    }

    val startDate: Long
        get() = startTime

    val endDate: Long
        get() = endTime

    /**
     * start and end write straight to startTime and endTime, but they leave programType unchanged.
     */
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

    /**
     * The length is in milliseconds and is negative if end is before start.
     */
    val duration: Long
        get() = endTime - startTime

    /**
     * A null playable counts as playable; only an explicit false blocks it.
     */
    val isPlayable: Boolean
        get() = playable != false

    @get:JvmName("startOverEnabledValue")
    val isStartOverEnabled: Boolean
        get() = startOverEnabled

    @get:JvmName("catchupEnabledValue")
    val isCatchupEnabled: Boolean
        get() = catchUpEnabled

    /**
     * The range is half-open, so the event is current at startTime but no longer current at
     * exactly endTime.
     */
    val isCurrentEvent: Boolean
        get() = System.currentTimeMillis() in startTime until endTime

    // Share of the event already played, 0 to 100.
    @get:JvmName("progressPercentageValue")
    val progressPercentage: Int
        get() {
            // A zero or negative length returns 0 before the division. For a one-hour event,
            // 3,600,000 ms, with 900,000 ms played, the result is 25. Before the start the value
            // is clamped to 0, and after the end to 100.
            val length = endTime - startTime
            if (length <= 0) return 0
            val played = System.currentTimeMillis() - startTime
            return (played * 100 / length).coerceIn(0, 100).toInt()
        }

    @get:JvmName("formattedStartValue")
    val formattedStart: String
        get() = DateUtils.currentTimeInMillisToHoursMinutes(startTime)

    @get:JvmName("formattedEndValue")
    val formattedEnd: String
        get() = DateUtils.currentTimeInMillisToHoursMinutes(endTime)

    @get:JvmName("formattedStartAndEndValue")
    val formattedStartAndEnd: String
        get() = "$formattedStart - $formattedEnd"

    /**
     * The explicit get functions pair with the JvmName-renamed property getters, so Java sees both
     * names and no JVM signatures clash.
     */
    fun getTitle(): String = title

    // The programme's title, or the channel's when the programme has none.
    fun getTitle(channel: AssetLive): String = title.ifBlank { channel.title }

    fun getProgressPercentage(): Int = progressPercentage

    fun getFormattedStartAndEnd(): String = formattedStartAndEnd

    fun getFormattedStart(): String = formattedStart

    fun getFormattedEnd(): String = formattedEnd

    fun isStartOverEnabled(): Boolean = startOverEnabled

    fun isCatchupEnabled(): Boolean = catchUpEnabled

    fun isGhostChannel(): Boolean? = isGhostChannel

    // "<day> <start> - <end>" of the event, as the mini info shows it.
    fun getDescription(channel: IAsset?): String =
        "${DateUtils.currentTimeInMillisToMonthAndDayInWeek(startTime)} $formattedStartAndEnd"

    /**
     * listOfNotNull drops a null channel or channel title, and the filter drops empty texts. The
     * remaining parts are joined with ", ".
     */
    fun getMiniInfoAudibleDescription(channel: IAsset?): String = listOfNotNull(
        channel?.titleAsset,
        title,
        DateUtils.currentTimeInMillisToMonthAndDayAudible(startTime),
        formattedStartAndEnd
    ).filter { it.isNotEmpty() }.joinToString(", ")

    // The channel of a recorded event, carrying the event, as the info page opens a recording.
    fun createLiveAssetFromRecordingProgram(): AssetLive = AssetLive(
        title = title,
        imageResources = imageResources,
        id = channelId,
        events = listOf(this),
        prLevel = prLevel ?: 0,
        restrictions = restrictions,
        playId = playId
    ).also {
        // The new channel carries this event twice, in events and through setProgram, and is
        // flagged as a program. A null prLevel becomes 0 on it.
        it.setProgram(this)
        it.isProgram = true
    }

    companion object {
        /**
         * PAST is tested first. With now at 100, start 50 and end 80 gives PAST, start 150 gives
         * FUTURE, and start 50 with end 150 gives LIVE. An end of 0 or less is never PAST, so an
         * event with no times counts as LIVE.
         */
        fun programTypeOf(start: Long, end: Long, now: Long = System.currentTimeMillis()): ProgramType = when {
            end in 1..now -> ProgramType.PAST
            start > now -> ProgramType.FUTURE
            else -> ProgramType.LIVE
        }
    }
}
