/*
 * Takes the "response" member of a category-rails reply as a list of Page. It sends that list once
 * and then closes the producer channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.network.mediakind.domain.model.Page
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class RailsCallback(private val producer: ProducerScope<List<Page>>): (String) -> Unit {
    override fun invoke(json: String) {
        // A parse failure is logged and leaves this empty list as the value that is sent.
        var items = emptyList<Page>()
        try {
            val response = Gson().fromJson(json, JsonObject::class.java)
            items = Gson().fromJson(response.get("response").toString(), object : TypeToken<List<Page>>() {}.type)
        } catch (e: Exception) {
            Timber.e("CategoryRails Exceptions: $e")
        }
        producer.trySend(items)
        producer.channel.close()
    }

}
