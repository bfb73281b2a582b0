/*
 * Produces log builders pre-filled with a timestamp, fixed application name and version, INFO
 * level and component, and emits finished records as JSON. Callers take a builder from
 * createLogger, add their own fields, then pass the resulting OMTVLog to showLog.
 */
package com.normevik

import com.galnevex.common.domain.log.OMTVLog
import com.galnevex.common.domain.log.OMTVLoggerInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class OMTVLoggerInterfaceImpl() : OMTVLoggerInterface {
    /**
     * One SimpleDateFormat instance is shared by every createLogger call and is not thread-safe.
     */
    private val parserDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

    override fun createLogger(): OMTVLog.Builder {
        return OMTVLog.Builder()
            .timestamp(parserDate.format(Date()))
            .applicationName("com.example.player")
            .applicationVersion("1.10.8.2")
            .level("INFO")
            .component("com.example.player")
    }

    override fun showLog(log: OMTVLog) {
        val json = log.toJson()
        // Each record is written twice: to standard output and through Timber at info level.
        println(json)
        Timber.i(json)
    }
}
