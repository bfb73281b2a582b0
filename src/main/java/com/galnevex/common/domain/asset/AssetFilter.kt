/*
 * Flags that an AssetResponse can carry; NO_CACHE is the only one.
 */
package com.galnevex.common.domain.asset

enum class AssetFilter {
    NO_CACHE
}
