/*
 * Turns the entitlement list into a set of lowercase restriction flags, using
 * Controller.pbrsConfig, and answers playback, recording, download and catch-up questions by
 * matching those flags against Controller state. The flag set is built once, at construction, by
 * cleaner(). Every public check reads only that set together with the current Controller values.
 */
package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.UserServices
import kotlinx.datetime.Instant

class PlayBackRestrictions(val entitlements: List<String>) {
    /**
     * Built once, when the object is created, so later changes to Controller.pbrsConfig or
     * entitlements are not picked up.
     */
    private var pbrs: Set<String> = cleaner()

    fun isPlayable(): Boolean {
        // Both rules must return true; all() stops at the first one that returns false.
        return listOf(::locationBasedRules, ::deviceTypeRules).all { it() }
    }

    fun enableRecording(): Boolean {
        return recordingRules()
    }

    fun isDownloadable(downloadId: String? = ""): Boolean {
        return downloadRules(downloadId)
    }

    fun isCatchUpEnabled(catchupStartUTC:String?, catchupEndUTC:String?): Boolean {
        // The when takes the first branch that matches, so "catchup_allowed" overrides
        // "catchup_blocked" and "recentlyaired_blocked" when both are present, but it never
        // overrides a missing catchup feature.
        when {
            Controller.bootstrap.features.contains(UserServices.catchup.toString()).not() -> {
                return false
            }

            pbrs.contains("catchup_allowed") -> {
                //no-op
            }

            pbrs.contains("catchup_blocked") -> {
                return false
            }

            pbrs.contains("recentlyaired_blocked") -> {
                return false
            }
        }

        // Catch-up is enabled only if both timestamps are non-null and parse to epoch millis
        // greater than 0. A null start falls through to return false. A malformed string makes
        // Instant.parse throw.
        catchupStartUTC?.let { start ->
            return if (Instant.parse(catchupStartUTC).toEpochMilliseconds() <= 0L) {
                false
            } else {
                catchupEndUTC?.let {end->
                    if(Instant.parse(catchupEndUTC).toEpochMilliseconds() <= 0L){
                        false
                    }else{
                        true
                    }
                }?:false
            }
        }
        return false
    }

    fun getPBRs():List<String>{
        return pbrs.toList()
    }

    /**
     * With no config, the raw entitlements become the flags, not lowercased. Otherwise each config
     * key whose value list shares any element with entitlements is added in lowercase. Example:
     * config {"Catchup_Blocked": ["e1"]} with entitlements ["e1","e2"] gives {"catchup_blocked"}.
     */
    private fun cleaner(): Set<String> {
        val clean = mutableListOf<String>()
        return if (Controller.pbrsConfig.isEmpty()) {
            entitlements.toSet()
        } else {
            Controller.pbrsConfig.map {
                if (it.value.any { element -> entitlements.indexOf(element) != -1 }
                ) apply {
                    clean.add(it.key.lowercase())
                }
            }
            clean.toSet()
        }
    }

    private fun deviceTypeRules(): Boolean {
        val currentDevice = Controller.deviceType
        // The device type is matched by lowercase substring, and a "web" device is governed by the
        // desktop flag.
        if (pbrs.contains("desktop_blocked") && currentDevice.lowercase().contains("web")) return false
        if (pbrs.contains("ios_blocked") && currentDevice.lowercase().contains("ios")) return false
        if (pbrs.contains("android_blocked") && currentDevice.lowercase().contains("android")) return false
        return true
    }

    private fun locationBasedRules(): Boolean {
        // Any value other than exactly "Yes", including null, counts as out of country or out of
        // home.
        if (pbrs.contains("outofcountry_blocked") && Controller.inCountry != "Yes") return false
        if (pbrs.contains("outofhome_blocked") && Controller.inHome != "Yes") return false
        return true
    }

    private fun recordingRules(): Boolean {
        val currentDevice = Controller.deviceType
        // When DVR is disabled, recording is reported as allowed whatever the flags say.
        if (!Controller.dvrEnabled) return true
        // Set-top boxes are checked against "local_record_blocked", and every other device against
        // "record_blocked".
        return if (currentDevice.lowercase().contains("stb")) pbrs.contains("local_record_blocked")
            .not()
        else pbrs.contains("record_blocked").not()
    }

    private fun downloadRules(downloadId: String?): Boolean {
        return if (pbrs.contains("download_blocked")) {
            false
        } else {
            // The default "" passes this check, and only an explicit null fails it.
            downloadId != null
        }
    }

}
