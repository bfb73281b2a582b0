package com.galnevex.common.domain.home.categories

import java.io.Serializable

/**
 * The filters of a mosaic: the chosen pivot ids (filterInputs) of the filter filterId.
 */
class MosaicFilter(
    var filterId: String? = "",
    filters: List<String> = emptyList(),
    val mosaicType: String? = null,
    ids: List<String> = emptyList()
) : Serializable {

    @get:JvmName("filterInputsValue")
    @set:JvmName("filterInputsAssign")
    var filterInputs: List<String>? = filters.ifEmpty { ids }

    fun getFilterInputs(): List<String>? = filterInputs

    fun setFilterInputs(inputs: List<String>?) {
        filterInputs = inputs
    }

    fun toMutableList(): MutableList<String> = filterInputs.orEmpty().toMutableList()
}
