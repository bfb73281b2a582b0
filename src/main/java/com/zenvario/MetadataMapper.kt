/*
 * Converts player metadata batches and ID3 frames into the MK metadata model. convertMetadata
 * picks a branch by the type string, casts every entry of the batch to the class that type
 * implies, wraps each in its MK counterpart and keeps the batch start time. ID3 entries go through
 * convertId3Frame, which calls itself for chapter and table-of-contents sub-frames. Frames it
 * cannot map become null entries rather than stopping the batch.
 */
package com.zenvario

import android.util.Log

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.mirovio.mkplayer.api.metadata.MKPDaterangeMetadata
import com.mirovio.mkplayer.api.metadata.MKPEventMessageMetadata
import com.mirovio.mkplayer.api.metadata.MKPId3FrameMetadata
import com.mirovio.mkplayer.api.metadata.MKPScteMessageMetadata
import com.mirovio.mkplayer.api.metadata.id3.MKPId3ApicFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3BinaryFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3ChapterFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3ChapterTocFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3CommentFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3GeobFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3PrivFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3TextInformationFrame
import com.mirovio.mkplayer.api.metadata.id3.MKPId3UrlLinkFrame
import com.mirovio.mkplayer.model.MKMetadata

/**
 * Metadata Mapper
 *
 * Provides utility to convert Bitmovin metadata into MK equivalent metadata
 *
 */
object MetadataMapper {

    /**
     * Converts given Bitmovin metadata into MK equivalent metadata
     *
     * @param metadata the Bitmovin metadata to be converted
     * @param type the metadata type
     *
     * @return the MK equivalent metadata
     */
    @JvmStatic
    fun convertMetadata(metadata: Metadata, type: String): MKMetadata? {
        // Only the four exact, case-sensitive strings below are handled; any other type falls
        // through to return null.
        when (type) {
            "EMSG" -> {
                val metadatas = ArrayList<MKPEventMessageMetadata>()
                // The cast is unchecked: an entry that isn't an EventMessage throws
                // ClassCastException, so type must match the batch contents. An empty batch gives
                // an empty list.
                val events = (0 until metadata.length()).map { metadata.get(it) as EventMessage }
                events.map {
                    metadatas.add(
                        MKPEventMessageMetadata(
                            it.schemeIdUri,
                            it.value,
                            it.durationMs,
                            it.id,
                            it.messageData,
                        ),
                    )
                }
                // The MK result keeps the batch's startTime unchanged alongside the converted
                // list.
                return MKMetadata(metadatas, metadata.startTime)
            }

            "DATERANGE" -> {
                val metadatas = ArrayList<MKPDaterangeMetadata>()
                // Same pattern as EMSG: each entry must be a DateRangeMetadata or the cast throws.
                val daterange = (0 until metadata.length()).map { metadata.get(it) as DateRangeMetadata }
                daterange.map {
                    metadatas.add(
                        MKPDaterangeMetadata(
                            it.id,
                            it.classLabel,
                            it.startDate,
                            it.duration,
                            it.plannedDuration,
                            it.endOnNext,
                            it.clientAttributes,
                        ),
                    )
                }
                return MKMetadata(metadatas, metadata.startTime)
            }

            "ID3" -> {
                // The element type is nullable because convertId3Frame returns null for
                // unsupported frames. For example, frames Apic, Priv and an unknown one give
                // [MKPId3ApicFrame, MKPId3PrivFrame, null], keeping order and count.
                val metadatas = ArrayList<MKPId3FrameMetadata?>()
                val id3Metadata = (0 until metadata.length()).map { metadata.get(it) as Id3Frame }
                id3Metadata.map {
                    metadatas.add(convertId3Frame(it))
                }
                return MKMetadata(metadatas, metadata.startTime)
            }

            "SCTE" -> {
                val metadatas = ArrayList<MKPScteMessageMetadata>()
                // SCTE entries are copied as key and value pairs only.
                val scteMessages = (0 until metadata.length()).map { metadata.get(it) as ScteMessage }
                scteMessages.map {
                    metadatas.add(MKPScteMessageMetadata(it.key, it.value))
                }
                return MKMetadata(metadatas, metadata.startTime)
            }
        }

        // Reached only for an unrecognised type string; the batch is not inspected.
        return null
    }

    /**
     * Maps one ID3 frame to its MK type by runtime class, copying the fields one to one. Returns
     * null, with an error log, for any frame class not listed.
     */
    @JvmStatic
    fun convertId3Frame(id3Frame: Id3Frame): MKPId3FrameMetadata? {
        // If a frame matched several classes, the first matching is branch would win.
        return when (id3Frame) {
            is ApicFrame -> {
                MKPId3ApicFrame(
                    id3Frame.mimeType,
                    id3Frame.description,
                    id3Frame.pictureType,
                    id3Frame.pictureData,
                )
            }

            is BinaryFrame -> {
                MKPId3BinaryFrame(id3Frame.id, id3Frame.data)
            }

            is ChapterFrame -> {
                // Slots start as null and are filled in sub-frame order, so position i of the
                // result matches sub-frame i of the input.
                val subFrames = arrayOfNulls<MKPId3FrameMetadata>(id3Frame.subFrameCount)
                var subFrameIndex: Byte = 0
                while (subFrameIndex < id3Frame.subFrameCount) {
                    val subFrame = id3Frame.getSubFrame(subFrameIndex.toInt())
                    // A missing sub-frame, or one convertId3Frame can't map, leaves its slot null.
                    // For example, subFrameCount 2 with a text frame then null gives
                    // [MKPId3TextInformationFrame, null].
                    subFrames[subFrameIndex.toInt()] =
                        if (subFrame != null) {
                            // Recursion handles chapters nested inside chapters or tables of
                            // contents.
                            convertId3Frame(subFrame)
                        } else {
                            null
                        }
                    subFrameIndex++
                }
                MKPId3ChapterFrame(
                    id3Frame.chapterId,
                    id3Frame.startTimeMs,
                    id3Frame.endTimeMs,
                    id3Frame.startOffset,
                    id3Frame.endOffset,
                    subFrames,
                )
            }

            is ChapterTocFrame -> {
                // Same sub-frame conversion as the chapter branch above, kept in input order.
                val subFrames = arrayOfNulls<MKPId3FrameMetadata>(id3Frame.subFrameCount)
                var subFrameIndex: Byte = 0
                while (subFrameIndex < id3Frame.subFrameCount) {
                    val subFrame = id3Frame.getSubFrame(subFrameIndex.toInt())
                    subFrames[subFrameIndex.toInt()] =
                        if (subFrame != null) {
                            convertId3Frame(subFrame)
                        } else {
                            null
                        }
                    subFrameIndex++
                }
                // children is passed through as given; only sub-frames are converted.
                MKPId3ChapterTocFrame(
                    id3Frame.elementId,
                    id3Frame.isRoot,
                    id3Frame.isOrdered,
                    id3Frame.children,
                    subFrames,
                )
            }

            is CommentFrame -> {
                MKPId3CommentFrame(
                    id3Frame.language,
                    id3Frame.description,
                    id3Frame.text,
                )
            }

            is GeobFrame -> {
                MKPId3GeobFrame(
                    id3Frame.mimeType,
                    id3Frame.filename,
                    id3Frame.description,
                    id3Frame.data,
                )
            }

            is PrivFrame -> {
                MKPId3PrivFrame(id3Frame.owner, id3Frame.privateData)
            }

            is TextInformationFrame -> {
                MKPId3TextInformationFrame(id3Frame.id, id3Frame.description, id3Frame.value)
            }

            is UrlLinkFrame -> {
                MKPId3UrlLinkFrame(id3Frame.id, id3Frame.description, id3Frame.url)
            }

            else -> {
                // The tag and message are fixed, so the log does not say which frame class was
                // skipped.
                Log.e("MKNetwork", "Unable to convert to id3 frame")
                // This return exits convertId3Frame directly with null rather than yielding a when
                // value.
                return null
            }
        }
    }
}
