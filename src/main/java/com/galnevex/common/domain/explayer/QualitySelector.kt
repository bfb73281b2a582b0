/*
 * Holds one video quality option and makes it Parcelable; the creator rebuilds it by reading
 * fields in the order writeToParcel writes them.
 */
package com.galnevex.common.domain.explayer

import android.os.Parcel
import android.os.Parcelable

data class QualitySelector(val qualityId: String? = null, val label: String? = null, val bitrate: Int, val height: Int, val width: Int) : Parcelable {

    /**
     * Built from height alone, so height 720 gives "720p" whatever the label, bitrate or width.
     */
    fun getName(): String {
        return height.toString() + "p"
    }

    companion object CREATOR : Parcelable.Creator<QualitySelector> {

        override fun createFromParcel(parcel: Parcel): QualitySelector {
            // Reads must match the write order below (two strings, then bitrate, height, width); a
            // swap would silently mix values.
            val qualityId: String? = parcel.readString()
            val label: String? = parcel.readString()
            val bitrate: Int = parcel.readInt()
            val height: Int = parcel.readInt()
            val width: Int = parcel.readInt()

            return QualitySelector(qualityId, label, bitrate, height, width)
        }

        override fun newArray(size: Int): Array<QualitySelector?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualityId)
        parcel.writeString(label)
        parcel.writeInt(bitrate)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }
}
