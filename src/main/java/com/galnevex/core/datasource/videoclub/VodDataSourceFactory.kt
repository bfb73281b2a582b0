/*
 * Answers paging requests: loadInitial fetches page 0 and loadAfter the page index the last load
 * returned, both through load, which launches the categories use case in the given scope.
 */
package com.galnevex.core.datasource.videoclub

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.vod.VodParams
import com.galnevex.core.pagination.PaginationFactory
import com.galnevex.core.usecases.GetCategoriesVodUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pages the video club's categories for one filter; the key is the next page index. */
class VodDataSourceFactory(
    private val coroutineScope: CoroutineScope,
    private val getCategoriesVodUseCase: GetCategoriesVodUseCase,
    private val params: VodParams
) : PaginationFactory<VodCategory>() {

    override fun getDataSource(): DataSource<Int, VodCategory> = object : PageKeyedDataSource<Int, VodCategory>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, VodCategory>) {
            load(0) { categories, next -> callback.onResult(categories, null, next) }
        }

        // Never needed, since the first page reports a null previous key.
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, VodCategory>) = Unit

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, VodCategory>) {
            load(params.key) { categories, next -> callback.onResult(categories, next) }
        }
    }

    private fun load(pageIndex: Int, onLoaded: (List<VodCategory>, Int?) -> Unit) {
        coroutineScope.launch {
            // Here params is the class's VodParams, not the paging library's, sent as a pair with
            // the index; with pageSize 20, a page of 20 categories keys page 1, while 19 or a
            // failure ends paging.
            getCategoriesVodUseCase(
                params to pageIndex,
                { categories -> onLoaded(categories, if (categories.size < params.filter.pageSize) null else pageIndex + 1) },
                { onLoaded(emptyList(), null) }
            )
        }
    }
}
