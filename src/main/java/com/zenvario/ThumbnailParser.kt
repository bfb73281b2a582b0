/*
 * Reads the image-stream entries of an HLS master manifest and loads their playlists one at a time
 * on a single background handler thread. parseMasterManifest records the playlists, passes a copy
 * to playerListener and posts the first load. loadPlaylist fetches the playlist at currentIndex
 * and hands its text to ThumbnailPlaylistParser. When MSG_PLAYLIST_PARSED arrives, spriteCache is
 * copied into thumbnails under that playlist's resolution and the next index is loaded. playlists,
 * thumbnails and spriteCache are read and written under their own locks, because getThumbnails and
 * addThumbnail may be called off the worker thread.
 */
package com.zenvario

import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.media3.common.util.UriUtil
import com.mirovio.mkplayer.thumbnail.MKThumbnail
import com.mirovio.mkplayer.thumbnail.model.MKPImageMediaPlaylist
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.regex.Pattern

/**
 * Thumbnails of an HLS source: the image media playlists that its master manifest names
 * (EXT-X-IMAGE-STREAM-INF), each fetched and read by ThumbnailPlaylistParser on a worker thread,
 * one resolution after the other. Thumbnails are kept by resolution.
 */
object ThumbnailParser {
    class SpriteInfo(val duration: Double, val rows: Int, val columns: Int, val tileHeight: Int, val tileWidth: Int)

    /**
     * These are the worker's message codes. The load and retry messages both run loadPlaylist, and
     * the parsed message stores the current resolution's thumbnails and moves on.
     */
    private const val MSG_LOAD_PLAYLIST = 106
    private const val MSG_RETRY_PLAYLIST = 107
    private const val MSG_PLAYLIST_PARSED = 108
    /**
     * This is the number of retries allowed for one playlist. The counter is reset when a playlist
     * parses or a new manifest arrives.
     */
    private const val MAX_RETRIES = 3

    private val imageStreamPattern = Pattern.compile("#EXT-X-IMAGE-STREAM-INF:(.*)")
    /**
     * Matches one NAME=value pair of an attribute list. A quoted value may hold commas, so
     * CODECS="a,b" stays one value, while an unquoted value ends at the next comma.
     */
    private val attributePattern = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)")
    private val playlistTypePattern = Pattern.compile("#EXT-X-PLAYLIST-TYPE:(\\w*)")
    private val targetDurationPattern = Pattern.compile("#EXT-X-TARGETDURATION:([\\d.]+)")
    private val extInfPattern = Pattern.compile("#EXTINF:([\\d.]+)")

    private val client = OkHttpClient()

    /** Address of the source's master manifest; playlist addresses are resolved against it. */
    @Volatile
    var sourceUrl: String = ""
    var playerListener: PlayerEventDispatcher? = null

    val playlists: MutableList<MKPImageMediaPlaylist> = ArrayList()
    val resolutionPlaylists: List<MKPImageMediaPlaylist> get() = playlists
    val thumbnails: MutableMap<String, MutableList<MKThumbnail>> = HashMap()
    private val spriteCache: MutableList<MKThumbnail> = ArrayList()

    var playlistUrl = ""
    var baseUrl = ""
    var currentResolution = ""
    var currentIndex = 0
    var totalCount = 0
    var retryCount = 0
    var isFirstRequest = true
    var imageWidth = 0
    var imageHeight = 0
    private var live = false
    private var targetDuration = 0.0
    private var segmentDuration = 0.0

    /**
     * Built on first use. Every message runs in order on this one thread, so the blocking fetch in
     * loadPlaylist never runs on the caller's thread.
     */
    val handler: Handler by lazy {
        val thread = HandlerThread("ThumbnailParser").apply { start() }
        Handler(thread.looper) { handle(it); true }
    }

    fun handler(): Handler = handler

    fun baseUrl(): String = baseUrl

    fun spriteCache(): MutableList<MKThumbnail> = spriteCache

    fun playlistTypePattern(): Pattern = playlistTypePattern

    fun targetDurationPattern(): Pattern = targetDurationPattern

    fun extInfPattern(): Pattern = extInfPattern

    /** Attribute names of a tile line (EXT-X-TILES) and the size assumed when one is missing. */
    fun sizeKey() = "RESOLUTION"

    fun layoutKey() = "LAYOUT"

    fun durationKey() = "DURATION"

    fun defaultSize() = "1x1"

    /**
     * Tile size used when a tile line gives none. It is the width and height last read from a
     * playlist's RESOLUTION, and 0 until one parses.
     */
    fun defaultTileHeight() = imageHeight

    fun defaultTileWidth() = imageWidth

    fun isLive() = live

    fun setLive(isLive: Boolean) {
        live = isLive
    }

    fun setTargetDuration(duration: Double) {
        targetDuration = duration
    }

    fun setSegmentDuration(duration: Double) {
        segmentDuration = duration
    }

    /**
     * The arguments reach MKThumbnail in a different order: x and y come before width and height
     * there.
     */
    fun addThumbnail(start: Double, end: Double, uri: Uri, width: Int, height: Int, x: Int, y: Int, tile: Boolean) {
        synchronized(spriteCache) {
            spriteCache += MKThumbnail(start, end, uri, x, y, width, height, "", tile)
        }
    }

    /** Reads the image playlists of a master manifest and starts loading their thumbnails. */
    fun parseMasterManifest(manifest: String) {
        // Each image-stream line becomes one playlist entry, and a line without a URI attribute is
        // dropped. Missing numbers default to 0 and missing strings to empty.
        val found = manifest.lines().mapNotNull { line ->
            val matcher = imageStreamPattern.matcher(line.trim())
            if (!matcher.find()) return@mapNotNull null
            val attributes = HashMap<String, String>()
            val attributeMatcher = attributePattern.matcher(matcher.group(1) ?: "")
            while (attributeMatcher.find()) {
                // Quotes are stripped, so RESOLUTION="320x180" is stored as 320x180. A repeated
                // name keeps its last value.
                attributes[attributeMatcher.group(1)!!] = attributeMatcher.group(2)!!.trim('"')
            }
            MKPImageMediaPlaylist(
                attributes["BANDWIDTH"]?.toIntOrNull() ?: 0,
                attributes["AVERAGE-BANDWIDTH"]?.toIntOrNull() ?: 0,
                attributes["RESOLUTION"] ?: "",
                attributes["CODECS"] ?: "",
                attributes["URI"] ?: return@mapNotNull null
            )
        }
        // With nothing found, the earlier playlists and counters stay as they were and no load is
        // posted.
        if (found.isEmpty()) {
            ErrorLogger.log("thumbnail: no image media playlist in the master manifest")
            return
        }
        synchronized(playlists) {
            playlists.clear()
            playlists.addAll(found)
        }
        // The counters are reset before the first load is posted, so a new manifest starts from
        // its first playlist.
        totalCount = found.size
        currentIndex = 0
        retryCount = 0
        playerListener?.notifyThumbnailAvailable(found.toMutableList())
        handler.sendEmptyMessage(MSG_LOAD_PLAYLIST)
    }

    /** The thumbnail shown at [time] seconds, from the given resolution or else the first one loaded. */
    fun getThumbnail(time: Double, resolution: String?): MKThumbnail? =
        getThumbnails(resolution).firstOrNull { time >= it.start && time < it.end }

    /**
     * A null resolution falls back to whichever key the HashMap yields first. An unknown
     * resolution gives an empty list, and any result is a copy taken under the lock.
     */
    fun getThumbnails(resolution: String?): List<MKThumbnail> = synchronized(thumbnails) {
        val key = resolution ?: thumbnails.keys.firstOrNull() ?: return emptyList()
        thumbnails[key]?.toList().orEmpty()
    }

    private fun handle(message: Message) {
        when (message.what) {
            MSG_LOAD_PLAYLIST, MSG_RETRY_PLAYLIST -> loadPlaylist()
            MSG_PLAYLIST_PARSED -> {
                synchronized(thumbnails) {
                    // The cache is copied under both locks, so a reader of thumbnails sees either
                    // the old list or the whole new one.
                    thumbnails[currentResolution] = synchronized(spriteCache) { spriteCache.toMutableList() }
                }
                isFirstRequest = false
                retryCount = 0
                // With three playlists, indexes 0, 1 and 2 are loaded, and the third parse ends
                // the round.
                if (++currentIndex < totalCount) {
                    handler.sendEmptyMessage(MSG_LOAD_PLAYLIST)
                } else if (live && targetDuration > 0) {
                    // live playlists grow: read them all again, from the first, after one target duration
                    currentIndex = 0
                    // With a target duration of 6 s, the round restarts from index 0 after 6000
                    // ms.
                    handler.sendEmptyMessageDelayed(MSG_LOAD_PLAYLIST, (targetDuration * 1000).toLong())
                }
            }
        }
    }

    private fun loadPlaylist() {
        // An index past the end of the list ends the chain without a message.
        val playlist = synchronized(playlists) { playlists.getOrNull(currentIndex) } ?: return
        // A relative playlist URI resolves against the master manifest's address, and an absolute
        // one is kept as it is.
        playlistUrl = UriUtil.resolve(sourceUrl, playlist.uri)
        baseUrl = playlistUrl
        currentResolution = playlist.resolution
        // A RESOLUTION of 320x180 sets the default tile size to 320 by 180. A value that is not
        // two integers leaves the previous size.
        playlist.resolution.split("x").mapNotNull { it.trim().toIntOrNull() }.takeIf { it.size == 2 }?.let {
            imageWidth = it[0]
            imageHeight = it[1]
        }
        // This call blocks the worker thread. A non-success status counts as a failure, the same
        // as an exception.
        val body = try {
            client.newCall(Request.Builder().url(playlistUrl).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            ErrorLogger.log("thumbnail: loading $playlistUrl failed: ${e.message}")
            null
        }
        if (body == null) {
            // The check uses the count before the increment, so retries wait 1 s, 2 s and 3 s.
            // After the fourth failure no further playlist is loaded.
            if (retryCount++ < MAX_RETRIES) {
                handler.sendEmptyMessageDelayed(MSG_RETRY_PLAYLIST, 1000L * retryCount)
            }
            return
        }
        // Each playlist gets fresh holders that start at 0.0.
        ThumbnailPlaylistParser(body, Ref.DoubleRef(), Ref.DoubleRef()).invoke()
    }
}
