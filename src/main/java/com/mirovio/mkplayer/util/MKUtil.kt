/*
 * Serves the player SDK as a companion-object toolbox. It builds the JSON request bodies for
 * rights and beacon calls, builds and caches a Base64 device profile and a session id, and
 * rewrites playback URLs with decoded personal-info and CDN query parameters. It also converts
 * between several date-time string forms, probes device type, network and root indicators, and
 * keeps a few values in two shared-preference files. Most members read mutable companion state, so
 * setAppContext must run before anything that touches preferences, UI mode or package info.
 * setDeviceInfo only has an effect if it runs before the first getDeviceProfile call, because the
 * profile is cached. startDate and endDate are readable only after a generateBoundaries call.
 */
package com.mirovio.mkplayer.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.util.Base64
import android.util.Log
import com.bitmovin.player.api.Player
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mirovio.mkplayer.primetime.model.MKPAdobePrimeTimeConfiguration
import com.zenvario.ErrorLogger
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

class MKUtil {
    internal companion object {
        private const val UTIL_TAG = "MKUTIL"

        /**
         * These two values are used only in getUniqueDeviceId, where they are passed to the UUID
         * constructor, most significant bits first, to name the MediaDrm scheme.
         */
        private const val LEAST_SIG_BITS = -6645017420763422227
        private const val MOST_SIG_BITS = -1301668207276963122

        /**
         * Preferences file holding the last playback's parameters; updateSharedPreference writes
         * it and getSharedPreferenceValue reads it.
         */
        private val MKPLAYER_SDK_SHARED_PREF = "beacon"
        /**
         * A separate file holds only the auth token, so clearing either file never touches the
         * other.
         */
        private val MKPLAYER_SDK_SHARED_PREF_STS = "sts"

        /**
         * Overrides set through setDeviceInfo; while null, createDeviceProfile falls back to Build
         * values or "Android".
         */
        private var internalModel: String? = null
        private var internalVendor: String? = null
        private var internalOS: String? = null
        private var internalOSversion: String? = null
        /**
         * Null until getSessionId first creates an id, and null again after resetSessionId.
         */
        private var internalSessionId: String? = null
        /**
         * Once set, later setDeviceInfo calls no longer change what getDeviceProfile returns.
         */
        private var internalDeviceProfile: String? = null
        /**
         * Starts at L3 and only getUniqueDeviceId can raise it to L1; createDeviceProfile calls
         * that method before it reads this field.
         */
        private var widevineLevel = "L3"
        private var applicationContext: Context? = null

        /**
         * Written by generateBoundaries in "yyyy-MM-dd HH:mm:ss" form; reading it before the first
         * generateBoundaries call throws UninitializedPropertyAccessException.
         */
        internal lateinit var startDate: String
        internal lateinit var endDate: String
        internal var isInHome: Boolean = false

        private const val REF_APP_PKG_NAME = "com.mirovio.mkrefapp"

        internal fun setAppContext(context: Context) {
            applicationContext = context
        }

        /**
         * Builds the profile on the first call and returns the cached copy afterwards.
         */
        internal fun getDeviceProfile(): String {
            return internalDeviceProfile ?: createDeviceProfile()
        }

        internal fun getSdkVersion(): String {
            return getVersion()
        }

        /**
         * Nests the six arguments as one object under a single "beacon" key; inHome stays a string
         * while the other flags are JSON booleans.
         */
        internal fun createBeaconBody(
            playComplete: Boolean,
            inHome: String,
            inHomeChanged: Boolean,
            inHome3pp: Boolean,
            recType: String,
            isLive: Boolean
        ): String {
            val finalJObject = JSONObject()
            val internalJObject = JSONObject()
            internalJObject.put("complete", playComplete)
            internalJObject.put("inhome_changed", inHomeChanged)
            internalJObject.put("inhome", inHome)
            internalJObject.put("live", isLive)
            internalJObject.put("type", recType)
            internalJObject.put("inhome3pp", inHome3pp)

            finalJObject.put("beacon", internalJObject)
            return finalJObject.toString()
        }

        /**
         * A null or empty argument leaves the earlier override in place, so this call can replace
         * a value but can never clear it back to the default.
         */
        fun setDeviceInfo(
            modelName: String? = null,
            vendorName: String? = null,
            osVersion: String? = null,
            os: String? = null
        ) {
            if (!modelName.isNullOrEmpty()) internalModel = modelName
            if (!vendorName.isNullOrEmpty()) internalVendor = vendorName
            if (!osVersion.isNullOrEmpty()) internalOSversion = osVersion
            if (!os.isNullOrEmpty()) internalOS = os
        }

        /**
         * Produces the text "{}".
         */
        internal fun createMKEmptyBody() = JSONObject().toString()

        /**
         * Builds {"roll":{...}}, where inhome and rightsMode are always present and
         * locationDetail, the configuration object and startTime are added only when supplied.
         */
        internal fun createMKBody(
            mode: String,
            inHome: String,
            locationDetail: String? = null,
            adobePrimeTimeConfiguration: MKPAdobePrimeTimeConfiguration? = null,
            catchupStartTime: String? = null
        ): String {
            val jobj = JSONObject()
            val jobj2 = JSONObject()
            jobj2.put("inhome", inHome)
            jobj2.put("rightsMode", mode)
            if (!locationDetail.isNullOrEmpty()) {
                jobj2.put("locationDetail", locationDetail)
            }
            adobePrimeTimeConfiguration?.run {
                // Gson serializes the configuration, and the result is parsed into a JSONObject so
                // that it nests as a JSON object rather than as an escaped string; the toString
                // and second parse give an equivalent object.
                jobj2.put(
                    "adobePrimeTimeConfig",
                    JSONObject(Gson().toJson(adobePrimeTimeConfiguration)).toString().run {
                        JSONObject(this)
                    }
                )
            }
            // An empty start time is treated like null, so "startTime" is left out instead of
            // being sent as "".
            catchupStartTime?.takeIf { it.isNotEmpty() }?.let {
                jobj2.put("startTime", it)
            }
            jobj.put("roll", jobj2)
            return jobj.toString()
        }

        /**
         * The system http.agent property is used whenever it is set; the app-derived string is
         * built only when the property is absent.
         */
        internal fun getUserAgent(): String =
            System.getProperty("http.agent") ?: getDefaultUserAgent()

        /**
         * Property-style access to the same values; every read goes through the function again, so
         * the caching stays the same as for a direct call.
         */
        val userAgent: String get() = getUserAgent()
        val deviceProfile: String get() = getDeviceProfile()
        val isTV: Boolean get() = isTV()

        /**
         * Clears the whole "beacon" file first, so isSave=false just wipes it and isSave=true
         * replaces all earlier keys. live is stored through toString, so a null live is saved as
         * the text "null", and a null string argument leaves that key absent.
         */
        internal fun updateSharedPreference(
            isSave: Boolean,
            live: Boolean? = null,
            mediaId: String? = null,
            applicationToken: String? = null,
            sessionId: String? = null,
            deviceProfile: String? = null,
            mAuthToken: String? = null,
            azukiImcHeaderValue: String? = null,
            inHome: String? = null
        ) {
            // Mode 0 is Context.MODE_PRIVATE; with no app context the editor is null and every
            // following step is skipped.
            val editor = applicationContext?.getSharedPreferences(MKPLAYER_SDK_SHARED_PREF, 0)?.edit()
            editor?.clear()
            if (isSave) {
                editor?.putString("live", live.toString())
                editor?.putString("mediaId", mediaId)
                editor?.putString("ApplicationToken", applicationToken)
                editor?.putString("sessionId", sessionId)
                editor?.putString("DEVICEPROFILE", deviceProfile)
                editor?.putString("AUTHTOKEN", mAuthToken)
                editor?.putString("AVIMC_HEADER_VALUE", azukiImcHeaderValue)
                editor?.putString("INHOME", inHome)
            }
            editor?.apply()
        }

        /**
         * Returns null when the key is absent or no app context has been set.
         */
        internal fun getSharedPreferenceValue(key: String): String? {
            val editor = applicationContext?.getSharedPreferences(MKPLAYER_SDK_SHARED_PREF, 0)
            return editor?.getString(key, null)
        }

        /**
         * A device counts as a phone only when neither the tablet size check nor the TV UI-mode
         * check matches.
         */
        internal fun isPhone(): Boolean {
            return (!isTablet() && !isTV())
        }

        /**
         * Maps the active network's transport to a code: 1 for Wi-Fi, 0 for cellular, 3 for
         * Ethernet, and -1 when there is no active network, no capabilities, or another transport.
         * Because of the when order, a network reporting both Wi-Fi and cellular returns 1.
         */
        internal fun getConnectionType(context: Context): Int {
            var result = -1
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork ?: return result
            cm.getNetworkCapabilities(activeNetwork)?.run {
                result = when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 0
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 3
                    else -> -1
                }
            }
            return result
        }

        /**
         * Reads the UI mode on every call, so it follows the current mode instead of a cached one;
         * it needs setAppContext first, because a null service cannot be cast to UiModeManager.
         */
        internal fun isTV(): Boolean {
            val uiModeManager =
                applicationContext?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            return (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION)
        }

        /**
         * Only layouts above SCREENLAYOUT_SIZE_LARGE, that is XLARGE, count as tablets; a LARGE
         * screen or a missing context returns false.
         */
        fun isTablet(): Boolean {
            val tabletSize =
                applicationContext?.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK)
                    ?: return false
            return tabletSize > Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * Picks a pattern with or without milliseconds through getDateTimeFormat, converts the
         * start to epoch milliseconds, and returns true while now is at or before it. A null or
         * unparseable start gives 0 from getTimeInSec, so the result is false against any current
         * clock.
         */
        internal fun inPreGame(startTime: String?): Boolean {
            val actualStart: Long = getTimeInSec(startTime, getDateTimeFormat(startTime ?: "")) * 1000
            var now: Long = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                now = Instant.now().toEpochMilli()
            } else {
                now = System.currentTimeMillis()
            }

            if (now != null && now <= actualStart) {
                Log.d("MKPlayer","inPreGame: isLiveEvent=true updating start=${now} actualStart=${actualStart}")
                return true
            }
            return false
        }

        /**
         * The id stays the same for every call until resetSessionId clears the cache.
         */
        internal fun getSessionId(): String {
            return internalSessionId ?: createSessionId()
        }

        internal fun resetSessionId() {
            internalSessionId = null
        }

        /**
         * From API 26, each value is parsed as an ISO instant, five minutes are added to the end,
         * and both are printed in UTC as "yyyy-MM-dd HH:mm:ss"; a value that fails to parse
         * becomes the current local time. Below API 26, removeZoneId does the reshaping, including
         * the five-minute end padding, so an end of "1970-01-01T00:10:00Z" becomes "1970-01-01
         * 00:15:00".
         */
        private fun updateStartEndDates(lStartDate: String, lEndDate: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startDate = try {
                    Instant.parse(lStartDate).atOffset(ZoneOffset.UTC)
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                } catch (e: DateTimeParseException) {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                }

                endDate = try {
                    Instant.parse(lEndDate).atOffset(ZoneOffset.UTC)
                        .plusMinutes(5)
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                } catch (e: DateTimeParseException) {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                }
            } else {
                startDate = removeZoneId(lStartDate, false)
                endDate = removeZoneId(lEndDate, true)
            }
        }

        /**
         * Stores the raw values first so the lateinit fields are initialized, then overwrites them
         * with the normalized forms.
         */
        internal fun generateBoundaries(lStartDate: String, lEndDate: String) {
            startDate = lStartDate
            endDate = lEndDate
            updateStartEndDates(startDate, endDate)
        }

        /**
         * A missing "start" or "end" query parameter becomes "". That value then takes the
         * parse-failure path: the current time from API 26, the epoch default below it.
         */
        internal fun generateBoundaries(url: String) {
            startDate = UrlQuerySanitizer(url).getValue("start") ?: ""
            endDate = UrlQuerySanitizer(url).getValue("end") ?: ""

            updateStartEndDates(startDate, endDate)
        }

        /**
         * Rebuilds the URL query from three maps merged in this order, so on a duplicate key the
         * later map wins: the URL's own parameters, the decoded personal info, then the CDN map.
         * Example: "?ads=yes&a=1" with discardAd true, personal info {"a":"2"} and CDN {"cdn":"x"}
         * gives ads=no, a=2, cdn=x and a sessionId. The original parameter order is not kept.
         */
        internal fun appendPersonalInfoToUrl(
            playbackURL: String,
            cdnMap: HashMap<String, String>?,
            personalInfo: String?,
            isLive: Boolean,
            isLiveEvent: Boolean,
            start_time: String?,
            discardAd: Boolean = false
        ):
            String {
            val internalCdnMap = cdnMap ?: mapOf()
            val personalInfoMap: HashMap<String, String> = MKUtil.decodeBase64ToMap(personalInfo)
            // A sessionId is added whenever personal info is non-null, even if it decoded to an
            // empty map; a "sessionId" key in the CDN map would still replace it.
            if(personalInfo != null) {
                personalInfoMap["sessionId"] = getSessionId()
            }

            val uri = Uri.parse(playbackURL)
            val origQParams = uri.queryParameterNames
            // Each original key keeps only its first value, because getQueryParameter returns the
            // first occurrence, so repeated keys collapse into one.
            val finalQParamSet: HashSet<String> = HashSet()
            finalQParamSet.addAll(origQParams)
            // The query is cleared so that re-appending the merged map does not duplicate the
            // existing parameters.
            val playbackUriBuilder = Uri.parse(playbackURL).buildUpon().clearQuery()

            val origQParamsreturned: HashMap<String, String> = HashMap()
            finalQParamSet.forEach {
                val value = ( uri.getQueryParameter(it) ?: "" )
                origQParamsreturned.set(it, value)
            }

            // Replaces any "ads" value from the URL, but personal info or the CDN map can still
            // override it, because they are merged later.
            if (discardAd) {
                origQParamsreturned["ads"] = "no"
            }

            val finalUrlParams = origQParamsreturned + personalInfoMap + internalCdnMap
            val actualAppendedParams: MutableMap<String?, String?> = mutableMapOf()
            for ((key, value) in finalUrlParams) {
                playbackUriBuilder.appendQueryParameter(key, value)
                actualAppendedParams[key] = value
            }

            return playbackUriBuilder.build().toString()
        }

        /**
         * Builds "<label>/<versionName>  (<package>; Linux;Android <release>) MKPlayerSDK/<sdk
         * version>". The label comes from labelRes when it is non-zero and from nonLocalizedLabel
         * otherwise; a missing versionName becomes "0".
         */
        private fun getDefaultUserAgent(): String {
            var id: Int = applicationContext?.applicationInfo?.labelRes ?: 0
            val applicationName =
                if (id == 0) {
                    applicationContext?.applicationInfo?.nonLocalizedLabel.toString()
                } else {
                    applicationContext?.getString(id)
                }

            var versionName: String? = null
            applicationContext?.packageName?.let {
                versionName = applicationContext?.packageManager?.getPackageInfo(it, 0)?.versionName
            }

            if (versionName == null) versionName = "0"
            return (applicationName +
                "/" +
                versionName +
                "  (" +
                applicationContext?.packageName +
                "; " +
                "Linux;Android " +
                Build.VERSION.RELEASE +
                ")" +
                " " +
                "MKPlayerSDK" +
                "/" +
                "1.18.4")
        }

        /**
         * getDefaultUserAgent and printPlayerVersion embed the same literal, so a version change
         * has to touch all three places.
         */
        private fun getVersion(): String {
            return "1.18.4"
        }

        /**
         * Derives a name-based UUID from the decimal text of the current millisecond time, so two
         * ids created in the same millisecond are equal.
         */
        private fun createSessionId(): String {
            val sessionIdUUID = UUID.nameUUIDFromBytes(
                System.currentTimeMillis().toString().toByteArray()
            )
            internalSessionId = sessionIdUUID.toString()
            return sessionIdUUID.toString()
        }

        /**
         * Puts the fields under the short keys m, v, o, r, d and wvLevel, then encodes the JSON as
         * URL-safe Base64 with line breaks removed; "=" padding is kept. "d" is put before
         * "wvLevel" so that getUniqueDeviceId has already set widevineLevel when it is read.
         */
        private fun createDeviceProfile(): String {
            val deviceProfileJson = JSONObject()
            deviceProfileJson.put("m", internalModel ?: Build.MODEL)
            deviceProfileJson.put("v", internalVendor ?: "Android")
            deviceProfileJson.put("o", internalOS ?: "Android")
            deviceProfileJson.put("r", internalOSversion ?: Build.VERSION.RELEASE)
            deviceProfileJson.put("d", getUniqueDeviceId())
            deviceProfileJson.put("wvLevel", widevineLevel)
            internalDeviceProfile =
                Base64.encodeToString(
                    deviceProfileJson.toString().toByteArray(),
                    Base64.URL_SAFE
                ).replace("\n", "")

            return internalDeviceProfile as String
        }

        /**
         * Reads the DRM device-unique-id property, encodes it as URL-safe Base64 with padding and
         * line breaks removed, and records L1 when the reported securityLevel is "L1". When the
         * scheme is unsupported, the scheme UUID's own string is returned, so every such device
         * gets the same id and widevineLevel keeps its prior value; other exceptions are not
         * caught here.
         */
        fun getUniqueDeviceId(): String {
            var mediaDrm: MediaDrm? = null

            // Widevine DRM scheme UUID
            val widevineUuid = UUID(MOST_SIG_BITS, LEAST_SIG_BITS)
            val deviceID: String = try {
                mediaDrm = MediaDrm(widevineUuid)
                val uniqueId: ByteArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                val encodedId: String? = Base64.encodeToString(uniqueId, Base64.URL_SAFE)
                if (mediaDrm.getPropertyString("securityLevel") == "L1") {
                    widevineLevel = "L1"
                }

                encodedId!!.replace("=", "").replace("\n", "")
            } catch (exception: UnsupportedSchemeException) {
                ErrorLogger.e("MediaDrm - UnsupportedSchemeException while getting a unique device id, falling back")
                widevineUuid.toString()
            }
            // API 27 and below free the object with release, newer levels with close. mediaDrm
            // stays null when the constructor threw, so nothing is freed in that case.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                mediaDrm?.release()
            } else {
                mediaDrm?.close()
            }
            return deviceID
        }

        /**
         * Decodes the Base64 text with the default charset and parses it as a flat JSON object of
         * strings. Null, empty or invalid Base64 falls back to "{}", the toString of an empty
         * HashMap, and malformed JSON gives an empty map, so appendPersonalInfoToUrl can add keys
         * to the result.
         */
        internal fun decodeBase64ToMap(data: String?): HashMap<String, String> {
            val json: String =
                try {
                    if (data.isNullOrEmpty()) {
                        HashMap<String, String>().toString()
                    } else {
                        String(Base64.decode(data, Base64.DEFAULT), Charset.defaultCharset())
                    }
                } catch (e: IllegalArgumentException) {
                    HashMap<String, String>().toString()
                } catch (e: NullPointerException) {
                    HashMap<String, String>().toString()
                }
            return try {
                Gson().fromJson<HashMap<String, String>>(
                    json,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )!!
            } catch (e: JsonSyntaxException) {
                hashMapOf()
            }
        }

        /**
         * removeZoneId rewrites the input into "yyyy-MM-dd HH:mm:ss", and getLongTime then reads
         * that text as UTC. Example: "1970-01-01T00:01:40Z" becomes "1970-01-01 00:01:40", which
         * is 100000 ms, or 100 seconds. Null input gives 0.
         */
        internal fun getTimeInSec(
            dateTimeStr: String?,
            timeFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        ): Long {
            val removeZoneId =
                if (dateTimeStr != null) removeZoneId(dateTimeStr, false, timeFormat) else null
            return (removeZoneId?.let { getLongTime(it) }?.let { it / 1000 } ?: 0L)
        }

        /**
         * Uses the ISO pattern with a literal T and Z when the text contains 'T', and the
         * space-separated pattern otherwise; both are read as UTC. SimpleDateFormat is used below
         * API 26 and java.time from 26. Any parse failure is logged and returns 0.
         */
        internal fun getLongTime(startTime: String): Long? {
            try {
                return if (startTime.contains('T')) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").run {
                            timeZone = TimeZone.getTimeZone("UTC")
                            this.parse(startTime)?.time
                        }
                    } else {
                        LocalDateTime.parse(
                            startTime,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        )
                            .atZone(
                                ZoneOffset.UTC
                            )
                            .toInstant()
                            .toEpochMilli()
                    }
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
                            timeZone = TimeZone.getTimeZone("UTC")
                            this.parse(startTime)?.time
                        }
                    } else {
                        LocalDateTime.parse(
                            startTime,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        )
                            .atZone(
                                ZoneOffset.UTC
                            )
                            .toInstant()
                            .toEpochMilli()
                    }
                }
            } catch (e: Exception) {
                Log.d("MKUtil", "Exception in StartTime $startTime")
            }
            return 0
        }

        /**
         * Adds five minutes and reformats to "yyyy-MM-dd HH:mm:ss", choosing the input pattern by
         * whether the text contains 'T'. Example: "1970-01-01 00:10:00" becomes "1970-01-01
         * 00:15:00".
         */
        internal fun addFiveMins(endTime: String): String {
            return removeZoneId(
                endTime,
                true,
                if (endTime.contains('T')) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
            )
        }

        /**
         * Parses with the given pattern, or the ISO form by default, and prints as "yyyy-MM-dd
         * HH:mm:ss". Both formatters use the default time zone and the Z is only a literal, so the
         * wall-clock digits pass through unconverted. Unparseable input becomes "1970-01-01
         * 00:00:00".
         */
        internal fun removeZoneId(
            dateStr: String,
            add5min: Boolean,
            format: String? = null
        ): String {
            var inSDF =
                SimpleDateFormat(format ?: "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            var outSDF =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            var date: Date? =
                try {
                    inSDF.parse(dateStr)
                } catch (e: ParseException) {
                    Log.e(UTIL_TAG, "ParseException while formatting date string, defaulting")
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                        .parse("1970-01-01T00:00:00Z")
                }
            // Calendar carries the added minutes across hour, day and month limits, so 23:58:00
            // becomes 00:03:00 on the next day.
            if (add5min) {
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                calendar.add(Calendar.MINUTE, 5)
                date = calendar.time
            }
            return outSDF.format(date!!)
        }

        /**
         * Formats epoch milliseconds in UTC in the ISO form that getLongTime reads, dropping the
         * milliseconds; for example, 100000 gives "1970-01-01T00:01:40Z".
         */
        internal fun getDateTimeString(epochTimeMillis: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date(epochTimeMillis))
        }

        // Picks the pattern with milliseconds when the date string carries a fractional second part
        internal fun getDateTimeFormat(date: String): String {
            // The text matches only when a T is followed by digits or colons, then a dot and at
            // least one digit right before Z. For example, "T10:00:00.250Z" matches and
            // "T10:00:00Z" does not; find() lets the match sit anywhere in the string.
            if (Pattern.compile("([\\d\\.]+T[\\d+\\:]+\\.[\\d]+Z)").matcher(date).find()) {
                return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            }
            return "yyyy-MM-dd'T'HH:mm:ss'Z'"
        }

        /**
         * Reports a rooted device when any probe hits. Evaluation stops at the first hit, so the
         * su execution is tried only after the build-tag check fails, and the two file checks run
         * last.
         */
        internal fun isRootedDevice(): Boolean {
            return hasTestTags() || canExecuteSu() || hasSuperApp() || hasSuBinary()
        }

        private fun hasTestTags(): Boolean {
            return Build.TAGS?.contains("test-keys") ?: false
        }

        /**
         * Looks for a file named su in each listed directory; any exception during the checks
         * counts as not found.
         */
        private fun hasSuBinary(): Boolean {
            return try {
                val paths = arrayOf("/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/")
                for (path in paths) {
                    if (File(path + "su").exists()) {
                        return true
                    }
                }
                return false
            } catch (exception: Exception) {
                Log.e("MKRootDetector", "Cant find required binary")
                return false
            }
        }

        /**
         * Checks one fixed path; an exception while checking is treated as absent.
         */
        private fun hasSuperApp(): Boolean {
            return try {
                var file: File = File("/system/app/Superuser.apk")
                if (file.exists()) {
                    return true
                }
                return false
            } catch (exception: Exception) {
                Log.e("MKRootDetector", "Failed finding super user")
                return false
            }
        }

        /**
         * Any process that starts counts as true, whatever su would grant, and the process is
         * destroyed at once; a failure to start returns false.
         */
        private fun canExecuteSu(): Boolean {
            return try {
                val process = Runtime.getRuntime().exec("su")
                process?.destroy()
                true
            } catch (exception: Exception) {
                Log.e("MKRootDetector", "Cant execute command")
                false
            }
        }

        private fun isCallerRefApp(context: Context): Boolean {
            return REF_APP_PKG_NAME == context.packageName
        }

        /**
         * Logs the player library versions only for the reference app package; every other caller
         * gets the SDK version line.
         */
        fun printPlayerVersion(context: Context) {
            val versionString: String

            if (isCallerRefApp(context)) {
                Log.d(UTIL_TAG, "The Bitmovin player version is ${Player.sdkVersion}")
                Log.d(UTIL_TAG, "The Exoplayer core VERSION_SLASHY is AndroidXMedia3/1.2.1")
                versionString = "The Exoplayer core version is 1.2.1"
            } else {
                versionString = "The MKPlayer version is 1.18.4"
            }
            Log.d(UTIL_TAG, versionString)
        }

        /**
         * Clears the whole "sts" file before writing, so only the latest token is kept.
         */
        internal fun saveAuthToken(mAuthToken: String) {
            val editor = applicationContext?.getSharedPreferences(
                MKPLAYER_SDK_SHARED_PREF_STS,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.clear()
            editor?.putString("stsToken", mAuthToken)
            editor?.apply()
        }

        /**
         * Returns true only on an exact match with the stored token. A missing token reads as "",
         * so an empty argument matches when nothing was saved; without an app context the stored
         * value is null and the result is false.
         */
        internal fun checkAuthToken(mAuthToken: String): Boolean {
            val storedmAuthToken =
                applicationContext?.getSharedPreferences(
                    MKPLAYER_SDK_SHARED_PREF_STS,
                    Context.MODE_PRIVATE
                )?.getString("stsToken", "")
            return storedmAuthToken == mAuthToken
        }
    }
}
