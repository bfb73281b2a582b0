package com.example.kmmlibrarysample.network

/**
 * The outcome of a library call: the value on success, the failure otherwise.
 */
sealed class ResultAPI<out T, out E> {
    data class Success<out T>(val value: T) : ResultAPI<T, Nothing>()
    data class Failure<out E>(val failure: E) : ResultAPI<Nothing, E>()
}
