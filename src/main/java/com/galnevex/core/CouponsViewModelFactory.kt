/*
 * Supplies Koin with CouponsViewModel instances, resolving the discount list, discount and client
 * data use cases plus the preference service from the calling scope on each call.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetClientDataUseCase
import com.galnevex.core.usecases.GetDiscountListUseCase
import com.galnevex.core.usecases.GetDiscountUseCase
import com.galnevex.core.viewmodels.payments.CouponsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponsViewModelFactory :
    Function2<Scope, DefinitionParameters, CouponsViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CouponsViewModel {
        // Lookups run left to right before the constructor runs; if Koin has no definition for one
        // of these types, get throws and no view model is made.
        return CouponsViewModel(
            scope.get<GetDiscountListUseCase>(),
            scope.get<GetDiscountUseCase>(),
            scope.get<GetClientDataUseCase>(),
            scope.get<PreferenceService>()
        )
    }
}
