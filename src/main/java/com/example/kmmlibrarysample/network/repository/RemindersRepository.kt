package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.network.datasource.RemindersDataSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RemindersRepository {

    private val datasource = RemindersDataSource()

    /** A reminder is looked up by its program; without one there is nothing to look up. */
    suspend fun getReminder(programId: String?, startUtc: String?, stationId: String?): String =
        Json.encodeToString(datasource.getReminder(programId.orEmpty(), startUtc, stationId))
}
