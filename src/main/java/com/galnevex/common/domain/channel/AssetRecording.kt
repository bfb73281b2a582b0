/*
 * Models a recorded asset and exposes it through the IAsset interface, so recordings can be
 * handled like other catalog items. Most data lives in the constructor properties, and the
 * interface getters read them directly. Many members that have no recording equivalent return
 * fixed empty values or discard their input. Image handling collapses the ImageResources set into
 * one image plus a small logo. The time helpers derive a clock range and a live progress figure
 * from the start and end values.
 */
package com.galnevex.common.domain.channel

import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.DatesTimeZone
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class AssetRecording(
	var title: String,
	var synopsis: String,
	var url: String,
	private val trailerId: String,
	private val previewId: String,
	var image: String,
	var smallImage: String? = null,
	override var id: String?,
	var assetStatus: AssetStatus,
	var typeAsset: String = "DVR",
	var serieID: String? = null,
	var start: Long? = 0,
	var end: Long? = 0,
	var nameEpisode: String?,
	var status: RecordingType = RecordingType.NONE,
	var contentId: String? = null,
	var positionBookmark: String? = "",
	var `protected`: Boolean = false,
	var prLevel: Int = 0,
	var guardTimeUI: Int = 0,
	private var infoPageButtonType: InfoPageButtonType = InfoPageButtonType.WATCH_NOW,
	private val isAdult: Boolean = false,
	var boxBadgeTagsList: List<String> = emptyList(),
	private var program: Program? = null,
	private var mediaUid: String = "",
	private var selectedFilter: String = "",
	private var videoId: String = "",
) : AbstractItem(),
	IAsset,
	Serializable {

	/**
	 * Builds a blank recording: every string is empty, the status is GUEST, the type is "DVR", the
	 * time range is 0..0 and the recording type is RecordingType.NONE, so getProgressPercentage
	 * returns 0 for it.
	 */
	constructor() : this(
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		AssetStatus.GUEST,
		"DVR",
		"",
		0L,
		0L,
		"",
		RecordingType.NONE,
		"",
		"",
	)

	companion object {
		// Creates a placeholder entry that carries only an id and a recording status. Its type is
		// "MORE" instead of the default "DVR", which lets callers tell it apart from real
		// recordings through getType.
		fun buildAddMoreItemsAsset(
			id: String,
			status: RecordingType,
		) = AssetRecording("", "", "", "", "", "", "", id, AssetStatus.GUEST, "MORE", "", 0L, 0L, "", status)
	}

	/**
	 * A null id is reported as an empty string, never as null.
	 */
	override fun getIdAsset(): String = id ?: ""

	override fun setIdAsset(id: String) {
		this.id = id
	}

	override fun getTitleAsset(): String = title

	override fun getSynopsisAsset(): String = synopsis

	/**
	 * The one stored image fills all four poster and banner slots, so passing this result back to
	 * setImages leaves image unchanged.
	 */
	override fun getImages(): ImageResources =
		ImageResources(
			posterVerticalImage = image,
			posterHorizontalImage = image,
			fullscreenImage = image,
			contentBannerImage = image,
			channelLogoImage = smallImage ?: "",
		)

	override fun setImages(imageResources: ImageResources) {
		// Takes the first non-empty candidate in the order vertical, horizontal, fullscreen,
		// banner. For example, a vertical value of "" and a horizontal value of "h.jpg" give
		// "h.jpg". If all four are empty, image becomes the empty banner value.
		image =
			imageResources.posterVerticalImage.ifEmpty {
				imageResources.posterHorizontalImage.ifEmpty {
					imageResources.fullscreenImage.ifEmpty { imageResources.contentBannerImage }
				}
			}
		smallImage = imageResources.channelLogoImage
	}

	override fun getUri(): String = url

	override fun getStatus(): AssetStatus = assetStatus

	override fun setUri(uri: String) {
		url = uri
	}

	/**
	 * The matching setter ignores its value, so this getter always returns an empty string. The
	 * DRM token and reviewer rating getter and setter pairs behave the same way.
	 */
	override fun getAssetExternalId(): String = ""

	override fun setAssetExternalId(value: String) {
	}

	override fun getDrmToken(): String = ""

	override fun setDrmToken(token: String) {
	}

	override fun getMulticastUdp(): String = ""

	override fun getDuration(): String = ""

	override fun getStartTime(): String = ""

	override fun getEndTime(): String = ""

	override fun getPrname(): String = ""

	override fun getPrlevel(): Int = prLevel

	override fun setLevel(level: Int) {
		prLevel = level
	}

	override fun getSubType(): String = ""

	override fun getCategory(): String = ""

	override fun getCast(): String = ""

	override fun getContributorsList(): String = ""

	override fun getCreators(): String = ""

	override fun getTrailerId(): String = trailerId

	override fun getPreviewId(): String = previewId

	/**
	 * Returns the program passed to the constructor; no method in this class reassigns that
	 * property.
	 */
	override fun getCurrentEvent(): Program? = program

	override fun getDisplayNumber(): Int = 0

	override fun getOriginTypeAsset(): String = ""

	override fun getOriginAsset(): String = contentId ?: ""

	override fun getExtraInfo(): String = ""

	override fun getBookmarkId(): String? = null

	override fun getYear(): Int = 0

	override fun getIsPayPerView(): Boolean = false

	override fun getReviewerRating(): String = ""

	override fun setReviewerRating(string: String?) {
	}

	override fun getSerieIDAsset(): String? = serieID

	override fun getStartDate(): Long? = start

	override fun getEndDate(): Long = end ?: 0L

	override fun isEpisodeSelected(): Boolean = false

	override fun setSelectedEpisode(value: Boolean) {
	}

	override fun getNameEpisodeAsset(): String? = nameEpisode

	override fun getFormattedStartAndEnd(): String {
		// Start and end are formatted as epoch milliseconds in the shared app time zone, keeping
		// only hours and minutes, for example "20:00-21:30"; the date part is dropped.
		val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
		simpleDateFormat.timeZone = DatesTimeZone.DateTimeZone.getTimeZone()

		val formattedStart = simpleDateFormat.format(start)
		val formattedEnd = simpleDateFormat.format(end)
		return String.format("%s-%s", formattedStart, formattedEnd)
	}

	override fun getProgressPercentage(): Int {
		// An empty time range (e.g. the default 0..0) has no progress
		return if (start != null && end != null && end != start) {
			val currentTime = TimeUtils.getNowEpoch()
			(((100 * (currentTime - start!!)) / (end!! - start!!))).toInt()
		} else {
			0
		}
	}

	override fun getType(): String = typeAsset

	override fun setType(newValue: String) {
		typeAsset = newValue
	}

	override fun getBookmarkPosition(): String? = positionBookmark

	override fun setBookmarkPosition(newValue: String) {
		positionBookmark = newValue
	}

	override fun getGuardTime(): Int = guardTimeUI

	override fun setGuardTimeUIPosition(newValue: Int) {
		guardTimeUI = newValue
	}

	override fun setRecordingItemId(id: String) {
	}

	/**
	 * These grouping, status and recording-id setters return Unit without storing anything.
	 */
	override fun setServiceGrouping(value: Int?) = Unit

	override fun setRecordingStatus(status: String) = Unit

	override fun setRecordingId(id: String) = Unit

	override fun setInfoPageButtonType(infoPageButtonType: InfoPageButtonType) {
		this.infoPageButtonType = infoPageButtonType
	}

	override fun getInfoPageButtonType(): InfoPageButtonType = infoPageButtonType

	override fun defaultStartOverUrl(): String = ""

	override fun getPlayerMediaType(): PlayerMediaType = PlayerMediaType.NONE

	override fun startOverTime(): Int = 0

	override fun startOverUrl(): String = ""

	override fun setPurchaseOptions(options: List<PurchaseOptions>) {
	}

	override fun setProgram(program: Program) {
	}

	override fun getProgram(): Program? = null

	override fun getDial(): Int = 0

	override fun getDirectorsList(): List<String> = emptyList()

	override fun getActorsList(): List<String> = emptyList()

	override fun getCountries(): List<String> = emptyList()

	override fun getGenres(): List<String> = emptyList()

	override fun getSubtitles(): List<String> = emptyList()

	override fun getLanguages(): List<String> = emptyList()

	override fun getVodType(): VodType = VodType.DEFAULT

	override fun getIsAdult(): Boolean = isAdult

	override fun getBoxBadgeTags(): List<String> = boxBadgeTagsList

	override fun getRecordingTypeStatus(): RecordingType = status

	override fun getMediaUid(): String = mediaUid

	/**
	 * videoId, mediaUid and selectedFilter are plain private state with matching getters and
	 * setters. They start as the constructor defaults and change only through these methods.
	 */
	override fun setVideoId(id: String) {
		this.videoId = id
	}

	override fun getVideoId(): String = videoId

	override fun setMediaUid(id: String) {
		this.mediaUid = id
	}

	override fun getSelectedFilter(): String = selectedFilter

	override fun setSelectedFilter(filter: String) {
		this.selectedFilter = filter
	}

	override fun getPBRestrictions(): List<String> = emptyList()

	override fun setNewStartOverUrl(url: String) {
	}
}
