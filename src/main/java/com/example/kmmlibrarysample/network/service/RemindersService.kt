/*
 * Wraps the reminders endpoints as suspend calls that return ResultAPI. Each method reads the
 * selected profile and the subscriber host from shared Controller state at call time. It then
 * sends the request through the get, post or delete helper inherited from BaseService. A Success
 * has its body decoded into the declared DTO type, except deletion, which reports true. A Failure
 * is passed on unchanged.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.domain.common.VOReminder
import com.example.kmmlibrarysample.entity.dto.MKLibraryItems
import com.example.kmmlibrarysample.entity.dto.MKReminder
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

class RemindersService : BaseService() {

    suspend fun getReminders(params: List<Parameter>): ResultAPI<MKLibraryItems, MKApiException> {
        val headers = mutableListOf<Parameter>().apply {
            // The profile header is added only when getProfileHeader returns one for the currently
            // selected profile; otherwise the request carries no headers.
            Controller.getProfileHeader(Controller.selectedProfileId)?.let {
                add(it)
            }
        }
        // Falls back to an empty string when the service map has no services entry or no
        // subscriber value.
        val subscriber = Controller.bootstrap.serviceMap.services?.subscriber ?: ""
        // Resolves to "/v4/libraries/Reminders"; the caller's params are passed to get alongside
        // it.
        val url = "/v4/libraries/{ID}".replace("{ID}", "Reminders")
        // Ktor's body decoding runs only on the success branch, so a body that does not match
        // MKLibraryItems throws there instead of becoming a Failure.
        return when (val response = get(
            subscriberUrl = subscriber,
            url = url,
            headers = headers,
            params = params,
        )) {
            is ResultAPI.Success -> ResultAPI.Success(response.value.body<MKLibraryItems>())
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
        }
    }

    suspend fun getReminder(programId: String): ResultAPI<List<MKReminder>, MKApiException> {
        val headers = mutableListOf<Parameter>().apply {
            Controller.getProfileHeader(Controller.selectedProfileId)?.let {
                add(it)
            }
        }
        val subscriber = Controller.bootstrap.serviceMap.services?.subscriber ?: ""
        // For programId "abc" this yields "/v4/reminders/programs/abc"; the id is inserted as
        // given.
        val url = "/v4/reminders" + "/programs/$programId"
        return when (val response = get(
            subscriberUrl = subscriber,
            url = url,
            headers = headers
        )) {
            is ResultAPI.Success -> ResultAPI.Success(response.value.body<List<MKReminder>>())
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
        }
    }

    suspend fun addReminder(payload: VOReminder): ResultAPI<MKReminder, MKApiException> {
        val headers = mutableListOf<Parameter>().apply {
            Controller.getProfileHeader(Controller.selectedProfileId)?.let {
                add(it)
            }
        }
        val subscriber = Controller.bootstrap.serviceMap.services?.subscriber ?: ""
        // The VOReminder payload is handed to post as the request body, and the created reminder
        // is decoded as an MKReminder.
        return when (val response = post(
            subscriberUrl = subscriber,
            url = "/v4/reminders",
            headers = headers,
            body = payload
        )) {
            is ResultAPI.Success -> ResultAPI.Success(response.value.body<MKReminder>())
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
        }
    }

    suspend fun deleteReminder(
        programId: String,
        params: List<Parameter>
    ): ResultAPI<Boolean, MKApiException> {
        val headers = mutableListOf<Parameter>().apply {
            Controller.getProfileHeader(Controller.selectedProfileId)?.let {
                add(it)
            }
        }
        val subscriber = Controller.bootstrap.serviceMap.services?.subscriber ?: ""
        // The response body is ignored; success only signals the deletion went through
        return when (val response = delete(
            subscriberUrl = subscriber,
            url = "/v3/reminders/programs/${programId}",
            headers = headers,
            params = params
        )) {
            is ResultAPI.Success -> ResultAPI.Success(true)
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
        }
    }
}
