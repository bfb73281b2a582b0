package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetVod

/**
 * AssetVod.copy in the form GetFullAssetInfoUseCase calls: the event's start and end (kept in its
 * vodInfo) and the recording fields.
 */
internal fun AssetVod.copy(
    startDate: Long,
    endDate: Long,
    recordingStatus: String,
    recordingId: String,
    recordingItemId: String
): AssetVod = copy(vodInfo = vodInfo.copy(eventStart = startDate, eventEnd = endDate)).also {
    it.setRecordingStatus(recordingStatus)
    it.setRecordingId(recordingId)
    it.setRecordingItemId(recordingItemId)
}
