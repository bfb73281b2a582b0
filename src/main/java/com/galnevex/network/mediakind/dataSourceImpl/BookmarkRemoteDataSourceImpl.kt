/*
 * Turns callback-based bookmark use cases into flows that emit once and then finish. Each method
 * starts its use case inside callbackFlow, parses the JSON string reply with Gson, sends a single
 * value and closes the channel, while awaitClose keeps the producer open until that close.
 * doBookmark deletes or saves the bookmark depending on how close the position is to the end.
 * getBookmark turns a failed reply into an exception on the flow.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import android.content.res.Resources
import com.example.kmmlibrarysample.network.usecases.profile.DeleteBookmarkUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetBookmarkUseCase
import com.example.kmmlibrarysample.network.usecases.profile.SetBookmarkUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.datasource.BookmarkRemoteDataSource
import com.galnevex.network.mediakind.calls.BookmarkApi
import com.galnevex.network.mediakind.domain.model.BookmarkGetResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BookmarkRemoteDataSourceImpl(
    private val bookmarkApi: BookmarkApi,
    private val preferenceService: PreferenceService,
    private val client: Client,
    val gson: Gson

) : BookmarkRemoteDataSource {

    /**
     * Formulates the bookmark by sending the bookmark request.
     */
    override suspend fun doBookmark(bookmark: BookmarkAssetParams): Flow<BaseResponseApi> {
        return callbackFlow {

            bookmark.let {
                // Position is in milliseconds, as the conversion to seconds in the save call
                // shows.
                val currentTime = bookmark.position

                Timber.d("BookmarkRemoteDataSource_asset: $bookmark")

                // Near the end of the asset the bookmark is deleted instead of updated.
                if (currentTime != 0){
                    // Example: with duration 600000 ms and CUTOFF_TIME 30 s the threshold is
                    // 570000. A position of 580000 deletes the bookmark, and 120000 saves it.
                    if (bookmark.position >= (bookmark.duration - TimeUnit.SECONDS.toMillis(CUTOFF_TIME))) {
                        DeleteBookmarkUseCase().invoke(bookmark.bookmarkId) { response ->
                            val result = Gson().fromJson(response, JsonObject::class.java)

                            Timber.d("BookmarkRemoteDataSource_DeleteBookmarkUseCase_response: $result")
                            trySend(
                                gson.fromJson<BaseResponseApi>(result.toString(), object : TypeToken<BaseResponseApi>() {}.type)
                            )
                            channel.close()

                        }
                    } else {
                        // The position is cut down to whole seconds, so 125900 ms is sent as 125.
                        SetBookmarkUseCase().invoke(
                            bookmark.bookmarkId,
                            TimeUnit.MILLISECONDS.toSeconds(currentTime.toLong()).toInt()
                        ) { response ->

                            val result = Gson().fromJson(response, JsonObject::class.java)
                            Timber.d("BookmarkRemoteDataSource_SetBookmarkUseCase_response: $result")

                            trySend(
                                gson.fromJson<BaseResponseApi>(result.toString(), object : TypeToken<BaseResponseApi>() {}.type)
                            )
                            channel.close()

                        }
                    }
                } else {
                    // A zero position skips the service and still sends one empty BaseResponseApi,
                    // so the collector always gets a value.
                    trySend(BaseResponseApi())
                    channel.close()
                }


            }
            // Suspends until a callback closes the channel. callbackFlow throws if its block
            // finishes without awaitClose.
            awaitClose()
        }

    }

    override suspend fun getNextEpisode(episodeId: String): Flow<List<IAsset>> {
        // Returns an empty flow, so collectors finish without receiving any item.
        return flowOf()
    }

    override suspend fun getLastWatchedEpisode(seriesId: String): Flow<AbstractMediaElement> {
        return flowOf()
    }

    override suspend fun getBookmark(
        bookmarkId: String,
        language: String
    ): Flow<Bookmark> {
        return callbackFlow {
            GetBookmarkUseCase().invoke(bookmarkId) { response ->

                val result = Gson().fromJson(response, JsonObject::class.java)
                Timber.d("BookmarkRemoteDataSource_GetBookmarkUseCase_response: $result")
                // A failure carries no bookmark; one the service does not have (404) is no bookmark to the callers.
                val failure = result.getAsJsonObject("response")?.takeIf { it.get("status")?.asString == "FAILURE" }
                if (failure != null) {
                    // Closing with a cause makes the collector throw it. A 404 becomes
                    // NotFoundException carrying the requested id, and any other failure becomes
                    // IllegalStateException with the service message.
                    channel.close(
                        if (failure.get("code")?.asString == "404") Resources.NotFoundException(bookmarkId)
                        else IllegalStateException(failure.get("message")?.asString)
                    )
                    // Leaves the callback so a failed reply is never parsed as a bookmark.
                    return@invoke
                }
                val bookmarkResponse =
                    Gson().fromJson<BookmarkGetResponse>(result.get("response").toString(), object : TypeToken<BookmarkGetResponse>() {}.type)


                // The id is replaced with the requested bookmarkId, so the result always matches
                // the id that was asked for.
                val bookmark = bookmarkResponse.toBookmark().copy(id = bookmarkId)
                trySend(
                    bookmark
                )
                channel.close()

            }

            awaitClose()
        }

    }

    override suspend fun getBookmarks(bookmarkIds: List<String>): Flow<List<Bookmark>> {
        return callbackFlow {
            // Emits exactly one empty list whatever ids are passed, then completes.
            trySend(
                listOf<Bookmark>()
            )
            channel.close()
            awaitClose()
        }

    }

    /**
     * The value is in seconds and is converted to milliseconds at the threshold check in
     * doBookmark. As an instance property it is set at construction, before any method runs.
     */
    val CUTOFF_TIME = 30L

}
