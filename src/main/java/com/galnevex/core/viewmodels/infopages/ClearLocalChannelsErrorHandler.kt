/*
 * Failure callback for clearing local channels that ignores the error entirely.
 */
package com.galnevex.core.viewmodels.infopages

internal object ClearLocalChannelsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
