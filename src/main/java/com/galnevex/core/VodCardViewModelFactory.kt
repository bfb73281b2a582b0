/*
 * Supplies Koin with VodCardViewModel instances built from the user VOD card lookup and VOD card
 * purchase use cases in the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetUserVodCardsUseCase
import com.galnevex.core.usecases.PurchaseVodCardUseCase
import com.galnevex.core.viewmodels.vodCard.VodCardViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VodCardViewModelFactory :
    Function2<Scope, DefinitionParameters, VodCardViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): VodCardViewModel {
        // Both are positional arguments, so their order has to follow the constructor.
        return VodCardViewModel(
            scope.get<GetUserVodCardsUseCase>(),
            scope.get<PurchaseVodCardUseCase>()
        )
    }
}
