/*
 * Creates an InfoChapterViewModel by first resolving six dependencies into locals and then passing
 * them to the constructor. Unlike the other definitions, it uses the reified scope.get() form. In
 * that form each type comes from the local's declared type, and the qualifier and parameters
 * default to null.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.GetCatchUpUseCase
import com.galnevex.core.usecases.GetExtendedProgramUseCase
import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.core.usecases.GetStartOverUseCase
import com.galnevex.core.viewmodels.InfoChapterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InfoChapterViewModelDefinition :
    Function2<Scope, DefinitionParameters, InfoChapterViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InfoChapterViewModel {
        // Lookups run top to bottom, so if a binding is missing, the exception surfaces at that
        // line and the later lookups are never attempted.
        val deleteRecordingEvent: DeleteRecordingEvent = scope.get()
        val getRecordingByIdUseCase: GetRecordingByIdUseCase = scope.get()
        val doProgramRecordingEventUseCase: DoProgramRecordingEventUseCase = scope.get()


        val getCatchUpUseCase: GetCatchUpUseCase = scope.get()
        val getStartOverUseCase: GetStartOverUseCase = scope.get()
        val getExtendedProgramUseCase: GetExtendedProgramUseCase = scope.get()

        // Arguments keep the order of the locals: the three recording dependencies first, then
        // catch-up, start-over and extended program.
        return InfoChapterViewModel(
            deleteRecordingEvent,
            getRecordingByIdUseCase,
            doProgramRecordingEventUseCase,
            getCatchUpUseCase,
            getStartOverUseCase,
            getExtendedProgramUseCase

        )

    }
}
