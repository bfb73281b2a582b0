/*
 * Callback object that passes each invocation on to the activity's bottom-swipe handler.
 */
package com.normevik.activities

class SwipeBottomAction(activity: VideoActivity) : () -> Unit{

    private val activity: VideoActivity

    init {
        this.activity = activity
    }

    override fun invoke() {
        activity.onSwipeBottom()
    }
}
