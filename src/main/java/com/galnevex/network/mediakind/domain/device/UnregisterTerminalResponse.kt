/*
 * Holds the answer to unregistering a terminal and turns its status and message into the domain
 * UnregisterTerminal. A missing response block gives null for both.
 */
package com.galnevex.network.mediakind.domain.device

import com.galnevex.common.domain.terminal.UnregisterTerminal
import com.galnevex.network.mediakind.domain.model.ResponseAttr
import com.google.gson.annotations.SerializedName

class UnregisterTerminalResponse(
    @SerializedName("response") val response: ResponseAttr? = null
) {
    fun toDomain(): UnregisterTerminal = UnregisterTerminal(response?.status, response?.msg)
}
