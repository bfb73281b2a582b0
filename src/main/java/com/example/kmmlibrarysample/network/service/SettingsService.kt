/*
 * Wraps the inherited get and put calls into typed settings requests for translations, client
 * settings, config file parameters, an image fetch and passcodes. Each method builds a path, often
 * from the subscriber entry of the service map in Controller.bootstrap, sends the request and maps
 * the ResultAPI it gets back. On success the response body is decoded into the declared result
 * type or replaced by a fixed value. On failure the MKApiException is passed on unchanged. The
 * class holds no state of its own, so its methods may be called in any order.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKClientSettings
import com.example.kmmlibrarysample.entity.dto.MKConfigFile
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKPasscode
import com.example.kmmlibrarysample.entity.dto.common.MKTranslations
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.SetPasscode
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class SettingsService : BaseService() {

    suspend fun getTranslations(locale: String): ResultAPI<MKTranslations, MKApiException> {
        // The file name is built from the locale, so "en" requests "str_en.json" under the
        // translations base path.
        val str = "str_$locale.json"
        val response = get(
            Controller.translationsBasePath.toString(),
            str
        )
        return when (response) {
            is ResultAPI.Success -> {
                // body() takes its target type from the declared return type, so the JSON is
                // decoded as MKTranslations; decoding errors are not caught here.
                ResultAPI.Success(response.value.call.body())
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }
    }

    suspend fun getClientSettings(): ResultAPI<MKClientSettings, MKApiException> {

        // When the service map has no services, the subscriber falls back to an empty string and
        // the request is still sent.
        val subscriberId = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        val response = get(
            subscriberId,
            "/client-settings"
        )

        return when (response) {
            is ResultAPI.Success -> {
                ResultAPI.Success(response.value.call.body())
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }
    }

    suspend fun putClientSettings(body: MKClientSettings): ResultAPI<Boolean, MKApiException> {

        val subscriberId = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        val response = put(
            subscriberId,
            "/client-settings",
            body = body
        )

        return when (response) {
            is ResultAPI.Success -> {
                // Success only reports that the PUT did not fail; the response body is never read.
                ResultAPI.Success(true)
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }
    }


    suspend fun getConfigFileParameters(configFile: String): ResultAPI<List<MKConfigFile>, MKApiException> {

        val response = get(
            configFile
        )

        return when (response) {
            is ResultAPI.Success -> {
                ResultAPI.Success(response.value.call.body())
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }
    }

    suspend fun getImage(host:String):
            ResultAPI<String, MKApiException> {

        val response = get(
            host
        )

        return when (response) {
            is ResultAPI.Success -> {
                // The fetched content is discarded, so callers learn only that the request
                // succeeded, through the fixed text "SUCCESS".
                ResultAPI.Success("SUCCESS")
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }

    }

    suspend fun getPin(type: String?)
            : ResultAPI<List<MKPasscode>, MKApiException> {

        val subscriberId = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        val response = get(
            subscriberId,
            "/v2/passcodes/{TYPE}".replace("{TYPE}", type ?: "")
        )

        return when (response) {
            is ResultAPI.Success -> {
                ResultAPI.Success(response.value.call.body())
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }
    }

    suspend fun pinChange(type: String, passcode: String): ResultAPI<HttpResponse, MKApiException> {

        val subscriberId = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        val response = put(
            subscriberId,
            "/v2/passcodes/{TYPE}".replace("{TYPE}", type),
            body = SetPasscode(type, passcode)
        )

        return when (response) {
            is ResultAPI.Success -> {
                ResultAPI.Success(response.value.call.body())
            }

            is ResultAPI.Failure -> {
                ResultAPI.Failure(response.failure)
            }
        }
    }


}
