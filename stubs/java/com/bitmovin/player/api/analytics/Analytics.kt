// Stand-in for the video player SDK's public API (analytics on a player and its sources): no real SDK behind it.
package com.bitmovin.player.api.analytics

import android.util.Log
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source

sealed class AnalyticsPlayerConfig {
    class Enabled(val analyticsConfig: AnalyticsConfig, val defaultMetadata: DefaultMetadata) : AnalyticsPlayerConfig()
    object Disabled : AnalyticsPlayerConfig()
}

sealed class AnalyticsSourceConfig {
    class Enabled(val sourceMetadata: SourceMetadata) : AnalyticsSourceConfig()
}

/** The custom data of a source that has analytics enabled. */
class SourceAnalyticsApi private constructor(var customData: CustomData) {
    companion object {
        fun from(source: Source): SourceAnalyticsApi? {
            val enabled = source.analyticsSourceConfig as? AnalyticsSourceConfig.Enabled ?: return null
            return source.analytics ?: SourceAnalyticsApi(enabled.sourceMetadata.customData).also { source.analytics = it }
        }
    }
}

/** Custom data events of a player that has analytics enabled; the data becomes the loaded source's custom data. */
class AnalyticsApi private constructor(private val player: Player) {
    fun sendCustomDataEvent(customData: CustomData) {
        player.source?.let { SourceAnalyticsApi.from(it) }?.customData = customData
        Log.d("Analytics", "custom data event: $customData")
    }

    companion object {
        fun from(player: Player): AnalyticsApi? =
            if (player.analyticsConfig is AnalyticsPlayerConfig.Enabled) AnalyticsApi(player) else null
    }
}
