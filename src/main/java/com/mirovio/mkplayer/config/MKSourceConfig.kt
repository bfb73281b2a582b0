/*
 * Holds what the player needs to locate and play one media source (identifiers, tokens, external
 * URLs, metadata, asset type and an optional cast configuration), and lets it be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * nested Creator rebuilds an instance by reading them back in that same order, so the two must
 * always change together. The nullable map and cast configuration are each preceded by an int
 * presence flag. Two secondary constructors map older argument sets onto the primary one.
 */
package com.mirovio.mkplayer.config

import android.os.Parcel
import android.os.Parcelable

data class MKSourceConfig(
    var title: String? = "",
    var mediaUid: String? = null,
    var applicationToken: String? = null,
    var isLive: Boolean = false,
    var stsToken: String? = null,
    var externalSourceUrl: String? = null,
    var externalSourceLicenseUrl: String? = null,
    var posterSource: String? = null,
    var metadata: Map<String, String>? = null,
    var assetType: String? = "",
    var catchupStartTime: String? = "",
    var isDVRFromRollingBuffer: Boolean = false,
    var offerId: String? = null,
    var castConfiguration: MKPCastConfiguration? = null,
) : Parcelable {

    /**
     * playbackMode is compared exactly with "LIVE", so "live" gives isLive false; applicationName
     * fills applicationToken, while assetType, catchupStartTime and castConfiguration keep the
     * primary constructor's defaults.
     */
    @Deprecated("isLive will be deprecated,Use assetType instead of isLive")
    constructor(
        title: String? = "",
        mediaUid: String? = null,
        applicationName: String? = null,
        playbackMode: String, // "LIVE" marks a live source
        stsToken: String? = null,  // nullable
        externalSourceUrl: String? = null,  // nullable
        externalSourceLicenseUrl: String? = null,
        posterSource: String? = null,
        metadata: Map<String, String>? = null,
        offerId: String? = null):this(title, mediaUid,
        applicationName,
        stsToken = stsToken,
        externalSourceUrl = externalSourceUrl,
        externalSourceLicenseUrl = externalSourceLicenseUrl,
        isLive = (playbackMode == "LIVE"),
        posterSource = posterSource,
        metadata = metadata,
        offerId=offerId
    )

    /**
     * This constructor always sets isLive to false, and unlike the primary constructor its
     * assetType defaults to null rather than an empty string.
     */
    constructor(
        title: String? = "",
        mediaUid: String? = null,
        applicationName: String? = null,
        stsToken: String? = null,  // nullable
        externalSourceUrl: String? = null,  // nullable
        externalSourceLicenseUrl: String? = null,
        posterSource: String? = null,
        metadata: Map<String, String>? = null,
        assetType: String? = null,
        offerId: String? = null,
        castConfiguration: MKPCastConfiguration? = null) : this(title, mediaUid,
        applicationName, isLive = false,
        stsToken = stsToken,
        externalSourceUrl = externalSourceUrl,
        externalSourceLicenseUrl = externalSourceLicenseUrl,
        posterSource = posterSource,
        metadata = metadata,
        assetType=assetType,
        offerId=offerId,
        castConfiguration =castConfiguration
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(mediaUid)
        parcel.writeString(applicationToken)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(stsToken)
        parcel.writeString(externalSourceUrl)
        parcel.writeString(externalSourceLicenseUrl)
        parcel.writeString(posterSource)
        // A 0 flag marks a null map; otherwise a 1, the entry count and each key then value
        // follow, so a map of "a" to "b" writes 1, 1, "a", "b", and an empty map writes 1, 0 and
        // reads back as an empty map rather than null.
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metadata!!.size)
            for ((k, v) in metadata!!) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        parcel.writeString(assetType)
        parcel.writeString(catchupStartTime)
        parcel.writeInt(if (isDVRFromRollingBuffer) 1 else 0)
        parcel.writeString(offerId)
        if(castConfiguration==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested configuration writes its fields straight after the 1 flag, and
            // createFromParcel depends on this by passing the same parcel on to that
            // configuration's creator.
            castConfiguration!!.writeToParcel(parcel,flags)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MKSourceConfig> {
        override fun createFromParcel(parcel: Parcel): MKSourceConfig {
            // Kotlin evaluates these arguments left to right, so each positional read must line up
            // with both the primary constructor's parameter order and the write order above.
            return MKSourceConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a non-zero flag is followed by the entry count and the key/value pairs
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were written, and the cast is
                    // unchecked because readString can return null.
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().takeIf{it!=0}?.let{
                    MKPCastConfiguration.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<MKSourceConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MKSourceConfig> = Creator()
    }
}
