/*
 * Holds one service plan as received for a household, with its services and channel packages, and
 * derives its images from its attachments.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.subscription.Attachment

data class HouseholdSubscriptionsServicePlan(val attachments:List<Attachment>?,
    val priceType: String?,
    val externalId: String?,
    val description: String?,
    val services: List<HouseholdSubscriptionsService>?,
    val responseElementType: String?,
    val price: Double?,
    val channelPackages: List<HouseholdSubscriptionsPackage>?,
    val name: String?,
    val extrafields: List<Extrafield>?,
    val activationDate: String?,
    val startDate:String?,
    val expirationDate: String?,
    val id: String?
){
    /**
     * Renames the JVM getter so it does not clash with getImageResources(). It has no backing
     * field, so each read parses again.
     */
    @get:JvmName("imageResourcesValue")
    val imageResources: ImageResources get() = getImageResources()

    /**
     * The nullable attachment list is passed as the only element of a list.
     */
    fun getImageResources(): ImageResources {
        return ImageParser().getImageResources(Client.MEDIAKIND, listOf(attachments))
    }
}
