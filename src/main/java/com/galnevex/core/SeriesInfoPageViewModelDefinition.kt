/*
 * Constructs a SeriesInfoPageViewModel from twelve dependencies resolved by type out of the Koin
 * scope. They range from the extra, extended and full asset info use cases through seasons,
 * upcoming events, record deletion, live info, bookmarks and package offers.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetFullAssetInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetPackageOfferUseCase
import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.GetUpcomingEventsUseCase
import com.galnevex.core.viewmodels.infopages.SeriesInfoPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless object. The DefinitionParameters argument is ignored, so values passed through it
 * never reach the view model.
 */
internal object SeriesInfoPageViewModelDefinition : Function2<Scope, DefinitionParameters, SeriesInfoPageViewModel> {
    /**
     * Arguments are matched to the constructor by position, so the info use cases listed first
     * must stay in the order the constructor declares them.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SeriesInfoPageViewModel(
        scope.get<GetExtraInfoUseCase>(),
        scope.get<GetFullAssetInfoUseCase>(),
        scope.get<GetSeriesExtraInfoUseCase>(),
        scope.get<GetExtraInfoProgramUseCase>(),
        scope.get<GetExtraInfoFolderUseCase>(),
        scope.get<GetExtendedInfoUseCase>(),
        scope.get<GetSeasonsUseCase>(),
        scope.get<DeleteRecordUseCase>(),
        scope.get<GetUpcomingEventsUseCase>(),
        scope.get<GetLiveInfoUseCase>(),
        scope.get<GetBookmarkUseCase>(),
        scope.get<GetPackageOfferUseCase>()
    )
}
