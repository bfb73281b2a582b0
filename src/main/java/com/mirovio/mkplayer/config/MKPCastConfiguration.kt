/*
 * Lets cast settings cross an Android Parcel: writeToParcel flattens the poster and the optional
 * bookmark, and CREATOR reads them back in the same order. BookmarkConfiguration is not Parcelable
 * itself and travels only as fields of this class.
 */
package com.mirovio.mkplayer.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Cast settings of one source: the poster shown on the receiver and where the receiver stores the
 * bookmark while it plays.
 */
class MKPCastConfiguration(
    var castPosterSource: String? = null,
    var bookmarkConfiguration: BookmarkConfiguration? = null
) : Parcelable {

    /**
     * [interval] is in milliseconds, as text; [httpMethod] defaults to PUT on the receiver.
     */
    class BookmarkConfiguration(
        var bookmarkUrl: String?,
        var headers: Map<String, String>?,
        var httpMethod: String? = null,
        var interval: String? = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(castPosterSource)
        val bookmark = bookmarkConfiguration
        /**
         * Presence flag: 0 means nothing more follows; otherwise the four bookmark parts come
         * next.
         */
        parcel.writeInt(if (bookmark == null) 0 else 1)
        if (bookmark != null) {
            parcel.writeString(bookmark.bookmarkUrl)
            // Written as url, method, interval, then headers, which differs from the constructor
            // order; createFromParcel must read in exactly this sequence.
            parcel.writeString(bookmark.httpMethod)
            parcel.writeString(bookmark.interval)
            val headers = bookmark.headers
            // -1 marks a null map so it reads back as null, not empty; headers {a=b} are written
            // as 1, a, b.
            parcel.writeInt(headers?.size ?: -1)
            headers?.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MKPCastConfiguration> = object : Parcelable.Creator<MKPCastConfiguration> {
            override fun createFromParcel(parcel: Parcel): MKPCastConfiguration {
                val poster = parcel.readString()
                // Any nonzero flag counts as a bookmark being present.
                if (parcel.readInt() == 0) {
                    return MKPCastConfiguration(poster)
                }
                val url = parcel.readString()
                val method = parcel.readString()
                val interval = parcel.readString()
                val size = parcel.readInt()
                val headers = if (size < 0) null else LinkedHashMap<String, String>().apply {
                    // orEmpty turns a null string read into an empty one; LinkedHashMap keeps the
                    // order the entries were written in.
                    repeat(size) { put(parcel.readString().orEmpty(), parcel.readString().orEmpty()) }
                }
                return MKPCastConfiguration(poster, BookmarkConfiguration(url, headers, method, interval))
            }

            override fun newArray(size: Int): Array<MKPCastConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
