/*
 * Describes one tracking event with its timing, quartile type, tracking and click URLs, vendor
 * fields and its index within an ad break, for mapping with Gson.
 */
package com.zenvario

import com.google.gson.annotations.SerializedName

/**
 * Only id, elapsedTime and startTime carry explicit JSON names, so Gson maps the other properties
 * by their own field names. The two Doubles and the Int are non-null, while every other field may
 * be null.
 */
data class TrackingEvent(
        @SerializedName("id") val id: String,
        @SerializedName("elapsedTime") val elapsedTime: Double,

        @SerializedName("startTime") val startTime: Double,
        val quartileType: String?,
        val trackingUrls:List<String>?,
        val adClickUrl:String?,
        val adClickTrackingUrl:String?,
        val verVendor:String?,
        val verVendorKey:String?,
        val verParams:String?,
        val adIndexInAdBreak:Int,
        val remainingAdBreakDuration:Double?,

        ) {
        /**
         * Replaces the data-class text with one labelled QuartileData, which prints the URL list
         * under the key trackingUrl.
         */
        override fun toString(): String {
                return "QuartileData(id=$id, " +
                        "elapsedTime=$elapsedTime, " +
                        "startTime=$startTime, " +
                        "quartileType=$quartileType, " +
                        "trackingUrl=$trackingUrls, "+
                        "adClickUrl=$adClickUrl, " +
                        "adClickTrackingUrl=$adClickTrackingUrl, " +
                        "ver_vendor=$verVendor" +
                        "" + "$verVendorKey, " +
                        "ver_params=$verParams, "+
                        "adIndexInAdBreak=$adIndexInAdBreak, " +
                        "remainingAdBreakDuration=$remainingAdBreakDuration)"
        }
}
