/*
 * Creates a RecordingActivityViewModel whose only dependency is GetRecordingsUseCase, resolved
 * from the Koin scope by class with no qualifier and no definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.core.viewmodels.recordings.RecordingActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecordingActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, RecordingActivityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecordingActivityViewModel {
        return RecordingActivityViewModel(
            scope.get(GetRecordingsUseCase::class, null, null)


        )
    }
}
