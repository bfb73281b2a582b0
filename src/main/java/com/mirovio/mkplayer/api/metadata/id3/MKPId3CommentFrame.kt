/*
 * ID3 comment frame holding a language code, a short description and the comment text, all
 * non-null.
 */
package com.mirovio.mkplayer.api.metadata.id3

import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata

class MKPId3CommentFrame(
    val language: String,
    val description: String,
    val text: String
) : MKPId3FrameMetadata
