// Stand-in for the video player SDK's public API (its media cache type, used only as a type): no real SDK behind it.
package com.bitmovin.media3.datasource.cache

interface Cache
