/*
 * Clears the manifest preprocessor's four requested and checked flags when a source is unloaded,
 * returning them all to false.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

class PlayerStateResetHandler(
    private val manifestPreprocessor: ManifestPreprocessor
) : (SourceEvent.Unloaded) -> Unit {
    override fun invoke(event: SourceEvent.Unloaded) {
        manifestPreprocessor.programDateTimeRequested = false
        manifestPreprocessor.segmentDurationRequested = false
        manifestPreprocessor.vsppSessionIdRequested = false
        manifestPreprocessor.variantManifestChecked = false
    }
}
