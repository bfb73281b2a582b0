/*
 * ID3 table-of-contents frame: element id, root and ordered flags, child element ids, and nested
 * sub-frames that may be null.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3ChapterTocFrame(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<MKPId3FrameMetadata?>
) : MKPId3FrameMetadata
