/*
 * Defines how Koin assembles ExtraInfoAssetViewModel, the largest of these constructions, with
 * thirteen dependencies. Twelve are use cases covering extra info, series, programs, folders,
 * gifts and channels, and the last is the client configuration provider. invoke resolves them in
 * the listed order and passes them straight to the constructor. The definition holds no state, so
 * the same object serves every request.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetExtraFolderInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.core.usecases.GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase
import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetExtraInfoVodGiftUseCase
import com.galnevex.core.usecases.GetExtraInfoWithoutGlobalRatingListUseCase
import com.galnevex.core.usecases.GetFullAssetInfoUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.GetSimpleProgramUseCase
import com.galnevex.core.viewmodels.ExtraInfoAssetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an internal object, the definition is a single shared instance that is visible only inside
 * this module.
 */
internal object ExtraInfoAssetViewModelDefinition : Function2<Scope, DefinitionParameters, ExtraInfoAssetViewModel> {
    /**
     * Several types here differ only slightly in name, such as GetExtraInfoFolderUseCase and
     * GetExtraFolderInfoUseCase. Each must stay in the slot that matches its constructor
     * parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExtraInfoAssetViewModel = ExtraInfoAssetViewModel(
            scope.get<GetExtraInfoUseCase>(),
            scope.get<GetSeriesExtraInfoUseCase>(),
            scope.get<GetExtraInfoProgramUseCase>(),
            scope.get<GetExtraInfoFolderUseCase>(),
            scope.get<GetExtraInfoVodGiftUseCase>(),
            scope.get<GetChannelUseCase>(),
            scope.get<GetChannelScheduleUseCase>(),
            scope.get<GetSimpleProgramUseCase>(),
            scope.get<GetExtraInfoWithoutGlobalRatingListUseCase>(),
            scope.get<GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase>(),
            scope.get<GetExtraFolderInfoUseCase>(),
            scope.get<GetFullAssetInfoUseCase>(),
            scope.get<ClientConfigurationProvider>()
    )
}
