/*
 * Keeps the currently selected EPG program and builds paged EPG program lists for a channel.
 * getProgramsOfChannels wires the use case, the client configuration, the channel and this view
 * model's viewModelScope into an EpgProgramsDataFactory, so page loads run in a scope that is
 * cancelled when the view model is cleared. setCurrentProgram and currentProgram form an
 * independent channel through which the selected program reaches observers.
 */
package com.galnevex.core.viewmodels.tv.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramPagination
import com.galnevex.core.datasource.epg.EpgProgramsDataFactory
import com.galnevex.core.usecases.GetEpgEventsNoFlowUseCase
import com.galnevex.core.viewmodels.ViewModalBase

class EpgProgramsViewModel(
        private val getEpgEventsUseCase: GetEpgEventsNoFlowUseCase,
        private val clientConfigurationProvider: ClientConfigurationProvider
) : ViewModalBase() {

    private val mutableCurrentProgram = MutableLiveData<Program>()
    val currentProgram: LiveData<Program> get() = mutableCurrentProgram

    fun setCurrentProgram(program: Program) {
        // postValue lets callers set the program from any thread. Observers receive it later on
        // the main thread, and if several values are posted before dispatch only the last one
        // arrives.
        mutableCurrentProgram.postValue(program)
    }

    fun getProgramsOfChannels(
            channelId: String,
            channelNumber: String,
            channel: AssetLive
    ): LiveData<PagedList<ProgramPagination>> {
        // Every call builds a new factory and so returns a new, independent LiveData. Callers
        // should keep the returned stream rather than calling again on each observation.
        val sourceFactory =
                EpgProgramsDataFactory(
                        channelId,
                        channelNumber,
                        getEpgEventsUseCase,
                        this,
                        viewModelScope,
                        clientConfigurationProvider,
                        channel
                )

        // Pages hold 100 programs. A prefetch distance of 1 triggers the next page only when the
        // list reaches its last loaded item. With placeholders off, the list size grows only as
        // real items load.
        val config =
                PagedList.Config.Builder()
                        .setPageSize(100)
                        .setPrefetchDistance(1)
                        .setInitialLoadSizeHint(3)
                        .setEnablePlaceholders(false)
                        .build()

        return sourceFactory.toLiveData(config)
    }
}
