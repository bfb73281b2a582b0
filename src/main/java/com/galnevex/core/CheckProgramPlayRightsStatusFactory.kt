/*
 * Wires CheckProgramPlayRightsStatus to the SubscriptionsRepository held by the Koin scope; the
 * function signature lets the object serve as a Koin definition, and its parameters are unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CheckProgramPlayRightsStatus
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckProgramPlayRightsStatusFactory : (Scope, DefinitionParameters) -> CheckProgramPlayRightsStatus {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckProgramPlayRightsStatus {
        return CheckProgramPlayRightsStatus(scope.get<SubscriptionsRepository>())
    }
}
