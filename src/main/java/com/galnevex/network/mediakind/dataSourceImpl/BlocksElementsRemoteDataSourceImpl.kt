/*
 * Loads catalog rails and dynamic hubs from callback-based use cases and exposes them as flows of
 * domain block elements. Each use case is wrapped in a callbackFlow whose callback sends one value
 * and then closes the channel, so awaitClose returns and the flow completes; private helpers call
 * first() to get that value as a plain suspend result. The hub path finds a dynamic hub by name,
 * builds a Section from it, adds rails for the hub type, then loads the catalog page for the hub
 * id and maps each page entry to a BlockElement. Parse errors are logged or become empty results
 * rather than being thrown.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.entity.HubType
import com.example.kmmlibrarysample.network.usecases.vod.GetDynamicHubsUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetHubRailsUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetMainCatalogUseCase
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.hub.HubSection
import com.galnevex.network.cloud.datasource.BlocksElementsRemoteDataSource
import com.galnevex.network.mediakind.calls.MenuApi
import com.galnevex.network.mediakind.domain.model.FilterResponse
import com.galnevex.network.mediakind.domain.model.LanguageVariants
import com.galnevex.network.mediakind.domain.model.PageResponse
import com.galnevex.network.mediakind.domain.model.Section
import com.galnevex.network.mediakind.domain.model.SectionItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class BlocksElementsRemoteDataSourceImpl(
    private val menuApi: MenuApi,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val preferenceService: PreferenceService
) : BlocksElementsRemoteDataSource {

    /**
     * Always emits a single empty list, whatever element is passed.
     */
    override suspend fun getBlocksElements(blockElement: BlockElement): Flow<List<BlockElement>> {
        return flowOf(emptyList())
    }

    override suspend fun getBlocksElements(
        menuSectionType: MenuSectionTypes,
        hubId: String
    ): Flow<List<BlockElement>> {
        // The steps run one after another inside the producer. Calling close() first lets
        // awaitClose return at once, so the flow ends after one emission.
        return callbackFlow {
            getAdditionalRails(getHubSection(hubId), menuSectionType)
            // The list starts empty, so the emitted list holds only entries from the catalog page.
            trySend(getVodRails(hubId, mutableListOf()))
            close()
            awaitClose()
        }
    }

    override suspend fun getDynamicHubs(): Flow<List<HubSection>?> {
        return callbackFlow {
            // The callback gets the raw JSON body and closes the channel after sending, which lets
            // awaitClose below resume.
            GetDynamicHubsUseCase().invoke(callback = {

                val jsonBody = it

                val gson = Gson()
                val resultRun = try {
                    // The anonymous TypeToken keeps the List<HubSection> element type that Gson
                    // needs for the generic list.
                    Result.success(
                        gson.fromJson<List<HubSection>>(
                            jsonBody,
                            object : TypeToken<List<HubSection>>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
                if (resultRun.isSuccess) {
                    val response = resultRun.getOrThrow()
                    trySend(response)
                }
                if (resultRun.exceptionOrNull() != null) {
                    // On a parse failure an empty list is emitted instead of failing the flow, so
                    // collectors still get exactly one value.
                    trySend(emptyList())
                }
                channel.close()

            })
            awaitClose()
        }
    }

    override suspend fun getHubBlocksElements(hubId: String): Flow<List<BlockElement>?> {
      // HUB is neither HOME nor LIVE_TV, so the rails step asks for VOD rails.
      return getBlocksElements(MenuSectionTypes.HUB, hubId)
    }

    private suspend fun getHubSection(id: String): Section? {

        // firstOrNull yields null if the flow completes without emitting.
        val dynamicHubs: List<HubSection>? = getDynamicHubs().firstOrNull()
        // Matches the id against the hub's name. For example, hubId "movies" selects the hub whose
        // name is "movies"; with no match, null is returned and no Section is built.
        val containsId = dynamicHubs?.find {
            it.name == id
        }
        return containsId?.let {
            Section(
                disableDescription = emptyList(),
                languages = LanguageVariants(
                    title = "",
                    imageUri = "",
                    greekTitle = it.name ?: "",
                    sectionName = "",
                    defaultTitle = "",
                    description = "",
                    greekDescription = ""

                ),
                sectionFilter = FilterResponse(),
                filter = null,
                defaultDescription = null,
                defaultTitle = null,

                ).apply {
                items = sectionItemList(it.items)

            }
        }
    }


    private suspend fun getAdditionalRails(
        currentSection: Section?,
        menuSectionType: MenuSectionTypes
    ): Section? {
        return callbackFlow {

            // Only HOME and LIVE_TV get their own hub type; every other menu type maps to VOD.
            val hubType = when (menuSectionType) {
                MenuSectionTypes.HOME -> HubType.HOME
                MenuSectionTypes.LIVE_TV -> HubType.LIVETV
                else -> HubType.VOD
            }

            GetHubRailsUseCase().invoke(hubType, callback = {
                try {
                    // A body that is not a JSON array throws here and goes to the catch, leaving
                    // the section unchanged.
                    val convertedObject = Gson().fromJson(it, JsonArray::class.java)
                    Timber.d("BlocksElementsRemoteDataSourceImpl_GetHubRailsUseCase ${convertedObject}")
                    val sectionItemList = Gson().fromJson<List<SectionItem>>(
                        convertedObject.toString(),
                        object : TypeToken<List<SectionItem>>() {}.type
                    )
                    // New rails are appended after the existing items. If the section has no items
                    // list, it becomes empty. If the section itself is null, nothing is assigned.
                    currentSection?.items =
                        currentSection?.items?.toMutableList()?.plus(sectionItemList) ?: emptyList()
                } catch (ex: Exception) {
                    // The section is still sent after an error, so the first() call on this flow
                    // always gets a value.
                    Timber.e("BlocksElementsRemoteDataSourceImpl_GetHubRailsUseCase_error ${ex}")
                }
                channel.trySend(currentSection)
                channel.close()
            })
            awaitClose()
        }.first()
    }

    private suspend fun getVodRails(
        uri: String,
        blocksElements: MutableList<BlockElement>
    ): List<BlockElement> {
        // Page entries are appended, in response order, to the caller's mutable list, and that
        // same list is emitted.
        return callbackFlow {
            GetMainCatalogUseCase().invoke(uri, callback = {
                val pageResponseResult = try {
                    val convertedObject = Gson().fromJson(it, JsonObject::class.java)
                    val data = Gson().fromJson<PageResponse>(
                        convertedObject.toString(),
                        object : TypeToken<PageResponse>() {}.type
                    )
                    data
                } catch (ex: Exception) {
                    Timber.e("BlocksElementsRemoteDataSourceImpl_GetMainCatalogUseCase_error ${ex}")
                    // A null result skips the mapping, so the list is sent as it was passed in.
                    null
                }
                pageResponseResult?.response?.forEach { page ->
                    blocksElements.add(page.toDomain(clientConfigurationProvider))
                }
                trySend(blocksElements)
                channel.close()
            })
            awaitClose()
        }.first()
    }
}
