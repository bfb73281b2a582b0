/*
 * Entry mapped with Gson that holds a class label, optional client attributes, timing and an array
 * of tracking events. Its equality, hash and text are written out by hand because a data class
 * compares array properties by reference.
 */
package com.zenvario

import com.google.gson.annotations.SerializedName

/**
 * entries has no explicit JSON name, so Gson reads it under its property name.
 */
data class ZenvaRioEntry(
    @SerializedName("classLabel") val classLabel: String,
    @SerializedName("clientAttributes") val clientAttributes: ZenvaRioExtras?,
    @SerializedName("duration") val duration: Double,
    @SerializedName("endOnNext") val endOnNext: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("startDate") val startDate: Double,
    val entries: Array<TrackingEvent>
){
    /**
     * Compares every property in turn and uses contentEquals, so two entries whose tracking event
     * arrays are equal element by element count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ZenvaRioEntry

        if (classLabel != other.classLabel) return false
        if (clientAttributes != other.clientAttributes) return false
        if (duration != other.duration) return false
        if (endOnNext != other.endOnNext) return false
        if (id != other.id) return false
        if (startDate != other.startDate) return false
        if (!entries.contentEquals(other.entries)) return false

        return true
    }

    /**
     * Combines the same properties as equals with the usual multiplier of 31, and hashes the array
     * by content so that equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = classLabel.hashCode()
        result = 31 * result + (clientAttributes?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + endOnNext.hashCode()
        result = 31 * result + id.hashCode()
        // the start date contributes its truncated integer value
        result = 31 * result + startDate.toInt()
        result = 31 * result + entries.contentHashCode()
        return result
    }

    /**
     * Labels the text MKMetaData and prints the array's elements with contentToString instead of
     * its identity.
     */
    override fun toString(): String {
        return "MKMetaData(classLabel=$classLabel, clientAttributes=$clientAttributes, duration=$duration, endOnNext=$endOnNext" +
                "" + "$id, startDate=$startDate, Entries=${entries.contentToString()})"
    }

}
