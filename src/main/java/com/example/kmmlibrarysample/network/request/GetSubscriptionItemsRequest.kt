/*
 * Only skip, top and sortBy reach the query. promotionId and isFavSubscription stay on the object
 * and are not turned into parameters.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetSubscriptionItemsRequest(
    val promotionId: String? = null,
    val isFavSubscription: Boolean? = null,
    val skip: Int?,
    val top: Int?,
    val sortBy: String?
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        // sortBy alone forms pivots: a value "A" sends pivots "A", while a null or empty sortBy
        // sends no pivots.
        top?.let { params.add(Parameter("\$top", it.toString())) }
        // Filters are sent together as one comma-separated pivots value.
        listOfNotNull(sortBy).filter { it.isNotEmpty() }.joinToString(",")
            .takeIf { it.isNotEmpty() }?.let { params.add(Parameter("pivots", it)) }
        return params
    }
}
