/*
 * Puts the casting icon back on the activity's fake cast button, if there is one.
 */
package com.normevik.activities

import com.normevik.R

class CastIconRestore2(private val activity: VideoActivity): () -> Unit {
    override fun invoke() {
        activity.fakeCastButton?.setIcon(R.drawable.ic_chromecast_casting)
    }
}
