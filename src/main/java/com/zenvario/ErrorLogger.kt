package com.zenvario

import android.util.Log

/**
 * The player wrapper's log: every message goes to the Android log under one tag, at the level the
 * method names.
 */
object ErrorLogger {
    private const val TAG = "MKPlayer"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
