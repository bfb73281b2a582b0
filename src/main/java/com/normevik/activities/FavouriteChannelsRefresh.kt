/*
 * Tells the activity's favourite-channels flow that the favourite channels changed.
 */
package com.normevik.activities

internal suspend fun favouriteChannelsRefresh(activity: VideoActivity) {
    activity.favouriteChannelsFlow.favouriteChannelChanged()
}
