package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.network.mediakind.domain.asset.Genre
import com.galnevex.network.mediakind.domain.asset.TvShowReference
import com.google.gson.annotations.SerializedName

/**
 * An EPG event of a channel. startDate and endDate are epoch milliseconds.
 */
data class ExtendedProgram(
    @SerializedName(value = "externalId", alternate = ["id"]) val externalId: String? = null,
    @SerializedName(value = "name", alternate = ["title"]) val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("shortDescription") val shortDescription: String? = null,
    @SerializedName(value = "startDate", alternate = ["startTime"]) val startDate: Long? = null,
    @SerializedName(value = "endDate", alternate = ["endTime"]) val endDate: Long? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("isnPvr") val isnPvr: Boolean? = null,
    @SerializedName("genres") val genres: List<Genre>? = null,
    @SerializedName("languages") val languages: List<String>? = null,
    @SerializedName("subtitles") val subtitles: List<String>? = null,
    @SerializedName("restrictions") val restrictions: List<String>? = null,
    @SerializedName("tvShowReference") val tvShowReference: TvShowReference? = null,
    @SerializedName("ppvId") val ppvId: String? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
) {
    /**
     * Catch-up needs the service switched on and an event that ended within the catch-up window;
     * start-over needs the service and an event on air. A PPV channel's event keeps its ppvId.
     */
    fun toDomainProgram(
        channelId: String,
        preferenceService: PreferenceService,
        isPPV: Boolean,
        client: Client
    ): Program {
        // Missing times become 0. A missing end fails both time checks below, so such an event
        // gets neither catch-up nor start-over.
        val start = startDate ?: 0L
        val end = endDate ?: 0L
        // The time is read once so both checks below use the same instant.
        val now = System.currentTimeMillis()
        return Program(
            externalId.orEmpty(),
            name.orEmpty(),
            tvShowReference?.seriesName,
            start,
            end,
            channelId,
            ImageParser("LIVE").getImageResources(client, listOf(attachments)),
            prLevel ?: ParentalRatingLevels.NOT_RATED.value,
            isnPvr ?: false,
            languages.orEmpty(),
            subtitles.orEmpty()
        ).apply {
            // Falls back to the long description only when shortDescription is null; an empty
            // short one is kept.
            shortDescription = this@ExtendedProgram.shortDescription ?: description.orEmpty()
            // Genres without a name are dropped, and a null genre list stays null.
            genres = this@ExtendedProgram.genres?.mapNotNull { it.name }
            restrictions = this@ExtendedProgram.restrictions.orEmpty()
            seriesId = tvShowReference?.seriesExternalId
            seriesName = tvShowReference?.seriesName
            // The season number is text and becomes null when it is not a number: "3" gives 3,
            // "S3" gives null.
            seasonNumber = tvShowReference?.seasonNumber?.toIntOrNull()
            episodeNumber = tvShowReference?.episodeNumber
            // Applies only on a PPV channel; the event's own id is used when ppvId is missing.
            if (isPPV) ppvId = this@ExtendedProgram.ppvId ?: externalId
            // A missing window counts as 0, so only an event ending at this very millisecond would
            // pass the catch-up check.
            val window = preferenceService.cuAvailabilityInMillis ?: 0L
            // Example: with a window of 7200000 ms and an event that ended an hour ago, end lies
            // in 1..now and 3600000 ≤ 7200000, so catch-up is on if cuEnabled.
            catchUpEnabled = preferenceService.cuEnabled && end in 1..now && now - end <= window
            // until excludes end, so an event ending exactly now is no longer on air.
            startOverEnabled = preferenceService.stovEnabled && now in start until end
        }
    }

    fun toDomain(
        channelId: String,
        preferenceService: PreferenceService,
        isPPV: Boolean,
        client: Client
    ): Program = toDomainProgram(channelId, preferenceService, isPPV, client)
}
