package com.galnevex.network.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * Maps each value: a Flow returned by [transform] is flattened into the result, any other value is
 * emitted as it is.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<T>.flowFlatMap(transform: suspend (T) -> Any?): Flow<R> = flatMapConcat { value ->
    when (val result = transform(value)) {
        is Flow<*> -> result as Flow<R>
        else -> flowOf(result as R)
    }
}

@JvmName("flowFlatMapOf")
fun <T, R> flowFlatMap(flow: Flow<T>, transform: suspend (T) -> Any?): Flow<R> = flow.flowFlatMap(transform)

fun <T, R> Flow<T>.flowFlatMapTransform(transform: suspend (T) -> Flow<R>): Flow<R> =
    flatMapConcat { transform(it) }

@JvmName("flowFlatMapTransformOf")
fun <T, R> flowFlatMapTransform(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> =
    flow.flowFlatMapTransform(transform)
