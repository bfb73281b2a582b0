package com.mirovio.mkplayer.api.metadata

/**
 * One converted ID3 frame of the stream's timed metadata.
 */
interface MKPId3FrameMetadata
