/*
 * Keeps channel filter flags in a mutable map under keys such as "ghost", "forceGhost",
 * "subscribed", "sd" and "hd", next to include and exclude lists. The add methods write into this
 * shared map and return the same instance so calls can be chained, and a later call overwrites an
 * earlier value for the same key. convertFiltersMultipleFilters builds a fresh instance instead,
 * except for an empty list, where it changes this one.
 */
package com.galnevex.common.domain.channel

data class ChannelFilter(
    val includes: List<String> = listOf(),
    val excludes: List<String> = listOf(),
    val filters: MutableMap<String, Any> = mutableMapOf(),
    val isSettingSection: Boolean = false,
    val isATV: Boolean = false
) {

    /**
     * With isATV set, ghost starts false and addGhostFilter never turns it on.
     */
    init {
        if (isATV) {
            filters["ghost"] = false
        }
    }

    fun getGhostFilterStatus(): Boolean {
        return (filters["ghost"] == true)
    }

    fun addGhostFilter(): ChannelFilter {
        if (!isATV) {
            this.filters.put("ghost", true)
        }
        return this
    }

    /**
     * Unlike addGhostFilter, this sets ghost true even when isATV is set.
     */
    fun addForceGhostFilter(): ChannelFilter {
        this.filters.put("forceGhost", true)
        this.filters.put("ghost", true)
        return this
    }

    fun addLiveFilter(): ChannelFilter {
        this.filters.put("ghost", false)
        return this
    }

    fun addFavoritesSettingFilter(isGhost: Boolean = true): ChannelFilter {
        this.filters["ghost"] = isGhost
        this.filters["subscribed"] = false
        this.filters["sd"] = true
        return this
    }

    fun addHdFilter(): ChannelFilter {
        this.filters["ghost"] = true
        this.filters["hd"] = true
        return this
    }

    /**
     * "ALL" and "FAVOURITES" give the same result, and unknown types return this unchanged.
     */
    fun convertFilters(filterType: String): ChannelFilter {
        return when (filterType) {
            "ALL" -> {
                addGhostFilter()
            }
            "FAVOURITES" -> {
                addGhostFilter()
            }
            "HD" -> {
                addHdFilter()
            }
            else -> {
                this
            }
        }
    }

    /**
     * For ["HD", "LIVE_CHANNELS"], hd ends true and ghost ends false, because addLiveFilter runs
     * after addHdFilter and overwrites ghost.
     */
    fun convertFiltersMultipleFilters(filterTypes: List<String>): ChannelFilter {
        val resultFilter = ChannelFilter(isATV = isATV)
        if (filterTypes.isEmpty()) {
            return addGhostFilter()
        }
        val hd = filterTypes.find { it == "HD" }
        if (hd != null) {
            resultFilter.addHdFilter()
        }
        val filterLiveChannel = filterTypes.find { it == "LIVE_CHANNELS" }
        if (filterLiveChannel != null) {
            resultFilter.addLiveFilter()
        } else {
            resultFilter.addGhostFilter()
        }
        return resultFilter
    }
}
