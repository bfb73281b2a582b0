/*
 * Builds the Gson used for MediaKind responses. It registers custom deserializers for settings,
 * sections, asset responses, property lists and subscription status, and passes the given client
 * into AssetRailsDeserializer so asset mapping can use it.
 */
package com.galnevex.network.mediakind.serializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.common.domain.parsehelpers.PropertiesParseHelper
import com.galnevex.common.domain.parsehelpers.SubscriptionStatusParseHelper
import com.galnevex.common.domain.subscription.SubscriptionStatus
import com.galnevex.network.mediakind.domain.model.SectionItem
import com.galnevex.network.mediakind.domain.model.SettingItem

internal fun createGson(client: Client): Gson {
    // The List<Map<String, String>> adapter applies only to that exact generic type. The date
    // pattern needs milliseconds and treats the trailing Z as a literal letter, not as a zone
    // offset.
    return GsonBuilder()
        .registerTypeAdapter(SettingItem::class.java, SettingItemsDeserializer())
        .registerTypeAdapter(SectionItem::class.java, SectionItemDeserializer())
        .registerTypeAdapter(AssetResponse::class.java, AssetRailsDeserializer(client))
        .registerTypeAdapter(
            object : TypeToken<List<Map<String, String>>>() {}.type,
            PropertiesParseHelper()
        )
        .registerTypeAdapter(
            SubscriptionStatus::class.java,
            SubscriptionStatusParseHelper()
        )
        .setLenient()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .create()
}
