/*
 * Parses a series' details from JSON with Gson and turns them into a domain AssetVod through
 * toIAsset. Several fields also accept an alternate JSON key, so replies that use id, title or
 * images still fill externalId, name and attachments. toIAsset fills a default for every missing
 * value and derives the genre, subgenre, cast, directors and actors from the lists.
 */
package com.galnevex.network.mediakind.domain.asset

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * The extra information of a series: texts, people, genres and its seasons.
 */
data class TVShowSerieResponse(
    @SerializedName(value = "externalId", alternate = ["id"]) val externalId: String? = null,
    @SerializedName(value = "name", alternate = ["title"]) val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("prName") val prName: String? = null,
    @SerializedName("numberOfSeasons") val numberOfSeasons: Int? = null,
    @SerializedName("genres") val genres: List<Genre>? = null,
    @SerializedName("contributors") val contributors: List<Contributors>? = null,
    @SerializedName(value = "attachments", alternate = ["images"]) val attachments: List<Attachment>? = null,
    @SerializedName("seasons") val seasons: List<TvShowSeason>? = null
) {
    fun toIAsset(client: Client): IAsset {
        // Empty genre names are dropped before indexing, so genre takes the first non-empty name
        // and subgenre the second. With genres ["", "Drama", "Comedy"] they become Drama and
        // Comedy, and an empty or null list gives two empty strings.
        val genreNames = genres?.mapNotNull { it.name?.takeIf { name -> name.isNotEmpty() } }.orEmpty()
        // seasonDuration prefers numberOfSeasons, then the count of listed seasons, then 0. Names
        // are joined first then last and trimmed, so a contributor with only a last name gives
        // that name alone. Directors and actors need role to equal "Director" or "Actor" exactly,
        // case included, while cast keeps every contributor. A missing prLevel becomes NOT_RATED,
        // and a year that is not a whole number becomes 0.
        return AssetVod(
            title = name.orEmpty(),
            url = "",
            trailerId = "",
            previewId = "",
            id = externalId,
            prLevel = prLevel ?: ParentalRatingLevels.NOT_RATED.value,
            assetStatus = AssetStatus.GUEST,
            typeAsset = "season",
            subtype = "season",
            imageResources = ImageParser("season").getImageResources(client, listOf(attachments)),
            vodInfo = VodInfo(
                descriptions = description.orEmpty(),
                year = year?.toIntOrNull() ?: 0,
                genre = genreNames.getOrElse(0) { "" },
                subgenre = genreNames.getOrElse(1) { "" },
                seriesId = externalId.orEmpty(),
                seasonDuration = numberOfSeasons ?: seasons?.size ?: 0,
                cast = contributors?.map { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }.orEmpty(),
                tvShowName = name.orEmpty()
            ),
            prName = prName,
            directors = contributors?.filter { it.role == "Director" }
                ?.map { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }.orEmpty(),
            actors = contributors?.filter { it.role == "Actor" }
                ?.map { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }.orEmpty(),
            externalId = externalId
        )
    }
}
