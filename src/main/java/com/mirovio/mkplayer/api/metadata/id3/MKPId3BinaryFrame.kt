/*
 * ID3 frame kept as its frame id plus uninterpreted raw bytes.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3BinaryFrame(
    val id: String,
    val data: ByteArray
) : MKPId3FrameMetadata
