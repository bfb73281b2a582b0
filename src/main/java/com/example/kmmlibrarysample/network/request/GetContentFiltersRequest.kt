/*
 * Builds a paged filter query with no store or group parameters. $orderBy, $skip and $top are sent
 * when non-null, and every other field is joined into one pivots value.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetContentFiltersRequest(
    val genre: String? = null,
    val showtype: String? = null,
    val price: String? = null,
    val language: String? = null,
    val quality: String? = null,
    val libraryWindow: String? = null,
    val restrictions: String? = null,
    val orderBy: String? = null,
    val skip: Int?,
    val top: Int?,
    val sortBy: String? = null
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        orderBy?.let { params.add(Parameter("\$orderBy", it)) }
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        // Pivot order is fixed: genre, showtype, price, language, quality, libraryWindow,
        // restrictions, sortBy. Empty values are dropped, and only showtype gets a prefix, so
        // genre "Drama" with showtype "Series" gives "Drama,ShowType|Series".
        top?.let { params.add(Parameter("\$top", it.toString())) }
        // Filters are sent together as one comma-separated pivots value.
        listOfNotNull(genre, showtype?.let { "ShowType|" + it.removePrefix("ShowType|") }, price, language, quality, libraryWindow, restrictions, sortBy).filter { it.isNotEmpty() }.joinToString(",")
            .takeIf { it.isNotEmpty() }?.let { params.add(Parameter("pivots", it)) }
        return params
    }
}
