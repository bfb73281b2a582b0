/*
 * Builds RegisterViewModel for Koin, taking the terms of use, send confirmation email and resend
 * confirmation email use cases from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetTermsOfUseUseCase
import com.galnevex.core.usecases.ResendConfirmationEmailUseCase
import com.galnevex.core.usecases.SendConfirmationEmailUseCase
import com.galnevex.core.viewmodels.RegisterViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterViewModelFactory :
    Function2<Scope, DefinitionParameters, RegisterViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterViewModel {
        // If any of the three types has no Koin definition, get throws before the view model is
        // constructed.
        return RegisterViewModel(
            scope.get<GetTermsOfUseUseCase>(),
            scope.get<SendConfirmationEmailUseCase>(),
            scope.get<ResendConfirmationEmailUseCase>()
        )
    }
}
