/*
 * Lists service plans as an ApiResponse case, with "response" read into serviceList.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOServicePlan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetServiceList(
    val metadata: VOMetadata,
    @SerialName("response")
    val serviceList: List<VOServicePlan>,
) : ApiResponse() {
    companion object {
        /**
         * Accepts the metadata as metaData and maps it onto metadata; serviceList passes through
         * unchanged.
         */
        operator fun invoke(metaData: VOMetadata, serviceList: List<VOServicePlan>) = VOGetServiceList(metadata = metaData, serviceList = serviceList)
    }
}
