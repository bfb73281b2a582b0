/*
 * Groups four DVR answers. Each is an ApiResponse case that pairs metadata with the payload read
 * from the "response" key, and each gives that payload a different property name.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VODvrInfo
import com.example.kmmlibrarysample.entity.domain.common.VODvrProgram
import com.example.kmmlibrarysample.entity.domain.common.VODvrRecordingState
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VORecordingOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps the DVR info; info is required and non-null.
 */
@Serializable
data class VODvrInfoResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val info: VODvrInfo,
) : ApiResponse()

/**
 * Wraps a list of VODvrProgram, which may be empty.
 */
@Serializable
data class VODvrProgramList(
    val metadata: VOMetadata,
    @SerialName("response")
    val programs: List<VODvrProgram>,
) : ApiResponse()

/**
 * Wraps a list of VORecordingOption, which may be empty.
 */
@Serializable
data class VORecordingOptionList(
    val metadata: VOMetadata,
    @SerialName("response")
    val options: List<VORecordingOption>,
) : ApiResponse()

/**
 * Wraps one VODvrRecordingState; it is required and non-null.
 */
@Serializable
data class VODvrRecordingResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val recording: VODvrRecordingState,
) : ApiResponse()
