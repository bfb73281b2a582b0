/*
 * Holds the descriptive and playback details of a VOD asset or event as a mutable Serializable
 * data class. All fields are constructor properties, so each one takes part in equals, hashCode
 * and copy. Properties whose getters are renamed with JvmName get hand-written get functions under
 * the plain Java names, and both names read the same field. Texts default to empty and numbers to
 * zero, and only fields declared nullable default to null.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

/**
 * Details of a VOD asset or an event: texts, people, genres, season and episode, times and the
 * playback marks (intro and credits).
 */
data class VodInfo(
    var descriptions: String = "",
    @get:JvmName("creatorsValue") var creators: List<String> = emptyList(),
    @get:JvmName("yearValue") var year: Int = 0,
    var rating: Int = 0,
    @get:JvmName("genreValue") @set:JvmName("genreAssign") var genre: String = "",
    @get:JvmName("subgenreValue") var subgenre: String = "",
    var type: String = "",
    @get:JvmName("seriesIdValue") var seriesId: String = "",
    @get:JvmName("seasonValue") var season: Int = 0,
    @get:JvmName("episodeValue") var episode: Int = 0,
    var episodeId: String = "",
    var episodeSeasonExternalId: String = "",
    @get:JvmName("originValue") var origin: String? = "",
    @get:JvmName("originTypeValue") var originType: String? = "",
    @get:JvmName("eventStartValue") var eventStart: Long = 0L,
    @get:JvmName("eventEndValue") var eventEnd: Long = 0L,
    var seasonDuration: Int = 0,
    var bookmarkId: String? = null,
    @get:JvmName("castValue") var cast: List<String> = emptyList(),
    @get:JvmName("durationValue") var duration: Int = 0,
    var tvShowName: String = "",
    @get:JvmName("vodTypeValue") var vodType: VodType = VodType.DEFAULT,
    var priceMatrixId: String = "",
    @get:JvmName("seasonIdValue") var seasonId: String? = null,
    @get:JvmName("creditsPositionValue") var creditsPosition: String? = null,
    @get:JvmName("introPositionValue") var introPosition: Pair<String, String>? = null,
    @get:JvmName("qualityValue") var quality: List<String> = emptyList(),
    @get:JvmName("definitionValue") var definition: String? = null,
    @get:JvmName("hasTrailerValue") var hasTrailer: Boolean? = null,
    @get:JvmName("hasPreviewValue") var hasPreview: Boolean? = null,
    var score: Float = 0f
) : Serializable {

    // synopsis is a read-only alias for descriptions and has no storage of its own.
    @get:JvmName("synopsisValue")
    val synopsis: String
        get() = descriptions

    // Names are joined with ", ", so [Ann, Bo] gives "Ann, Bo" and an empty list gives an empty
    // text.
    @get:JvmName("formattedCastValue")
    val formattedCast: String
        get() = cast.joinToString(", ")

    @get:JvmName("formattedCreatorsValue")
    val formattedCreators: String
        get() = creators.joinToString(", ")

    // Because the property getters are renamed, these functions give Java the usual getter names
    // without a JVM signature clash.
    fun getSynopsis(): String = synopsis

    fun getFormattedCast(): String = formattedCast

    fun getFormattedCreators(): String = formattedCreators

    fun getCreators(): List<String> = creators

    fun getYear(): Int = year

    fun getGenre(): String = genre

    // The property setter is renamed to genreAssign, so this is the plain Java setter; both write
    // the same field.
    fun setGenre(value: String) {
        genre = value
    }

    fun getSubgenre(): String = subgenre

    fun getSeriesId(): String = seriesId

    fun getSeason(): Int = season

    fun getEpisode(): Int = episode

    fun getOrigin(): String? = origin

    fun getOriginType(): String? = originType

    fun getEventStart(): Long = eventStart

    fun getEventEnd(): Long = eventEnd

    fun getCast(): List<String> = cast

    fun getDuration(): Int = duration

    fun getVodType(): VodType = vodType

    fun getSeasonId(): String? = seasonId

    fun getCreditsPosition(): String? = creditsPosition

    // The intro position is a Pair of two texts, the same type IAsset.getIntroPosition returns.
    fun getIntroPosition(): Pair<String, String>? = introPosition

    fun getQuality(): List<String> = quality

    fun getDefinition(): String? = definition

    fun getHasTrailer(): Boolean? = hasTrailer

    fun getHasPreview(): Boolean? = hasPreview
}
