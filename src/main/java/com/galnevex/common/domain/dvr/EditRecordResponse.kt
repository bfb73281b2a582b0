/*
 * Wraps the edited recording under the JSON key "response", null if absent.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class EditRecordResponse(@SerializedName("response") val response: EditRecord? = null)
