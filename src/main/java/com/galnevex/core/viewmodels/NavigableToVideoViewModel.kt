/*
 * Loads playback data for an asset and publishes it as LiveData events. getLiveInfo fetches live
 * info, copies it into the caller's asset object through fillAssetWithLiveInfo, and emits that
 * same asset on stateLiveInfo. getBookmark fetches a bookmark and emits it on bookmark, together
 * with the asset and live info. Both flows post LOADING to the inherited mutableState, then
 * SUCCESS or ERROR.
 */
package com.galnevex.core.viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.asset.BookmarkInfo
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import kotlinx.coroutines.launch
import timber.log.Timber

open class NavigableToVideoViewModel(
    private val getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : ViewModalBase() {
    val mutableInfoState = MutableLiveData<Event<IAsset>>()
    val stateLiveInfo: LiveData<Event<IAsset>> = mutableInfoState

    private val mutableBookmark = MutableLiveData<Event<BookmarkInfo>>()
    val bookmark: LiveData<Event<BookmarkInfo>> = mutableBookmark

    fun getCatchUp(asset: IAsset){

    }
    open fun getLiveUrl(assetLive: IAsset) = getLiveInfo(assetLive)

    fun getLiveInfo(assetLive: IAsset) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // In the success callback the asset is filled and emitted before SUCCESS is posted; a
            // failure posts only ERROR and emits no asset.
            getLiveInfoUseCase.invoke(assetLive,
                { liveInfo ->
                    fillAssetWithLiveInfo(liveInfo, assetLive)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                {
                    mutableState.postValue(ViewState.ERROR)
                })
        }
    }

    /**
     * Mutates the asset in place; for example, token "abc", positionBookmark 120 and mediaUid "m1"
     * give drmToken "abc", bookmarkPosition "120" and mediaUid "m1", while a null or empty token
     * gives drmToken "".
     */
    fun fillAssetWithLiveInfo(liveInfo: LiveInfo, asset: IAsset) {
        Timber.d("fillAssetWithLiveInfo: $liveInfo")
        if (liveInfo.token.isNullOrEmpty()) {
            asset.drmToken = ""
        } else {
            asset.drmToken = liveInfo.token ?: ""
        }
        // Only positive positions are written, so a 0 keeps whatever bookmarkPosition the asset
        // already had.
        if (liveInfo.positionBookmark > 0) {
            asset.bookmarkPosition = liveInfo.positionBookmark.toString()
        }
        // Without a media id the uri is blanked and mediaUid is left as it was.
        if (liveInfo.mediaUid.isNullOrEmpty()) {
            asset.uri = ""
        } else {
            liveInfo.mediaUid?.let {
                asset.mediaUid = it
                asset.drmToken = liveInfo.token ?: ""
            }
        }
        asset.serviceGrouping = liveInfo.serviceGrouping
        postEvent(mutableInfoState, asset)
    }

    /**
     * Retrieve bookmark information.
     * Load bookmark for video.
     * @param asset an instance of IAsset
     * @param liveInfo an instance of LiveInfo
     * @param bookmarkId String
     * @param duration Int
     */
    fun getBookmark(asset: IAsset? = null, liveInfo: LiveInfo? = null, bookmarkId: String, duration: Int) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getBookmarkUseCase(params = BookmarkAssetParams(bookmarkId, duration, 0),
                onSuccess = {
                    val bookmarkInfo = BookmarkInfo(it, asset, liveInfo)
                    postEvent(mutableBookmark, bookmarkInfo)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                onError = {
                    when (it) {
                        is Resources.NotFoundException -> {
                            // A NotFoundException is handled like an empty bookmark: a Bookmark
                            // built from 0 and the asset's id (null when no asset was given) is
                            // emitted, and the load reports SUCCESS.
                            val bookmarkInfo = BookmarkInfo(Bookmark(0, asset?.idAsset), asset, liveInfo)
                            postEvent(mutableBookmark, bookmarkInfo)
                            mutableState.postValue(ViewState.SUCCESS)
                        }
                        else -> {
                            // Any other failure emits nothing on bookmark.
                            mutableState.postValue(ViewState.ERROR)
                        }
                    }
                })
        }
    }

}
