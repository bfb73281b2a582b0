// Stand-in for the two toLiveData extensions of androidx.paging:paging-runtime-ktx 2.x, which no registry
// here serves; they hand on to LivePagedListBuilder of paging-runtime (served).
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(config: PagedList.Config): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config).build()

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
