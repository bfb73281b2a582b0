/*
 * Shared write operations for the DAOs. Inserts replace any row with the same primary key, while
 * delete and update match rows by primary key and change nothing when no row matches.
 */
package com.galnevex.network.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg obj: T)

    @Delete
    fun delete(obj: T)

    @Update
    fun update(obj: T)
}
