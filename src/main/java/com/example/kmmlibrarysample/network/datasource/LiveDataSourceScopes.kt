package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.EpgSlot
import com.example.kmmlibrarysample.entity.domain.common.VOProgramListEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches every slot of newSlots in its own child coroutine, then merges the programs of the
 * slot's requested channels (ids joined by ";") into channelEventList and programLists.
 */
internal fun CoroutineScope.getEpgScope(
    newSlots: Map<EpgSlot, String>,
    programLists: MutableList<VOProgramListEntity>,
    source: LiveDataSource,
    channelIds: String,
    channelEventList: MutableMap<String, VOProgramListEntity>
) {
    newSlots.forEach { (slot, ids) ->
        launch {
            source.getEpgSlot(slot)
            synchronized(channelEventList) {
                source.getCachedEvents(ids.ifEmpty { channelIds }, slot, channelEventList)
                channelEventList.values.filter { it !in programLists }.let { programLists.addAll(it) }
            }
        }
    }
}

/**
 * Loads the day's slots after the first four (which the caller already loaded) into the cache.
 */
internal fun CoroutineScope.getInitialEpgScope(
    source: LiveDataSource,
    totalEpgSlots: List<EpgSlot>,
    startLocal: Long,
    endLocal: Long
) {
    totalEpgSlots.drop(4).forEach { slot ->
        launch { source.getEpg("", listOf(slot), startLocal.toString(), endLocal.toString()) }
    }
}

/**
 * At the end of each refresh interval: reload channels (and the guide when they changed), then
 * schedule the next refresh.
 */
internal suspend fun refreshChannelsOnTimer(source: LiveDataSource) {
    source.resetChannelsCache()
    source.startTimer()
}
