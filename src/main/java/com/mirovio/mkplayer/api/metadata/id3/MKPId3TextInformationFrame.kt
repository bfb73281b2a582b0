/*
 * ID3 text information frame: frame id, optional description and the text value.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3TextInformationFrame(
    val id: String,
    val description: String?,
    val value: String
) : MKPId3FrameMetadata
