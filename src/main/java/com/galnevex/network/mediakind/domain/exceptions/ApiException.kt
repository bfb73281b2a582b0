package com.galnevex.network.mediakind.domain.exceptions

import com.google.gson.JsonObject

class ApiException(override val message: String, val code: String) : Exception(message) {

    companion object {
        /**
         * Reads the error that a response carries as an object: its message ("msg" or "message")
         * and its code.
         */
        fun buildFrom(json: JsonObject): ApiException {
            val error = json.get("response")?.takeIf { it.isJsonObject }?.asJsonObject ?: json
            fun text(name: String) = error.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            return ApiException(text("msg") ?: text("message") ?: "", text("code") ?: "")
        }
    }
}
