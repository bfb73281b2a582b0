/*
 * Builds the same thing as ValidateProgramCatchUpFactory: a dependency-free
 * ValidateProgramCatchUpImpl, created fresh on every call. Both factories therefore yield one
 * implementation type under separate definitions.
 */
package com.galnevex.network.cloud

import com.galnevex.network.cloud.datasourceImpl.ValidateProgramCatchUpImpl
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateProgramCatchUpMobileFactory : (Scope, DefinitionParameters) -> ValidateProgramCatchUp {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidateProgramCatchUp = ValidateProgramCatchUpImpl()
}
