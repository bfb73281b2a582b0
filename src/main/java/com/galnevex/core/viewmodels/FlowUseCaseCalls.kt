package com.galnevex.core.viewmodels

import com.galnevex.network.cloud.FlowUseCase

/**
 * Runs a use case that takes no parameters, the form ProfileFragmentViewModel calls.
 */
suspend operator fun <T> FlowUseCase<T, Unit>.invoke(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) =
    invoke(Unit, onSuccess, onFailure)
