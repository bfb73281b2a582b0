/*
 * Gives callers a log builder to fill and a way to show the finished record.
 */
package com.galnevex.common.domain.log

interface OMTVLoggerInterface {
    fun createLogger(): OMTVLog.Builder
    fun showLog(log: OMTVLog)
}
