/*
 * How a stream is delivered; the IAsset mapping falls back to OTT when none is given.
 */
package com.galnevex.common.domain.media

enum class PlayerMediaType {
    NONE,
    OTT,
    MULTICAST
}
