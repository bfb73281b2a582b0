/*
 * Serializable immutable record of five strings: two identifiers, two names and one type.
 */
package com.galnevex.common.domain.dvr

import java.io.Serializable

data class DvrGenre(
    val responseElementType: String,
    val parentName: String,
    val name: String,
    val externalId: String,
    val id: String
) : Serializable
