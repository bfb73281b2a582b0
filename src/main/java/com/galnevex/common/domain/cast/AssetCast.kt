/*
 * Presents one cast member as an IAsset so it can sit in the same lists as other assets. Only the
 * id, external id, name, role, images and type hold real data. Their getters read the constructor
 * properties, and setIdAsset, setType, setImages and setAssetExternalId write them back. Every
 * other getter returns a fixed value: an empty string or list, zero, false, null or a constant
 * enum. Every other setter discards its argument, so anything written into a cast asset for
 * playback, bookmarks or purchases reads back as those fixed values.
 */
package com.galnevex.common.domain.cast

import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType

import java.io.Serializable

/**
 * Because this is a data class, equals and hashCode cover all six constructor properties, and all
 * of them are vars. Calling setIdAsset, setType, setImages or setAssetExternalId therefore changes
 * the hash of an instance that is already stored in a hash-based set or used as a map key.
 * typeAsset defaults to CAST.
 */
data class AssetCast(
    var id: String,
    var castExternalId: String,
    var castName: String,
    var roleName: String,
    var imageResources: ImageResources,
    var typeAsset: String = "CAST"
) : IAsset, Serializable {
    /**
     * id is declared as a non-null String, so the empty-string fallback is reached only if a null
     * arrives by a path that skips Kotlin's null checks.
     */
    override fun getIdAsset(): String {
        return id ?: ""
    }

    override fun setIdAsset(id: String) {
        this.id = id
    }

    /**
     * The person's name serves as the title, and getCast returns the role rather than a list of
     * people.
     */
    override fun getTitleAsset(): String = castName

    override fun setType(newValue: String) {
        typeAsset = newValue
    }

    override fun getCast(): String = roleName

    override fun getImages(): ImageResources = imageResources

    override fun setImages(imageResources: ImageResources) {
        this.imageResources = imageResources
    }

    /**
     * Always returns LOGGED_ALLOWED, without looking at any user or entitlement state.
     */
    override fun getStatus(): AssetStatus = AssetStatus.LOGGED_ALLOWED

    override fun getType(): String = typeAsset

    /**
     * Always returns PREVIEW, and setInfoPageButtonType further down discards any change, so this
     * value cannot be altered.
     */
    override fun getInfoPageButtonType(): InfoPageButtonType = InfoPageButtonType.PREVIEW

    /**
     * Always returns NONE. This matches the empty stream and start-over URLs, the empty DRM token
     * and the zero guard time returned below.
     */
    override fun getPlayerMediaType(): PlayerMediaType = PlayerMediaType.NONE

    override fun setAssetExternalId(value: String) {
        castExternalId = value
    }

    override fun getAssetExternalId(): String {
        return castExternalId
    }

    override fun getDirectorsList(): List<String> = emptyList()

    override fun getActorsList(): List<String> = emptyList()

    override fun getCountries(): List<String> = emptyList()

    override fun getGenres(): List<String> = emptyList()

    override fun getSubtitles(): List<String> = emptyList()

    override fun getLanguages(): List<String> = emptyList()

    /**
     * Stays DEFAULT whatever typeAsset holds, even after setType.
     */
    override fun getVodType(): VodType = VodType.DEFAULT

    override fun getPBRestrictions(): List<String> = emptyList()

    override fun defaultStartOverUrl(): String {
        return ""
    }

    override fun startOverTime(): Int {
        return 0
    }

    override fun startOverUrl(): String {
        return ""
    }

    /**
     * Both dates are null rather than zero, so callers that format or compare times must handle
     * null.
     */
    override fun getStartDate(): Long? = null

    override fun getEndDate(): Long? = null

    override fun getEndTime(): String {
        return ""
    }

    override fun getSerieIDAsset(): String? {
        return null
    }

    override fun getTrailerId(): String {
        return ""
    }

    override fun getProgram(): Program? = null

    override fun getCurrentEvent(): Program? = null

    override fun getProgressPercentage(): Int {
        return 0
    }

    /**
     * Both bookmark values read null, and setBookmarkPosition discards writes, so no bookmark can
     * be stored on this asset.
     */
    override fun getBookmarkId(): String? = null

    override fun getBookmarkPosition(): String? = null

    override fun getNameEpisodeAsset(): String? = null

    override fun getCategory(): String {
        return ""
    }

    /**
     * Always returns an empty string, and setUri below ignores its argument.
     */
    override fun getUri(): String {
        return ""
    }

    override fun getDisplayNumber(): Int {
        return 0
    }

    override fun getFormattedStartAndEnd(): String {
        return ""
    }

    override fun getMulticastUdp(): String {
        return ""
    }

    override fun getGuardTime(): Int {
        return 0
    }

    override fun getDial(): Int {
        return 0
    }

    override fun getDrmToken(): String {
        return ""
    }

    override fun getYear(): Int {
        return 0
    }

    override fun getReviewerRating(): String {
        return ""
    }

    override fun getSynopsisAsset(): String {
        return ""
    }

    override fun getContributorsList(): String {
        return ""
    }

    override fun getStartTime(): String {
        return ""
    }

    override fun getPreviewId(): String {
        return ""
    }

    override fun getDuration(): String {
        return ""
    }

    override fun getSubType(): String {
        return ""
    }

    override fun getOriginTypeAsset(): String {
        return ""
    }

    override fun getOriginAsset(): String {
        return ""
    }

    /**
     * Always returns false. getIsAdult also returns false, getPrlevel returns 0 and setLevel
     * discards its value, so these values cannot be changed on a cast asset.
     */
    override fun getIsPayPerView(): Boolean {
        return false
    }

    override fun getExtraInfo(): String {
        return ""
    }

    override fun getPrlevel(): Int {
        return 0
    }

    override fun getPrname(): String? = null

    override fun getIsAdult(): Boolean {
        return false
    }

    override fun getCreators(): String {
        return ""
    }

    override fun isEpisodeSelected(): Boolean {
        return false
    }

    // A cast entry holds no playback or recording state, so these setters ignore their values.
    override fun setBookmarkPosition(newValue: String) {}

    override fun setDrmToken(token: String) {}

    override fun setGuardTimeUIPosition(newValue: Int) {}

    override fun setInfoPageButtonType(infoPageButtonType: InfoPageButtonType) {}

    override fun setLevel(level: Int) {}

    /**
     * Discarded, so the id can change only through setIdAsset.
     */
    override fun setMediaUid(id: String) {}

    override fun setNewStartOverUrl(url: String) {}

    override fun setProgram(program: Program) {}

    /**
     * Purchase options are dropped and there is no getter for them, so a cast asset never carries
     * purchase data.
     */
    override fun setPurchaseOptions(options: List<PurchaseOptions>) {}

    override fun setRecordingId(id: String) {}

    override fun setRecordingItemId(id: String) {}

    override fun setRecordingStatus(status: String) {}

    override fun setReviewerRating(string: String?) {}

    override fun setSelectedEpisode(value: Boolean) {}

    override fun setSelectedFilter(filter: String) {}

    override fun setServiceGrouping(value: Int?) {}

    override fun setUri(uri: String) {}

    override fun setVideoId(id: String) {}

}
