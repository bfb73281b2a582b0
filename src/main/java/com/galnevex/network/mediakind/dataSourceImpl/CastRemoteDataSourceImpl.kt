package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.network.cloud.datasource.CastRemoteDataSource
import com.galnevex.network.mediakind.domain.model.CastAssociatedContent
import com.example.kmmlibrarysample.network.usecases.cast.GetEventsFromCastUseCase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class CastRemoteDataSourceImpl(
    private val client: Client,
) : CastRemoteDataSource {

    override suspend fun getAssociatedAssets(
        category: Category,
        paginationRange: PaginationRange?
    ): Flow<List<IAsset>> =
        callbackFlow {
            // A null paginationRange passes null for both from and count.
            GetEventsFromCastUseCase().invoke(
                category.id,
                paginationRange?.from,
                paginationRange?.count
            ) { responseJSON ->
                // Starts empty so an empty or malformed body, or a missing "response" array, still
                // emits an empty list instead of failing the flow.
                var responseList = listOf<CastAssociatedContent>()
                try {
                    val obj: JsonObject = Gson().fromJson(responseJSON, JsonObject::class.java)
                    responseList = Gson().fromJson(
                        obj.get("response").toString(),
                        object : TypeToken<List<CastAssociatedContent>>() {}.type
                    )
                } catch (e: Exception) {
                    Timber.e("getAssociatedAssets exception: ${e.message}")
                }
                // Emit the single result and end the flow
                trySend(responseList.map { it.toDomainAsset(client) })
                close()
            }
            // Without this suspension, callbackFlow would fail with an IllegalStateException as
            // soon as the block returned, before the callback could send anything.
            awaitClose()
        }
}
