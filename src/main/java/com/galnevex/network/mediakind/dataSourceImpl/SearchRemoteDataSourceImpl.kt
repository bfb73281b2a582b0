/*
 * Supplies search results and the trending rail to the search screens as flows. The trending rail
 * is located in the CMS menu, and its elements are then loaded through the rails source by URI. A
 * full search runs a callback-based use case and parses its JSON reply into search items. It sorts
 * those items into programs, movies, TV shows and casts, converts each to a domain asset, and
 * merges the result with the channel list so each asset can take its channel's URI. Suggestions,
 * genres, VOD-only search and search-event registration return empty or silent flows.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.search.SearchEventUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.core.utils.isFutureFromNow
import com.galnevex.core.utils.isPastFromNow
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.search.RegisterSearchEventParams
import com.galnevex.common.domain.search.SearchGenre
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.common.domain.section.SectionItem
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.datasource.SearchRemoteDataSource
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.mediakind.calls.MenuApi
import com.galnevex.network.mediakind.domain.model.SearchItemClient

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * All dependencies are injected as read-only properties, so each call builds its flows from them
 * without shared mutable state in this class.
 */
open class SearchRemoteDataSourceImpl(
    private val channelRemoteDataSourceImpl: AssetRemoteDataSource,
    private val railsDataSource: RailsDataSource,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
    private val provideLocale: ProvideLocale,
    private val configurationProvider: ClientConfigurationProvider,
    private val client: Client,
    private val menuApi: MenuApi,
    ) : SearchRemoteDataSource {

    /**
     * The menu is fetched as soon as this function is called, not when the flow is collected. The
     * flow emits one value: the first item of type MWT in the first section named SEARCH, both
     * matched ignoring case and converted to domain. If any step is missing, it emits null.
     */
    override suspend fun getTrendingRailInfo(): Flow<SectionItem?> = flowOf(
        menuApi.getCoroutineMenu(configurationProvider.cmsUrlMenu).firstOrNull { section ->
            section.name.equals("SEARCH", true)
        }?.items?.firstOrNull { sectionItem ->
            sectionItem.type.equals("MWT", true)
        }?.toDomain()
    )

    /**
     * A null uri returns an empty list with no network call. Otherwise only the first rail
     * returned is used, and a null rail or a null response also becomes an empty list.
     */
    override suspend fun getTrendingRailElements(uri: String?): Flow<List<IAsset?>?> =
        if (uri != null) {
        flowOf(railsDataSource.getRailByUri("", uri, false, CategoryParams(null, MenuSectionTypes.SEARCH))?.firstOrNull()?.response ?: emptyList())
    } else {
        flowOf(emptyList())
    }

    /**
     * flowOf with no arguments completes without emitting, so collectors never receive a Unit
     * value.
     */
    override suspend fun registerSearchEvent(params: RegisterSearchEventParams): Flow<Unit?> =
        flowOf()

    override suspend fun searchSuggest(searchValue: String): Flow<List<IAsset?>?> = flow {
        // Suggestions are not supported: the flow emits nothing
    }

    /**
     * The language is read once, before the flow starts, and passed to the use case with the
     * search text.
     */
    override suspend fun searchAll(params: SearchParams): Flow<List<IAsset?>?> {
        val languageISO = provideLocale.getLanguageISO()
        // Bridges the callback-style use case into a flow. The firstOrNull that follows suspends
        // this function until the first parsed list arrives, so the search finishes before the
        // returned flow is built.
        return callbackFlow {
            SearchEventUseCase().invoke(params.text, languageISO) {
                // The reply is parsed in two passes. First it is read as a JSON object, then its
                // response member is serialized again and read as a list of nullable search items.
                val response =
                    Gson().fromJson(it, JsonObject::class.java).let { json ->
                        Gson().fromJson<List<SearchItemClient>>(
                            json.get("response").toString(),
                            object : TypeToken<List<SearchItemClient?>?>() {}.type
                        )
                    }
                trySend(response)
                // Closing the channel after one send ends the producer, which lets awaitClose
                // return and firstOrNull complete.
                channel.close()
            }
            // Keeps the producer alive until the callback closes the channel or the collector
            // cancels.
            awaitClose()
        }.firstOrNull().let { list ->
        flow<List<IAsset>> {
            val assetList = mutableListOf<IAsset>()
            list?.let {
                val programs = list.filter { customSearchItem ->
                    customSearchItem.contentType == "program"
                }.map { item ->
                    item.toDomain(client, configurationProvider).apply {
                        // When the configuration grants catch-up and start-over everywhere, both
                        // services are switched on before the event check.
                        if (configurationProvider.hasAlwaysCatchUpAndStov()) {
                            activeServicesList.cuService = true
                            activeServicesList.stovService = true
                        }
                        // Only the first event is validated. If the availability check returns
                        // null, the item keeps its original events.
                        this.events.firstOrNull()?.let { program ->
                            val validatedProgram = validateProgramCatchUp.checkProgramAvailability(program)
                            validatedProgram?.let {
                                // For example, an event that has ended is PAST, one starting later
                                // is FUTURE, and one that has started but not ended is LIVE. Any
                                // other case falls back to PAST.
                                it.programType = when {
                                    it.end.isPastFromNow() -> ProgramType.PAST
                                    it.start.isFutureFromNow() -> ProgramType.FUTURE
                                    it.start.isPastFromNow() && it.end.isFutureFromNow() -> ProgramType.LIVE
                                    else -> ProgramType.PAST
                                }
                                // The events list is replaced by the single validated event, and
                                // any other events are dropped.
                                this.events = listOf(it)
                            }
                        }
                    }
                }
                // Movies and TV shows share the same VOD conversion. Items that match none of the
                // four filters are left out.
                val movies = list.filter { customSearchItem ->
                    customSearchItem.contentType == "movie"
                }.map { item ->
                    item.toAssetVod(client)
                }
                val tvShows = list.filter { customSearchItem ->
                    customSearchItem.contentType == "tvshow"
                }.map { item ->
                    item.toAssetVod(client)
                }
                // Casts are selected by entityType rather than contentType, so one item can match
                // both this filter and a content filter.
                val casts = list.filter { customSearchItem ->
                    customSearchItem.entityType == "cast"
                }.map { item ->
                    item.toAssetCast(client)
                }
                // The final order is fixed: programs first (only when the configuration allows
                // them), then movies, TV shows and casts.
                if (configurationProvider.showProgramsOnSearch()) {
                    assetList.addAll(programs)
                }
                assetList.addAll(movies)
                assetList.addAll(tvShows)
                assetList.addAll(casts)
                emit(assetList)
            }
            // Runs whether or not a list arrived. With a null search result, this is the only
            // emission, and it sends an empty list.
            emit(assetList)
        }
    }.combine(channelRemoteDataSourceImpl.getChannels()) { searchElements, assets ->
        // Take the URI of the matching channel when there is one
        searchElements.map { it.apply { uri = assets.find { asset -> asset.idAsset == idAsset }?.uri ?: uri } }
    }
    }

    /**
     * Parameters are ignored here.
     */
    override suspend fun searchVodElements(params: SearchParams): Flow<List<IAsset?>?> = flow {
        // Always emits an empty list
        emit(emptyList())
    }

    /**
     * Delegates to searchAll, so both functions return the same converted list with channel URIs
     * merged in.
     */
    override suspend fun searchElements(params: SearchParams): Flow<List<IAsset?>?> =
        searchAll(params)

    /**
     * Collectors complete immediately without receiving a value.
     */
    override suspend fun searchGenreList(): Flow<List<SearchGenre?>?> = flow {
        // Genres are not supported: the flow emits nothing
    }
}
