/*
 * Supplies a ValidateProgramCatchUpImpl for the ValidateProgramCatchUp type. The implementation
 * takes no dependencies, so neither the scope nor the parameters are read, and each call returns a
 * new instance.
 */
package com.galnevex.network.cloud

import com.galnevex.network.cloud.datasourceImpl.ValidateProgramCatchUpImpl
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateProgramCatchUpFactory : (Scope, DefinitionParameters) -> ValidateProgramCatchUp {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidateProgramCatchUp = ValidateProgramCatchUpImpl()
}
