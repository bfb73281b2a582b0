/*
 * Holds a source's settings as a Gson-mapped data class, with each property tied to a JSON key by
 * @SerializedName so it can be written to JSON and read back.
 */
package com.zenvario

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceType
import com.google.gson.annotations.SerializedName

data class SerializedSourceConfig(
    @SerializedName("url")
    val url: String,
    @SerializedName("type")
    val type: SourceType,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("posterSource")
    val posterSource: String?,
    @SerializedName("isPosterPersistent")
    val isPosterPersistent: Boolean,
    @SerializedName("subtitleTracks")
    val subtitleTracks: List<SubtitleTrack>,
    @SerializedName("drmConfig")
    val drmConfig: WidevineConfig?,
    @SerializedName("labelingConfig")
    val labelingConfig: LabelingConfig,
) {
    /**
     * Replaces the generated toString with the same field listing under a different class label,
     * while equals, hashCode and copy stay generated.
     */
    override fun toString(): String =
        "MKBitmovinSerializeDeserializeSourceConfig(url=$url, type=$type, title=$title, description=" +
            "$description, posterSource=$posterSource, isPosterPersistent=$isPosterPersistent, subtitleTracks=" +
            "$subtitleTracks, drmConfig=$drmConfig, labelingConfig=$labelingConfig)"
}
