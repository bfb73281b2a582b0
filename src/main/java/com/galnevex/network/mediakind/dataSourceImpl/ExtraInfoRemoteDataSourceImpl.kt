/*
 * Fetches extra asset details (event and channel details, live program data, cast lists, package
 * layout and store selection) by calling use case objects that hand back a raw JSON string through
 * a callback. Gson parses that string into network models, which are then turned into domain
 * objects. Each callback method is wrapped in a callbackFlow that sends one value, closes itself,
 * and holds on awaitClose until then. The client is passed into each domain conversion, and
 * preferenceService only into the live program conversion.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.cast.GetEventCastInfoUseCase
import com.example.kmmlibrarysample.network.usecases.live.GetLiveEventDetailInfoUseCase
import com.example.kmmlibrarysample.network.usecases.profile.BackStoreUseCase
import com.example.kmmlibrarysample.network.usecases.profile.SetStoreUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetEventDetailInfoUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetSvodPackageInfoUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.CombinedAsset
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.SubscriptionsApi
import com.galnevex.network.mediakind.domain.model.BaseAbstractResponse
import com.galnevex.network.mediakind.domain.model.CastInfo
import com.galnevex.network.mediakind.domain.model.Channel
import com.galnevex.network.mediakind.domain.model.ExtendedProgram
import com.galnevex.network.mediakind.domain.model.VodDetailResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class ExtraInfoRemoteDataSourceImpl(private val channelsApi: ChannelsApi,
                                    private val subscriptionsApi: SubscriptionsApi,
                                    val client : Client,
                                    val preferenceService: PreferenceService) : ExtraInfoDataSource {
    override suspend fun getChannel(
        externalId: String,
        channelId : String,
        startDate: Long?,
        isProgram : Boolean?
    ): Flow<IAsset> = callbackFlow {
        Timber.d("ExtraInfoRemoteDataSourceImpl_getChannel: id = $externalId, channelId = $channelId, startDate: $startDate, isProgram = $isProgram")
        // Zero and null both mean no start date, so the use case gets null. For example, startDate
        // = 0L gives date = null, and 1700L passes through unchanged.
        val date = if(startDate == 0L || startDate == null) null else {
            startDate
        }

        // An empty id emits a blank AssetVod without any request, and the close here makes the
        // awaitClose below return at once.
        if(externalId.isEmpty()){
            trySend(AssetVod())
            close()
        }
        else{
            GetEventDetailInfoUseCase().invoke(externalId, channelId, date, isProgram){ response ->
                val json = Gson().fromJson(response, JsonObject::class.java)
                // The copy keeps the removal of "attachments" out of json, so only the log line
                // drops the images and the parsing below still sees the full response.
                val jsonCopy = json.deepCopy()
                jsonCopy.getAsJsonObject("response").remove("attachments")
                Timber.d("GetEventDetailInfoUseCase_response: $json")
                Timber.d("GetEventDetailInfoUseCase_response_no_image: $jsonCopy")
                // The same JSON is read as a generic Channel wrapper, and both branches below use
                // this parse.
                val response = Gson().fromJson<BaseAbstractResponse<Channel>>(json.toString(), object : TypeToken<BaseAbstractResponse<Channel>>() {}.type)
                // A true isProgram builds two views of one response, a VOD view and a live view,
                // and joins them. False or null converts the Channel, and if that gives an
                // AssetVod it re-parses the JSON as VodDetailResponse for the VOD model.
                when (isProgram){
                    true -> {
                        val asset = Gson().fromJson<VodDetailResponse>(json.toString(), object : TypeToken<VodDetailResponse>() {}.type)
                        val assetVod = asset.response.toDomain(client) as AssetVod
                        // Only this branch passes isProgram to the Channel conversion.
                        val assetLive = (response.response as Channel).toDomain(client, isProgram) as AssetLive
                        val assetCombined = CombinedAsset(assetVod, assetLive)
                        trySend(assetCombined)
                        close()
                    }
                    else -> {
                        val asset = (response.response as Channel).toDomain(client).let {
                            if(it is AssetVod){
                                val vod = Gson().fromJson<VodDetailResponse>(json.toString(), object : TypeToken<VodDetailResponse>() {}.type)
                                vod.response.toDomain(client) as AssetVod
                            }
                            else{
                                it
                            }
                        }
                        trySend(asset)
                        close()
                    }
                }
            }
        }
        // This suspends until a callback calls close(). Without it, callbackFlow fails when the
        // block ends with the channel still open.
        awaitClose()
    }

    override suspend fun getExtendedVideos(externalVideoIds: List<String>): Flow<List<IAsset>> = flow {
    }

    override suspend fun getProgram(
        externalProgramId: String,
        channelId: String,
        channelPPV: Boolean
    ): Flow<IAsset> = flow {
    }

    /**
     * Unlike the other lookups, this returns a plain value, turning the callback into a suspending
     * result.
     */
    override suspend fun getExternalProgram(
        externalProgramId: String,
        channelId: String,
        channelPPV: Boolean,
        startDate: Long?
    ): Program? {
        Timber.d("ExtraInfoRemoteDataSourceImpl_getExternalProgram: id = $externalProgramId, channelId = $channelId, startDate: $startDate, isPPV = $channelPPV")
        if(externalProgramId.isEmpty()){
            // An empty id returns a placeholder Program with blank strings, zero numbers and empty
            // images, and no request is made.
            return Program("","","", 0,0,"", ImageResources())
        }
        else{
            // firstOrNull waits for the single emission. If the flow closes without sending
            // anything, the result is null.
            return callbackFlow<Program?> {
                // A missing start date is sent to the use case as 0.
                GetLiveEventDetailInfoUseCase().invoke(externalProgramId, channelId, startDate ?: 0){ response ->
                    try{
                        val json = Gson().fromJson(response, JsonObject::class.java)
                        Timber.d("GetLiveEventDetailInfoUseCase_response: $json")
                        val extendedProgram = Gson().fromJson<ExtendedProgram>(json.get("response").toString(), object : TypeToken<ExtendedProgram>() {}.type)
                        trySend(extendedProgram.toDomainProgram(channelId, preferenceService, false, client))
                    }catch (e : Exception){
                        Timber.e("GetLiveEventDetailInfoUseCase exception: ${e.message}")
                        trySend(null)
                    }
                    // The close runs after either branch, so firstOrNull never waits forever once
                    // the callback fires.
                    close()
                }
                awaitClose()
            }.firstOrNull()
        }
    }

    override suspend fun getExtendedProgram(asset: IAsset): Flow<IAsset> = flow {
    }

    override suspend fun getFolder(
        firstCategoryExternalId: String,
        externalId: String
    ): Flow<IAsset> {
        return flowOf()
    }

    override suspend fun getVideoInfo(externalVideoId: String): Flow<IAsset?> {
        return flowOf()
    }

    override suspend fun getCastAndCrew(externalId : String): Flow<List<CastInfoItem>?> =
        callbackFlow {
            GetEventCastInfoUseCase().invoke(externalId){ response ->
                val json = Gson().fromJson(response, JsonObject::class.java)
                Timber.d("ExtraInfoRemoteDataSourceImpl_getCastAndCrew: id = $externalId, response = $json")
                // A "response" that is a JSON object instead of an array means there is no cast,
                // so an empty list is sent. An array is parsed as CastInfo items and each is
                // converted with the client.
                trySend(if(json.get("response").isJsonObject) emptyList() else Gson().fromJson<List<CastInfo>>(json.get("response").toString(), object : TypeToken<List<CastInfo>>() {}.type).map { it.toDomain(client) })
                close()
            }
            awaitClose()
        }

    override suspend fun getFolderInfo(folderId: String): Flow<String?> = callbackFlow {
       GetSvodPackageInfoUseCase().invoke(folderId){ response ->
            val json = Gson().fromJson(response, JsonObject::class.java).get("response").asJsonObject.get("layout")
           // A missing layout falls back to "Category". For example, {"response":{}} emits
           // "Category".
           val layout = json?.asString ?: "Category"
           trySend(layout)
           close()
       }
        awaitClose()
    }

    override suspend fun setStore(store: AbstractMediaElement): Flow<Boolean?> = callbackFlow {
        // A null store id is sent as an empty string.
        SetStoreUseCase().invoke(store.id ?: ""){ response ->
            val json = Gson().fromJson(response, JsonObject::class.java)
            val response = Gson().fromJson<ResponseAttr>(json.get("response").toString(), object : TypeToken<ResponseAttr>() {}.type)
            // Only the success flag of the parsed ResponseAttr is emitted, not the whole response.
            trySend(response.isSuccess())
            close()
        }
        awaitClose()
    }

    override suspend fun backFromStore(): Flow<StoreResponse?> = callbackFlow {
        BackStoreUseCase().invoke{ response ->
            val json = Gson().fromJson(response, JsonObject::class.java)
            val responseJson = json.get("response").toString()
            // A failed parse of the response emits a default StoreResponse, so collectors get a
            // value instead of an error. The outer JSON parse above is not covered by this.
            runCatching {
                Gson().fromJson<StoreResponse>(responseJson, object : TypeToken<StoreResponse>() {}.type)
            }.onSuccess {
                trySend(it)
            }.onFailure {
                trySend(StoreResponse())
            }
            close()
        }
        awaitClose()
    }
}
