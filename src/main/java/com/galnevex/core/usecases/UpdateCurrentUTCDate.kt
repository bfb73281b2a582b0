package com.galnevex.core.usecases

import com.galnevex.common.domain.DateUtils
import com.galnevex.network.cloud.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Reads the current date again, in the time zone the dates of the app are kept in. */
class UpdateCurrentUTCDate : FlowUseCase<Long, Unit>() {

    override suspend fun execute(params: Unit): Flow<Long> = flow { emit(DateUtils.getCurrentDateInMillis()) }
}
