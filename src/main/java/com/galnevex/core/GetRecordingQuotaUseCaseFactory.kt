/*
 * Builds a GetRecordingQuotaUseCase for Koin around the same RecordingRemoteDataSource type that
 * the other recording use case factories resolve.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecordingQuotaUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecordingQuotaUseCaseFactory : Function2<Scope, DefinitionParameters, GetRecordingQuotaUseCase> {
    /**
     * Fails at resolution time if no unqualified RecordingRemoteDataSource binding exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecordingQuotaUseCase = GetRecordingQuotaUseCase(scope.get<RecordingRemoteDataSource>(RecordingRemoteDataSource::class, null, null))
}
