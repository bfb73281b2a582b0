/*
 * Builds a CatalogFragmentViewModel for Koin. The object has the shape of a definition function
 * that takes a scope and parameters, and each call pulls four use cases from that scope and hands
 * them to a new view model.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelsOfPackageUseCase
import com.galnevex.core.usecases.GetFolderContentUseCase
import com.galnevex.core.usecases.GetListForCatalogExternalIdUseCase
import com.galnevex.core.usecases.GetServicePlanItemsUseCase
import com.galnevex.core.viewmodels.catalog.CatalogFragmentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CatalogFragmentViewModelFactory :
    Function2<Scope, DefinitionParameters, CatalogFragmentViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CatalogFragmentViewModel {
        // Arguments are positional, so their order here must follow the constructor's parameter
        // order.
        return CatalogFragmentViewModel(
            scope.get<GetChannelsOfPackageUseCase>(),
            scope.get<GetFolderContentUseCase>(),
            scope.get<GetServicePlanItemsUseCase>(),
            scope.get<GetListForCatalogExternalIdUseCase>()
        )
    }
}
