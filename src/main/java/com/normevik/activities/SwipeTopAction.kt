/*
 * Wraps the activity's top-swipe handler as a function value with no arguments.
 */
package com.normevik.activities

class SwipeTopAction(activity: VideoActivity) : () -> Unit {

    private val activity: VideoActivity

    init {
        this.activity = activity
    }

    override fun invoke() {
        activity.onSwipeTop()
    }
}
