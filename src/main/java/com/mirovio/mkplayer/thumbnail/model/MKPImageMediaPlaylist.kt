/*
 * Gson model of one image media playlist entry, mapping upper-case attribute keys such as
 * BANDWIDTH, RESOLUTION and URI to fields.
 */
package com.mirovio.mkplayer.thumbnail.model

import com.google.gson.annotations.SerializedName

data class MKPImageMediaPlaylist(
  @SerializedName("BANDWIDTH") val bandwidth: Int,
  @SerializedName("AVERAGE-BANDWIDTH") val averageBandwidth: Int,
  @SerializedName("RESOLUTION") val resolution: String,
  @SerializedName("CODECS") val codec: String,
  @SerializedName("URI") val uri: String
)
