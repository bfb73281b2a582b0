/*
 * Saves the playback position of a VOD asset and reads saved positions back. Callers keep position
 * and duration current. Depending on client configuration, setupBookmark either starts a coroutine
 * loop that sends the position every ten seconds or sends it once. cancelBookmarkJob sends a final
 * position and stops the loop, and isInitialized makes that closing send happen only after a timer
 * was started. Reads go through getBookmark, which posts to bookmark, or getBookmarkEvent, which
 * returns its own LiveData.
 */
package com.galnevex.core.viewmodels.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.DoBookmarkUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BookmarkViewModel(
    private val doBookmarkUseCase: DoBookmarkUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
) : ViewModalBase() {

    companion object {
        /**
         * Seconds between timed sends, converted to milliseconds before the delay, so 10 becomes
         * 10000.
         */
        const val DO_BOOKMARK_DELAY_TIME: Long = 10
    }

    var isInitialized = false
    /**
     * Read at each send rather than captured, so the loop always sends the latest value the caller
     * set.
     */
    var position: Int = 0
    var duration = 0

    private var job: Job? = null

    internal val mutableBookmark = MutableLiveData<Bookmark>()
    val bookmark: LiveData<Bookmark>
        get() = mutableBookmark

    fun setupBookmark(asset: IAsset) {
        if (clientConfigurationProvider.useTimerForBookmarks()) {
            // Cancels any earlier loop so repeated setup calls never leave two timers sending at
            // once.
            job?.cancel()
            isInitialized = true
            job = viewModelScope.launch {
                // Sends first and then waits, so the first bookmark goes out immediately; the loop
                // ends when the job is cancelled or the scope is cleared.
                while (this.isActive) {
                    doBookmark(asset,position)
                    delay(TimeUnit.SECONDS.toMillis(DO_BOOKMARK_DELAY_TIME))
                }
            }
            job?.start()
        } else {
            /**
             * NOTE:
             * Just send once request with the last [position] provided
             * */
            doBookmark(asset,position)
        }
    }

    fun cancelBookmarkJob(asset: IAsset) {
        if (clientConfigurationProvider.useTimerForBookmarks()) {
            if (isInitialized)
                // Sends only if a timer was set up, so closing without a prior setup sends
                // nothing.
                doBookmark(asset, position) /* last bookmark on close timer */
            isInitialized = false
            job?.cancel()
        } else {
            /**
             * NOTE:
             * Just send once request with the last [position] provided
             * */
            doBookmark(asset, position)
        }
    }

    private fun doBookmark(asset: IAsset, position: Int) {
        val vod = (asset as AssetVod)
        // A zero position sends nothing, so playback that never left the start stores no bookmark.
        if (position != 0) {
            viewModelScope.launch {
                doBookmarkUseCase.invoke(
                    params = BookmarkAssetParams(
                        bookmarkId = asset.bookmarkId ?: "",
                        duration,
                        position
                    ),
                    onSuccess = {
                    },
                    onError = {
                        mutableError.postValue(it)
                    })
            }
        }
    }

    fun getBookmark(bookmark: BookmarkAssetParams) {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            getBookmarkUseCase.invoke(params = bookmark, onSuccess = {
                mutableBookmark.postValue(it)
            }, onError = { mutableState.postValue(ViewState.ERROR) })
        }
    }

    fun getBookmarkEvent(bookmark: BookmarkAssetParams): LiveData<Event<Bookmark>> {
        // Each call gets a fresh LiveData, so an observer sees only its own request's result; on
        // failure it receives null instead of an Event.
        val event = MutableLiveData<Event<Bookmark>>()
        viewModelScope.launch {
            getBookmarkUseCase.invoke(params = bookmark, onSuccess = {
                event.postValue(Event(it))
            }, onError = { event.postValue(null) })
        }
        return event
    }

}
