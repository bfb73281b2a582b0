/*
 * Device kinds; rawValue holds the text form, so ANDROID_STB is "AndroidSTB".
 */
package com.example.kmmlibrarysample.entity

enum class DeviceType(val rawValue: String) {
    ANDROID("Android"),
    ANDROID_STB("AndroidSTB"),
}
