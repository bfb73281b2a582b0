package com.example.kmmlibrarysample.entity

/**
 * The app section a deep link opens, as its "section" query value.
 */
enum class DeeplinkSection(val value: String) {
    APPINFO("app.info"),
    PLAYER("app.player"),
}
