/*
 * Builds a ProgramInfoPageViewModel by resolving sixteen collaborators by class from the Koin
 * scope and passing them straight to its constructor. The object has the shape Koin expects of a
 * definition function, a Scope receiver plus DefinitionParameters, so the container can call
 * invoke whenever it needs a new view model. No state is kept between calls, and every invocation
 * performs fresh lookups.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetCastAndCrewUseCase
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetFullProgramPageInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetProfileFavouriteUseCase
import com.galnevex.core.usecases.GetRecommendedVideoListUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.infopages.ProgramInfoPageViewModel
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an object there is a single shared instance of this definition, and because it holds no
 * fields, separate invocations cannot affect each other.
 */
internal object ProgramInfoPageViewModelDefinition :
    Function2<Scope, DefinitionParameters, ProgramInfoPageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProgramInfoPageViewModel {
        // Arguments are positional and must follow the constructor's parameter order; for example
        // MyFavouriteListChangedFlow sits fifteenth, between the bookmark and full-page use cases,
        // so adding a dependency means matching its slot here. Each get passes null for qualifier
        // and parameters, so only the unqualified binding of each class is used, and a missing
        // binding makes this call fail before the view model exists.
        return ProgramInfoPageViewModel(
                scope.get(GetProfileFavouriteUseCase::class, null, null),
                scope.get(GetRecommendedVideoListUseCase::class, null, null),
                scope.get(GetChannelScheduleUseCase::class, null, null),
                scope.get(GetPlayingLicenseUseCase::class, null, null),
                scope.get(AddContentToFavouritesUseCase::class, null, null),
                scope.get(RemoveContentFromFavouritesUseCase::class, null, null),
                scope.get(GetCastAndCrewUseCase::class, null, null),
                scope.get(GetExtraInfoUseCase::class, null, null),
                scope.get(GetSeriesExtraInfoUseCase::class, null, null),
                scope.get(GetExtraInfoProgramUseCase::class, null, null),
                scope.get(GetExtraInfoFolderUseCase::class, null, null),
                scope.get(DeleteRecordUseCase::class, null, null),
                scope.get(GetLiveInfoUseCase::class, null, null),
                scope.get(GetBookmarkUseCase::class, null, null),
                scope.get(MyFavouriteListChangedFlow::class, null, null),
                scope.get(GetFullProgramPageInfoUseCase::class, null, null)
                )
    }


}
