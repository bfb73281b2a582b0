package com.example.kmmlibrarysample.network.request.common

/**
 * A request whose fields are sent as query parameters.
 */
abstract class Request {
    abstract fun toParam(): List<Parameter>
}
