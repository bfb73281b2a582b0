/*
 * Declares one license call per playback kind: catch-up, live, recording, start-over, trailer and
 * VOD. All six share one shape: an optional asset and an optional playable item, both defaulting
 * to null, and a Flow that emits a nullable playable item. Callers can therefore pass either input
 * or both.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayableItem
import kotlinx.coroutines.flow.Flow

interface LicenseRepository {
  suspend fun obtainCatchUpLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<PlayableItem?>

  suspend fun obtainLiveLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<PlayableItem?>

  suspend fun obtainRecordingLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<PlayableItem?>

  suspend fun obtainStartOverLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<PlayableItem?>

  suspend fun obtainTrailerLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<PlayableItem?>

  suspend fun obtainVodLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<PlayableItem?>
}
