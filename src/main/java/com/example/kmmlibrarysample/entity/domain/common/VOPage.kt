package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * A catalogue page: from a feed item (page and entity fields) or from a package (response fields).
 */
@Serializable
data class VOPage(
    val id: String? = null,
    val pageId: String? = null,
    val name: String? = null,
    val layoutId: String? = null,
    val actionSection: String? = null,
    val pageType: String? = null,
    val entityName: String? = null,
    val entityAction: String? = null,
    val actionValue: String? = null,
    val entityType: String? = null,
    val anchorLink: String? = null,
    val responseID: String? = null,
    val responseTitle: String? = null,
    val responsePageType: String? = null,
    val responseLayout: String? = null,
    val formatedResponseLanguage: String? = null,
    val type: String? = null,
    val uri: String? = null,
    /** The key its items are found under (see CatalogDataSource.fetchCategoryItems). */
    val railId: String? = pageId,
    /** The filters' navigation target of its see-all (the type its navigation target names). */
    val filterId: String? = null,
)
