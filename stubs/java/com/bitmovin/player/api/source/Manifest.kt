// Stand-in for the video player SDK's public API (reading a source's manifest through the network config; no media is decoded): no real SDK behind it.
package com.bitmovin.player.api.source

import android.net.Uri
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.api.network.NetworkConfig
import java.io.IOException
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

internal class Manifest(
    val isLive: Boolean,
    /** The length of a VOD source, or of the window that a live source can be shifted back in. */
    val duration: Double,
    val videoQualities: List<VideoQuality>,
    val audioQualities: List<AudioQuality>,
    val audioTracks: List<AudioTrack>,
    val subtitleTracks: List<SubtitleTrack>,
    val dateRanges: List<DateRangeMetadata>,
    val thumbnails: ThumbnailTiles?,
    /** Epoch seconds of the first segment's program date time, which is relative time 0. */
    private val programDateTime: Double? = null,
) {
    /** The date ranges that start on the source's timeline, by their relative start time. */
    val timedDateRanges: List<Pair<Double, DateRangeMetadata>> =
        programDateTime?.let { start -> dateRanges.map { it.startDate - start to it } }.orEmpty()

    companion object {
        /** Downloads and reads the manifests of [config] on the calling thread; [downloaded] hears of each download. */
        fun load(config: SourceConfig, network: NetworkConfig?, downloaded: (SourceEvent.DownloadFinished) -> Unit): Manifest {
            val fetch = { type: HttpRequestType, url: String -> fetch(type, url, network, downloaded) }
            return when (config.type) {
                SourceType.Hls -> readHls(config.url, fetch)
                SourceType.Dash -> readDash(config.url, fetch(HttpRequestType.ManifestDash, config.url))
                // A progressive source gets a duration of 0 here, whereas the SDK takes its
                // duration from the loaded media.
                SourceType.Progressive -> Manifest(false, 0.0, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null)
            }
        }

        // Only manifest downloads pass through here, so the preprocess callbacks and
        // DownloadFinished events cover manifests alone in this stub; the SDK also runs them for
        // segment and other downloads.
        private fun fetch(type: HttpRequestType, url: String, network: NetworkConfig?, downloaded: (SourceEvent.DownloadFinished) -> Unit): String {
            val started = System.nanoTime()
            val plain = HttpRequest(url, "GET")
            val request = network?.preprocessHttpRequestCallback?.preprocessHttpRequest(type, plain)?.get() ?: plain
            val connection = URL(request.url).openConnection() as HttpURLConnection
            try {
                request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                val status = connection.responseCode
                val ok = status in 200..299
                val body = (if (ok) connection.inputStream else connection.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
                downloaded(SourceEvent.DownloadFinished(type, status, request.url, connection.contentType,
                    (System.nanoTime() - started) / 1e9, body.size.toLong(), ok))
                if (!ok) throw IOException("HTTP $status for ${request.url}")
                val received = HttpResponse(request, status, body)
                val response = network?.preprocessHttpResponseCallback?.preprocessHttpResponse(type, received)?.get() ?: received
                return String(response.body, Charsets.UTF_8)
            } finally {
                connection.disconnect()
            }
        }

        private fun readHls(url: String, fetch: (HttpRequestType, String) -> String): Manifest {
            val master = fetch(HttpRequestType.ManifestHlsMaster, url)
            val lines = master.lines().map { it.trim() }
            val video = mutableListOf<VideoQuality>()
            val audio = mutableListOf<AudioTrack>()
            val subtitles = mutableListOf<SubtitleTrack>()
            var variantUrl: String? = null
            lines.forEachIndexed { index, line ->
                val a = attributes(line)
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    val uri = lines.drop(index + 1).firstOrNull { it.isNotEmpty() && !it.startsWith("#") } ?: return@forEachIndexed
                    if (variantUrl == null) variantUrl = URL(URL(url), uri).toString()
                    val size = a["RESOLUTION"]?.split("x")?.map { it.toIntOrNull() ?: 0 }
                    val bitrate = a["BANDWIDTH"]?.toIntOrNull() ?: 0
                    val height = size?.getOrNull(1) ?: 0
                    video += VideoQuality(video.size.toString(), label(height, bitrate), bitrate, a["CODECS"],
                        a["FRAME-RATE"]?.toFloatOrNull() ?: 0f, size?.getOrNull(0) ?: 0, height)
                } else if (line.startsWith("#EXT-X-MEDIA:") && a["TYPE"] == "AUDIO") {
                    audio += AudioTrack(audio.size.toString(), a["NAME"] ?: a["LANGUAGE"].orEmpty(), a["LANGUAGE"])
                } else if (line.startsWith("#EXT-X-MEDIA:") && a["TYPE"] == "SUBTITLES") {
                    subtitles += SubtitleTrack(subtitles.size.toString(), a["NAME"] ?: a["LANGUAGE"].orEmpty(), a["LANGUAGE"])
                }
            }
            // A master playlist names its variants; a media playlist is its own variant.
            val variant = variantUrl?.let { fetch(HttpRequestType.ManifestHlsVariant, it) } ?: master
            val length = Regex("#EXTINF:([0-9.]+)").findAll(variant).sumOf { it.groupValues[1].toDouble() }
            val live = !variant.contains("#EXT-X-ENDLIST") && !variant.contains("#EXT-X-PLAYLIST-TYPE:VOD")
            val dateRanges = variant.lines().filter { it.startsWith("#EXT-X-DATERANGE:") }.map { line ->
                val a = attributes(line)
                DateRangeMetadata(
                    a["ID"].orEmpty(), a["CLASS"], a["START-DATE"]?.let { epochSeconds(it) } ?: 0.0,
                    a["DURATION"]?.toDoubleOrNull(), a["PLANNED-DURATION"]?.toDoubleOrNull(), a["END-ON-NEXT"] == "YES",
                    a.filterKeys { it.startsWith("X-") },
                )
            }
            val programDateTime = Regex("#EXT-X-PROGRAM-DATE-TIME:(\\S+)").find(variant)?.let { epochSeconds(it.groupValues[1]) }
            return Manifest(live, length, video, emptyList(), audio, subtitles, dateRanges, null, programDateTime)
        }

        private fun readDash(url: String, mpd: String): Manifest {
            val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(mpd))).documentElement
            val live = root.getAttribute("type") == "dynamic"
            val video = mutableListOf<VideoQuality>()
            val audioQualities = mutableListOf<AudioQuality>()
            val audio = mutableListOf<AudioTrack>()
            val subtitles = mutableListOf<SubtitleTrack>()
            var thumbnails: ThumbnailTiles? = null
            val sets = root.getElementsByTagName("AdaptationSet")
            for (i in 0 until sets.length) {
                val set = sets.item(i) as Element
                val reps = children(set, "Representation")
                val kind = set.getAttribute("contentType").ifEmpty {
                    set.getAttribute("mimeType").ifEmpty { reps.firstOrNull()?.getAttribute("mimeType").orEmpty() }.substringBefore('/')
                }
                val language = set.getAttribute("lang").ifEmpty { null }
                val name = children(set, "Label").firstOrNull()?.textContent ?: language
                fun attr(rep: Element, key: String) = rep.getAttribute(key).ifEmpty { set.getAttribute(key) }
                when (kind) {
                    "video" -> reps.forEach { rep ->
                        val bitrate = attr(rep, "bandwidth").toIntOrNull() ?: 0
                        val height = attr(rep, "height").toIntOrNull() ?: 0
                        val rate = attr(rep, "frameRate").split("/").mapNotNull { it.toFloatOrNull() }
                        video += VideoQuality(rep.getAttribute("id"), label(height, bitrate), bitrate, attr(rep, "codecs").ifEmpty { null },
                            if (rate.size == 2 && rate[1] != 0f) rate[0] / rate[1] else rate.firstOrNull() ?: 0f,
                            attr(rep, "width").toIntOrNull() ?: 0, height)
                    }
                    "audio" -> {
                        // Track ids count the audio sets in document order.
                        audio += AudioTrack(audio.size.toString(), name ?: "Audio ${audio.size + 1}", language)
                        if (audio.size == 1) reps.forEach { rep ->
                            val bitrate = attr(rep, "bandwidth").toIntOrNull() ?: 0
                            audioQualities += AudioQuality(rep.getAttribute("id"), label(0, bitrate), bitrate, attr(rep, "codecs").ifEmpty { null })
                        }
                    }
                    "text" -> subtitles += SubtitleTrack(set.getAttribute("id").ifEmpty { subtitles.size.toString() },
                        name ?: "Subtitles ${subtitles.size + 1}", language)
                    "image" -> reps.firstOrNull()?.let { rep ->
                        val template = children(rep, "SegmentTemplate").firstOrNull() ?: children(set, "SegmentTemplate").firstOrNull()
                        val grid = (children(rep, "EssentialProperty") + children(set, "EssentialProperty"))
                            .firstOrNull { it.getAttribute("schemeIdUri").contains("thumbnail_tile") }
                            ?.getAttribute("value")?.split("x")?.mapNotNull { it.toIntOrNull() }
                        if (template != null) thumbnails = ThumbnailTiles(
                            url, rep.getAttribute("id"), template.getAttribute("media"),
                            (template.getAttribute("duration").toDoubleOrNull() ?: 0.0) / (template.getAttribute("timescale").toDoubleOrNull() ?: 1.0),
                            template.getAttribute("startNumber").toLongOrNull() ?: 1L,
                            grid?.getOrNull(0) ?: 1, grid?.getOrNull(1) ?: 1,
                            attr(rep, "width").toIntOrNull() ?: 0, attr(rep, "height").toIntOrNull() ?: 0,
                        )
                    }
                }
            }
            val length = seconds(root.getAttribute(if (live) "timeShiftBufferDepth" else "mediaPresentationDuration"))
            return Manifest(live, length, video, audioQualities, audio, subtitles, emptyList(), thumbnails)
        }

        private fun attributes(line: String): Map<String, String> =
            Regex("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)").findAll(line.substringAfter(':'))
                .associate { it.groupValues[1] to it.groupValues[2].trim('"') }

        private fun children(parent: Element, tag: String): List<Element> =
            (0 until parent.childNodes.length).map { parent.childNodes.item(it) }.filterIsInstance<Element>().filter { it.tagName == tag }

        /** An ISO 8601 duration such as PT1H2M3.5S in seconds; 0 when absent. */
        private fun seconds(duration: String): Double {
            val m = Regex("P(?:([0-9.]+)D)?(?:T(?:([0-9.]+)H)?(?:([0-9.]+)M)?(?:([0-9.]+)S)?)?").matchEntire(duration) ?: return 0.0
            val (d, h, min, s) = m.destructured
            return listOf(d to 86400.0, h to 3600.0, min to 60.0, s to 1.0).sumOf { (v, unit) -> (v.toDoubleOrNull() ?: 0.0) * unit }
        }

        private fun epochSeconds(date: String): Double? =
            runCatching { OffsetDateTime.parse(date).toInstant().toEpochMilli() / 1000.0 }.getOrNull()

        private fun label(height: Int, bitrate: Int) = if (height > 0) "${height}p" else "${bitrate / 1000} kbps"
    }
}

/** The tiles of a DASH image adaptation set: one image per segment, split into a grid of columns x rows. */
internal class ThumbnailTiles(
    private val manifestUrl: String,
    private val representationId: String,
    private val media: String,
    private val segmentDuration: Double,
    private val startNumber: Long,
    private val columns: Int,
    private val rows: Int,
    private val width: Int,
    private val height: Int,
) {
    fun at(time: Double): Thumbnail? {
        if (segmentDuration <= 0.0 || time < 0.0 || media.isEmpty()) return null
        val segment = (time / segmentDuration).toLong()
        val tileDuration = segmentDuration / (columns * rows)
        val tile = ((time - segment * segmentDuration) / tileDuration).toInt().coerceAtMost(columns * rows - 1)
        val path = media.replace("\$RepresentationID\$", representationId).replace("\$Number\$", (startNumber + segment).toString())
        val tileWidth = width / columns
        val tileHeight = height / rows
        val start = segment * segmentDuration + tile * tileDuration
        return Thumbnail(start, start + tileDuration, "", Uri.parse(URL(URL(manifestUrl), path).toString()),
            tile % columns * tileWidth, tile / columns * tileHeight, tileWidth, tileHeight)
    }
}
