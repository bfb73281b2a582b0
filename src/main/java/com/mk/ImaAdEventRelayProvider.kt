/*
 * Merges a string map of custom-data entries into the current source's analytics custom data and
 * sends the result as one event. A static function does the work with no shared state, building an
 * immutable copy per accepted entry and sending once after the loop.
 */
package com.mk

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsApi
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.zenvario.ErrorLogger
import java.util.HashMap

class ImaAdEventRelayProvider {

    companion object {
        /**
         * Together with a number from 1 to 30, this forms the only accepted keys, compared after
         * lowercasing.
         */
        private const val CUSTOM_DATA_KEY_PREFIX = "customdata"

        /**
         * The when below has a branch per slot, so raising this alone would send new numbers to
         * slot 30.
         */
        private const val APPLICATION_CUSTOM_DATA_COUNT = 30

        // Copies the matching "customdataN" entries into the current source's custom data and sends it.
        @JvmStatic
        fun sendCustomData(argCustomData: HashMap<String, String>, player: Player) {
            // Null when there is no source or no source analytics; unknown keys are still logged,
            // but nothing is sent.
            var analyticsData = player.source?.let { SourceAnalyticsApi.from(it) }?.customData
            for ((key, value) in argCustomData) {
                // Empty values are skipped, so the existing slot value is kept rather than
                // cleared.
                if (key.isNullOrEmpty() || value.isNullOrEmpty()) continue
                // Matching ignores case: "CustomData7" gives 7, while "customdata07" or
                // "customdata31" is logged and skipped.
                val index = (1..APPLICATION_CUSTOM_DATA_COUNT).firstOrNull { key.lowercase() == "$CUSTOM_DATA_KEY_PREFIX$it" } ?: run {
                    ErrorLogger.d("Unknown custom data")
                    return@run null
                } ?: continue
                if (analyticsData == null) continue
                // Each copy builds on the last, so if two keys name one slot, the one iterated
                // later wins, in unspecified HashMap order.
                analyticsData = when (index) {
                    1 -> analyticsData.copy(customData1 = value)
                    2 -> analyticsData.copy(customData2 = value)
                    3 -> analyticsData.copy(customData3 = value)
                    4 -> analyticsData.copy(customData4 = value)
                    5 -> analyticsData.copy(customData5 = value)
                    6 -> analyticsData.copy(customData6 = value)
                    7 -> analyticsData.copy(customData7 = value)
                    8 -> analyticsData.copy(customData8 = value)
                    9 -> analyticsData.copy(customData9 = value)
                    10 -> analyticsData.copy(customData10 = value)
                    11 -> analyticsData.copy(customData11 = value)
                    12 -> analyticsData.copy(customData12 = value)
                    13 -> analyticsData.copy(customData13 = value)
                    14 -> analyticsData.copy(customData14 = value)
                    15 -> analyticsData.copy(customData15 = value)
                    16 -> analyticsData.copy(customData16 = value)
                    17 -> analyticsData.copy(customData17 = value)
                    18 -> analyticsData.copy(customData18 = value)
                    19 -> analyticsData.copy(customData19 = value)
                    20 -> analyticsData.copy(customData20 = value)
                    21 -> analyticsData.copy(customData21 = value)
                    22 -> analyticsData.copy(customData22 = value)
                    23 -> analyticsData.copy(customData23 = value)
                    24 -> analyticsData.copy(customData24 = value)
                    25 -> analyticsData.copy(customData25 = value)
                    26 -> analyticsData.copy(customData26 = value)
                    27 -> analyticsData.copy(customData27 = value)
                    28 -> analyticsData.copy(customData28 = value)
                    29 -> analyticsData.copy(customData29 = value)
                    else -> analyticsData.copy(customData30 = value)
                }
            }
            if (analyticsData != null) {
                AnalyticsApi.from(player)?.sendCustomDataEvent(analyticsData)
            }
        }
    }

    /**
     * Instance values start null and are separate from the static send path.
     */
    var sourceMetadata: SourceMetadata? = null
    var label: String? = null
}
