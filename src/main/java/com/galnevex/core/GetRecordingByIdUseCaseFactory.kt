/*
 * Supplies Koin with a GetRecordingByIdUseCase that uses RecordingRemoteDataSource directly rather
 * than a repository, taken from the resolving scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecordingByIdUseCaseFactory : Function2<Scope, DefinitionParameters, GetRecordingByIdUseCase> {
    /**
     * The incoming definition parameters are unused, and only the scope supplies values.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecordingByIdUseCase = GetRecordingByIdUseCase(scope.get<RecordingRemoteDataSource>(RecordingRemoteDataSource::class, null, null))
}
