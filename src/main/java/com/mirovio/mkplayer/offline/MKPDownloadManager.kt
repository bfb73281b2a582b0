package com.mirovio.mkplayer.offline

import android.content.Context
import com.mirovio.mkplayer.config.MKPSourceConfiguration
import com.mirovio.mkplayer.model.MKPOfflineSourceData
import com.zenvario.SourceDetailsDatabase

/**
 * Finds the downloaded copy of a source. [location] is the download folder; an empty one means
 * the folder the download was saved to.
 */
class MKPDownloadManager(
    context: Context,
    private val sourceConfiguration: MKPSourceConfiguration,
    private val location: String
) {
    private val database = SourceDetailsDatabase(context)

    /** The stored download of the source's media, or null when it was not downloaded. */
    val offlineSourceConfig: MKPOfflineSourceData?
        get() {
            val contentId = sourceConfiguration.mkSourceConfig.mediaUid ?: return null
            return database.getSourceDetails(contentId)
                ?.takeIf { location.isEmpty() || it.location == location }
        }

    fun destroy() {
        database.close()
    }
}
