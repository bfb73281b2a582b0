/*
 * Creates the SplashActivityViewModel for Koin by first resolving nine dependencies from the scope
 * into locals and then calling the constructor with them. The dependencies are the configuration,
 * cache reset, language, EPG caching and parental rating use cases, the PreferenceService, and the
 * Firebase and Facebook analytics interfaces.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.analytics.IFacebookAnalytics
import com.galnevex.core.analytics.IFirebaseAnalytics
import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.core.usecases.GetConfigurationUseCase
import com.galnevex.core.usecases.GetLanguagesForSplashUseCase
import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.core.usecases.ResetCacheUseCase
import com.galnevex.core.usecases.SetParentalRatingUseCase
import com.galnevex.core.viewmodels.SplashActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashActivityViewModelDefinition :
    (Scope, DefinitionParameters) -> SplashActivityViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): SplashActivityViewModel {
        // Lookups run top to bottom, so when Koin throws, the type it reports is the first one in
        // this sequence that lacks a definition; each local is used only as a constructor
        // argument.
        val gcuc: GetConfigurationUseCase = viewModel.get(GetConfigurationUseCase::class, null, null)
        val rcuc: ResetCacheUseCase = viewModel.get(ResetCacheUseCase::class, null, null)
        val service: PreferenceService = viewModel.get(PreferenceService::class, null, null)
        val gpruc: GetParentalRatingUseCase = viewModel.get(GetParentalRatingUseCase::class, null, null)
        val spruc: SetParentalRatingUseCase = viewModel.get(SetParentalRatingUseCase::class, null, null)
        val glfsuc: GetLanguagesForSplashUseCase = viewModel.get(GetLanguagesForSplashUseCase::class, null, null)
        val ceeoiuc: CacheEpgEventsOnInitUseCase = viewModel.get(CacheEpgEventsOnInitUseCase::class, null, null)
        val firebaseAnalytics: IFirebaseAnalytics = viewModel.get(IFirebaseAnalytics::class, null, null)
        val facebookAnalytics: IFacebookAnalytics = viewModel.get(IFacebookAnalytics::class, null, null)
        // Constructor order differs from lookup order: glfsuc is resolved before ceeoiuc but
        // passed after it, so any reordering must follow the constructor and not the local
        // declarations.
        return SplashActivityViewModel(
            gcuc,
            rcuc,
            service,
            gpruc,
            spruc,
            ceeoiuc,
            glfsuc,
            firebaseAnalytics,
            facebookAnalytics
        )
    }

}
