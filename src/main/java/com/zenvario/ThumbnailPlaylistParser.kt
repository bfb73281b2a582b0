/*
 * Parses a thumbnail playlist line by line into thumbnail entries registered with ThumbnailParser,
 * and signals that parser's handler once the whole text has been read. Tags set parser-wide values
 * such as live status and target duration. EXTINF lines extend the running elapsed time, an
 * attribute line describes a sprite grid, and every other line is an image URI. The two DoubleRef
 * arguments are shared with the caller and hold the elapsed total and the end of the last emitted
 * thumbnail, so a caller that reuses them continues from where the previous run stopped. Calling
 * invoke, as a () -> Unit, runs the parse.
 */
package com.zenvario

import android.net.Uri
import androidx.media3.common.util.UriUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class ThumbnailPlaylistParser constructor (val manifest:String, val elapsedDuration: Ref.DoubleRef,val  previousEnd: Ref.DoubleRef ) :Function0<Unit> {

    fun parseManifest(){
        // Cleared once per parse, before any line is read or any thumbnail is added below.
        ThumbnailParser.spriteCache().clear()
        manifest!!.byteInputStream().let {
            BufferedReader(InputStreamReader(it)).use { reader ->
                var thumbnailsDuration = 0.0
                var spriteInfo: ThumbnailParser.SpriteInfo? = null
                // Each return@forEachLine works as a continue. The branches are tested in order
                // and the first match consumes the line, so a line reaches the image handling only
                // after every tag test has failed.
                reader.forEachLine { line ->
                    if(line.length==0){
                        return@forEachLine
                    }

                    // The images-only marker needs no handling and is dropped without logging,
                    // unlike the tags below.
                    if (line.startsWith("#EXT-X-IMAGES-ONLY")) {
                        return@forEachLine
                    }

                    if (line.startsWith("")) {
                        ErrorLogger.log("thumbnail: parseVariantManifest: tags to be processed ...")
                        return@forEachLine
                    }
                    // The version, media sequence and start offset tags are only logged and
                    // skipped, and none of them changes timing.
                    if (line.startsWith("#EXT-X-VERSION")) {
                        ErrorLogger.log("thumbnail: parseVariantManifest: tags to be processed ...")
                        return@forEachLine
                    }
                    if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                        ErrorLogger.log("thumbnail: parseVariantManifest: tags to be processed ...")
                        return@forEachLine
                    }
                    if (line.startsWith("#EXT-X-START:TIME-OFFSET")) {
                        // if it is start offset we ignore it
                        ErrorLogger.log("thumbnail: parseVariantManifest: tags to be processed ...")
                        return@forEachLine
                    }
                    //parsing #EXT-X-PLAYLIST-TYPE:VOD | LIVE
                    if (line.startsWith("#EXT-X-PLAYLIST-TYPE")) {
                        val playlistTypeMatcher =
                            ThumbnailParser.playlistTypePattern().matcher(line)
                        if (playlistTypeMatcher.find()) {
                            // If the capture group is missing, the type falls back to LIVE before
                            // the live flag is set.
                            val type = playlistTypeMatcher.group(1) ?: "LIVE"
                            ThumbnailParser.setLive(!type.equals("", ignoreCase = true))
                            ErrorLogger.log("thumbnail: parseVariantManifest: playlist type=$type and isLive=${ThumbnailParser.isLive()}")
                        }
                        return@forEachLine
                    }

                    // parsing #EXT-X-TARGETDURATION
                    if (line.startsWith("#EXT-X-TARGETDURATION")) {
                        val mediaDurationMatcher =
                            ThumbnailParser.targetDurationPattern().matcher(line)
                        if (mediaDurationMatcher.find()) {
                            // If no number is captured, the target duration defaults to 2.0.
                            val targetDuration = mediaDurationMatcher.group(1)?.toDouble() ?: 2.0
                            ThumbnailParser.setTargetDuration(targetDuration)
                        }
                        return@forEachLine
                    }

                    //parsing #EXTINF , ...
                    if (line.startsWith("#EXTINF")) {
                        val extInfMatcher = ThumbnailParser.extInfPattern().matcher(line)
                        if (extInfMatcher.find()) {
                            // thumbnailsDuration lives outside the line loop. When the group is
                            // absent, the previous EXTINF duration is kept, and a later sprite
                            // line is measured against it.
                            val durationText = extInfMatcher.group(1)
                            if (durationText != null) {
                                thumbnailsDuration = durationText.toDouble()
                            }

                            ThumbnailParser.setSegmentDuration(thumbnailsDuration)

                            // The total is summed in BigDecimal rather than plain doubles so that
                            // decimal durations do not drift: 0.1 followed by 0.2 gives 0.3 here,
                            // where double addition gives 0.30000000000000004.
                            var elapsedDurationLoc = BigDecimal(durationText)
                                .add(BigDecimal.valueOf(elapsedDuration.element)).toDouble()

                            elapsedDuration.element = elapsedDurationLoc


                        }
                        return@forEachLine
                    }

                    // parsing sprite attributes, assuming they come right before the image line
                    if (line.startsWith("")) {
                        // Attributes are comma-separated key=value pairs. Every entry needs an
                        // '=', or it[1] throws, and a repeated key keeps its last value.
                        val spriteEntries = line.substringAfter("").split(",")
                            .associate {
                                it.split("=", limit = 2).let { it[0] to it[1] }
                            }
                        // Size is read as height x width and layout as rows x columns, and a
                        // missing key falls back to the default size string. For example, size
                        // 90x160 gives tileHeight 90 and tileWidth 160.
                        val tileHeight = (spriteEntries[ThumbnailParser.sizeKey()]
                            ?: ThumbnailParser.defaultSize()).trim().split(
                            'x').let{
                            it[0].toInt()
                        }

                        val tileWidth = (spriteEntries[ThumbnailParser.sizeKey()]
                            ?: ThumbnailParser.defaultSize()).trim().split(
                            'x').let{
                            it[1].toInt()
                        }

                        val rows = (spriteEntries[ThumbnailParser.layoutKey()]
                            ?: ThumbnailParser.defaultSize()).trim().split(
                            'x').let{
                            it[0].toInt()
                        }

                        val columns = (spriteEntries[ThumbnailParser.layoutKey()]
                            ?: ThumbnailParser.defaultSize()).trim().split(
                            'x').let{
                            it[1].toInt()
                        }

                        val duration =
                            spriteEntries[ThumbnailParser.durationKey()]?.trim()?.toDouble() ?: 0.0

                        // The sprite info is held until the next image line uses it, so the
                        // attributes must come before that line.
                        spriteInfo = ThumbnailParser.SpriteInfo(duration, rows, columns, tileHeight, tileWidth)
                        return@forEachLine
                    }


                    // ENDLIST forces VOD, whatever playlist type came earlier.
                    if (line.startsWith("#EXT-X-ENDLIST")) {
                        ThumbnailParser.setLive(false)

                        ErrorLogger.log("thumbnail: VOD asset i.e. playlist has ENDLIST")
                        return@forEachLine
                    }

                    // Any other tag is ignored, so everything past this point is treated as an
                    // image URI.
                    if (line.startsWith("#")) {
                        ErrorLogger.log("thumbnail: parseVariantManifest: starts with tag and has to be processed ...")
                        return@forEachLine
                    }


                    // Relative URIs are resolved against the parser's base URL. A
                    // NullPointerException during resolution gives a fallback URI instead of
                    // aborting the parse.
                    val resolvedSegmentUri = try {
                        Uri.parse(UriUtil.resolve(ThumbnailParser.baseUrl(), line))
                    } catch (ex: NullPointerException) {
                        Uri.parse("")
                    }

                    if (spriteInfo != null) {
                        var start = previousEnd.element
                        // The first tile ends at previousEnd plus the smaller of the sprite
                        // duration and the current segment duration. For example, 0 plus min(4,
                        // 10) gives 4.
                        var end = if(spriteInfo!!.duration > thumbnailsDuration) BigDecimal(
                            thumbnailsDuration
                        )
                            .add(BigDecimal.valueOf(previousEnd.element)).toDouble()
                        else BigDecimal(spriteInfo!!.duration)
                            .add(BigDecimal.valueOf(previousEnd.element)).toDouble()
                        var lastItem = false

                        // sprite
                        spriteLoop@ for (column in 0 until spriteInfo!!.columns * spriteInfo!!.tileHeight step spriteInfo!!.tileHeight) {
                            for (row in 0 until (spriteInfo!!.rows * spriteInfo!!.tileWidth) step spriteInfo!!.tileWidth) {
                                // A zero-length span, where end equals the previous end, adds no
                                // thumbnail but still runs the bookkeeping below.
                                if (previousEnd.element != end) {
                                    ThumbnailParser.addThumbnail(
                                        previousEnd.element,
                                        end,
                                        resolvedSegmentUri,
                                        spriteInfo!!.tileWidth,
                                        spriteInfo!!.tileHeight,
                                        row,
                                        column,
                                        true
                                    )
                                }
                                previousEnd.element = end

                                // lastItem is set only after a clamp, so the clamped tile is added
                                // on the next iteration before the loop breaks.
                                if (lastItem) {
                                    ErrorLogger.log("thumbnail: parseVariantManifest: sprite duration greater than mediaDuration, breaking...")
                                    break@spriteLoop
                                }
                                start = end

                                end = BigDecimal(spriteInfo!!.duration)
                                    .add(BigDecimal.valueOf(start)).toDouble()


                                // End is compared with the elapsed total rounded up but clamped to
                                // the exact total. For example, with elapsed 9.5 only an end above
                                // 10 is clamped.
                                if(end > ceil(elapsedDuration.element)){
                                    end = elapsedDuration.element
                                    lastItem = true
                                }

                            }
                        }
                        // Cleared so the sprite attributes apply to this one image line only, and
                        // the next plain image takes the single-thumbnail branch.
                        spriteInfo = null
                    } else {
                        // A plain image covers everything from the last thumbnail's end up to the
                        // current elapsed total, at the default tile size and zero offsets.
                        ThumbnailParser.addThumbnail(
                            previousEnd.element,
                            elapsedDuration.element,
                            resolvedSegmentUri,
                            ThumbnailParser.defaultTileHeight(),
                            ThumbnailParser.defaultTileWidth(),
                            0,
                            0,
                            false
                        )
                        // Advancing previousEnd makes the next thumbnail start where this one
                        // stopped.
                        previousEnd.element = elapsedDuration.element
                    }
                }
            }
        }

        // Sent once after the reader closes, whether or not any thumbnail was added.
        ThumbnailParser.handler().sendEmptyMessage(108)
    }

    override fun invoke() {
        parseManifest()
    }
}
