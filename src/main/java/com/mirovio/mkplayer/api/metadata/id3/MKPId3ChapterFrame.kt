/*
 * ID3 chapter frame: chapter id, start and end times and offsets, and nested sub-frames, each of
 * which may be null.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3ChapterFrame(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<MKPId3FrameMetadata?>
) : MKPId3FrameMetadata
