package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.analytics.MKAnalyticEvent
import com.example.kmmlibrarysample.entity.domain.common.VOBootstrap
import com.example.kmmlibrarysample.entity.domain.common.VOStore
import com.example.kmmlibrarysample.entity.dto.MKSerieDetailResponse
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import java.util.Stack
import kotlin.random.Random

/**
 * Process-wide state of the library. The values saved through LocalStorageManager (bootstrap,
 * configuration file parts) are decoded on first read and kept until resetConfig is called with
 * their storage key.
 */
object Controller {
    private val json = Json { ignoreUnknownKeys = true }
    private val localStorage get() = LocalStorageManager()
    private val configs = mutableMapOf<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> config(key: String, read: () -> T): T = synchronized(configs) {
        if (configs.containsKey(key)) configs[key] as T else read().also { configs[key] = it }
    }

    private inline fun <reified T> decoded(value: String?): T? =
        value?.let { runCatching { json.decodeFromString<T>(it) }.getOrNull() }

    fun resetConfig(key: String) {
        synchronized(configs) { configs.remove(key) }
    }

    fun clearController() {
        synchronized(configs) { configs.clear() }
        storeId = ""
        storeIdList = listOf()
        storeIdStack.clear()
        serieInfo = null
        updatedChannelUtc = 0L
        playOptionsId = ""
        detailId = ""
        lastPlayOptionsEventId = null
        inHome = null
        inCountry = null
        dvrEnabled = false
        synchronized(analyticEvents) {
            analyticEvents.clear()
            serialNo = 0
        }
    }

    // Bootstrap
    @get:JvmName("bootstrapValue")
    val bootstrap: VOBootstrap
        get() = config("bootstrap") { decoded<VOBootstrap>(localStorage.getBootstrapData()) ?: VOBootstrap() }

    fun getBootstrap(): VOBootstrap = bootstrap

    // Configuration file
    val dynamicPivots: List<String>
        get() = config("uriPivots") { decoded<List<String>>(localStorage.getUriPivots()) ?: emptyList() }

    @get:JvmName("hubMapValue")
    val hubMap: Map<String, List<String>>
        get() = config("hubMap") { decoded<Map<String, List<String>>>(localStorage.getHubMap()) ?: emptyMap() }

    fun getHubMap(): Map<String, List<String>> = hubMap

    val appsHub: List<String>
        get() = config("appsHub") { decoded<List<String>>(localStorage.getAppsHub()) ?: emptyList() }

    val pbrsConfig: Map<String, List<String>>
        get() = config("PBRsConfig") { decoded<Map<String, List<String>>>(localStorage.getPBRsConfig()) ?: emptyMap() }

    val expiryVisible: Map<String, Int>
        get() = config("expiryVisible") { decoded<Map<String, Int>>(localStorage.getExpiryVisible()) ?: emptyMap() }

    val customParameters: Map<String, List<String>>
        get() = config("CustomParameters") { decoded<Map<String, List<String>>>(localStorage.getCustomParameters()) ?: emptyMap() }

    /**
     * The configured heartbeat in seconds; 0 when none is configured.
     */
    fun getHeartbeatInterval(): Long =
        decoded<String>(localStorage.getHeartbeatInterval())?.toLongOrNull() ?: 0L

    var minGhost: Int = 0
    var channelMapRefreshTime: Int = 14_400
    var remindersEnabled: Boolean = false
    var defaultFilterLocale: String? = null

    // The ghost-channel filter is on unless the device was started without it (AndroidRetail).
    val ghostFilters: Boolean get() = CacheStorage.getOrNull("ghost") != "false"
    val hasGhost: Boolean get() = minGhost > 0

    /**
     * Filters appended to every channel request: the default language when one is configured.
     */
    val defaultFilters: String get() = defaultFilterLocale?.let { ",language|$it" }.orEmpty()
    val defaultLanguagePivot: String get() = defaultFilterLocale?.let { "language|$it" }.orEmpty()

    // Device and session
    var bigScreen: Boolean = false
    val isBigScreen: Boolean get() = bigScreen
    var fireTv: Boolean = false
    val isFireTv: Boolean get() = fireTv
    var profileHeader: Boolean = true

    val deviceType: String get() = localStorage.getUserDeviceType().orEmpty()
    val loginType: LoginType get() = localStorage.getLoginType()
    val selectedProfileId: String? get() = localStorage.getSelectedProfileId()
    @get:JvmName("accessTokenValue")
    val accessToken: String? get() = localStorage.getAccessToken()
    @get:JvmName("refreshTokenValue")
    val refreshToken: String? get() = localStorage.getRefreshToken()
    val tokenExpires: String get() = localStorage.getTokenExpirationDate().orEmpty()

    fun getAccessToken(): String = accessToken.orEmpty()
    fun getRefreshToken(): String = refreshToken.orEmpty()

    var tenantId: String?
        get() = localStorage.getTenantId()
        set(value) = localStorage.saveTenantId(value)
    val tenant: String get() = tenantId.orEmpty()

    @set:JvmName("localValue")
    var local: String = ""
    val locale: String get() = localStorage.getLocale() ?: local.ifEmpty { "en" }

    fun setLocal(locale: String?) {
        localStorage.saveLocale(locale)
        local = locale.orEmpty()
    }

    var translationsBasePath: String? = null
    var preferencesCountry: String? = null

    /**
     * The profile header sent with profile-scoped calls: only when profiles are used (or the caller
     * forces it) and a profile is known.
     */
    fun getProfileHeader(profileId: String?, force: Boolean = false): Parameter? =
        if ((profileHeader || force) && !profileId.isNullOrEmpty()) Parameter("profileId", profileId) else null

    /**
     * The host prefix of the duplex socket: empty, the socket runs on the duplex host itself.
     */
    fun getPrefix(): String = ""

    fun generateHexString(length: Int = 32): String =
        (1..length).joinToString("") { Random.nextInt(16).toString(16) }

    // Store
    var storeId: String = ""
    var storeIdList: List<VOStore> = listOf()
    val storeIdStack = Stack<String>()
    val store: String
        get() = storeId.ifEmpty {
            (storeIdList.firstOrNull { it.isDefault == true } ?: storeIdList.firstOrNull())?.id.orEmpty()
        }

    // Location and rights
    var inHome: String? = null
    var inCountry: String? = null
    var url3PP: String? = null
    var dvrEnabled: Boolean = false
        private set

    fun setDvrEnabled(enabled: Boolean) {
        dvrEnabled = enabled
    }

    var endLateSeconds: String = "0"

    // Catalogue state
    var serieInfo: MKSerieDetailResponse? = null
    var vodUri: String? = null
    var playOptionsId: String = ""
    var detailId: String = ""
    var lastPlayOptionsEventId: String? = null

    // Channels
    var updatedChannelUtc: Long = 0L
    var channelMapLastRefreshed: Long
        get() = localStorage.getChannelMapLastRefreshed()?.toLongOrNull() ?: 0L
        set(value) = localStorage.saveChannelMapLastRefreshed(value.toString())
    val channelMapTimerJob = TimerJob()

    /**
     * The expiry date (ISO-8601) to show for an asset of this type ("VOD", ...), as epoch
     * milliseconds in text, when it falls within the configured window of days; null otherwise.
     * Without a window every date is shown.
     */
    fun getExpiryDate(expiryDate: String, type: String): String? {
        val expiry = runCatching { Instant.parse(expiryDate).toEpochMilliseconds() }.getOrNull() ?: return null
        val days = expiryVisible[type] ?: return expiry.toString()
        val left = expiry - Clock.System.now().toEpochMilliseconds()
        return if (left in 0..days * 86_400_000L) expiry.toString() else null
    }

    /**
     * Duplex messages arrive more than once; true when this id is new (it is then remembered).
     */
    fun checkDuplexIdNotification(id: String): Boolean {
        val queue = decoded<List<String>>(localStorage.getDuplexIdQueue()).orEmpty()
        if (queue.contains(id)) return false
        localStorage.saveDuplexIdQueue(json.encodeToString((queue + id).takeLast(DUPLEX_ID_QUEUE_SIZE)))
        return true
    }

    // Analytics
    private val analyticEvents = mutableListOf<MKAnalyticEvent>()
    private var serialNo = 0

    fun saveAnalyticEvent(event: MKAnalyticEvent) {
        synchronized(analyticEvents) {
            event.serialNo = ++serialNo
            analyticEvents.add(event)
        }
    }

    /**
     * The saved events with the session fields added to each, or null when none were saved. The
     * saved events are handed over once.
     */
    fun getAnalyticsEvent(
        connectionType: String?,
        appSessionId: String?,
        userAgent: String?,
        clientBuildVersion: String?,
        shellBuildVersion: String?,
        wumcBuildNumber: String?,
        ipAddress: String?,
        sessionId: String?,
    ): List<JsonElement>? {
        val events = synchronized(analyticEvents) {
            analyticEvents.toList().also { analyticEvents.clear() }
        }
        if (events.isEmpty()) return null
        val common = mapOf(
            "connectionType" to connectionType,
            "appSessionId" to appSessionId,
            "userAgent" to userAgent,
            "clientBuildVersion" to clientBuildVersion,
            "shellBuildVersion" to shellBuildVersion,
            "wumcBuildNumber" to wumcBuildNumber,
            "ipAddress" to ipAddress,
            "sessionId" to sessionId,
            "accountId" to bootstrap.accountId,
            "deviceId" to bootstrap.deviceId,
            "profileId" to selectedProfileId,
        ).filterValues { it != null }.mapValues { JsonPrimitive(it.value) }
        return events.map { event ->
            val element = event.toJsonElement()
            if (element is JsonObject) JsonObject(element.jsonObject + common) else element
        }
    }

    private const val DUPLEX_ID_QUEUE_SIZE = 50
}
