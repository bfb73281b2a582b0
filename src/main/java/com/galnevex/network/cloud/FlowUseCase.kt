/*
 * Base for use cases that return a Flow. Subclasses implement execute, and callers either collect
 * the flow themselves or pass callbacks that receive each emitted value or the failure that ends
 * the run.
 */
package com.galnevex.network.cloud

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

abstract class FlowUseCase<T, in Params> {

    abstract suspend fun execute(params: Params): Flow<T>

    suspend operator fun invoke(params: Params): Flow<T> = execute(params)

    suspend operator fun invoke(
        params: Params,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // The catch operator handles errors raised while the flow runs, and this try handles those
        // thrown by execute itself or by onSuccess, which catch does not cover.
        try {
            execute(params)
                .catch { onError(it) }
                .collect { onSuccess(it) }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * The same run for callers that name the parameters request and onFailure.
     */
    @JvmName("invokeRequest")
    suspend operator fun invoke(
        request: Params,
        onSuccess: (T) -> Unit,
        onFailure: (Exception) -> Unit
    ) = invoke(params = request, onSuccess = onSuccess, onError = { error -> onFailure(error as? Exception ?: Exception(error)) })
}
