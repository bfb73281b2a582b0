/*
 * Loads live-TV filter lists from a remote menu and from a use case, and returns each result as a
 * flow. getFilters and getJumpFilters fetch the menu as soon as they are called. Both then flatten
 * the nested items of the EPG sections. getFilters also saves the items, mapped to the domain
 * type, through the DAO before returning a flow with localized titles. getMosaicFilters turns a
 * callback-based use case into a flow that emits once and then closes.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.example.kmmlibrarysample.network.usecases.live.GetLiveFiltersUseCase
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.network.cloud.datasource.ILiveFilterRemoteDataSource
import com.galnevex.network.db.datasource.EpgFilterInterface
import com.galnevex.network.mediakind.calls.MenuApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LiveFilterRemoteDataSource(
    private val epgFilterDao: EpgFilterInterface,
    private val menuApi: MenuApi, private val clientConfigurationProvider: ClientConfigurationProvider
) : ILiveFilterRemoteDataSource {


    /**
     * The menu fetch and the local save happen when this is called, not when the flow is
     * collected, so each collection re-maps the same fetched items.
     */
    override suspend fun getFilters(lang: String?): Flow<List<EpgFilter>> {
        Timber.d("LiveFilterRemoteDataSource_getFilters_language: $lang")

        //first part:
        //we get the ones from the menu.
        val menu = menuApi.getCoroutineMenu(clientConfigurationProvider.cmsUrlMenu)
        Timber.d("LiveFilterRemoteDataSource_getFilters_response: $menu")

        // Only sections whose name equals the EPG value are kept, and a null child list counts as
        // empty. If there is no EPG section, the result is an empty list, and that empty list is
        // still saved.
        val epgSections = menu.filter { it.name == MenuSectionTypes.EPG.value }
        val filters = epgSections.flatMap { epgSection ->
            epgSection.items.flatMap {
                it.items ?: emptyList()
            }
        }

        val localUpdated = filters.map { it.toDomain() }
        saveLocal(localUpdated)

        //second part: the filters are emitted mapped to the requested language
        return flow<List<EpgFilter>> {
            // Each title uses the requested language, or the configured language if none was
            // given. If that title is null or empty, it falls back to the "en" title, and then to
            // an empty string. A missing type becomes "FILTER".
            val generatedFilters: List<EpgFilter> = filters.map {
                EpgFilter(
                    it.id,
                    it.title?.getCurrentLanguage(
                        lang ?: clientConfigurationProvider.language,
                    ).ifNullOrEmptyDefault(valueDefault = it.title?.getCurrentLanguage("en").orEmpty()),
                    it.value ?: listOf(),
                    it.type ?: "FILTER",
                    name = it.name ?: "",
                )
            }
            emit(generatedFilters)
        }


    }

    override suspend fun getMosaicFilters(): Flow<List<VodFilterCategory>> =
        callbackFlow {
            GetLiveFiltersUseCase().invoke {
                val result: JsonObject = Gson().fromJson(it, JsonObject::class.java)
                Timber.d("LiveFilterRemoteDataSource_GetLiveFiltersUseCase_response: $result")
                // When "response" is a JSON object instead of an array, an empty list is sent.
                // Otherwise it is parsed as a list of filter categories.
                val filtersResult: List<VodFilterCategory> =
                    if (result["response"].isJsonObject) listOf() else Gson().fromJson(
                        result["response"].toString(),
                        object : TypeToken<List<VodFilterCategory>>() {}.type
                    )
                trySend(filtersResult)
                // Closing the channel after the one send ends the flow. awaitClose keeps the
                // producer suspended until that close.
                channel.close()
            }
            awaitClose()
        }

    override suspend fun getJumpFilters(): Flow<List<JumpFilter>> {

        val menu = menuApi.getCoroutineMenu(clientConfigurationProvider.cmsUrlMenu)

        val epgSections = menu.filter { it.name == MenuSectionTypes.EPG.value }
        val filters = epgSections.flatMap { epgSection ->
            epgSection.items.flatMap {
                it.items ?: emptyList()
            }
        }


        // Only the first item whose type is FILTER_JUMP is used. Its sub-items map to their
        // English title and type, and nulls become empty strings.
        val filter = filters.firstOrNull { it.type == MenuSectionTypes.FILTER_JUMP.value }

        return if (filter != null && !filter.items.isNullOrEmpty()) {
            flow {
                emit(filter.items?.map { jumpFilterItem ->
                    JumpFilter(jumpFilterItem.title?.english ?: "", jumpFilterItem.type ?: "")
                } ?: emptyList())
            }
        } else
            flow {
                // If no jump filter exists or it has no sub-items, a fixed list is emitted
                // instead. Each label is paired with its minute count, for example "2 hr" with
                // "120".
                emit(
                    listOf(
                        JumpFilter("1 hr", "60"),
                        JumpFilter("2 hr", "120"),
                        JumpFilter("3 hr", "180"),
                        JumpFilter("4 hr", "240"),
                        JumpFilter("8 hr", "480"),
                        JumpFilter("24 hr", "1440")
                    )
                )
            }
    }


    /**
     * Called only from getFilters.
     */
    private fun saveLocal(value: List<com.galnevex.common.domain.section.SectionItem>) {
        epgFilterDao.saveFilters(value)
    }
}
