/*
 * ID3 attached-picture frame carrying a MIME type, an optional description, a picture type code
 * and the image bytes.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3ApicFrame(
    val mimeType: String,
    val description: String?,
    val pictureType: Int,
    val pictureData: ByteArray
) : MKPId3FrameMetadata
