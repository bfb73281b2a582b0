/*
 * Loads a VAST document, sorts its sequenced ads, resolves their wrapper chains and builds a
 * VastResponse, all within one timeout. Resolved sequenced ads have their trackers fired in a
 * detached scope, and standalone ads become the fallback pool for SequenceFlow. The root's Error
 * URL template is kept outside the timeout block, so a failure or an empty ad list can still be
 * reported to it afterwards.
 */
package com.bitmovin.vastclient.client

import com.bitmovin.vastclient.internal.VastClient
import com.bitmovin.vastclient.internal.VastResponse
import com.bitmovin.vastclient.internal.VastTracker
import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.deficiency.VastError
import com.bitmovin.vastclient.internal.trackError
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok
import com.bitmovin.vastclient.internal.util.Result
import com.bitmovin.vastclient.macro.MacroEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration

class VastClientImpl(
    private val vastLoadingParser: VastLoader,
    private val vastWrapperResolver: VastWrapperResolver,
    override val vastTracker: VastTracker,
    private val macroEngine: MacroEngine
) : VastClient {
    override suspend fun fetchAndParse(url: String, timeout: Duration) : Result<VastResponse, Error> {
        // Background tracking must not fail or cancel the caller's coroutine
        val scope = CoroutineScope(coroutineContext + SupervisorJob())
        // Declared outside the timeout block so a value set before a timeout is still there for
        // the report below; it stays null when loading fails, so load errors are never sent to an
        // Error URL.
        var errorUrlTemplate: String? = null
        // The whole load-and-resolve pipeline shares one timeout; on expiry, null is returned and
        // turned into TimeoutError.
        val result: Result<VastResponse, Error> = withTimeoutOrNull(timeout) {
            val root = when (val loaded = vastLoadingParser.load(url)) {
                is Ok -> loaded.value
                is Err -> return@withTimeoutOrNull Err(loaded.error)
            }
            errorUrlTemplate = root.errorUrl
            val allAds = root.ads
            // Sequenced ads are sorted ascending by sequence number, e.g. 3, 1, 2 becomes 1, 2, 3.
            val sequenceAds = allAds
                .filter { it.sequence != null }
                .sortedWith(compareBy { it.sequence })
            val standaloneAds = allAds
                .filter { it.sequence == null }
            val wrappedSequenceAds = WrapperMerger.merge(vastWrapperResolver, sequenceAds)
            val resolvedSequenceAds = WrapperChainLoader.load(wrappedSequenceAds)

            val tracker = VastTrackerWrapper(vastTracker, listOfNotNull(errorUrlTemplate))
            // Only ads whose wrapper chain resolved have their trackers fired, and this runs in
            // the detached scope so the response does not wait for it.
            val resolvedAdsToTrack = resolvedSequenceAds.filterIsInstance<AdResolution.Resolved>()
            scope.launch {
                resolvedAdsToTrack.map { resolutionResult ->
                    resolutionResult.ad.trackers
                        .map { tracker.trackVastEvent(it) }
                }.flatten().forEach { deferred ->
                    launch {
                        deferred.await()
                    }
                }
            }

            val wrapperResolverFallback = WrapperMerger.merge(
                vastWrapperResolver,
                standaloneAds
            )
            // The lambda fires the trackers SequenceFlow hands back without awaiting them.
            val sequenceFlow = SequenceFlow(wrapperResolverFallback, { trackers ->
                trackers.forEach { tracker.trackVastEvent(it) }
            }, timeout)
            val loadedSequenceAds = AdSequenceLoader.load(
                resolvedSequenceAds,
                sequenceFlow
            )
            val finalAds = AdSequenceLoader.resolve(loadedSequenceAds, sequenceFlow)

            Ok(
                VastResponse(
                    root.version,
                    finalAds,
                    sequenceFlow
                )
            )
        } ?: Err(Error.TimeoutError())
        // This runs after the timeout block, so timeouts are reported too: an Ok with no ads is
        // reported as WrapperErrorNoVastResponse, and any Err with its own vastError.
        errorUrlTemplate?.let {
            when (result) {
                is Ok -> {
                    if (result.value.ads.isEmpty()) {
                        vastTracker.trackError(
                            it,
                            VastError.WrapperErrorNoVastResponse
                        )
                    }
                }
                is Err -> {
                    vastTracker.trackError(
                        it,
                        result.error.vastError
                    )
                }
            }
        }
        return result
    }
}
