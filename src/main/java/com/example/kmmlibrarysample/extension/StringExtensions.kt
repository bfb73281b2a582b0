package com.example.kmmlibrarysample.extension

import com.example.kmmlibrarysample.entity.BookmarkType
import com.example.kmmlibrarysample.entity.RailType
import com.example.kmmlibrarysample.helper.Controller
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * A combined channel id is the station id and the channel number: "<stationId>_<number>".
 */
private const val COMBINED_SEPARATOR = "_"
private const val CATCHUP_PREFIX = "catchup:"
private const val RECORDING_PREFIX = "recording:"

fun String.toCombinedId(number: Int = -1): String = "$this$COMBINED_SEPARATOR$number"

fun String?.fromCombinedId(): String = orEmpty().substringBeforeLast(COMBINED_SEPARATOR)

@JvmName("fromCombinedIdOf")
fun fromCombinedId(id: String?): String = id.fromCombinedId()

fun String.fromCombinedIdToChannelNumber(): String? =
    if (contains(COMBINED_SEPARATOR)) substringAfterLast(COMBINED_SEPARATOR).toIntOrNull()?.toString() else null

/**
 * Bookmark ids of catch-up programs start with "catchup:", those of recordings with "recording:";
 * every other id is a video.
 */
fun String.getBookmarkType(): BookmarkType = when {
    startsWith(CATCHUP_PREFIX) -> BookmarkType.CATCHUP
    startsWith(RECORDING_PREFIX) -> BookmarkType.RECORDING
    else -> BookmarkType.VIDEO
}

/**
 * The catch-up id that the server knows: the prefix and the channel number of the combined
 * station id go.
 */
fun String.convertBookmarkWithCombinedId(): String = removePrefix(CATCHUP_PREFIX).fromCombinedId()

/**
 * The rail a catalogue uri names in its first path segment, as in "app://rails/TVChannels/...".
 */
fun String.parseUri(): RailType? {
    val segment = substringAfter("://").split("/").getOrNull(1) ?: return null
    return RailType.entries.firstOrNull { it.name.equals(segment, ignoreCase = true) }
}

/**
 * "{KEY}" is replaced by the value under KEY, for each entry.
 */
fun String.replacePlaceholders(values: Map<String, String?>): String =
    values.entries.fold(this) { path, (key, value) -> path.replace("{$key}", value.orEmpty()) }

/**
 * True when the date (ISO-8601, or epoch seconds or milliseconds) is not in the future. Text that is
 * no date is not expired.
 */
fun String.isDateStringExpired(): Boolean {
    val millis = toLongOrNull()?.let { if (it < 100_000_000_000L) it * 1000 else it }
        ?: runCatching { Instant.parse(this).toEpochMilliseconds() }.getOrNull()
        ?: return false
    return millis <= Clock.System.now().toEpochMilliseconds()
}

/**
 * Appends the configured custom parameters (name to values) to a deep link's query.
 */
fun String.addCustomParameters(): String {
    val parameters = Controller.customParameters.filterValues { it.isNotEmpty() }
    if (parameters.isEmpty()) return this
    val query = parameters.entries.joinToString("&") { (name, values) -> "$name=${values.joinToString(",")}" }
    return this + (if (contains("?")) "&" else "?") + query
}

private val knownDeviceTypes = listOf(
    "Android", "AndroidFireTv", "AndroidRetail", "AndroidRetailFireTv", "AndroidSTB", "AndroidTV",
    "AppleTV", "iOS", "Web",
)

/**
 * The uri target of a device type: "AndroidFireTv" gives "android-fire-tv".
 */
fun String.toDeviceURITarget(): String =
    replace(Regex("(?<=[a-z])(?=[A-Z])"), "-").lowercase()

/**
 * The device type of a uri target, the reverse of toDeviceURITarget.
 */
fun fromDeviceURITarget(target: String): String =
    knownDeviceTypes.firstOrNull { it.toDeviceURITarget() == target.lowercase() }
        ?: target.split("-").joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
