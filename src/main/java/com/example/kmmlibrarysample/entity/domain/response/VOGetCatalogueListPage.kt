/*
 * Lists catalogue pages as an ApiResponse case. The property series holds the VOPage list read
 * from "response".
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetCatalogueListPage(
    val metadata: VOMetadata,
    @SerialName("response")
    val series: List<VOPage>,
) : ApiResponse() {
    companion object {
        /**
         * Takes metaData and data and maps them onto metadata and series.
         */
        operator fun invoke(metaData: VOMetadata, data: List<VOPage>) = VOGetCatalogueListPage(metadata = metaData, series = data)
    }
}
