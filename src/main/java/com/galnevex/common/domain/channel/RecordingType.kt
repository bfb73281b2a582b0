/*
 * Recording state from IAsset.getRecordingTypeStatus, whose default is null rather than NONE.
 */
package com.galnevex.common.domain.channel

enum class RecordingType {
    NONE,
    NEW,
    RECORDING,
    RECORDED,
    FAILED,
    DELETED
}
