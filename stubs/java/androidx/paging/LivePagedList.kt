// Stand-in for androidx.paging:paging-runtime-ktx 2.1.2 (Google Maven only, not reachable here): the
// toLiveData extensions the view models call, built on paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    initialLoadKey: Key? = null
): LiveData<PagedList<Value>> = LivePagedListBuilder(this, config).setInitialLoadKey(initialLoadKey).build()

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    initialLoadKey: Key? = null
): LiveData<PagedList<Value>> = LivePagedListBuilder(this, pageSize).setInitialLoadKey(initialLoadKey).build()
