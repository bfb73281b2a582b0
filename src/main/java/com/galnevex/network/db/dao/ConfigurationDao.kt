/*
 * Reads every stored configuration row and empties the table; nukeTable deletes all rows but keeps
 * the table.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RConfiguration

@Dao
interface ConfigurationDao : BaseDao<RConfiguration> {
    @Query("SELECT * FROM configuration")
    fun getConfigurationDao(): List<RConfiguration>

    @Query("DELETE FROM configuration")
    fun nukeTable()
}
