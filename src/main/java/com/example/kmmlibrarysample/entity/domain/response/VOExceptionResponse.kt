package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOExceptionResponse(
    val metadata: VOMetadata,
    /** The client reads a failure's details where it reads a success's, under "response". */
    @SerialName("response")
    val exception: VOExceptionObject,
) : ApiResponse() {
    /** The data sources name the metadata and the exception in several ways. */
    constructor(
        metaData: VOMetadata? = null,
        data: VOMetadata? = null,
        metadata: VOMetadata? = null,
        exception: VOExceptionObject? = null,
        errorObject: VOExceptionObject? = null,
        error: VOExceptionObject? = null,
    ) : this(
        metadata = metadata ?: metaData ?: data ?: VOMetadata(),
        exception = exception ?: errorObject ?: error ?: VOExceptionObject(),
    )

    companion object {
        operator fun invoke(meta: VOMetadata, data: VOExceptionObject) = VOExceptionResponse(metadata = meta, exception = data)
    }
}
