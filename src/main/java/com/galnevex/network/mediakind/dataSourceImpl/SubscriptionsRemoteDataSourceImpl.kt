/*
 * Implements the remote subscriptions data source. The methods that call shared-library use cases
 * receive JSON text in a callback and parse it with Gson. getUserServiceList turns the user's
 * service list into two boolean flags and stores them through PreferenceService, which is the
 * class's only dependency. getPackageItems and getSubscriptionItems wrap a callback use case in a
 * callbackFlow that emits one list of media elements, with "ServicePlan" assets removed, and then
 * closes. Each call builds its own use case and Gson instances, so no state is shared between
 * calls apart from the preference store.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.login.GetUserServiceListUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetPackageItemsUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetSvodPackageItemsUseCase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.CouponInfo
import com.galnevex.common.domain.channel.DiscountInfo
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.payments.PaymentType
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.subscription.PayPerViewPlan
import com.galnevex.common.domain.subscription.SeasonPurchaseRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.subscription.SubscriptionPackage
import com.galnevex.common.domain.subscription.TVODPurchaseRequest
import com.galnevex.common.domain.subscription.VODInfo
import com.galnevex.network.cloud.datasource.SubscriptionsRemoteDataSource
import com.galnevex.network.mediakind.domain.model.ServiceSubscription
import com.galnevex.network.mediakind.serializer.AssetRailsDeserializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The preference service is written only from setUserServiceList and is never read here.
 */
class SubscriptionsRemoteDataSourceImpl(
	private val preferenceService: PreferenceService
) : SubscriptionsRemoteDataSource {

	override suspend fun getHouseholdSubscriptions(): List<SubscriptionPackage> {
		return listOf()
	}

	override suspend fun getUserServicesSubscriptions(): List<SubscriptionPackage> {
		return listOf()
	}

	override suspend fun getUserUIHouseholdSubscriptions(filterServicePlan: Boolean): List<SubscriptionPackage> {
		return listOf()
	}

	override suspend fun getServicePlanItems(
		externalsIds: List<String>,
		paginationRange: PaginationRange
	): Pair<List<AbstractMediaElement>, Int> {
		return Pair(listOf(), 0)
	}

	override suspend fun getChannelsOfPackage(packageId: String): List<BlockElement> {
		return listOf()
	}

	override suspend fun addSubscription(
		abstractMediaElement: AbstractMediaElement,
		paymentType: PaymentType,
		pinCode: String?,
		autoRecurring: Boolean
	): SimpleResponse {
		return SimpleResponse(false)
	}

	override suspend fun removeSubscription(
		abstractMediaElement: AbstractMediaElement,
		pinCode: String?
	): SimpleResponse {
		return SimpleResponse(false)
	}

	override suspend fun getTVODPurchaseInfo(id: String): List<VODInfo> {
		return listOf()
	}

	override suspend fun purchaseTVOD(request: TVODPurchaseRequest): SimpleResponse {
		return SimpleResponse(false)
	}

	override suspend fun purchaseSeason(request: SeasonPurchaseRequest): SimpleResponse {
		return SimpleResponse(false)
	}

	override suspend fun getPurchasedTVODMovieAndPackagesIds(): List<String> {
		return listOf()
	}

	override suspend fun getAggregatedVideoSecurityGroups(assetId: String): List<String> {
		return listOf()
	}

	override suspend fun purchaseVodPlayableItem(abstractMediaElement: AbstractMediaElement): Flow<PlayableItem> {
		return flow<PlayableItem> { }
	}

	override suspend fun getSeasonPurchaseInfo(seasonId: String): List<VODInfo> {
		return listOf()
	}

	override suspend fun subscriptionsTicketsSeasonStatus(seasonId: String): Boolean {
		return false
	}

	override suspend fun getPayPerViewPlan(ppvId: String): PayPerViewPlan? {
		return null
	}

	override suspend fun purchaseVodCard(vodCard: AbstractMediaElement): Flow<SimpleResponse> {
		return flow {}
	}

	override suspend fun getVodCards(): Flow<List<BlockElement>> {
		return flow {}
	}

	override suspend fun getServicePlan(ppvId: String): AbstractMediaElement? {
		return null
	}

	override suspend fun getDiscount(discountId: String): Flow<DiscountInfo> {
		return flow {}
	}

	override suspend fun getDiscountList(): Flow<List<DiscountInfo>> {
		return flow {}
	}

	override suspend fun getClientData(): Flow<CouponInfo> {
		return flow {}
	}

	override suspend fun setClientData(couponId: String): Flow<SimpleResponse> {
		return flow {}
	}
	override suspend fun getVideoTicketList(): List<IAsset> {
		return listOf()
	}

	override suspend fun getUserServiceList() {
		// Runs the use case call and the parsing on the IO dispatcher. The function returns Unit,
		// so the parsed result is visible only through the preferences it sets.
		withContext(Dispatchers.IO) {
			val getUserServiceListUseCase = GetUserServiceListUseCase()
			getUserServiceListUseCase.invoke {
				Timber.d("SubscriptionsRemoteDataSourceImpl_getUserServiceList is called")
				// The reply is parsed twice. It is first read as a generic tree to pick out the
				// "response" member, then that member is serialized back to text and parsed as a
				// typed list.
				val jsonElement: JsonObject = Gson().fromJson(it, JsonObject::class.java)
				val gson = Gson()
				val responseJson = jsonElement.get("response").toString()
				// Only the list parsing is guarded; a malformed envelope propagates
				val result = try {
					// The anonymous TypeToken subclass keeps the List<ServiceSubscription> element
					// type at runtime. Without it, Gson would fill the list with generic maps
					// instead of ServiceSubscription objects.
					Result.success(gson.fromJson<List<ServiceSubscription>>(responseJson,
						object : TypeToken<List<ServiceSubscription>>() {}.type))
				} catch (e: Exception) {
					Result.failure(e)
				}
				// Only one of the two branches runs. On a parse failure the error is logged and
				// the earlier preference values stay as they were.
				if (result.isSuccess) {
					Timber.d("SubscriptionsRemoteDataSourceImpl_getUserServiceList success")
					setUserServiceList(result.getOrThrow())
				}
				if (result.exceptionOrNull() != null) {
					Timber.e("SubscriptionsRemoteDataSourceImpl_getUserServiceList error.")
				}
			}
		}
	}

	/**
	 * Turns the use case callback into a cold flow. Every collection creates a new use case and
	 * starts a new request.
	 */
	override suspend fun getPackageItems(packageId: String): Flow<List<AbstractMediaElement>> = callbackFlow {
		val getPackageItemsUseCase = GetPackageItemsUseCase()
		getPackageItemsUseCase.invoke(packageId, null, null) { data ->
			val jsonObject = Gson().fromJson(data, JsonObject::class.java)
			val gson =
				GsonBuilder().registerTypeAdapter(AssetResponse::class.java, AssetRailsDeserializer(Client.MEDIAKIND)).create()
			val assetResponse = gson.fromJson(jsonObject, AssetResponse::class.java)
			// Drops assets whose subType is exactly "ServicePlan". For example, a reply with a
			// movie, a ServicePlan and a series leaves two assets.
			val iAssetList = assetResponse.response.filter { iAsset ->
				iAsset.subType != "ServicePlan"
			}
			// Writes the filtered list back into the response object. The next line takes a
			// separate mutable copy of it.
			assetResponse.response = iAssetList.toMutableList()

			val list = assetResponse.response.toMutableList()
			// Null entries are removed before mapping, and each remaining asset becomes one
			// AbstractMediaElement, so the order is kept.
			val abstractMediaElementList = list.filterNotNull().map { iAsset ->
				AbstractMediaElement.mapIAssetToAbstractMediaElement(iAsset)
			}
			// The result of trySend is ignored. The single list fits in callbackFlow's default
			// buffer, and closing the channel right after makes collection finish after this one
			// emission.
			trySend(abstractMediaElementList)
			channel.close()
		}
		awaitClose()
	}

	/**
	 * Same parsing and filtering pipeline as getPackageItems, but it uses the SVOD package use
	 * case keyed by subscriptionId. A change to one pipeline must be copied to the other.
	 */
	override suspend fun getSubscriptionItems(subscriptionId: String): Flow<List<AbstractMediaElement>> = callbackFlow {
		val getSvodPackageItemsUseCase = GetSvodPackageItemsUseCase()
		getSvodPackageItemsUseCase.invoke(subscriptionId, null, null) { data ->
			val jsonObject = Gson().fromJson(data, JsonObject::class.java)
			val gson =
				GsonBuilder().registerTypeAdapter(AssetResponse::class.java, AssetRailsDeserializer(Client.MEDIAKIND)).create()
			val assetResponse = gson.fromJson(jsonObject, AssetResponse::class.java)
			val iAssetList = assetResponse.response.filter { iAsset ->
				iAsset.subType != "ServicePlan"
			}

			assetResponse.response = iAssetList.toMutableList()

			val list = assetResponse.response.toMutableList()
			val abstractMediaElementList = list.filterNotNull().map { iAsset ->
				AbstractMediaElement.mapIAssetToAbstractMediaElement(iAsset)
			}
			trySend(abstractMediaElementList)
			channel.close()
		}
		awaitClose()
	}

	/**
	 * Each flag is true when any service model equals the given literal, and duplicates have no
	 * effect. For example, models ["TSTV", "X"] give cuEnabled true and stovEnabled false. An
	 * empty list sets both flags to false.
	 */
	private fun setUserServiceList(userServices: List<ServiceSubscription>) {
		val userServiceNamesList = userServices.map { it.model }
		val cuEnabled = userServiceNamesList.contains("TSTV")
		val stovEnabled = userServiceNamesList.contains("STOV")
		Timber.d("SubscriptionsRemoteDataSourceImpl_setUserServiceList cuEnabled: $cuEnabled")
		preferenceService.setCuEnabled(cuEnabled)
		preferenceService.setStovEnabled(stovEnabled)
		// Each flag is stored twice: through its dedicated setter and as a generic preference
		// under a string key. Code reading either place sees the same value.
		preferenceService.savePreference("CUTV_ENABLED", cuEnabled)
		preferenceService.savePreference("STOV_ENABLED", stovEnabled)
	}

}
