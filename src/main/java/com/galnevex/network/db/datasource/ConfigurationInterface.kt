/*
 * Declares the stored configuration items, with operations to replace and to clear them.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.cms.ConfigurationItem

interface ConfigurationInterface {
    val configurations: List<ConfigurationItem>

    fun updateConfigurations(configurations: List<ConfigurationItem>)

    fun removeAll()
}
