/*
 * Reads the manifests the player downloads, passes what it finds to an
 * OnProgramDateTimeParsedListener, and rewrites DASH manifests in place. preprocessHttpResponse
 * branches on the request type. An HLS master body is forwarded whole. A DASH body gets an
 * accessibility element and has its audio codecs read by parseAudioCodecs. HLS variant or DASH
 * bodies are scanned for program date time, segment duration, a session id and pre-roll ad
 * markers. Four flags let each scan run once per loaded source, and the unload listener set up in
 * init clears them. Most scans run on new threads, so listener calls can arrive off the calling
 * thread.
 */
package com.zenvario

import android.util.Log
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback
import com.mirovio.mkplayer.OnProgramDateTimeParsedListener
import com.mirovio.mkplayer.util.MKUtil
import java.io.StringReader
import java.util.concurrent.Future
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.concurrent.thread
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * The player is taken only to register the unload reset; when it is null, the flags are never
 * cleared after their first use.
 */
internal class ManifestPreprocessor(
    private val timeParsedListener: OnProgramDateTimeParsedListener,
    player: Player?
) : PreprocessHttpResponseCallback {
    /**
     * Each flag is set before its scan runs, so later responses never repeat that scan, even when
     * it found nothing.
     */
    private var programDateTimeRequested = false
    private var variantManifestChecked = false
    private var segmentDurationRequested = false
    private var vsppSessionIdRequested = false

    init {
        player?.on(SourceEvent.Unloaded::class) {
            // A newly loaded source gets its manifests parsed again
            programDateTimeRequested = false
            segmentDurationRequested = false
            vsppSessionIdRequested = false
            variantManifestChecked = false
        }
    }

    override fun preprocessHttpResponse(
        type: HttpRequestType,
        response: HttpResponse
    ): Future<HttpResponse>? {

        // Master playlists are forwarded on every call, decoded as UTF-8, with no flag.
        if (HttpRequestType.ManifestHlsMaster == type) {
            timeParsedListener.onMasterManifestResponse(String(response.body, CharsetConstants.UTF_8))
        } else if (HttpRequestType.ManifestDash == type) {
            Log.d(
                "MKPlayer",
                "Inserting CEA-608 Accessibility tag into primary video adaptation set"
            )
            val manifest = String(response.body)

            // Lazy .*? does not cross line breaks, so only an opening tag on one line with id="1"
            // before contentType="video" matches. Each match keeps its text and gets the
            // Accessibility element on a new line right after it.
            val regex = Regex("<AdaptationSet.*?id=\"1\".*?contentType=\"video\".*?>")
            val replacedManifest = regex.replace(manifest) { matchTag ->
                "${matchTag.value}\n<Accessibility schemeIdUri=\"urn:scte:dash:cc:cea-608:2015\"/>"
            }
            // The change reaches the player only through this assignment to the response object,
            // and the audio codecs are then read from the rewritten text.
            response.body = replacedManifest.toByteArray(Charsets.UTF_8)
            parseAudioCodecs(replacedManifest)
        }

        if (HttpRequestType.ManifestHlsVariant == type && !programDateTimeRequested) {
            programDateTimeRequested = true
            val hlsVariantManifest = String(response.body, CharsetConstants.UTF_8)

            thread(true) {
                // Splitting on # makes each tag one piece, and only the first piece holding the
                // tag is used. substringAfter keeps everything up to the next #, so the value can
                // still carry a newline and a segment URI.
                hlsVariantManifest.split("#")
                    .filter { line -> line.contains("EXT-X-PROGRAM-DATE-TIME") }
                    .forEachIndexed { index, s ->
                        if (index == 0) {
                            val pdt: String = s.substringAfter("TIME:")
                            val format = MKUtil.getDateTimeFormat(pdt)
                            timeParsedListener.onProgramDateTimeParsed(
                                MKUtil.getTimeInSec(
                                    pdt,
                                    format
                                )
                            )
                        } else {
                            Log.e("MKPlayer", "preprocessHttpResponse: ignoring program date time")
                        }
                    }
            }
        }

        // One flag covers both formats, so whichever of an HLS variant or DASH manifest arrives
        // first is the only one measured; other request types decode the body but start no thread.
        if (!segmentDurationRequested) {
            val manifest = String(response.body, CharsetConstants.UTF_8)

            if (HttpRequestType.ManifestHlsVariant == type) {
                segmentDurationRequested = true
                thread(true) {
                    manifest
                        .split("#")
                        .filter { line -> line.contains("EXTINF") }
                        .forEachIndexed { index, segmentDuration ->
                            if (index == 0) {
                                // For example, the piece EXTINF:6.006,\nseg.ts becomes
                                // 6.006,\nseg.ts, then 6.006 before the comma, and is sent as
                                // 6.006S.
                                val segmentDur = segmentDuration.substringAfter("EXTINF:")
                                if (segmentDur.isNotEmpty()) {
                                    val sgmntDuration =
                                        segmentDur.substringBefore(",").plus("S")
                                    timeParsedListener.onSegmentDurationParsed(sgmntDuration)
                                }
                            } else {
                                Log.e(
                                    "MKPlayer",
                                    "preprocessHttpResponse: ignoring segment duration parsing"
                                )
                            }
                        }
                }
            } else if (HttpRequestType.ManifestDash == type) {
                segmentDurationRequested = true
                thread(true) {
                    // Splitting on spaces isolates attributes, so maxSegmentDuration="PT2S" gives
                    // 2S after PT and before the quote, the same seconds-with-S form as the HLS
                    // path.
                    manifest
                        .split(" ")
                        .filter { line -> line.contains("maxSegmentDuration") }
                        .forEachIndexed { index, segmentDuration ->
                            if (index == 0) {
                                val segmentDur =
                                    segmentDuration.substringAfter("PT").substringBefore("\"")
                                timeParsedListener.onSegmentDurationParsed(segmentDur)
                            } else {
                                Log.e(
                                    "MKPlayer",
                                    "preprocessHttpResponse: ignoring segment duration parsing"
                                )
                            }
                        }
                }
            }
        }

        // The request type is not checked, so the first response of any type since load is
        // scanned, and the flag is set whether or not a line containing context turns up.
        if (!vsppSessionIdRequested) {
            val vsppManifest = String(response.body, CharsetConstants.UTF_8)
            vsppSessionIdRequested = true

            thread(true) {
                vsppManifest.split("\n")
                    .filter { line -> line.contains("context") }
                    .forEachIndexed { index, s ->
                        if (index == 0) {
                            // For example, a line ending in context abc-123 gives abc.
                            val vsppSessionId: String = s.substringAfter("context ").substringBefore("-")
                            timeParsedListener.onVsppSessionIdParsed(vsppSessionId)
                        } else {
                            Log.e("MKPlayer", "preprocessHttpResponse: ignoring vsppSessionId parsing")
                        }
                    }
            }
        }

        // Runs on the calling thread and reports true only when the first variant manifest since
        // load holds a DATERANGE tag, an AD-BREAK id and a pre-roll ad type.
        if (HttpRequestType.ManifestHlsVariant == type) {
            val hlsVariantManifest = String(response.body)
            if (!variantManifestChecked) {
                timeParsedListener.onVariantManifestParsed(
                    hlsVariantManifest.contains("#EXT-X-DATERANGE") &&
                            hlsVariantManifest.contains("ID=\"AD-BREAK") &&
                            hlsVariantManifest.contains("X-AD-TYPE=\"pre-roll\""),
                )
                variantManifestChecked = true
            }
        }

        // Null is returned in every case; the DASH rewrite takes effect only through the body
        // assigned above.
        return null
    }

    /**
     * Lists, in document order, the codecs of the first Representation found anywhere under each
     * audio AdaptationSet. Any exception is logged and the listener is not called; otherwise it
     * gets the list even when it is empty.
     */
    fun parseAudioCodecs(manifest: String) {
        try {
            val factory = DocumentBuilderFactory.newInstance()
            // Refuse DOCTYPE declarations so that a remote manifest cannot pull in external entities
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ignored: ParserConfigurationException) {
                // Not every parser knows this feature; parsing goes on without it
            }
            val builder = factory.newDocumentBuilder()
            val doc = builder.parse(InputSource(StringReader(manifest)))

            val audioCodecsList = mutableListOf<String>()
            val adaptationSets = doc.getElementsByTagName("AdaptationSet")
            for (i in 0 until adaptationSets.length) {
                val adaptationSet = adaptationSets.item(i) as Element
                if (adaptationSet.getAttribute("contentType") == "audio") {
                    val representations = adaptationSet.getElementsByTagName("Representation")
                    if (representations.length > 0) {
                        val representation = representations.item(0) as Element
                        var codecValue = representation.getAttribute("codecs")
                        // A known codec string is replaced by its mapped name, and any string not
                        // in the map is kept as written.
                        codecValue = CodecMappings.getCodecNames()[codecValue] ?: codecValue
                        audioCodecsList.add(codecValue)
                    }
                }
            }
            timeParsedListener.onAudioCodecsParsed(audioCodecsList.toList())
        } catch (e: Exception) {
            Log.d("MKPlayer", "Manifest file parsing failed with exception - ${e.message}")
        }
    }
}
