/*
 * Keeps configuration items in a Room table through ConfigurationDao, mapping between the domain
 * and database models on each read and write.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.network.db.dao.ConfigurationDao
import com.galnevex.network.db.model.RConfiguration

/**
 * The CMS configuration as last stored; storing a new one replaces the old.
 */
class ConfigurationLocalDataSource(private val configurationDao: ConfigurationDao) : ConfigurationInterface {
    override val configurations: List<ConfigurationItem>
        get() = configurationDao.getConfigurationDao().map { it.toDomain() }

    override fun updateConfigurations(configurations: List<ConfigurationItem>) {
        // Clearing first drops items that are missing from the new list; an empty list leaves the
        // table empty.
        configurationDao.nukeTable()
        configurationDao.insertAll(*configurations.map { with(RConfiguration) { it.toDBModel() } }.toTypedArray())
    }

    override fun removeAll() {
        configurationDao.nukeTable()
    }
}
