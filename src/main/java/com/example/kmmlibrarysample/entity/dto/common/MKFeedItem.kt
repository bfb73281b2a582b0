package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.DeeplinkSection
import com.example.kmmlibrarysample.entity.domain.common.VOExtrafield
import com.example.kmmlibrarysample.entity.domain.common.VOPackage
import com.example.kmmlibrarysample.entity.domain.common.VOPage
import com.example.kmmlibrarysample.entity.domain.common.VOParentalRating
import com.example.kmmlibrarysample.entity.domain.common.VOProgram
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import com.example.kmmlibrarysample.extension.addCustomParameters
import com.example.kmmlibrarysample.extension.toCombinedId
import com.example.kmmlibrarysample.extension.toDeviceURITarget
import com.example.kmmlibrarysample.helper.AssetHelper
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.helper.Image
import com.example.kmmlibrarysample.network.datasource.LiveDataSource
import com.example.kmmlibrarysample.storage.LocalStorageManager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class MKFeedItem(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("OriginalId")
    val originalId: String? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("IsAdult")
    val isAdult: Boolean? = null,
    @SerialName("IsAdultStore")
    val isAdultStore: Boolean? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ReleaseYear")
    val releaseYear: Int? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("Ratings")
    val ratings: List<MKRating>? = null,
    @SerialName("IsLive")
    val isLive: Boolean? = null,
    @SerialName("ContentRatings")
    val contentRatings: List<MKContentRating>? = null,
    @SerialName("IsGeneric")
    val isGeneric: Boolean? = null,
    @SerialName("OriginalAirDate")
    val originalAirDate: String? = null,
    @SerialName("ItemCount")
    val itemCount: Long? = null,
    @SerialName("HasSubcategories")
    val hasSubcategories: Boolean? = null,
    @SerialName("NetworkId")
    val networkId: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Items")
    val items: List<MKFeedItem>? = null,
    var layout: String? = null,
    @SerialName("NavigationTargetUri")
    val navigationTargetUri: String? = null,
    @SerialName("Uri")
    val uri: String? = null,
    @SerialName("Uris")
    val uris: List<MKUris>? = null,
    @SerialName("Usage")
    val usage: String? = null,
    @SerialName("CallLetters")
    val callLetters: String? = null,
) {
    fun toDomain(needsDeeplink: Boolean? = false, program: VOProgram? = null): VOVideo {
        // Keeps the original casing of the chosen field. For example, itemType "Program" with
        // showType "Movie" gives "Movie", and itemType "App" with usage "Store" gives "Store". The
        // case-sensitive checks below against "Channel" and "Store" depend on that casing.
        val entityId = when {
            itemType?.lowercase() == "program" && showType?.lowercase() == "movie" -> {
                showType
            }
            itemType?.lowercase() == "app" && usage?.lowercase() == "store" -> {
                usage
            }
            else -> {
                itemType
            }
        }
        val localStorageManager = LocalStorageManager()
        // A null or empty stored string skips decoding and leaves no policy. A malformed string
        // makes decodeFromString throw.
        val ratingPolicies = localStorageManager.getRatingList()?.takeIf { it.isNotEmpty() }?.let {
            Json.decodeFromString<VOParentalRating>(it)
        }
        var ratingLevel: Int? = null
        var ratingName: String? = null

        // Only ratings whose systemFieldName equals the policy's ratingSystem are looked up, and
        // each one overwrites the previous result. Because .let runs even when firstOrNull finds
        // nothing, a later unmatched rating resets both values to null.
        this.ratings?.forEach { ratingDTO ->
            if(ratingPolicies != null && ratingDTO.systemFieldName == ratingPolicies.ratingSystem){
                ratingPolicies.ratingList?.firstOrNull {
                    it.prName == ratingDTO.ratingValue
                }.let {
                    ratingLevel = it?.prLevel?.toInt()
                    ratingName = it?.prName
                }
            }
        }

        val isBigScreen = Controller.isBigScreen
        val attachments = when {
            // A channel that comes with a program reuses the program's images as they are.
            itemType == "Channel" && program != null -> {
                program.attachments
            }
            needsDeeplink == true -> {
                val contentImages = com.example.kmmlibrarysample.helper.Image.getContentImages(
                    itemType = itemType,
                    images = images,
                    imageBucketId = imageBucketId,
                    itemId = id,
                    supportedImages = supportedImages,
                    pageName = null,
                    showType = showType,
                    ratio = if(isBigScreen) "116x87" else "720x1080"
                )

                // On big screens this keeps "5x2/Poster" and every non-poster image. On other
                // screens it keeps the whole list.
                val attachments = contentImages.filter {
                    if(isBigScreen)
                        (it.name == "5x2/Poster" || !it.name.contains("Poster"))
                    else true
                }.toMutableList()

                // Picks the first xxlarge image in priority order. On big screens the order is 5x2
                // poster, then 16x9 key art, then 4x3 key art; elsewhere it is 2x3 poster, then
                // landscape poster.
                val attachment = if(isBigScreen)
                    attachments.firstOrNull { it.assetName == "xxlarge" && it.name == "5x2/Poster" }
                        ?: attachments.firstOrNull { it.assetName == "xxlarge" && it.name == "16x9/KeyArt" }
                        ?: attachments.firstOrNull { it.assetName == "xxlarge" && it.name == "4x3/KeyArt" }
                else
                    attachments.firstOrNull { it.assetName == "xxlarge" && it.name == "2x3/Poster" }
                        ?: attachments.firstOrNull { it.assetName == "xxlarge" && it.name == "PosterLandscape" }

                // Overwrites the value of every kept attachment with the chosen image, so each
                // size slot shows the same picture. It changes the objects in place.
                if(isBigScreen && attachment != null) {
                    attachments.forEach { it.value = attachment.value }
                }
                attachments
            }
            else -> {
                // Without a channel program or a deep-link request, the images are built with a
                // ratio that depends on screen size.
                com.example.kmmlibrarysample.helper.Image.toDomain(
                    itemType = itemType,
                    images = images,
                    imageBucketId = imageBucketId,
                    itemId = id,
                    supportedImages = supportedImages,
                    pageName = null,
                    showType = showType,
                    ratio = if(isBigScreen) "1440x1080" else "720x1080"
                )
            }
        }

        // Only package types get a browse action, and other item types leave it null.
        val entityAction = when(itemType?.lowercase()) {
            "package" -> "browsepackages"
            "svodpackage" -> "browsesvodpackage"
            else -> null
        }
        // Channels use the combined id, store apps their uri
        val targetId = when(entityId) {
            "Channel" -> id?.toCombinedId()
            "Store" -> uri
            else -> id
        }
        // Package types pass on itemType in its original casing. Other items map showType "movie"
        // to "Video" and "tvshow" to "TvShowSeriesPage", and anything else to null.
        val targetPage = when(itemType?.lowercase()) {
            "svodpackage", "package" -> itemType
            else -> when(showType?.lowercase()) {
                "movie" -> "Video"
                "tvshow" -> "TvShowSeriesPage"
                else -> null
            }
        }
        // For channels with an id, the listing number comes from a fresh LiveDataSource lookup,
        // converted to a string. Other items use the raw id. The matched rating level and name
        // fill contentRating and packageAlias.
        return VOVideo(
            listingChannelNumber = if(entityId == "Channel" && id != null) LiveDataSource().getChannelNumber(id).toString() else id,
            entityId = id,
            attachments = attachments,
            itemTypeSource = entityId,
            itemId = id,
            extrafields = getExtrafields(needsDeeplink),
            targetId = targetId,
            entityName = name,
            contentRating = ratingLevel,
            packageAlias = ratingName,
            targetPage = targetPage,
            itemType = entityId,
            releaseYear = releaseYear,
            hasSubcategories = hasSubcategories,
            targetEntity = entityAction,
            isAdult = isAdult,
            isAdultStore = isAdultStore,
            tempEpisodeId = program?.id,
            type = layout
        )
    }

    // Returns at most one "deep_Link" entry, or null when neither case applies.
    private fun getExtrafields(needsDeeplink: Boolean?): MutableList<VOExtrafield>? {
        val extrafields = mutableListOf<VOExtrafield>()

        when {
            // The App check comes first, so an app with a uri never falls through to the APPINFO
            // deep link, even when needsDeeplink is true.
            itemType == "App" && uri != null -> {
                // Builds the target from the device type, plus "FireTv" on Fire TV. When no entry
                // in uris matches that target, the generic uri is used.
                val deviceTypes = uris?.firstOrNull {
                    it.deviceURITarget == ("${Controller.deviceType}" +
                            if(Controller.isFireTv) "FireTv" else "").toDeviceURITarget()
                }?.uri ?: uri
                val deeplink = deviceTypes.addCustomParameters()

                extrafields.add(
                    VOExtrafield(
                        name = "deep_Link",
                        value = deeplink,
                        fieldType = "Extrafield",
                    )
                )
            }
            // Non-app items get a deep link to their info screen only on request, keyed by
            // showType and id.
            needsDeeplink == true && id != null -> {
                val deeplink = AssetHelper.createDeeplink(
                    action = DeeplinkSection.APPINFO,
                    itemType = showType,
                    id = id
                )
                extrafields.add(
                    VOExtrafield(
                        name = "deep_Link",
                        value = deeplink,
                        fieldType = "Extrafield",
                    )
                )
            }
        }

        // An empty list becomes null, so callers see no extrafields rather than an empty list.
        return extrafields.ifEmpty {
            null
        }
    }

    fun toPackageDomain(): VOPackage {
        return VOPackage(
            entityId = id,
            entityAction = itemType,
            countEntities = this.itemCount?.toInt(),
            hasSubcategories = this.hasSubcategories,
            isAdult = isAdult,
            packageName = this.name,
            description = this.description,
            attachments = Image.toDomain(
                itemType = itemType,
                images = this.images,
                imageBucketId = this.imageBucketId,
                itemId = id,
                supportedImages = this.supportedImages,
                pageName = null,
                showType = itemType
            ),
            networkUrl = networkId,
            envBrandCode = itemType,
            entityType = when(itemType?.lowercase()) {
                "package" -> "browsepackages"
                else -> null
            }
        )
    }
    fun toPageDomain(parentId: String? = null): VOPage {
        // A hasSubcategories value of false or null both give no entity action.
        val entityAction = when(this.hasSubcategories) {
            true -> "Category"
            else -> null
        }

        // The id serves as pageId, name and the "Page|" action value. parentId becomes the layout
        // id.
        return VOPage(
            pageId = this.id,
            name = this.id,
            layoutId = parentId,
            actionSection = this.itemType,
            pageType = "Page",
            entityName = this.name,
            entityAction = entityAction,
            actionValue = "Page|${this.id}",
            entityType = null,
            anchorLink = this.navigationTargetUri,
            type = layout,
            filterId = navigationTargetUri?.substringAfter('?', "")?.split('&')?.firstOrNull { it.startsWith("type=") }?.removePrefix("type=")
        )
    }
    // Returns true only when two conditions hold. Adult-store items pass only on big screens whose
    // device type is not "Web". An app named "Google_AdUnit" is rejected on "AndroidRetail"
    // devices. For example, an adult-store item on a small screen returns false.
    fun filterItem(): Boolean {
        return (isAdultStore!=true || (Controller.isBigScreen && Controller.deviceType!="Web")) && !(itemType=="App" && name== "Google_AdUnit" && Controller.deviceType== "AndroidRetail")
    }
}
