/*
 * Holds the generic type List<Channel>? so Gson can deserialize a nullable channel list.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.reflect.TypeToken
import com.galnevex.network.mediakind.domain.model.Channel

internal class ChannelListTypeToken : TypeToken<List<Channel>?>()
