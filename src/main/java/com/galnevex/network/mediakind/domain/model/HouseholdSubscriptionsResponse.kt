/*
 * Gson maps the JSON "response" key onto HouseholdSubscriptions.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

class HouseholdSubscriptionsResponse(
    @SerializedName("response") val response: HouseholdSubscriptions,
)
