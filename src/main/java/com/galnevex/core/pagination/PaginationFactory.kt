package com.galnevex.core.pagination

import androidx.paging.DataSource

/** A paging factory keyed by position or page number; each call builds a fresh source. */
abstract class PaginationFactory<T> : DataSource.Factory<Int, T>() {

    abstract fun getDataSource(): DataSource<Int, T>

    override fun create(): DataSource<Int, T> = getDataSource()
}
