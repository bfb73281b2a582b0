package com.galnevex.core.viewmodels

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.event.postEvent

/** The asset with its extra info, ready to be played. */
internal fun NavigableToVideoViewModel.extraInfoHandler(): (IAsset) -> Unit = { asset ->
    mutableState.postValue(ViewState.SUCCESS)
    postEvent(mutableInfoState, asset)
}

internal fun NavigableToVideoViewModel.extraInfoErrorHandler(): (Throwable) -> Unit = {
    mutableState.postValue(ViewState.ERROR(it))
}
