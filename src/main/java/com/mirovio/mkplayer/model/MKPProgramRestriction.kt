package com.mirovio.mkplayer.model

import android.content.Context
import com.mirovio.mkplayer.net.model.ProgramEntitlements
import com.mirovio.mkplayer.util.MKUtil

/**
 * A playback restriction of the current program. Codes 100 to 199 block playback; codes from 200
 * up only inform, except CASTING, which blocks while a cast session is connected.
 */
class MKPProgramRestriction(private val context: Context) {
    var code: Int? = null
    var message: String? = null

    enum class ProgramRestrictions(val value: Int) {
        OUTOFHOME(101),
        DOWNLOAD(102),
        CELLULAR(103),
        CASTING(201),
        INHOMEONLY(202)
    }

    /**
     * The restrictions that the [entitlements] put on playing now: in or out of the home network,
     * on a cellular connection, downloaded or cast. No entitlements mean no restriction.
     */
    fun getProgramRestrictions(entitlements: ProgramEntitlements?, isDownload: Boolean): List<ProgramRestrictions> {
        val restrictions = ArrayList<ProgramRestrictions>()
        if (entitlements == null) {
            return restrictions
        }
        if (entitlements.in_home_only == true) {
            restrictions.add(if (MKUtil.isInHome) ProgramRestrictions.INHOMEONLY else ProgramRestrictions.OUTOFHOME)
        }
        if (isDownload && entitlements.download == false) {
            restrictions.add(ProgramRestrictions.DOWNLOAD)
        }
        if (!isDownload && entitlements.cellular == false && MKUtil.getConnectionType(context) == 0) {
            restrictions.add(ProgramRestrictions.CELLULAR)
        }
        if (entitlements.casting == false) {
            restrictions.add(ProgramRestrictions.CASTING)
        }
        return restrictions
    }

    fun getMessage(restriction: ProgramRestrictions): String {
        return when (restriction) {
            ProgramRestrictions.OUTOFHOME -> "This program can only be played on the home network"
            ProgramRestrictions.DOWNLOAD -> "This program cannot be downloaded"
            ProgramRestrictions.CELLULAR -> "This program cannot be played on a cellular connection"
            ProgramRestrictions.CASTING -> "This program cannot be cast"
            ProgramRestrictions.INHOMEONLY -> "This program can only be played on the home network"
        }
    }
}
