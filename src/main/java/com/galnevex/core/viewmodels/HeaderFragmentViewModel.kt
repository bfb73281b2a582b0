/*
 * Backs a header screen with a timed carousel, category loading, a global rating and a
 * picture-in-picture channel. Each loader launches in viewModelScope and publishes through
 * LiveData. One-shot results are wrapped as events through postEvent. The carousel advances one
 * step per call: startMovement waits the slide time and emits a single movement event, so the
 * observer must call it again for the next slide. cancelJob stops a pending slide, and the job
 * getter swaps in a fresh Job so a later startMovement can run.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetGlobalRatingUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import timber.log.Timber
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeaderFragmentViewModel(
    private val categoryPagingRepository: CategoryPagingRepository,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val getGlobalRatingUseCase: GetGlobalRatingUseCase,
    getBookmarkUseCase: GetBookmarkUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {

    companion object {
        private const val DELAY_TIME_PIP = 500L
        /**
         * Wait before each carousel movement event, in milliseconds, so 5000 means one slide every
         * five seconds.
         */
        private const val CAROUSEL_SLIDE_TIME = 5000L
    }


    // A cancelled job is replaced so the carousel can be started again
    private var job: CompletableJob = Job()
        get() {
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    private val mutableMovementEvent = MutableLiveData<Event<Unit>>()
    val movementEvent: LiveData<Event<Unit>> = mutableMovementEvent

    private val mutableCategory = MutableLiveData<Category>()
    val category: LiveData<Category> = mutableCategory

    private val mutablePiPChannel = MutableLiveData<Event<AssetLive>>()

    val pipChannel: LiveData<Event<AssetLive>> = mutablePiPChannel

    /**
     * Starts as an empty id with a zero rating, the same pair posted on failure. Keeping the
     * content id next to the rating lets an observer tell which content the value belongs to.
     */
    private val mutableGlobalRating = MutableLiveData<Pair<String, Float>>("" to 0f)

    fun loadAsset(category: Category) {
        viewModelScope.launch {
            // If loading throws, the unloaded category passed in is posted instead, so observers
            // still receive a category.
            try {
                withContext(Dispatchers.IO) {
                    categoryPagingRepository.loadCategory(category)
                }.also {
                    mutableCategory.postValue(it)
                }
            } catch (_: Exception) {
                mutableCategory.postValue(category)
            }
        }
    }

    fun getGlobalRating(externalContentId: String) {
        viewModelScope.launch {
            getGlobalRatingUseCase(
                externalContentId,
                { rating -> mutableGlobalRating.postValue(externalContentId to rating) },
                { mutableGlobalRating.postValue("" to 0f) }
            )
        }
    }

    val globalRating: LiveData<Pair<String, Float>>
        get() = mutableGlobalRating

    fun getPiPChannel(pipChannelUseCase: FlowUseCase<AssetLive, Unit>) {
        Timber.d("PIP_CHANNEL_RECEIVED: HeaderFragmentViewModel.getPipChannel")
        // Marks the shared view state as loading before the channel flow starts emitting.
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            pipChannelUseCase(Unit).collect { channel ->
                postEvent(mutablePiPChannel, channel)
            }
        }
    }

    fun changePipChannel(pipChannelChangeUseCase: FlowUseCase<AssetLive, Int>, iAsset: IAsset) {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            // A missing program, a missing channel id or a non-numeric id all fall back to 0. For
            // example, "12" gives 12 and "abc" gives 0.
            pipChannelChangeUseCase(iAsset.program?.channelId?.toIntOrNull() ?: 0).collect { channel ->
                postEvent(mutablePiPChannel, channel)
            }
        }
    }

    /**
     * This only stops a slide that is still waiting. The next read of job returns a new Job.
     */
    fun cancelJob() {
        job.cancel()
    }

    fun startMovement() {
        // Using job as the parent ties this delay to cancelJob. The getter has already replaced
        // any cancelled job, so a new call is not stopped by an earlier cancel.
        viewModelScope.launch(job) {
            if (isActive) {
                delay(CAROUSEL_SLIDE_TIME)
                postEvent(mutableMovementEvent, Unit)
            }
        }
    }
}
