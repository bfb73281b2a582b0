/*
 * Holds the status and message of a terminal unregistration reply.
 */
package com.galnevex.common.domain.terminal

import com.google.gson.annotations.SerializedName

data class UnregisterTerminal(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
) {
    /**
     * Matches SUCCESS ignoring case; a null status gives false.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", true)
}
