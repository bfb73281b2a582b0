/*
 * Builds the paging data source for one channel's EPG programs from the channel ids, use case,
 * view model, coroutine scope, configuration and asset passed in. getDataSource hands these same
 * constructor values to a new EpgProgramsPagingSource each time it is called, and the factory
 * itself keeps no page state.
 */
package com.galnevex.core.datasource.epg

import androidx.paging.DataSource
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ProgramPagination
import com.galnevex.core.pagination.PaginationFactory
import com.galnevex.core.usecases.GetEpgEventsNoFlowUseCase
import com.galnevex.core.viewmodels.tv.epg.EpgProgramsViewModel
import kotlinx.coroutines.CoroutineScope

class EpgProgramsDataFactory(
    private val channelId: String,
    private val channelNumber: String,
    private val getEpgEventsUseCase: GetEpgEventsNoFlowUseCase,
    private val epgProgramsViewModel: EpgProgramsViewModel,
    private val coroutineScope: CoroutineScope,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val channel: AssetLive
) : PaginationFactory<ProgramPagination>() {

    /**
     * Returns a new instance on every call rather than a cached one, because the paging library
     * never reuses a DataSource once it has been invalidated and asks the factory for a fresh one.
     */
    override fun getDataSource(): DataSource<Int, ProgramPagination> {
        return EpgProgramsPagingSource(
            channelId,
            channelNumber,
            getEpgEventsUseCase,
            epgProgramsViewModel,
            coroutineScope,
            clientConfigurationProvider,
            channel
        )
    }

}
