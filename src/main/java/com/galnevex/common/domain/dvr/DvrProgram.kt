/*
 * Models one recorded or scheduled DVR programme as a serializable bundle of nullable fields, and
 * converts it into the app's Program, AbstractMediaElement, AssetVod and RecordingCategory types.
 * toProgram is the central conversion: toAbstractMediaElement and toAsset embed its result, and
 * createLiveAssetFromRecordingProgram goes through it. The mutable fields (selectedAsset,
 * recordingStatus, recordingId, recordingItemId, scheduledDate) can be set after construction and
 * are read at conversion time. The channel logo always comes from selectedAsset, so it must be
 * assigned before converting to carry a logo. Null fields become "", 0L or 0 in the converted
 * objects.
 */
package com.galnevex.common.domain.dvr

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.toDateString
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.home.categories.RecordingCategory
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.Attachment

import java.io.Serializable

data class DvrProgram(
    val id: String? = null,

    val programId: String? = null,

    val seriesId: String? = null,

    val name: String? = null,

    val description: String? = null,

    val playInfo: List<DvrPlayInfo>? = null,

    val shortDescription: String? = null,

    val startDate: Long? = null,

    val endDate: Long? = null,

    val attachments: List<Attachment>? = null,

    val genres: List<DvrGenre>? = null,

    val prLevel: Int? = null,

    val prName: String? = null,

    val expiredDate: Long? = null,

    val seriesNumberOfEpisodes: String? = null,

    val seriesSeason: String? = null,

    val flags: Int? = null,

    val referenceProgramId: String? = null,

    val shortName: String? = null,

    val episodeId: String? = null,

    val seriesName: String? = null,

    val seasonName: String? = null,

    val seasonNumber: Int? = null,

    val episodeName: String? = null,

    val episodeNumber: String? = null,

    val contentType: String? = null,

    val channelId: String? = null,

    val channelNumber: String? = null,

    var selectedAsset: AssetLive? = null,

    var recordingStatus: String? = null,

    var recordingId: String? = null,

    var recordingItemId: String? = null,

    var scheduledDate: String? = null,

    val playId: String? = null,

    val isPlayable: Boolean? = false


) : Serializable {

    companion object {
        /**
         * Builds a placeholder with only the id set, so every conversion of it yields empty titles
         * and zero start and end times.
         */
        fun getMoreProgram(moreAssetId: String?): DvrProgram {
            return DvrProgram(id = moreAssetId)
        }
    }
    private val formatter = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Compared exactly, case included, against Attachment.id by the image lookups below.
     */
    private enum class ImageOrientation(val value: String) {
        POSTER_LANDSCAPE("PosterLandscape"),
        KEY_ART_LANDSCAPE("KeyArtLandscape"),
        DEFAULT("Default")
    }
    /**
     * Compared against Attachment.assetName ignoring case, so "medium" and "MEDIUM" both match
     * MEDIUM.
     */
    private enum class ImageSize(val value: String) {
        SMALL("Small"),
        MEDIUM("Medium")
    }

    /**
     * A non-null currentRecordingStatus wins over the stored one: toProgram("RECORDED") with a
     * stored "SCHEDULED" gives "RECORDED", and a null argument keeps "SCHEDULED". Images are
     * parsed as Client.MEDIAKIND whatever the caller's client, and restrictions come only from the
     * first playInfo entry.
     */
    fun toProgram(currentRecordingStatus: String? = null): Program {
        return Program(
            id = programId ?: "",
            title = name ?: "",
            subtitle = description ?: "",
            startTime = startDate ?: 0L,
            endTime = endDate ?: 0L,
            channelId = channelId ?: "",
            imageResources = ImageParser().getImageResources(Client.MEDIAKIND, listOf(this.attachments)).apply { channelLogoImage = channelImage() ?: "" },
            recordingStatus = currentRecordingStatus ?: recordingStatus,
            recordingId = recordingId,
            recordingItemId = recordingItemId,
            seriesId = seriesId,
            channelNumber = channelNumber,
            playable = isPlayable,
            restrictions = this.playInfo?.firstOrNull()?.entitlements ?: emptyList(),
            playId = playId
        )
    }

    /** The channel's live asset showing this recording (see Program.createLiveAssetFromRecordingProgram). */
    fun createLiveAssetFromRecordingProgram(): AssetLive = toProgram().createLiveAssetFromRecordingProgram()

    fun toAbstractMediaElement(
        client: Client,
        typeAsset: String? = null
    ): AbstractMediaElement {
        return AbstractMediaElement.getEmptyAbstractMediaElement().also {
            it.id = id // internal ID
            it.previewId = programId ?: ""
            it.originalId = channelId ?: ""
            it.vodInfo.eventStart = startDate ?: 0L
            it.vodInfo.eventEnd = endDate ?: 0L
            // The episode name is preferred, then the programme name, then "".
            it.title = episodeName ?: name ?: ""
            // A null typeAsset reaches the parser as "" but is stored below as "DVR".
            it.imageResources = ImageParser(typeAsset ?: "")
                .getImageResources(client, listOf(attachments))
            it.externalAssetId = programId ?: ""
            // A channel number that does not parse as an Int, such as "12A", gives 0.
            it.display_number = channelNumber?.toIntOrNull() ?: 0
            it.prName = expiredDate.toString()
            it.blockElementType
            it.typeAsset = typeAsset ?: "DVR"
               val restrictions = this.playInfo?.firstOrNull()?.entitlements
            // No status is passed, so the embedded Program carries the stored recordingStatus.
            it.currentEvent = this.toProgram()
            it.selectedAsset = this.selectedAsset
            it.scheduledDate = scheduledDate
            // Replaces the vodInfo whose event times were set above, so only this new object's
            // values remain; inside this block `it` is the VodInfo, not the media element.
            it.vodInfo = VodInfo().also {
                it.eventStart = startDate ?: 0L
                it.eventEnd = endDate ?: 0L
                // A non-numeric episode number gives 0.
                it.episode = episodeNumber?.toIntOrNull() ?: 0
                it.duration = this.duration()
            }
            it.playId = this.playId
             it.restrictions = restrictions ?: emptyList()
             // Falls back to LOGGED_NOT_ALLOWED when there is no selected asset or its status is
             // null.
             it.assetStatus = this.selectedAsset?.status?: AssetStatus.LOGGED_NOT_ALLOWED
        }

    }

    /**
     * The recordingStatus argument feeds the embedded Program and, only when non-null, overrides
     * the asset's own recordingStatus; with null the AssetVod keeps its default.
     */
    fun toAsset(client: Client, recordingStatus:String? = null) : AssetVod  {
       return AssetVod().also {
           it.id = this.id
           it.vodInfo.seriesId = this.seriesId ?: ""
           it.vodInfo.eventStart = startDate ?: 0L
           it.vodInfo.eventEnd = endDate ?: 0L
           it.recordingId = this.recordingId ?: ""
           it.title = this.name ?: ""
           val restrictions = this.playInfo?.firstOrNull()?.entitlements
           // Unlike toProgram, images here are parsed for the caller's client.
           val imageResources = ImageParser().getImageResources(client, listOf(attachments))
           it.imageResources = imageResources
           it.externalId = this.programId
           it.episodeNumber = this.channelNumber?.toIntOrNull() ?: 0
           it.contributors = this.expiredDate?.toDateString() ?: ""
           it.typeAsset = "DVR"
           it.selectedAsset = this.selectedAsset
           it.selectedProgram = this.toProgram(recordingStatus)
           it.scheduledDate = this.scheduledDate
           it.isPlayable = this.isPlayable
           it.restrictions = restrictions ?: emptyList()
           if(recordingStatus != null) it.recordingStatus = recordingStatus
           // Set after imageResources is assigned, overwriting any logo the parser produced; it
           // becomes "" when no selected asset is set.
           it.imageResources.channelLogoImage = channelImage() ?: ""

       }
    }

    /**
     * Produces an empty category shell keyed by this recording's id, with the type taken from the
     * DvrType state.
     */
    fun toCategory(title: String, type: DvrType) : RecordingCategory {
        return RecordingCategory(
            uid = this.id ?: "",
            title = title,
            subtitle = "",
            programs = emptyList(),
            assets = emptyList(),
            epgPrograms = arrayListOf(),
            topFiveGroupEnable = false,
            type = type.state,
          blockElementType = BlockElementTypes.LIST,
            programTitle = this.name
        )
    }

    /**
     * Difference of the two timestamps in their own units: start 1000 and end 4600 give 3600. A
     * missing end with start 1000 gives -1000, and the Long is truncated by toInt.
     */
    public fun duration(): Int {
        return ((endDate ?: 0L) - (startDate ?: 0L)).toInt()
    }

    /**
     * Returns the value of the first attachment with id "PosterLandscape" and a medium size, or
     * null when attachments is null or nothing matches.
     */
    fun posterImage() : String? {
        return this.attachments?.firstOrNull { it.id == ImageOrientation.POSTER_LANDSCAPE.value && it.assetName?.lowercase() == ImageSize.MEDIUM.value.lowercase() }?.value
    }

    /**
     * Same lookup as posterImage but for the "Default" orientation.
     */
    fun defaultImage() : String? {
        return this.attachments?.firstOrNull { it.id == ImageOrientation.DEFAULT.value && it.assetName?.lowercase() == ImageSize.MEDIUM.value.lowercase() }?.value
    }

    /**
     * Null until selectedAsset is set or when that asset has no image resources.
     */
    fun channelImage() : String? {
        return this.selectedAsset?.imageResources?.channelLogoImage
    }


}
