/*
 * Models a catalogue entry read by Gson, where alternate JSON keys let one class accept payloads
 * that say "id" or "entityId", "name" or "entityName", and so on. The computed type property sorts
 * the entry into a display category from its template, extrafields and content type.
 * getImageResources hands that category to an ImageParser together with the attachment lists of
 * the item, its show and its season.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.asset.AssetContentTypes
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.network.mediakind.domain.asset.TvShowSeason

data class CatalogueItem(
 @SerializedName("tvShowSeries") val tvShow: TvShowSeries?,
 @SerializedName("template") val template: String?,
 @SerializedName(value = "id", alternate = ["entityId"]) val id: String,
 @SerializedName("prName") var prName: String?,
 @SerializedName("prLevel") val prLevel: Int? = null,
 @SerializedName("externalId") var externalId: String?,
 @SerializedName(value = "name", alternate = ["entityName"]) val name: String,
 @SerializedName(value = "attachments", alternate = ["images"]) val attachments: List<Attachment>,
 @SerializedName("extrafields") val extrafields: List<Extrafield>? = null,
 @SerializedName("assetExternalId") var assetExternalId: String?,
 @SerializedName("tvShowSeason") var tvShowSeason: TvShowSeason?,
 @SerializedName("externalSeriesId") var seriesId: String?,
 @SerializedName(value = "contentType", alternate = ["itemType"]) val contentType: String?,
 @SerializedName("hasSubcategories") val hasSubcategories: Boolean?,
 @SerializedName("filterId") val filterId: String?,
 @SerializedName("description") val description: String?,
 @SerializedName("isAdult") val isAdult: Boolean?
) {

    /**
     * Recomputed on every read, and the first matching branch wins, so order matters: template
     * "cutv_vod" with a channel content type gives "LIVE_CATCHUP", not "LIVE".
     */
    val type: String
        get () {
            return when {

                // These two template checks ignore case, while the "Folder" checks below are
                // exact; a null template matches none of them.
                template.equals("cutv_vod", true) ||
                        template.equals("ppv_page", true) -> "LIVE_CATCHUP"


                template.equals("information", true) -> "APP"

                // Folders tagged through their extrafields; untagged ones fall through to the content type checks
                template == "Folder" &&
                        extrafields?.any { it.name == "type" && it.value == "categories" } == true -> "FILTER"

                // A Folder whose extrafields are null gives null here, which is not true, so it
                // falls through.
                template == "Folder" &&
                        extrafields?.any { it.name == "type" && it.value == "more" } == true -> "MORE"

                contentType == AssetContentTypes.CHANNEL.value -> "LIVE"

                contentType == "SvodPackage" -> "PACKAGE"

                contentType == "Package" -> "PACKAGE_INFOPAGE"

                contentType == AssetContentTypes.APP.value -> "APP"

                // Uppercasing lets "store" and "Store" match; a null content type fails this
                // check.
                contentType?.uppercase()  == "STORE" -> "STORE"

                // A tvShow or tvShowSeason object alone is enough here, whatever the content type,
                // unless an earlier branch already matched.
                tvShow != null || tvShowSeason != null ||
                        contentType == AssetContentTypes.SERIE.value ||
                        contentType == AssetContentTypes.TVSHOW.value -> "TV_SHOW"

                else -> "EVENT"
            }
        }


    /**
     * The list passed on can contain nulls when show or season is absent, and keeps the order
     * item, show, season.
     */
    fun getImageResources(client: Client): ImageResources {
        val parser = ImageParser(type)
        return parser.getImageResources(
            client,
            listOf(
                this@CatalogueItem.attachments,
                this@CatalogueItem.tvShow?.attachments,
                this@CatalogueItem.tvShowSeason?.attachments
            )
        )
    }
}
