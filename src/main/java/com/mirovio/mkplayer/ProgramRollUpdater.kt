/*
 * A function object that runs only when the loader's media source passes checkProgramRestrictions
 * on its program entitlements. It then stores those entitlements on the loader and computes
 * program boundaries through MKUtil. Finally, it posts the start and end strings to the loader's
 * handler as message 101. When the check fails, it does nothing.
 */
package com.mirovio.mkplayer

import android.os.Bundle
import android.os.Message
import com.mirovio.mkplayer.util.MKUtil
import com.zenvario.ErrorLogger

internal class ProgramRollUpdater(private val programLoader: MKPProgramLoader) : () -> Unit {
    override fun invoke() {
        if (programLoader.checkProgramRestrictions(
                programLoader.mediaSourceItem?.program_entitlements
            )) {
            programLoader.programEntitlements =
                programLoader.mediaSourceItem?.program_entitlements
            // 101: program roll update message
            programLoader.handler.removeMessages(101)
            val msg = Message()
            if (programLoader.mediaSourceItem?.currentProgramStart != null && programLoader.mediaSourceItem?.currentProgramEnd != null) {
                MKUtil.generateBoundaries(
                    programLoader.mediaSourceItem?.currentProgramStart!!,
                    programLoader.mediaSourceItem?.currentProgramEnd!!
                )
            } else {
                // Without a start and end time, the boundaries come from urlWithStartEndParams,
                // which must then be non-null.
                MKUtil.generateBoundaries(programLoader.mediaSourceItem?.urlWithStartEndParams!!)
                ErrorLogger.logWarning("ACC error, roll response has no start_time and end_time")
            }
            val bundle = Bundle()
            bundle.putString("start", MKUtil.startDate)
            bundle.putString("end", MKUtil.endDate)
            msg.data = bundle
            msg.what = 101
            programLoader.handler.sendMessage(msg)
        }
    }
}
