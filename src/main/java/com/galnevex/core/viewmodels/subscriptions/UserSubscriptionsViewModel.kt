/*
 * Takes the household subscriptions and user VOD cards use cases and adds no members beyond
 * ViewModalBase's state and events.
 */
package com.galnevex.core.viewmodels.subscriptions

import com.galnevex.core.usecases.GetHouseholdSubscriptionsUseCase
import com.galnevex.core.usecases.GetUserVodCardsUseCase
import com.galnevex.core.viewmodels.ViewModalBase

class UserSubscriptionsViewModel(
    private val getHouseholdSubscriptionsUseCase: GetHouseholdSubscriptionsUseCase,
    private val getUserVodCardsUseCase: GetUserVodCardsUseCase
) : ViewModalBase()
