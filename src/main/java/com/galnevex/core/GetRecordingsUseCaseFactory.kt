/*
 * Supplies Koin with a GetRecordingsUseCase backed by the RecordingRemoteDataSource held in the
 * resolving scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecordingsUseCaseFactory : Function2<Scope, DefinitionParameters, GetRecordingsUseCase> {
    /**
     * Each call constructs a new instance; whether instances are shared depends on the definition
     * that registers this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecordingsUseCase = GetRecordingsUseCase(scope.get<RecordingRemoteDataSource>(RecordingRemoteDataSource::class, null, null))
}
