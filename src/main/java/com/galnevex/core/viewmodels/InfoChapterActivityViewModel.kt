/*
 * Loads extra info for an asset on an info chapter screen. getChannel marks the shared state as
 * loading, then passes the asset's external id and program channel id to the extra-info use case.
 * Results and errors go to the inherited handlers.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import kotlinx.coroutines.launch

class InfoChapterActivityViewModel(
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
) : NavigableToVideoViewModel(
    getLiveInfoUseCase, getBookmarkUseCase
) {

    fun getChannel(asset: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // The channel id is passed unchanged and is null when the asset has no program.
            getExtraInfoUseCase(
                ExtraInfoEventParams(
                    asset.assetExternalId,
                    asset.program?.channelId
                ), extraInfoHandler(), extraInfoErrorHandler()
            )
        }
    }
}
