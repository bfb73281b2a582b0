/*
 * Parses a recorded-episodes JSON reply into DvrProgram entries, sends one list on the producer
 * channel, then closes it.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.dvr.EpisodesResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class EpisodesOfSeasonRecordingResponseHandler(
    private val scope: ProducerScope<List<DvrProgram>>
) : (String) -> Unit {
    override fun invoke(json: String) {
        // Any parse error is logged and leaves this empty. A null response field also gives an
        // empty list, so the collector gets an empty list rather than an error.
        var response: List<DvrProgram> = emptyList()
        try {
            val episodesResponse: EpisodesResponse = Gson().fromJson(
                json,
                EpisodesResponse::class.java
            )
            response = episodesResponse.response ?: emptyList()
        } catch (e: Exception) {
            Timber.e(e)
        }
        scope.trySend(response)
        scope.channel.close()
    }
}
