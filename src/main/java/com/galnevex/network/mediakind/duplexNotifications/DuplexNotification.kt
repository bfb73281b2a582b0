/*
 * Describes one duplex push message mapped from JSON by Gson. It can carry an EAS payload, which
 * is matched case-insensitively to an EASAlertType by the alert's short code.
 */
package com.galnevex.network.mediakind.duplexNotifications

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.subscription.Extrafield

data class DuplexNotification(

	@field:SerializedName("extrafields")
	val extrafields: List<Extrafield>? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("eas")
	val eas: DuplexEASModel? = null,
) {

	/**
	 * Compares case-insensitively, so a type of "eas" also counts. A null type gives false.
	 */
	val isEASNotification: Boolean get() = type.equals("EAS", true)

	fun getEASAlertType(): EASAlertType? {
		// Returns null when eas is missing, when its short code is missing, or when no enum name
		// matches.
		return EASAlertType.entries.firstOrNull { it.name.equals(eas?.alertShortCode, true) }
	}
}
