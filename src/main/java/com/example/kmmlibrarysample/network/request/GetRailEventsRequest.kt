/*
 * Builds the query parameters for a rail events call. Genre, show type, quality level, price and
 * any extra parameter listed in Controller.dynamicPivots are joined into one comma-separated
 * pivots value, ending with the language filter or Controller's default. Other extra parameters
 * pass through unchanged. Ordering falls back to Popularity, and skip and top are sent only when
 * set.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetRailEventsRequest(
    val railId: String,
    val rightsGroupIds: String,
    val storeId: String,
    val genre: String?,
    val showType: String?,
    val qualityLevel: String?,
    val price: String?,
    val languageFilter: String?,
    val orderBy: String?,
    val skip: Int?,
    val top: Int?,
    val params: List<Parameter> = emptyList(),
    val needsDeeplink: Boolean? = false
) : Request() {

    override fun toParam(): List<Parameter> {

        // $groups and storeId are always sent first. The escaped $ keeps Kotlin from reading it as
        // a string template.
        val params = mutableListOf(
            Parameter("\$groups", rightsGroupIds),
            Parameter("storeId", storeId)
        )
        var dynamicPivots = ""

        if (genre != null) dynamicPivots += "$genre,"
        if (showType != null) dynamicPivots += "$showType,"
        if (qualityLevel != null) dynamicPivots += "$qualityLevel,"
        if (price != null) dynamicPivots += "$price,"

        // Parameters named as dynamic pivots go into the pivots value, the rest are sent as they are
        val pivotNames = Controller.dynamicPivots
        // this.params is the constructor list, and the local params shadows it. Without this., the
        // loop would walk the list it is adding to.
        this.params.forEach { parameter ->
            if (pivotNames.contains(parameter.name)) {
                dynamicPivots += "${parameter.name}|${parameter.value},"
            } else {
                params.add(parameter)
            }
        }

        // Example: with genre Action, price Free and no language filter, the value is Action,Free,
        // followed by the default language pivot.
        dynamicPivots += languageFilter ?: Controller.defaultLanguagePivot
        params.add(Parameter("pivots", dynamicPivots.removeSuffix(",")))

        if (orderBy != null)
            params.add(Parameter("\$orderBy", orderBy))
        else {
            params.add(Parameter("\$orderBy", "Popularity"))
        }

        if (skip != null) params.add(Parameter("\$skip", skip.toString()))
        if (top != null) params.add(Parameter("\$top", top.toString()))

        return params
    }
}
