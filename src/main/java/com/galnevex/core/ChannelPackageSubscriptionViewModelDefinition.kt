/*
 * Builds a ChannelPackageSubscriptionViewModel for Koin by resolving GetPackagesOfChannel from the
 * scope and passing it to the constructor.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPackagesOfChannel
import com.galnevex.core.viewmodels.ChannelPackageSubscriptionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelPackageSubscriptionViewModelDefinition : Function2<Scope, DefinitionParameters, ChannelPackageSubscriptionViewModel> {
    /**
     * The dependency is requested by its imported type with no qualifier, so the scope's
     * unqualified definition for that type is used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelPackageSubscriptionViewModel = ChannelPackageSubscriptionViewModel(
            scope.get<GetPackagesOfChannel>()
    )

}
