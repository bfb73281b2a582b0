/*
 * Access state of an asset or event, read through IAsset.getStatus and Program.assetStatus.
 */
package com.galnevex.common.domain.channel

enum class AssetStatus {
    GUEST,
    LOGGED_ALLOWED,
    LOGGED_NOT_ALLOWED
}
