/*
 * Holds a service catalog entry's element type, external id and id, each of which may be null.
 */
package com.galnevex.network.mediakind.domain.model

data class ServiceCatalog(
    val responseElementType: String?,
    val externalId: String?,
    val id: String?
)
