/*
 * Holds one video-on-demand playback response read from JSON by Gson, with each field bound to its
 * JSON key by SerializedName. Every constructor parameter has a default, so Kotlin also generates
 * a no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The port and the HTTP status code are kept as strings and are not converted to numbers. The
 * position is the only numeric field. A missing responseElementType stays "VideoPlayingInfo".
 */
data class VodPlayingInfo(

	@field:SerializedName("responseElementType")
	val responseElementType: String? = "VideoPlayingInfo",

	@field:SerializedName("identifier")
	val identifier: String? = null,

	@field:SerializedName("protocol")
	val protocol: String? = null,

	@field:SerializedName("fileName")
	val fileName: String? = null,

	@field:SerializedName("adsUrl")
	val adsUrl: String? = null,

	@field:SerializedName("port")
	val port: String? = null,

	@field:SerializedName("ip")
	val ip: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("position")
	val position: Int? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("token")
	val token: String? = null,

	@field:SerializedName("owner")
	val owner: String? = null,

	@field:SerializedName("videoId")
	val videoId: String? = null,

	@field:SerializedName("authToken")
	val authToken: String? = null,

	@field:SerializedName("httpStatusCode")
	val httpStatusCode: String? = null
)
