/*
 * ID3 general encapsulated object frame: MIME type, file name, description and the embedded
 * object's bytes.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3GeobFrame(
    val mimeType: String,
    val filename: String,
    val description: String,
    val data: ByteArray
) : MKPId3FrameMetadata
