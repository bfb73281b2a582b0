/*
 * Turns the callback-based DVR use cases into Kotlin Flows that each emit at most one value and
 * then complete. Each method starts its use case inside callbackFlow. When the callback returns a
 * JSON string, the method parses it with Gson into a response wrapper, sends that wrapper's
 * response field and closes the channel. If parsing fails, info, config, add and edit only log the
 * error and emit nothing, while delete and cancel emit false. Every call builds its own use case
 * and Gson instance, so calls share no state.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.dvr.AddNewRecordUseCase
import com.example.kmmlibrarysample.network.usecases.dvr.CancelRecordingUseCase
import com.example.kmmlibrarysample.network.usecases.dvr.DeleteRecordingUseCase
import com.example.kmmlibrarysample.network.usecases.dvr.EditRecordingUseCase
import com.example.kmmlibrarysample.network.usecases.dvr.GetDvrInfoUseCase
import com.example.kmmlibrarysample.network.usecases.dvr.GetNewRecordConfUseCase
import com.google.gson.Gson
import com.galnevex.common.domain.dvr.DeleteRecordResponse
import com.galnevex.common.domain.dvr.DvrConfigResponse
import com.galnevex.common.domain.dvr.DvrResponse
import com.galnevex.common.domain.dvr.EditRecordResponse
import com.galnevex.common.domain.dvr.VONewRecordResponse
import com.galnevex.network.cloud.datasource.DvrDataSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class DvrDataSourceImpl : DvrDataSource {

    override suspend fun getDvrInfo(
        typeFilter: String?,
        stateFilter: String?,
        orderBy: String?,
        lang:String?
    ) = callbackFlow {

        GetDvrInfoUseCase().invoke(
            typeFilter,
            stateFilter,
            orderBy,
            lang
        ) { result ->
            Timber.d("DvrDataSourceImpl_GetDvrInfoUseCase ${result}")
            // Malformed JSON throws inside this try, so the flow completes without emitting
            // anything; collectors must handle an empty flow.
            try {
                val res = Gson().fromJson(result, DvrResponse::class.java)
                // trySend does not suspend and its result is ignored, so if the collector has
                // already cancelled, the value is simply dropped.
                trySend(res.response)
            } catch (e: Exception) {
                Timber.e("DvrDataSourceImpl_GetDvrInfoUseCase_parse_exception: ${e.message}")
            }
            // Closing here ends the flow after one value; without it awaitClose would suspend
            // forever and collection would never finish.
            channel.close()
        }
        // awaitClose keeps the producer open until the callback closes the channel or the
        // collector cancels; callbackFlow throws if its block returns while the channel is still
        // open.
        awaitClose()
    }

    override suspend fun getDvrConfig(
        id: String?,
        recordingId: String?,
        recordingItemId: String?,
        channelNumber: String?,
        startDate:Long
    ) = callbackFlow {

        // startDate is passed as a raw Long, unlike the nullable string identifiers beside it.
        GetNewRecordConfUseCase().invoke(
            id,
            recordingId,
            recordingItemId,
            channelNumber,
            startDate
        ) { result ->
            Timber.d("DvrDataSourceImpl_getDvrConfig ${result}")

            try {
                val res = Gson().fromJson(result, DvrConfigResponse::class.java)
                trySend(res.response)
            } catch (e: Exception) {
                Timber.e("DvrDataSourceImpl_getDvrConfig_parse_exception: ${e.message}")
            }

            channel.close()
        }
        awaitClose()
    }

    override suspend fun addNewRecord(settings: Array<String?>?) = callbackFlow {
        // The settings array, including null, is forwarded unchanged to the use case.
        AddNewRecordUseCase().invoke(settings) { result ->
            Timber.d("DvrDataSourceImpl_addNewRecord $result")

            try {
                val res = Gson().fromJson(result, VONewRecordResponse::class.java)
                trySend(res.response)
            } catch (e: Exception) {
                Timber.e("DvrDataSourceImpl_addNewRecord_parse_exception: ${e.message}")
            }
            channel.close()
        }
        awaitClose()
    }

    override suspend fun editRecord(
        recordingId: String?,
        recordingItemId: String?,
        settings: Array<String?>?,
    ) = callbackFlow {
        // Both identifiers and settings may be null; they are passed straight through with no
        // checks.
        EditRecordingUseCase().invoke(
            recordingId,
            recordingItemId,
            settings
        ) { result ->
            Timber.d("DvrDataSourceImpl_editRecord $result")

            try {
                val res = Gson().fromJson(result, EditRecordResponse::class.java)
                trySend(res.response)
            } catch (e: Exception) {
                Timber.e("DvrDataSourceImpl_editRecord_parse_exception: ${e.message}")
            }

            channel.close()
        }
        awaitClose()
    }

    override suspend fun deleteRecord(recordingId: String?, recordingItemId: String?) =
        callbackFlow {
            DeleteRecordingUseCase().invoke(recordingId, recordingItemId) { result ->
                Timber.d("DvrDataSourceImpl_deleteRecord $result")
                try {
                    val res = Gson().fromJson(result, DeleteRecordResponse::class.java)
                    trySend(res.response)

                } catch (e: Exception) {
                    // Unlike the info, config, add and edit methods, a parse failure here still
                    // sends one value, false, so the collector always receives a result.
                    trySend(false)
                }
                channel.close()
            }
            awaitClose()
        }

    override suspend fun cancelRecord(
        recordingId: String?,
        recordingItemId: String?,
    ) = callbackFlow {
        CancelRecordingUseCase().invoke(recordingId, recordingItemId) { result ->
            Timber.d("DvrDataSourceImpl_cancelRecord $result")
            try {
                // Cancel parses its reply with DeleteRecordResponse, so the cancel payload is
                // expected to have the same shape as the delete reply.
                val res = Gson().fromJson(result, DeleteRecordResponse::class.java)
                trySend(res.response)
            } catch (e: Exception) {
                // As in deleteRecord, a parse failure emits false instead of leaving the flow
                // empty.
                trySend(false)
            }
            channel.close()
        }
        awaitClose()
    }

}
