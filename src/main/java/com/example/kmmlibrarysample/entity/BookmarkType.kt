/*
 * Three kinds of bookmark the library tells apart: VIDEO, CATCHUP and RECORDING.
 */
package com.example.kmmlibrarysample.entity

enum class BookmarkType {
    VIDEO,
    CATCHUP,
    RECORDING,
}
