/*
 * Koin module that provides a profile-type use case and three shared event flows for injection.
 */
package com.galnevex.core.clientUseCases

import com.galnevex.core.viewmodels.sharedFlow.FavouriteChannelsFlow
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import org.koin.dsl.module

val clientModule = module {
    // factory builds a new use case for each request, while single makes every injector share one
    // instance of each flow.
    factory { DefaultCheckProfileTypeUseCase() }
    single { FavouriteChannelsFlow() }
    single { MyFavouriteListChangedFlow() }
    single { PurchaseStateChangedEventFlow() }
}
