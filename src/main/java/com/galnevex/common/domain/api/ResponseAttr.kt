/*
 * Models a status block from an API response that Gson fills from JSON, with a success check on
 * the status text.
 */
package com.galnevex.common.domain.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.parsehelpers.PropertiesParseHelper

/**
 * The msg field also reads a JSON key named message.
 */
class ResponseAttr(@SerializedName(value = "msg", alternate = ["message"]) var msg: String?, var status: String,
                   @SerializedName("httpStatusCode")
                   var httpStatusCode: String? = null,
                   @JsonAdapter(PropertiesParseHelper::class)
                   var properties: List<Map<String, String>>? = null) {

    /**
     * Sets msg, status and httpStatusCode to empty strings and leaves properties null.
     */
    constructor() : this("", "", "")

    fun isSuccess(): Boolean{
        // "Success" also passes because the comparison ignores case.
        return status.equals("SUCCESS", true)
    }
}
