package com.example.kmmlibrarysample.entity

/**
 * Feature names of the bootstrap that the library looks for.
 */
@Suppress("EnumEntryName")
enum class UserServices {
    catchup,
    livetimeshift,
    enableManualRecording,
}
