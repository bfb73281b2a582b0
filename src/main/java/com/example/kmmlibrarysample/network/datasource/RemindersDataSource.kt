/*
 * Wraps RemindersService calls to add, delete, fetch one and list reminders, turning each
 * ResultAPI outcome into an ApiResponse subtype. Each method calls the service once, then branches
 * on Success or Failure. Success builds a response whose VOMetadata holds an operation name and
 * the current epoch-millisecond time. Failure casts the failure to MKApiException and wraps its
 * message and HTTP status in a VOExceptionResponse with the fixed code "FAILURE". The only state
 * is the service instance, which all four methods share, and no call order is required.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOReminder
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetWishListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOReminderListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOReminderResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.entity.dto.MKLibraryItems
import com.example.kmmlibrarysample.entity.dto.MKReminder
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.RemindersService
import kotlinx.datetime.Clock

class RemindersDataSource {

    /**
     * One service instance is created with the data source and reused by every method.
     */
    private val api = RemindersService()

    suspend fun addReminder(
        programId: String,
        startUtc: String?,
        stationId: String?
    ): ApiResponse {
        val result =
            api.addReminder(
                VOReminder(
                    programID = programId,
                    startUTC = startUtc,
                    stationID = stationId
                )
            )
        return when (result) {
            is ResultAPI.Success -> {
                // The cast assumes a successful add returns an MKReminder; any other value type
                // throws ClassCastException here instead of reaching the Failure branch.
                val mkReminder = result.value as MKReminder
                VOReminderResponse(
                    VOMetadata(
                        "AddReminder",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ), voReminder = mkReminder.toDomain()
                )
            }
            is ResultAPI.Failure -> {
                // The failure is expected to be an MKApiException; its message and httpStatusCode
                // pass through unchanged, while errorCode is always "FAILURE" whatever the status.
                val error = result.failure as MKApiException
                VOExceptionResponse(
                    metadata = VOMetadata(
                        "AddReminder",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        errorMessage = error.message,
                        errorCode = "FAILURE",
                        statusCode = error.httpStatusCode
                    )
                )
            }
        }
    }

    suspend fun deleteReminder(
        programId: String,
        startUtc: String?,
        stationId: String?
    ): ApiResponse {
        // Unlike addReminder, which sends a VOReminder, delete passes the program id separately
        // and the other two fields as parameters. A null startUtc or stationId becomes an
        // empty-string value, so both parameters are always sent.
        val result = api.deleteReminder(
            programId, listOf(
                Parameter("startUtc", startUtc ?: ""),
                Parameter("stationId", stationId ?: "")
            )
        )
        return when (result) {
            is ResultAPI.Success -> {
                // A successful delete carries no data from the service, so the response holds only
                // a fixed confirmation message.
                VOResponse(
                    VOMetadata(
                        "DeleteReminder",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    result = ResultResponse(message = "Deleted reminder successfully.")
                )
            }
            is ResultAPI.Failure -> {
                val error = result.failure as MKApiException
                VOExceptionResponse(
                    metadata = VOMetadata(
                        "DeleteReminder",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        errorMessage = error.message,
                        errorCode = "FAILURE",
                        statusCode = error.httpStatusCode
                    )
                )
            }
        }
    }

    suspend fun getReminder(
        programId: String,
        startUtc: String?,
        stationId: String?
    ): ApiResponse {
        // Only programId is sent to the service; startUtc and stationId are applied afterwards as
        // a local filter on the returned list.
        val result = api.getReminder(programId)
        return when (result) {
            is ResultAPI.Success -> {
                var mkReminder: MKReminder? = null
                // The metadata count is the size of the whole returned list, not the number of
                // matches: if 3 reminders come back and one matches, the count is still 3.
                val metaData =
                    VOMetadata(
                        "GetReminder", result.value.size,
                        Clock.System.now().toEpochMilliseconds()
                    )
                // Pick the first reminder matching the requested start time and station
                for (item in result.value) {
                    // Equality is exact and null-aware, so a null startUtc matches only items
                    // whose startUTC is also null. If nothing matches, voReminder is null while
                    // the count can still be non-zero.
                    if (item.startUTC == startUtc && item.stationID == stationId) {
                        mkReminder = item
                        break
                    }
                }

                VOReminderListResponse(
                    metaData = metaData,
                    voReminder = mkReminder?.toDomain()
                )
            }
            is ResultAPI.Failure -> {
                val error = result.failure as MKApiException
                VOExceptionResponse(
                    metadata = VOMetadata(
                        "GetReminder",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        errorMessage = error.message,
                        errorCode = "FAILURE",
                        statusCode = error.httpStatusCode
                    )
                )
            }
        }
    }

    suspend fun getReminders(request: Request): ApiResponse {
        // The request's own toParam conversion supplies the query parameters.
        val result = api.getReminders(request.toParam())
        return when (result) {
            is ResultAPI.Success -> {
                // Success is assumed to hold MKLibraryItems, which toRemindersListDomain turns
                // into the domain list. The metadata is labelled "GetUnifiedList" rather than a
                // reminder-specific name.
                val mkRemindersList = result.value as MKLibraryItems
                VOGetWishListResponse(
                    VOMetadata(
                        "GetUnifiedList",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ), mkRemindersList.toRemindersListDomain()
                )
            }
            is ResultAPI.Failure -> {
                // Failures use the same exception shape as the other methods, under the
                // "GetUnifiedList" operation name.
                val error = result.failure as MKApiException
                VOExceptionResponse(
                    metadata = VOMetadata(
                        "GetUnifiedList",
                        timeStamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        errorMessage = error.message,
                        errorCode = "FAILURE",
                        statusCode = error.httpStatusCode
                    )
                )
            }
        }

    }
}
