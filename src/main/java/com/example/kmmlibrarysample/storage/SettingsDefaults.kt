package com.example.kmmlibrarysample.storage

import com.russhwolf.settings.Settings

// The settings library's getters take a default; absent values read as "" and false here.
fun Settings.getString(key: String): String = getString(key, "")
fun Settings.getBoolean(key: String): Boolean = getBoolean(key, false)
