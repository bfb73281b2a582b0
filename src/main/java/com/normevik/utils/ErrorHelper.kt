/*
 * Maps an error code to a localized message from a bundled JSON resource, falling back to the
 * caller's default message and then to a generic string resource. The parsed list is cached in the
 * companion object, so the file is read once and shared by every instance.
 */
package com.normevik.utils

import android.content.Context
import com.google.gson.Gson
import com.normevik.R
import com.galnevex.common.domain.ErrorHelperProvider
import com.galnevex.common.domain.JsonError
import com.galnevex.common.domain.ProvideLocale
import java.io.BufferedReader

class ErrorHelper(
    private val context: Context,
    private val locale: ProvideLocale
) : ErrorHelperProvider {

    companion object {
        private var errorList: Array<JsonError>? = null
    }

    override fun getError(errorCode: String, defaultMessage: String): String {
        if (errorList == null) {
            val inputStream = context.resources.openRawResource(R.raw.errors)
            val json = inputStream.bufferedReader().use(BufferedReader::readText)
            errorList = Gson().fromJson(json, Array<JsonError>::class.java)
        }
        val filteredError = errorList?.filter { it.code == errorCode }
        if (!filteredError.isNullOrEmpty()) {
            val language = locale.getLanguage(context)
            // Only the first entry with a matching code is used, and any language other than "es"
            // or "en" gets the "pt" text.
            val message = when (language) {
                "es" -> filteredError[0].es
                "en" -> filteredError[0].en
                else -> filteredError[0].pt
            }

            // A null or empty translation falls through to the default message instead of being
            // returned.
            if (!message.isNullOrEmpty()) return message
        }
        if (defaultMessage.isNotEmpty()) return defaultMessage

        return context.resources.getString(R.string.process_error)
    }
}
