/*
 * Refreshes the view model's favourite channels whenever the shared flow emits true; false is
 * ignored.
 */
package com.normevik.ui.rails

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RailsFragment.collectFavouriteChannelEvents(){
    favouriteChannelsFlow.eventFlow.collectLatest { event->
        if (event) {
            railsViewModel.updateFavouriteChannels()
        }
    }
}
