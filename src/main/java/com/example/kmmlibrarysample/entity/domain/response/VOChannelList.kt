package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import kotlinx.serialization.Serializable

@Serializable
data class VOChannelList(
    val metadata: VOMetadata,
    var response: List<VOChannel>,
) : ApiResponse() {

    /**
     * Applies "name|value" filters separated by commas or semicolons: "ghost|false" drops the ghost
     * channels, "subscribed|true" keeps the subscribed ones, "genre|X" keeps the channels of genre X.
     * Other names do not narrow the list.
     */
    fun filterBy(filters: String): VOChannelList {
        var channels = response
        filters.split(',', ';').map { it.trim() }.filter { it.contains("|") }.forEach { filter ->
            val name = filter.substringBefore("|").lowercase()
            val value = filter.substringAfter("|")
            channels = when (name) {
                "ghost" -> if (value.equals("false", true)) channels.filter { it.isGhostChannel != true } else channels
                "subscribed" -> channels.filter { (it.isSubscribed == true) == value.equals("true", true) }
                "genre" -> channels.filter { channel -> channel.genres.orEmpty().any { it.equals(value, true) } }
                else -> channels
            }
        }
        return copy(metadata = metadata.copy(count = channels.size), response = channels)
    }
}
