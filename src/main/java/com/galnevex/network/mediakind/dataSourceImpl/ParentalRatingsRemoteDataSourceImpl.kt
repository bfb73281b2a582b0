/*
 * Fetches the parental rating list through a use case callback, which is bridged into a flow. Only
 * the first emitted list is taken, and each entry is mapped to the domain model. If nothing is
 * emitted, the result is an empty list. After the fetch, if no PARENTAL_RATING preference is
 * stored yet, the level of the DEFAULT rating is saved there, so later reads find a value.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.settings.GetParentalRatingListUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.common.domain.settings.ParentalRatingTypeValues
import com.galnevex.network.cloud.datasource.ParentalRatingsRemoteDataSource
import com.galnevex.network.mediakind.domain.model.ParentalRatingResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

class ParentalRatingsRemoteDataSourceImpl constructor(
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val preferenceService: PreferenceService,
) : ParentalRatingsRemoteDataSource {


    override suspend fun getRatings(): List<ParentalRating> {
        return (callbackFlow {

            GetParentalRatingListUseCase().invoke(clientConfigurationProvider.cmsUrlConfig, {
                try {
                val jsonObject: JsonObject = Gson().fromJson(it, JsonObject::class.java)
                // Only the response member is decoded. If that member is absent, its text is
                // "null", Gson returns null, and reading ratings throws, which ends in an empty
                // result.
                val result = Gson().fromJson<ParentalRatingResponse>(
                    jsonObject["response"].toString(),
                    object : TypeToken<ParentalRatingResponse>() {}.type
                )
                // A missing ratings array becomes an empty list rather than null.
                val ratings = result.ratings?.map { it.toDomain() } ?: listOf()

                trySend(ratings)
                } catch (e: Exception) {
                    // An unreadable reply sends no list, so the result falls back to an empty list.
                } finally {
                    // Closing in finally ends awaitClose whether or not a list was sent, so
                    // firstOrNull returns instead of waiting after a failed parse.
                    channel.close()
                }
            })


            awaitClose {  }
        }.firstOrNull() ?: listOf()).also {
            // Stores the default rating when none has been chosen yet
            if (preferenceService.getPreference("PARENTAL_RATING").isNullOrEmpty()) {
                // If several entries are DEFAULT, find keeps the first one. If none is, nothing is
                // saved and the preference stays empty.
                it.find { it.type == ParentalRatingTypeValues.DEFAULT }?.let {
                    preferenceService.savePreference("PARENTAL_RATING", it.level.toString())
                }
            }
        }
    }
}
