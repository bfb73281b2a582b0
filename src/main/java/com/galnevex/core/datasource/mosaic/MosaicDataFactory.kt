/*
 * Answers paging requests: loadInitial starts at the request's offset, loadAfter at the key the
 * last page returned, and both run load, which launches the sorting use case in the given scope.
 */
package com.galnevex.core.datasource.mosaic

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.vod.VodFilter
import com.galnevex.core.pagination.PaginationFactory
import com.galnevex.core.usecases.ApplySortingAssetVodUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages the sorted VOD items of a mosaic. Each page is the request's count rounded up to whole
 * grid rows, read from gridCount when the page is asked for; the key is the next offset.
 */
class MosaicDataFactory(
    private val request: VodFilter,
    private val applySortingAssetVodUseCase: ApplySortingAssetVodUseCase,
    private val coroutineScope: CoroutineScope,
    private val gridCount: LiveData<Int>
) : PaginationFactory<IAsset>() {

    override fun getDataSource(): DataSource<Int, IAsset> = object : PageKeyedDataSource<Int, IAsset>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, IAsset>) {
            load(request.offset) { items, next -> callback.onResult(items, null, next) }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, IAsset>) = Unit

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, IAsset>) {
            load(params.key) { items, next -> callback.onResult(items, next) }
        }
    }

    private fun load(offset: Int, onLoaded: (List<IAsset>, Int?) -> Unit) {
        // A missing or non-positive column count counts as one, so the division never divides by
        // zero.
        val columns = (gridCount.value ?: 1).coerceAtLeast(1)
        // Example: count 10 on 4 columns gives (10 + 3) / 4 * 4 = 12; a count of 0 becomes 1, then
        // 4.
        val count = (request.count.coerceAtLeast(1) + columns - 1) / columns * columns
        coroutineScope.launch {
            // A short page, say 7 of 12, or a failure yields a null key and ends paging; a full
            // page keys the next one at offset + 12.
            applySortingAssetVodUseCase(
                request.copy(offset = offset, count = count),
                { items -> onLoaded(items, if (items.size < count) null else offset + items.size) },
                { onLoaded(emptyList(), null) }
            )
        }
    }
}
