/*
 * A function object that logs an error only once MKRemoteCaller.failureCount exceeds three.
 */
package com.mirovio.mkplayer

import android.util.Log

internal object AccUnreachableLogger : () -> Unit {
    override fun invoke() {
        if (MKRemoteCaller.failureCount > 3)
            Log.e("MKNetwork", "ACC unreachable, program query failed.")
    }
}
