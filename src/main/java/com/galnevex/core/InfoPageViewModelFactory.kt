/*
 * Assembles InfoPageViewModel, the widest of these view models, from twenty-one dependencies
 * looked up in the Koin scope. These are the recommendation, favourites, rails, seasons, preview,
 * cast, ticket, package, purchase and subscription use cases, plus client configuration and the
 * favourite list flow. The object holds no state, so one instance serves every request and each
 * call yields a fresh view model.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.CancelSubscriptionUseCase
import com.galnevex.core.usecases.ClearChannelsUseCase
import com.galnevex.core.usecases.GetAllSeasonsUseCase
import com.galnevex.core.usecases.GetCastAndCrewUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetLiveRecommendationListUseCase
import com.galnevex.core.usecases.GetPackageItemsUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetPreviewInfoUseCase
import com.galnevex.core.usecases.GetProfileFavouriteUseCase
import com.galnevex.core.usecases.GetProfileWishlistUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.usecases.GetRailsElementsUseCase
import com.galnevex.core.usecases.GetRecommendedVideoListUseCase
import com.galnevex.core.usecases.GetVideoTicketListUseCase
import com.galnevex.core.usecases.PayOfferUseCase
import com.galnevex.core.usecases.PurchaseStatusRefreshedUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Matches the Function2 form of a Koin definition, with the scope first and the definition
 * parameters second, so it can be given wherever such a definition is expected.
 */
internal object InfoPageViewModelFactory :
    Function2<Scope, DefinitionParameters, InfoPageViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): InfoPageViewModel {
        // All twenty-one lookups happen left to right before the constructor is entered. A missing
        // definition for any type makes get throw, so a new constructor parameter needs both a new
        // argument here and a binding in the module.
        return InfoPageViewModel(
            scope.get<GetLiveRecommendationListUseCase>(),
            scope.get<GetRecommendedVideoListUseCase>(),
            scope.get<GetProfileWishlistUseCase>(),
            scope.get<GetProfileFavouriteUseCase>(),
            scope.get<AddContentToFavouritesUseCase>(),
            scope.get<RemoveContentFromFavouritesUseCase>(),
            scope.get<GetExtraInfoUseCase>(),
            scope.get<GetPlayingLicenseUseCase>(),
            scope.get<GetRailsElementsUseCase>(),
            scope.get<GetRailCategoryUseCase>(),
            scope.get<GetAllSeasonsUseCase>(),
            scope.get<GetPreviewInfoUseCase>(),
            scope.get<GetVideoTicketListUseCase>(),
            scope.get<GetCastAndCrewUseCase>(),
            scope.get<PayOfferUseCase>(),
            scope.get<GetPackageItemsUseCase>(),
            scope.get<ClientConfigurationProvider>(),
            scope.get<MyFavouriteListChangedFlow>(),
            scope.get<CancelSubscriptionUseCase>(),
            scope.get<PurchaseStatusRefreshedUseCase>(),
            scope.get<ClearChannelsUseCase>()
        )
    }
}
