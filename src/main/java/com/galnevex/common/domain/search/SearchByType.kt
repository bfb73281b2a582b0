/*
 * How search text is read: as plain text, or as a genre id.
 */
package com.galnevex.common.domain.search

enum class SearchByType {
    NONE,
    GENRE
}
