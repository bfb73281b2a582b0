package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.core.usecases.DeleteRecordUseCase

/** The program's recording, which the service keys by the program's id. */
fun ProgramInfoPageViewModel.deleteRecording(program: Program) =
    deleteRecord(DeleteRecordUseCase.Params(program.id, null))

/** The series recording: every recording of the series goes with it. */
fun SeriesInfoPageViewModel.deleteSeriesRecording(asset: IAsset) =
    deleteRecord(DeleteRecordUseCase.Params(asset.idSerie.ifEmpty { asset.idAsset }, null))
