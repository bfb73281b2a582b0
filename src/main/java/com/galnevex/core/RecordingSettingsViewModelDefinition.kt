/*
 * Creates a RecordingSettingsViewModel and supplies it with the DeleteAllRecordingUseCase resolved
 * from the scope. If that use case has no binding, creation fails inside this call.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteAllRecordingUseCase
import com.galnevex.core.viewmodels.RecordingSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecordingSettingsViewModelDefinition :
    Function2<Scope, DefinitionParameters, RecordingSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecordingSettingsViewModel {
        return RecordingSettingsViewModel(
            scope.get(DeleteAllRecordingUseCase::class, null, null)
        )
    }
}
