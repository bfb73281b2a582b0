/*
 * ID3 private frame: an owner identifier string and its opaque private data bytes.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3PrivFrame(
    val owner: String,
    val privateData: ByteArray
) : MKPId3FrameMetadata
