/*
 * Assembles a MosaicViewViewModel from thirteen scope lookups. These cover the rail, sorting,
 * folder and cast-association use cases, the DVR, live and jump filter sources, live info,
 * bookmarks and the PreferenceService. Each type is resolved unqualified and handed straight to
 * the constructor, so the view model receives all of its dependencies at creation.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.ApplySortingAssetVodUseCase
import com.galnevex.core.usecases.GetAssetsSortingUseCase
import com.galnevex.core.usecases.GetAssociatedAssetsWithCastUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.core.usecases.GetFiltersVodUseCase
import com.galnevex.core.usecases.GetFolderContentUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.viewmodels.mosaic.MosaicViewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MosaicViewViewModelDefinition :
    Function2<Scope, DefinitionParameters, MosaicViewViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MosaicViewViewModel {
        // Four filter use cases of different classes appear here: VOD, mosaic live, jump and live.
        // Because they are distinct types, each get resolves its own binding, but their positions
        // must still match the constructor's parameter list exactly.
        return MosaicViewViewModel(
            scope.get(GetRailCategoryUseCase::class, null, null),
            scope.get(GetAssetsSortingUseCase::class, null, null),
            scope.get(ApplySortingAssetVodUseCase::class, null, null),
            scope.get(GetFolderContentUseCase::class, null, null),
            scope.get(GetAssociatedAssetsWithCastUseCase::class, null, null),
            scope.get(GetFiltersVodUseCase::class, null, null),
            scope.get(GetDvrInfoUseCase::class, null, null),
            scope.get(PreferenceService::class, null, null),
            scope.get(GetMosaicLiveFiltersUseCase::class, null, null),
            scope.get(GetJumpFiltersUseCase::class, null, null),
            scope.get(GetLiveFiltersUseCase::class, null, null),
            scope.get(GetLiveInfoUseCase::class, null, null),
            scope.get(GetBookmarkUseCase::class, null, null)

        )
    }
}
