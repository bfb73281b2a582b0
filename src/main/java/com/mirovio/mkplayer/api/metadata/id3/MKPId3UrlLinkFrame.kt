/*
 * ID3 URL link frame: frame id, optional description and the linked URL.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3UrlLinkFrame(
    val id: String,
    val description: String?,
    val url: String
) : MKPId3FrameMetadata
