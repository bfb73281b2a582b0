/*
 * Handles the live playback-info reply. It parses the "response" member, stores any auth token in
 * preferences, then sends the domain LiveInfo and closes the producer channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.network.mediakind.domain.model.LivePlayingInfo
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class LivePlayingInfoResponseHandler(
    val impl: ChannelRemoteDataSourceImpl,
    private val scope: ProducerScope<LiveInfo>
) : (String) -> Unit {
    override fun invoke(it: String) {
        val jsonResponse: JsonObject = Gson().fromJson(it, JsonObject::class.java)
        // The response carries tokens, so only its arrival is logged
        Timber.d("ChannelRemoteDataSourceImpl_GetLivePlayingInfoUseCase_response received")
        // There is no try here, so a parse failure throws to the caller before the token is saved
        // or the channel closed.
        val result = Gson().fromJson<LivePlayingInfo>(
            jsonResponse.get("response").toString(),
            object : TypeToken<LivePlayingInfo>() {}.type)
        // The same token is saved under two keys; a null or empty token leaves any stored value
        // unchanged.
        if (!result.authToken.isNullOrEmpty()) {
            impl.preferenceService.savePreference("token", result.authToken)
            impl.preferenceService.savePreference("token_compass", result.authToken)
        }
        scope.trySend(result.toDomain())
        scope.channel.close()
    }
}
