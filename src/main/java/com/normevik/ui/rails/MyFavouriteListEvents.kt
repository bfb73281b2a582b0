/*
 * Each true emission of the favourite-list change flow makes the view model reload the favourite
 * list.
 */
package com.normevik.ui.rails

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RailsFragment.collectMyFavouriteListEvents(){
    myFavouriteListChangedFlow.eventFlow.collectLatest { event->
        if (event) {
            railsViewModel.updateMyFavouriteList()
        }
    }
}
