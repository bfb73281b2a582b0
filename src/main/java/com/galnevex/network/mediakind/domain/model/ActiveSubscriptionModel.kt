/*
 * Holds one subscription entry parsed from JSON and converts it to the shared ActiveSubscription,
 * keeping only id, package, name, type and a status mapped from the raw text.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.subscription.ActiveSubscription
import com.galnevex.common.domain.subscription.Status
import com.google.gson.annotations.SerializedName

// The library's plan of a package names it by title and carries its package under packageID.
data class ActiveSubscriptionModel(val externalId: String,
                                   @SerializedName(value = "packageId", alternate = ["packageID"]) val packageId: String,
                                   @SerializedName(value = "name", alternate = ["title"]) val name: String,
                                   val price: Double,
                                   val renovalDate: Long,
                                   val storeProductReferenceId: String,
                                   val type: String,
                                   val currency: String,
                                   val startDate: String,
                                   val expirationDate: String,
                                   val cancellationDate: String,
                                   val status: String) {
    fun toDomain(): ActiveSubscription {
        // The status text is matched exactly and case-sensitively: "Active" gives Active, "Final
        // Bill" gives Cancelled, and anything else, such as "active" or "Suspended", falls to
        // Unsubscribed.
        val subscriptionStatus = when(status) {
            "Active" -> Status.Active
            "Final Bill" -> Status.Cancelled
            else -> Status.Unsubscribed
        }
        // Price, renewal and start dates, currency and store reference are parsed but dropped
        // here.
        return ActiveSubscription(externalId, packageId, name, type, subscriptionStatus)
    }
}
