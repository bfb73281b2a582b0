/*
 * Wraps catalogue, library, package, playback, purchase and external subscription endpoints as
 * suspend calls that each return a ResultAPI. Nearly every method fills ids into a path template
 * and picks a host from Controller.bootstrap.serviceMap.services, either discovery or subscriber.
 * It then calls the inherited get or post and, on success, decodes the response body into a DTO
 * with Ktor's body<T>(), passing failures through unchanged. Hosts are read from shared Controller
 * state at every call, so whatever bootstrap holds at that moment decides which service is hit.
 * getMainCatalogue instead takes a full URI, and the ORD calls take an explicit host and bearer
 * token.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKEventDetailResponse
import com.example.kmmlibrarysample.entity.dto.MKEventPlayOptions
import com.example.kmmlibrarysample.entity.dto.MKLibraryItems
import com.example.kmmlibrarysample.entity.dto.MKPivot
import com.example.kmmlibrarysample.entity.dto.MKProgram
import com.example.kmmlibrarysample.entity.dto.MKProgramPlayOptions
import com.example.kmmlibrarysample.entity.dto.MKSerieDetailResponse
import com.example.kmmlibrarysample.entity.dto.MKVodPlaybackInfo
import com.example.kmmlibrarysample.entity.dto.ORDGetActiveSubscriptions
import com.example.kmmlibrarysample.entity.dto.ORDGetProducts
import com.example.kmmlibrarysample.entity.dto.ORDRemoveSubscription
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKEpisodeDetail
import com.example.kmmlibrarysample.entity.dto.common.MKEvent
import com.example.kmmlibrarysample.entity.dto.common.MKFeed
import com.example.kmmlibrarysample.entity.dto.common.MKFeedItem
import com.example.kmmlibrarysample.entity.dto.common.MKHub
import com.example.kmmlibrarysample.entity.dto.common.MKPackage
import com.example.kmmlibrarysample.entity.dto.common.MKPackageActions
import com.example.kmmlibrarysample.entity.dto.common.MKPackageTitles
import com.example.kmmlibrarysample.entity.dto.common.MKPivotGroup
import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import com.example.kmmlibrarysample.entity.dto.common.MKSubcategories
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsPayload
import com.example.kmmlibrarysample.network.request.GetProductsPayload
import com.example.kmmlibrarysample.network.request.ORDCancelSubsPayload
import com.example.kmmlibrarysample.network.request.common.Parameter

import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

/**
 * Holds no state of its own: every method is an independent request built from its arguments, the
 * shared Controller state and the request helpers inherited from BaseService.
 */
class CatalogService : BaseService() {

    /**
     * Fetches the hub list from the discovery host, forwarding the caller's parameters untouched.
     */
    suspend fun getHubs(params: List<Parameter>): ResultAPI<List<MKHub>, MKApiException> {
        // The when covers both ResultAPI cases. On Success, body<T>() decodes the underlying call,
        // and a payload that does not fit the DTO throws out of this method rather than becoming a
        // Failure. On Failure, the existing MKApiException is rewrapped so only the success type
        // changes. Every other method except getMainCatalogue follows this same pattern.
        return when (val result = get(
            domain = Controller.bootstrap.serviceMap.services?.discovery ?: "",
            url = "/v3/hubs",
            parameters = params
        )) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKHub>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Loads pivot groups from an absolute catalogue URI rather than from a service-map host.
     * Unlike the other methods, every exception from parsing, the request or decoding is turned
     * into a Failure.
     */
    suspend fun getMainCatalogue(uri: String): ResultAPI<List<MKPivotGroup>, MKApiException> {
        // Stored before anything can fail, so Controller.vodUri holds the last requested URI even
        // when this call ends in a Failure.
        Controller.vodUri = uri
        // The try spans URL parsing, the request and body decoding, so a malformed URI or an
        // unexpected payload yields a Failure instead of an exception.
        return try {
            // The query parameters of the catalogue URI are forwarded as request parameters
            val url = URLBuilder(uri)
            // Only the first value of a repeated key survives. For example, the query a=1&a=2&b=3
            // becomes the parameters a=1 and b=3.
            val params = url.parameters.entries().map { (key, values) ->
                Parameter(key = key, value = values.first())
            }
            // The URI is split so its host becomes the domain and its encoded path becomes the
            // url. The query travels only through params, which keeps it from being sent twice.
            val response = get(
                domain = url.host,
                url = url.encodedPath,
                parameters = params
            )
            when (response) {
                is ResultAPI.Success -> ResultAPI.Success(response.value.call.body<List<MKPivotGroup>>())
                is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            }
        } catch (e: Exception) {
            // e.message is nullable, and toString() on a null String? gives the text "null", so a
            // message-less exception still yields a non-null message.
            ResultAPI.Failure(
                MKApiException(message = e.message.toString())
            )
        }
    }

    /**
     * Loads one feed's items from the discovery host. For feedId 42 the path becomes
     * /v4/feeds/42/items.
     */
    suspend fun getFeedItems(feedId: String, params: List<Parameter>): ResultAPI<MKFeed, MKApiException> {
        // String.replace substitutes every occurrence of the placeholder, and the id is inserted
        // exactly as given.
        val url = "/v4/feeds/{ID}/items".replace("{ID}", feedId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKFeed>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Requests VOD play options from the subscriber host and decodes them as MKVodPlaybackInfo,
     * forwarding the caller's parameters.
     */
    suspend fun getVodPlaybackInfo(vodId: String, params: List<Parameter>): ResultAPI<MKVodPlaybackInfo, MKApiException> {
        val endpoint = "v4/programs/{ID}/play-options".replace("{ID}", vodId)
        val result = get(
             domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = endpoint, parameters = params)
        return when (result) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKVodPlaybackInfo>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Fetches program detail from the discovery host with no query parameters, so the server's
     * defaults apply.
     */
    suspend fun getEventDetailInfo(eventId: String): ResultAPI<MKEventDetailResponse, MKApiException> {
        val path = "/v3/programs/{ID}".replace("{ID}", eventId)

        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = path)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKEventDetailResponse>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Fetches series detail from the discovery host, passing the caller's parameters with the
     * request.
     */
    suspend fun getSeriesDetail(id: String, params: List<Parameter>): ResultAPI<MKSerieDetailResponse, MKApiException> {
        val path = "/v3/series/{ID}".replace("{ID}", id)
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = path, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKSerieDetailResponse>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Lists a season's episodes from the subscriber host, using its own {SEASON_ID} placeholder
     * and no query parameters.
     */
    suspend fun getEpisodeList(seasonId: String): ResultAPI<List<MKEpisodeDetail>, MKApiException> {
        val path = "/v4/seasons/{SEASON_ID}/episodes".replace("{SEASON_ID}", seasonId)
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = path)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKEpisodeDetail>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Fixed catch-up library listing on the discovery host, decoded as a plain list of MKProgram.
     */
    suspend fun getCatchupLibraryEvents(params: List<Parameter>): ResultAPI<List<MKProgram>, MKApiException> {
        return when (val result = get(
            domain = Controller.bootstrap.serviceMap.services?.discovery ?: "",
            url = "/v3/libraries/catchup/items",
            parameters = params
        )) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKProgram>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Returns the pivot filters for the library named by id, read from the discovery host.
     */
    suspend fun getLibrariesFilters(id: String, params: List<Parameter>): ResultAPI<List<MKPivot>, MKApiException> {
        val path = "/v3/libraries/{ID}/pivots".replace("{ID}", id)
        return when (val result = get(domain =  Controller.bootstrap.serviceMap.services?.discovery ?: "",url = path, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKPivot>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Returns items similar to a program or to a series, from the subscriber host.
     */
    suspend fun getSimilarItemInfo(eventId: String, isSeries: Boolean, params: List<Parameter>): ResultAPI<List<MKEventDetailResponse>, MKApiException> {
        // isSeries only chooses the path segment. For example, id 7 gives
        // /v4/series/7/similar-items when true and /v4/programs/7/similar-items when false.
        val endpoint = if (isSeries) {
            "/v4/series/{ID}/similar-items".replace("{ID}", eventId)
        } else {
            "/v4/programs/{ID}/similar-items".replace("{ID}", eventId)
        }
        return when (val result = get(
            domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            url = endpoint,
            parameters = params
        )) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKEventDetailResponse>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Lists the items linked to a person id on the discovery host.
     */
    suspend fun getPersonItems(personId: String, params: List<Parameter>): ResultAPI<List<MKEventDetailResponse>, MKApiException> {
        val endpoint = "/v3/persons/{ID}/items".replace("{ID}", personId)
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = endpoint, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKEventDetailResponse>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Personalised library from the subscriber host, scoped to a profile through a request header
     * rather than a query parameter.
     */
    suspend fun getYouMightLikeEvents(profileId: String, params: List<Parameter>): ResultAPI<MKLibraryItems, MKApiException> {
        val list = mutableListOf<Parameter>()
        // getProfileHeader can return null, and in that case the headers list stays empty and the
        // request goes out without a profile header.
        val profile = Controller.getProfileHeader(profileId)
        profile?.let { list.add(element = it) }
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = "/v4/libraries/YouMightLike", headers = list, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKLibraryItems>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Same flow as getYouMightLikeEvents, but targets the BecauseYouWatched library. The optional
     * profile header is built the same way.
     */
    suspend fun getBecauseYouWatchedEvents(profileId: String, params: List<Parameter>): ResultAPI<MKLibraryItems, MKApiException> {
        val list = mutableListOf<Parameter>()
        val profile = Controller.getProfileHeader(profileId)
        profile?.let { list.add(element = it) }
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = "/v4/libraries/BecauseYouWatched", headers = list, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKLibraryItems>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Same profile-header flow, but targets the Continue library on the subscriber host.
     */
    suspend fun getContinueWatchingEvents(profileId: String, params: List<Parameter>): ResultAPI<MKLibraryItems, MKApiException> {
        val list = mutableListOf<Parameter>()
        val profile = Controller.getProfileHeader(profileId)
        profile?.let { list.add(element = it) }
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = "v4/libraries/Continue", headers = list, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKLibraryItems>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Feed of TVOD packages from the discovery host, decoded into a single MKFeed.
     */
    suspend fun getUserTvodPackages(params: List<Parameter>): ResultAPI<MKFeed, MKApiException> {
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "",url = "/v4/feeds/packages/items", parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKFeed>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Feed of subscription packages, which shares the MKFeed shape with the TVOD and pay-per-view
     * feeds.
     */
    suspend fun getUserSvodPackages(params: List<Parameter>): ResultAPI<MKFeed, MKApiException> {
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = "/v4/feeds/subscriptions/items", parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKFeed>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Feed of pay-per-view items from the discovery host.
     */
    suspend fun getPayPerViewEvents(params: List<Parameter>): ResultAPI<MKFeed, MKApiException> {
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = "/v4/feeds/payperview/items", parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKFeed>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Subcategories of a category, used as filters and decoded as MKSubcategories.
     */
    suspend fun getSubcategoriesFilters(id: String, params: List<Parameter>): ResultAPI<List<MKSubcategories>, MKApiException> {
        val url = "/v3/categories/{ID}/subcategories".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "",url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKSubcategories>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Categories of a subscription package, decoded as bare strings. Compare
     * getSvodPackageFilters, which decodes the same path as MKSubcategories.
     */
    suspend fun getNetworkFilters(id: String, params: List<Parameter>): ResultAPI<List<String>, MKApiException> {
        val url = "/v3/subscription-packages/{ID}/categories".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<String>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Items of the library named by id, returned as a flat list of feed items.
     */
    suspend fun getLibrariesItems(id: String, params: List<Parameter>): ResultAPI<List<MKFeedItem>, MKApiException> {
        val url = "/v3/libraries/{ID}/items".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKFeedItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Items of a category, decoded as an MKFeed instead of a plain list.
     */
    suspend fun getPromotionItems(id: String, params: List<Parameter>): ResultAPI<MKFeed, MKApiException> {
        val url = "/v4/categories/{ID}/items".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKFeed>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Fixed listing of subscription-package items from the discovery host.
     */
    suspend fun getSubscriptionPackagesItems(params: List<Parameter>): ResultAPI<List<MKFeedItem>, MKApiException> {
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "",url = "/v3/libraries/subscription-packages/items", parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKFeedItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Reads a typed library from the subscriber host. The id is optional.
     */
    suspend fun getLibraryTypeItems(id: String?, params: List<Parameter>): ResultAPI<MKLibraryItems, MKApiException> {
        // A null id falls back to the segment library, giving the path /v4/libraries/library.
        val url = "/v4/libraries/{ID}".replace("{ID}", id ?: "library")
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<MKLibraryItems>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * The user's subscriptions from the subscriber host, decoded as feed items.
     */
    suspend fun getSubscriptionItems(params: List<Parameter>): ResultAPI<List<MKFeedItem>, MKApiException> {
        return when (val result = get(domain = Controller.bootstrap.serviceMap.services?.subscriber?: "",url = "/v4/subscriptions", parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.call.body<List<MKFeedItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    /**
     * Pivot groups for a library type. These are the same DTO that getMainCatalogue returns, but
     * fetched from the discovery host.
     */
    suspend fun getCategoryLayoutPage(type: String, params: List<Parameter>): ResultAPI<List<MKPivotGroup>, MKApiException> {
        val url = "/v3/libraries/{TYPE}/pivot-items".replace("{TYPE}", type)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "",url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKPivotGroup>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Subcategory items inside one category of a subscription package.
     */
    suspend fun getCategoryPackages(packId: String, subCatId: String, params: List<Parameter>): ResultAPI<List<MKFeedItem>, MKApiException> {
        // The placeholders are replaced in order, first {ID} and then {SUBCAD}. For example, pack
        // 3 and subcategory 9 give /v3/subscription-packages/3/categories/9/subcategories-items.
        val url = "/v3/subscription-packages/{ID}/categories/{SUBCAD}/subcategories-items"
            .replace("{ID}", packId)
            .replace("{SUBCAD}", subCatId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKFeedItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Same two-placeholder template as getCategoryPackages, but ends in /items, so it lists the
     * category's items directly.
     */
    suspend fun getSubpackagesItems(packId: String, subCatId: String, params: List<Parameter>): ResultAPI<List<MKFeedItem>, MKApiException> {
        val url = "/v3/subscription-packages/{ID}/categories/{SUBCAD}/items"
            .replace("{ID}", packId)
            .replace("{SUBCAD}", subCatId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKFeedItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Detail of a single package from the discovery host.
     */
    suspend fun getPackagesInfo(packId: String, params: List<Parameter>): ResultAPI<MKPackage, MKApiException> {
        val url = "/v3/packages/{ID}".replace("{ID}", packId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKPackage>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Titles contained in a package, decoded as MKPackageTitles.
     */
    suspend fun getPackageItems(packId: String, params: List<Parameter>): ResultAPI<List<MKPackageTitles>, MKApiException> {
        val url = "/v3/packages/{ID}/titles".replace("{ID}", packId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKPackageTitles>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Available actions for a package, fetched from the subscriber host with no query parameters.
     */
    suspend fun getPackagesActions(packId: String): ResultAPI<MKPackageActions, MKApiException> {
        val url = "/v4/packages/{ID}/actions".replace("{ID}", packId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = url)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKPackageActions>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Same play-options path as getVodPlaybackInfo, but decoded as MKProgramPlayOptions and sent
     * with a fixed parameter instead of caller parameters.
     */
    suspend fun getAllInfoProgramPlayOptions(id: String): ResultAPI<MKProgramPlayOptions, MKApiException> {
        // The only query parameter sent is catchup=true, and callers cannot add others.
        val list = listOf(element = Parameter(key = "catchup", value = "true"))
        val url = "v4/programs/{ID}/play-options".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = url, parameters = list)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKProgramPlayOptions>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Items of a subscription package from the discovery host.
     */
    suspend fun getSvodPackage(id: String, params: List<Parameter>): ResultAPI<List<MKFeedItem>, MKApiException> {
        val url = "/v3/subscription-packages/{ID}/items".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKFeedItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Categories of a subscription package decoded as MKSubcategories objects.
     */
    suspend fun getSvodPackageFilters(id: String, params: List<Parameter>): ResultAPI<List<MKSubcategories>, MKApiException> {
        val url = "/v3/subscription-packages/{ID}/categories".replace("{ID}", id)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = url, parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKSubcategories>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Event listing from the discovery host, filtered only by the caller's parameters.
     */
    suspend fun getAllEvents(params: List<Parameter>): ResultAPI<List<MKEvent>, MKApiException> {
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.discovery ?: "", url = "/v1/events", parameters = params)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<List<MKEvent>>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Play options for an event, fetched from the subscriber host.
     */
    suspend fun getEventPlaybackInfo(eventId: String): ResultAPI<MKEventPlayOptions, MKApiException> {
        val url = "v1/events/{ID}/play-options".replace("{ID}", eventId)
        return when (val res = get(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = url)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKEventPlayOptions>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Posts a purchase to the subscriber host and decodes the reply into the same MKPurchaseAction
     * type that was sent.
     */
    suspend fun payOffer(payload: MKPurchaseAction): ResultAPI<MKPurchaseAction, MKApiException> {
        // The payload object is handed to the inherited post. How it is serialized is decided
        // there.
        val res = post(domain = Controller.bootstrap.serviceMap.services?.subscriber ?: "", url = "/v2/purchases", payload = payload)
        return when (res) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<MKPurchaseAction>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Calls getProducts on the host given by the caller rather than a service-map host,
     * authenticating with a bearer token.
     */
    suspend fun getORDProducts(host: String, payload: GetProductsPayload, authToken: String): ResultAPI<ORDGetProducts, MKApiException> {
        // The Authorization header is built as Bearer plus the token, so a token abc is sent as
        // Bearer abc.
        val list = listOf(Parameter(key = HttpHeaders.Authorization, value = "Bearer $authToken"))
        return when (val res = post(domain =  host, url = "/getProducts", headers = list, payload = payload)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<ORDGetProducts>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Posts a removeSubscription request to the given host using the same bearer-token header.
     */
    suspend fun cancelORDSubscription(host: String, payload: ORDCancelSubsPayload, authToken: String): ResultAPI<ORDRemoveSubscription, MKApiException> {
        val list = listOf(Parameter(key = HttpHeaders.Authorization, value = "Bearer $authToken"))
        return when (val res = post(domain = host, url = "/removeSubscription", headers = list, payload = payload)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<ORDRemoveSubscription>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

    /**
     * Posts getActiveSubscriptions to the given host with the bearer header and decodes the list
     * of active subscriptions.
     */
    suspend fun getORDSubscriptions(host: String, payload: GetActiveSubscriptionsPayload, authToken: String): ResultAPI<ORDGetActiveSubscriptions, MKApiException> {
        val list = listOf(Parameter(key = HttpHeaders.Authorization, value = "Bearer $authToken"))
        return when (val res = post(domain = host, url = "/getActiveSubscriptions", headers = list, payload = payload)) {
            is ResultAPI.Success -> ResultAPI.Success(res.value.call.body<ORDGetActiveSubscriptions>())
            is ResultAPI.Failure -> ResultAPI.Failure(res.failure)
        }
    }

}
