/*
 * Builds a RecordingsFragmentViewModel from seven recording-related use cases: DVR info and
 * config, add, edit and delete recording, live event detail, and bookmarks. The view model type is
 * referenced by its full package name instead of being imported.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AddNewRecordingUseCase
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.EditRecordUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetDvrConfigUseCase
import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.core.usecases.GetLiveEventDetailUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation resolves all seven use cases from the scope and passes them by position. A
 * reordered or added constructor parameter must be mirrored here. The definition parameters are
 * ignored.
 */
val RecordingsFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, com.galnevex.core.viewmodels.dvr.RecordingsFragmentViewModel> =
    { scope, _ ->
        com.galnevex.core.viewmodels.dvr.RecordingsFragmentViewModel(
            scope.get<GetDvrInfoUseCase>(),
            scope.get<GetDvrConfigUseCase>(),
            scope.get<AddNewRecordingUseCase>(),
            scope.get<EditRecordUseCase>(),
            scope.get<DeleteRecordUseCase>(),
            scope.get<GetLiveEventDetailUseCase>(),
            scope.get<GetBookmarkUseCase>()
        )
    }
