/*
 * Bridges callback-style PIN use cases into coroutine Flows for the adult and parental PIN
 * settings. Each public method switches on PinOptionType and delegates to a private builder, which
 * wraps one use case call in a callbackFlow. The callback parses the returned JSON string, emits a
 * single value and then closes the flow, so a successful collection yields exactly one element
 * before completing. Because these flows are cold, the use case runs each time the flow is
 * collected, not when the public method is called.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.settings.CompareAdultPinUseCase
import com.example.kmmlibrarysample.network.usecases.settings.CompareParentalPinUseCase
import com.example.kmmlibrarysample.network.usecases.settings.IsAdultPinSettedUseCase
import com.example.kmmlibrarysample.network.usecases.settings.IsParentalPinSettedUseCase
import com.example.kmmlibrarysample.network.usecases.settings.SetAdultPinUseCase
import com.example.kmmlibrarysample.network.usecases.settings.SetParentalPinUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.network.cloud.datasource.PinRemoteDataSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class PinRemoteDataSourceImpl(private val gson: Gson) : PinRemoteDataSource {

    /**
     * Emits whether pinCode matches the stored PIN of the given type; the when covers both enum
     * values.
     */
    override suspend fun comparePin(pinCode: String, type: PinOptionType): Flow<Boolean> {
        return when(type) {
            PinOptionType.ADULT_PIN -> {
                compareAdultPin(pinCode)
            }
            PinOptionType.PARENTAL_PIN -> {
                compareParentalPin(pinCode)
            }
        }
    }

    /**
     * Emits the parsed server reply to storing pinCode as the PIN of the given type.
     */
    override suspend fun updatePin(pinCode: String, type: PinOptionType): Flow<BaseResponseApi> {
        return when(type) {
            PinOptionType.ADULT_PIN -> {
                setAdultPin(pinCode)
            }
            PinOptionType.PARENTAL_PIN -> {
                setParentalPin(pinCode)
            }
        }
    }

    private suspend fun compareAdultPin(pinCode: String): Flow<Boolean> = callbackFlow {
        CompareAdultPinUseCase()(pinCode) { result ->
            val response = Gson().fromJson(result, JsonObject::class.java)
            try {
                // Takes the "response" member and parses its JSON text as a Boolean; for
                // {"response":true} the element prints as "true" and true is emitted.
                trySend(Gson().fromJson<Boolean>(response.get("response").toString(), object : TypeToken<Boolean>() {}.type))
                // Closing after the single emission completes the collector's flow and releases
                // the awaitClose below.
                close()
            } catch (e: Exception) {
                // A parse failure closes the flow with the exception, so the collector receives an
                // error instead of a value.
                close(e)
            }
        }

        // Suspends the producer until the callback closes the channel; callbackFlow requires this,
        // since otherwise the block would return before the callback fires.
        awaitClose()
    }

    private suspend fun setAdultPin(pinCode: String): Flow<BaseResponseApi> = callbackFlow {

        SetAdultPinUseCase()(pinCode) { result ->
            val response = Gson().fromJson(result, JsonObject::class.java)
            // The whole object is re-serialized and mapped onto BaseResponseApi with the injected
            // gson, rather than extracting only "response".
            val baseResponse = gson.fromJson<BaseResponseApi>(response.toString(), object : TypeToken<BaseResponseApi>() {}.type)
            trySend(baseResponse)
            close()
        }

        awaitClose()
    }

    private suspend fun setParentalPin(parentalPin: String): Flow<BaseResponseApi> = callbackFlow {

        SetParentalPinUseCase()(parentalPin) { result ->
            val response = Gson().fromJson(result, JsonObject::class.java)
            val baseResponse = gson.fromJson<BaseResponseApi>(response.toString(), object : TypeToken<BaseResponseApi>() {}.type)
            trySend(baseResponse)
            close()
        }

        awaitClose()
    }

    /**
     * Emits whether a PIN of the given type has already been stored, using the same one-shot
     * pattern.
     */
    override suspend fun isPinSet(type: PinOptionType): Flow<Boolean> {
        return when(type) {
            PinOptionType.ADULT_PIN -> {
                isAdultPinSet()
            }
            PinOptionType.PARENTAL_PIN -> {
                isParentalPinSet()
            }
        }
    }

    private suspend fun isAdultPinSet(): Flow<Boolean> = callbackFlow {
        IsAdultPinSettedUseCase()() { result ->
            val response = Gson().fromJson(result, JsonObject::class.java)
            // Logs the whole parsed object before "response" is read, so the raw reply is visible
            // even when extraction fails.
            Timber.d("PinRemoteDataSourceImpl_IsAdultPinSettedUseCase: $response")
            try {
                trySend(Gson().fromJson<Boolean>(response.get("response").toString(), object : TypeToken<Boolean>() {}.type))
                close()
            } catch (e: Exception) {
                close(e)
            }
        }

        awaitClose()
    }

    private suspend fun isParentalPinSet(): Flow<Boolean> = callbackFlow {
        IsParentalPinSettedUseCase()() { result ->
            val response = Gson().fromJson(result, JsonObject::class.java)
            Timber.d("PinRemoteDataSourceImpl_IsParentalPinSettedUseCase: $response")
            try {
                trySend(Gson().fromJson<Boolean>(response.get("response").toString(), object : TypeToken<Boolean>() {}.type))
                close()
            } catch (e: Exception) {
                close(e)
            }
        }

        awaitClose()
    }

    /**
     * Parental counterpart of compareAdultPin; its log line runs before parsing and marks that the
     * callback was reached.
     */
    private suspend fun compareParentalPin(parentalPin: String): Flow<Boolean> = callbackFlow {
        CompareParentalPinUseCase()(parentalPin) { result ->
            Timber.d("PinRemoteDataSourceImpl compareParentalPin")
            val response = Gson().fromJson(result, JsonObject::class.java)
            try {
                trySend(Gson().fromJson<Boolean>(response.get("response").toString(), object : TypeToken<Boolean>() {}.type))
                close()
            } catch (e: Exception) {
                close(e)
            }
        }
        awaitClose()
    }

}
