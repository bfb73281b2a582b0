/*
 * A catalogue package: its name, description, artwork and adult flag, plus the entity and action
 * it opens and how many entities it holds.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOPackage(
    val entityId: String? = null,
    val entityAction: String? = null,
    val countEntities: Int? = null,
    val hasSubcategories: Boolean? = null,
    val isAdult: Boolean? = null,
    val packageName: String? = null,
    val description: String? = null,
    val attachments: List<VOAttachment>? = null,
    val networkUrl: String? = null,
    val envBrandCode: String? = null,
    val entityType: String? = null,
)
