/*
 * Holds one Gson-parsed purchase offer whose fields all default to null; a derived flag marks
 * offers tied to a package.
 */
package com.galnevex.common.domain.channel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchaseOptions(
    val externalId: String? = null,
    @SerializedName(value = "name", alternate = ["title"]) val name: String? = null,
    val price: Double? = null,
    @SerializedName("renovalDate") val renewalDate: Long? = null,
    val storeProductReferenceId: String? = null,
    val type: String? = null,
    val terms: String? = null,
    val currency: String? = null,
    val qualityLevels: List<String>? = null,
    @SerializedName(value = "packageId", alternate = ["packageID"]) val packageId: String? = null,
    val token: String? = null,
    val startDate: String? = null,
    val expirationDate: String? = null,
): Serializable {


    val isPackagePurchaseOption: Boolean
        get() {
            // Both null and empty ids give false.
            return packageId.isNullOrEmpty().not()
        }
}
