/*
 * Handles the init reply by reading its "response" member as a ResponseAttr. When the attribute
 * reports failure, it updates stored preferences. It then sends the attribute and closes the
 * channel, which ends the awaitClose wait in produceChannelsOnInit.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.api.ResponseAttr
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class InitResponseCallback(
    private val impl: ChannelRemoteDataSourceImpl,
    private val producer: ProducerScope<ResponseAttr>
) : (String) -> Unit {
    override fun invoke(json: String) {
        Timber.d("ChannelRemoteDataSourceImpl_InitUseCase_Called $json")
        val response = Gson().fromJson(json, JsonObject::class.java)

        val attr: ResponseAttr =
            Gson().fromJson(response.get("response").toString(), object : TypeToken<ResponseAttr>() {}.type)
        val status = attr.isSuccess()
        if(!status) {
            // With the device-count check on, a failure stores whether the status code equals
            // 601LimitDevice. Without the check, all stored user data is cleared.
            if(impl.clientConfigurationProvider.hasDeviceCountCheck()) {
                impl.preferenceService.savePreference("MAX_DEVICES_REACHED", attr.httpStatusCode == "601LimitDevice")
                // This is skipped when properties is null or empty, or when its first entry has no
                // limitDevice key.
                attr.properties?.firstOrNull()?.get("limitDevice")?.let {
                    impl.preferenceService.savePreference("MAX_DEVICES_LIMIT", it)
                }
            } else {
                impl.preferenceService.removeAllUserData()
            }
        }
        producer.trySend(attr)
        producer.channel.close()
    }
}
