package com.galnevex.common.domain.home.categories

/**
 * The titles of one cast member, opened from an info page.
 */
class CastCategory(
    id: String?,
    title: String?
) : Category(id.orEmpty(), title.orEmpty(), "", emptyList(), emptyList(), mutableListOf(), type = "CAST")
