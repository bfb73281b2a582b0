/*
 * Carries a plan reference's element type, name and external id, each of which may be null.
 */
package com.galnevex.network.mediakind.domain.model

data class ServicePlanReference(
    val responseElementType: String?,
    val name: String?,
    val externalId: String?
)
