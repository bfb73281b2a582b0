/*
 * Builds an EpgViewModel for Koin, resolving all sixteen constructor dependencies from the scope
 * it receives and ignoring the definition parameters. Because the object is itself the function
 * type, it can serve directly as a definition's lambda.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.tv.epg.EpgViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EpgViewModelFactory : (Scope, DefinitionParameters) -> EpgViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): EpgViewModel =
        with(scope) {
            EpgViewModel(
                getChannelUseCase = get(),
                findFilterBySectionType = get(),
                getEpgEventsUseCase = get(),
                getEpgEventsNoFlowUseCase = get(),
                getChannelsWithFavouritesUseCase = get(),
                clientConfiguration = get(),
                getLiveInfoUseCase = get(),
                doProgramRecordingEventUseCase = get(),
                getRecordingsUseCase = get(),
                deleteRecordingEventUseCase = get(),
                getUpcomingEventsUseCase = get(),
                getLiveEventDetailUseCase = get(),
                getExtraInfoUseCase = get(),
                deleteRecordUseCase = get(),
                clientConfigurationProvider = get(),
                getBookmarkUseCase = get()
            )
        }
}
