package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetPackage
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.login.UserStatus
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.subscription.SubscriptionPackage
import org.koin.core.component.KoinComponent

data class HouseholdSubscriptions(
    val responseElementType: String?,
    val serviceSubscriptionInfoList: List<HouseholdSubscriptionsServiceInfo>?,
    val servicePlanSubscriptionInfoList: List<HouseholdSubscriptionsServicePlanInfo>?,
    val channelPackageSubscriptionInfoList: List<HouseholdSubscriptionsInfo>?
):KoinComponent {
    /**
     * Returns one flat list built in three layers: direct subscriptions from all three lists, then
     * packages contained in plans, then services contained in plans. Each direct channel package
     * and service is passed the whole service-plan list. The order of the result follows the order
     * of the layers.
     */
    fun toDomain(preferenceService: PreferenceService): List<SubscriptionPackage> {
        // Any treatment-enabled channel package limits the user to those packages only
        if (channelPackageSubscriptionInfoList?.any { it.channelPackage.isTreatmentEnabled } == true) {
            // The status is stored before returning, so it is Limited whenever this early path is
            // taken. Plain services and service plans are ignored on this path.
            preferenceService.setUserStatus(UserStatus.Limited)
            // Wrapping the mapped list in mutableListOf and then flattening yields just that
            // mapped list. The result has one entry per treatment-enabled package, in its original
            // order.
            return mutableListOf(
                channelPackageSubscriptionInfoList.filter {
                    it.channelPackage.isTreatmentEnabled
                }.map {
                    // Each treatment-enabled package receives the full service-plan list, as in
                    // the normal path below.
                    it.toDomain(servicePlanSubscriptionInfoList)
                }).toList().flatten()
        } else {
            preferenceService.setUserStatus(UserStatus.Normal)
        }
        // filterNotNull drops any absent list, so a response with only service plans still yields
        // their entries. The order is channel packages, then services, then plans, and no
        // de-duplication happens among these three lists.
        val subscriptions = mutableListOf(
            channelPackageSubscriptionInfoList?.map {
                it.toDomain(servicePlanSubscriptionInfoList)
            },
            serviceSubscriptionInfoList?.map {
                it.toDomain(servicePlanSubscriptionInfoList)
            },
            servicePlanSubscriptionInfoList?.map {
                // The flag is true only when the plan's externalId contains BASIC in any letter
                // case; a null externalId gives false. For example, "tv_basic_01" gives true and
                // "PREMIUM" gives false.
                it.toDomain(it.servicePlan.externalId?.contains("BASIC", ignoreCase = true) == true)
            }
        ).filterNotNull().flatten()
        // Packages and services included in a plan, skipping those already listed
        val planPackages = (servicePlanSubscriptionInfoList?.mapNotNull { info ->
            info.servicePlan.channelPackages?.map {
                // Each nested package inherits its plan's dates, BASIC flag and externalId. Dates
                // arrive as strings, and toLongOrNull turns a missing or non-numeric value into
                // null instead of throwing. mapNotNull skips plans whose channelPackages is null.
                it.toDomain(
                    info.activationDate?.toLongOrNull(),
                    info.expirationDate?.toLongOrNull(),
                    info.servicePlan.externalId?.contains("BASIC", ignoreCase = true) == true,
                    info.servicePlan.externalId
                )
            }
        }?.flatten() ?: emptyList()).filter { item ->
            !subscriptions.map { it.externalId }.contains(item.externalId)
        }
        // This works the same way as planPackages, but for the plan's services. Both filters
        // compare only against the direct subscriptions, not against each other or within
        // themselves, so the same externalId coming from two plans is kept twice. Example: with
        // direct ids {A} and plan packages A and B, only B remains.
        val planServices = (servicePlanSubscriptionInfoList?.mapNotNull { info ->
            info.servicePlan.services?.map {
                it.toDomain(
                    info.activationDate?.toLongOrNull(),
                    info.expirationDate?.toLongOrNull(),
                    info.servicePlan.externalId?.contains("BASIC", ignoreCase = true) == true,
                    info.servicePlan.externalId
                )
            }
        }?.flatten() ?: emptyList()).filter { item ->
            !subscriptions.map { it.externalId }.contains(item.externalId)
        }
        // Concatenation keeps direct entries ahead of the entries derived from plans.
        return listOf(subscriptions, planPackages, planServices).flatten()
    }
    /**
     * Builds info-page assets, each with AssetStatus.GUEST and the WATCH_NOW button. The returned
     * list holds either only the treatment-enabled packages or, otherwise, the items whose self
     * subscription is active. Type tags are PACKAGE, SERVICE or PLAN. Services use VodType.SVOD,
     * while packages and plans use VodType.DEFAULT.
     */
    fun toDomainAsset(): List<IAsset> {
        // The list is filled in pass order. The nested-item passes at the end read it to skip
        // externalIds already added, so the order of the passes decides which copy of an item is
        // kept.
        val asset = ArrayList<IAsset>()
        if (channelPackageSubscriptionInfoList?.any { it.channelPackage.isTreatmentEnabled } == true) {
            // Filtering before forEachIndexed makes the index count only treatment-enabled
            // packages, so they are numbered 0, 1, 2 with no gaps. isSelfSubscriptionActive is not
            // checked on this path.
            channelPackageSubscriptionInfoList.filter {
                it.channelPackage.isTreatmentEnabled
            }.forEachIndexed { index, it ->
                asset.add(
                    AssetPackage(
                        it.channelPackage.name.orEmpty(),
                        "",
                        "",
                        "",
                        it.channelPackage.id,
                        0,
                        AssetStatus.GUEST,
                        "PACKAGE_INFOPAGE",
                        "PACKAGE",
                        it.channelPackage.imageResources,
                        VodInfo(
                            it.channelPackage.description.orEmpty(),
                            emptyList(),
                            0,
                            0,
                            "",
                            "",
                            it.channelPackage.responseElementType.toString(),
                            "",
                            0,
                            0,
                            it.channelPackage.id.orEmpty(),
                            it.channelPackage.responseElementType.toString(),
                            "",
                            this.responseElementType.orEmpty(),
                            0L,
                            0L,
                            0,
                            null,
                            emptyList(),
                            0,
                            "",
                            VodType.DEFAULT,
                            it.channelPackage.id.orEmpty()
                        ),
                        "",
                        it.channelPackage.externalId,
                        "",
                        "",
                        false,
                        0,
                        -1,
                        "",
                        emptyList(),
                        InfoPageButtonType.WATCH_NOW,
                        it.channelPackage.externalId.orEmpty(),
                        "",
                        "",
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        false,
                        it.channelPackage.extrafields?.filter {
                            // PageID comes from the first extra field named exactly PageID. If
                            // there is no such field, or no extra fields at all, the value is
                            // null.
                            field ->
                            field.name == "PageID"
                        }?.map {
                            target -> target.value.toString()
                        }?.firstOrNull(),
                        it.channelPackage.price ?: 0.0,
                        index,
                        isSubscribed = servicePlanSubscriptionInfoList?.firstOrNull()?.servicePlan?.channelPackages?.any { target ->
                            target.externalId == it.channelPackage.externalId } == true,
                        subscriptionDeletingStatus = it.channelPackage.extrafields?.firstOrNull {
                            // subscriptionDeletingStatus comes from the first extra field named
                            // Self_Subscription; if that field or its value is absent, it is an
                            // empty string. isSubscribed looks only at the first service plan's
                            // channel packages and matches them by externalId.
                            target -> target.name == "Self_Subscription"}?.value.orEmpty(),
                    )
                )
            }
            // Early return: when any treatment-enabled package exists, services, plans and other
            // packages are never turned into assets.
            return asset
        } else {
            // Here the index comes from the unfiltered service list, so skipped entries leave
            // gaps. For example, services [inactive, active] give the active one index 1.
            serviceSubscriptionInfoList?.forEachIndexed { index, it ->
                if (it.isSelfSubscriptionActive()) {
                    // Service fields are converted with toString(), so a null name, id or
                    // externalId becomes the text "null". Elsewhere, orEmpty gives an empty string
                    // instead.
                    asset.add(
                        AssetPackage(
                            it.service.name.toString(),
                            "",
                            "",
                            "",
                            it.service.id.toString(),
                            0,
                            AssetStatus.GUEST,
                            "PACKAGE_INFOPAGE",
                            "SERVICE",
                            it.service.imageResources,
                            VodInfo(
                                it.service.description.toString(),
                                emptyList(),
                                0,
                                0,
                                "",
                                "",
                                "PACKAGE_INFOPAGE",
                                "",
                                0,
                                0,
                                it.service.id.toString(),
                                it.service.responseElementType.toString(),
                                "",
                                this.responseElementType.toString(),
                                0L,
                                0L,
                                0,
                                null,
                                emptyList(),
                                0,
                                "",
                                VodType.SVOD,
                                it.service.id.toString()
                            ),
                            "",
                            it.service.externalId.toString(),
                            "",
                            "",
                            false,
                            0,
                            -1,
                            "",
                            emptyList(),
                            InfoPageButtonType.WATCH_NOW,
                            it.service.externalId.toString(),
                            "",
                            "",
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            false,
                            it.service.extrafields?.filter { field ->
                                field.name == "PageID"
                            }?.map { target ->
                                target.value.toString()
                            }?.firstOrNull(),
                            it.service.price ?: 0.0,
                            index,
                            isSubscribed = servicePlanSubscriptionInfoList?.firstOrNull()?.servicePlan?.services?.any { target ->
                                target.externalId == it.service.externalId } == true,
                            subscriptionDeletingStatus = it.service.extrafields?.firstOrNull {
                                // isSubscribed is true when the first service plan's services list
                                // holds a service with the same externalId.
                                target -> target.name == "Self_Subscription"}?.value.orEmpty(),
                        )
                    )
                }
            }
            // Unlike the treatment path, direct channel packages need an active self subscription
            // here. They are added without checking whether an asset with the same externalId is
            // already present.
            channelPackageSubscriptionInfoList?.forEachIndexed { index, it ->
                if (it.isSelfSubscriptionActive()) {
                    // The arguments match the treatment-path package asset, except that index
                    // counts every direct package, inactive ones included.
                    asset.add(
                        AssetPackage(
                            it.channelPackage.name.orEmpty(),
                            "",
                            "",
                            "",
                            it.channelPackage.id,
                            0,
                            AssetStatus.GUEST,
                            "PACKAGE_INFOPAGE",
                            "PACKAGE",
                            it.channelPackage.imageResources,
                            VodInfo(
                                it.channelPackage.description.orEmpty(),
                                emptyList(),
                                0,
                                0,
                                "",
                                "",
                                it.channelPackage.responseElementType.toString(),
                                "",
                                0,
                                0,
                                it.channelPackage.id.orEmpty(),
                                it.channelPackage.responseElementType.toString(),
                                "",
                                this.responseElementType.orEmpty(),
                                0L,
                                0L,
                                0,
                                null,
                                emptyList(),
                                0,
                                "",
                                VodType.DEFAULT,
                                it.channelPackage.id.orEmpty()
                            ),
                            "",
                            it.channelPackage.externalId,
                            "",
                            "",
                            false,
                            0,
                            -1,
                            "",
                            emptyList(),
                            InfoPageButtonType.WATCH_NOW,
                            it.channelPackage.externalId.orEmpty(),
                            "",
                            "",
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            false,
                            it.channelPackage.extrafields?.filter { field ->
                                field.name == "PageID"
                            }?.map { target -> target.value.toString()
                            }?.firstOrNull(),
                            it.channelPackage.price ?: 0.0,
                            index,
                            isSubscribed = servicePlanSubscriptionInfoList?.firstOrNull()?.servicePlan?.channelPackages?.any { target ->
                                target.externalId == it.channelPackage.externalId } == true,
                            subscriptionDeletingStatus = it.channelPackage.extrafields?.firstOrNull {
                                    target -> target.name == "Self_Subscription"}?.value.orEmpty(),
                        )
                    )
                }
            }
            // A plan is added only when its self subscription is active and its externalId does
            // not contain BASIC in any case; a null externalId is treated as empty. isSubscribed
            // is fixed at false for plans.
            servicePlanSubscriptionInfoList?.forEachIndexed { index, it ->
                if (it.isSelfSubscriptionActive() && !it.servicePlan.externalId.orEmpty().contains("BASIC", true)) {
                    // Plans carry the PLAN tag. Their responseElementType goes through orEmpty, so
                    // null becomes an empty string.
                    asset.add(
                        AssetPackage(
                            it.servicePlan.name.orEmpty(),
                            "",
                            "",
                            "",
                            it.servicePlan.id.orEmpty(),
                            0,
                            AssetStatus.GUEST,
                            "PACKAGE_INFOPAGE",
                            "PLAN",
                            it.servicePlan.imageResources,
                            VodInfo(
                                it.servicePlan.description.orEmpty(),
                                emptyList(),
                                0,
                                0,
                                "",
                                "",
                                it.servicePlan.responseElementType.orEmpty(),
                                "",
                                0,
                                0,
                                it.servicePlan.id.orEmpty(),
                                it.servicePlan.responseElementType.orEmpty(),
                                "",
                                this.responseElementType.orEmpty(),
                                0L,
                                0L,
                                0,
                                null,
                                emptyList(),
                                0,
                                "",
                                VodType.DEFAULT,
                                it.servicePlan.id.orEmpty()
                            ),
                            "",
                            it.servicePlan.externalId.orEmpty(),
                            "",
                            "",
                            false,
                            0,
                            -1,
                            "",
                            emptyList(),
                            InfoPageButtonType.WATCH_NOW,
                            it.servicePlan.externalId.orEmpty(),
                            "",
                            "",
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            false,
                            it.servicePlan.extrafields?.filter { field ->
                                field.name == "PageID"
                            }?.map { target -> target.value.toString() }?.firstOrNull(),
                            it.servicePlan.price ?: 0.0,
                            index,
                            isSubscribed = false,
                            subscriptionDeletingStatus = it.servicePlan.extrafields?.firstOrNull {
                                target -> target.name == "Self_Subscription"}?.value.orEmpty(),
                        )
                    )
                }
            }
            // This second pass over the plans considers a plan's nested items whenever the plan is
            // active, even if the plan itself was skipped above as BASIC.
            servicePlanSubscriptionInfoList?.forEachIndexed { index, it ->
                if (it.isSelfSubscriptionActive()) {
                    // The inner index shadows the plan index, so each nested package is numbered
                    // by its position inside its own plan's channel package list.
                    it.servicePlan.channelPackages?.forEachIndexed { index, target ->
                        if (target.isSelfSubscriptionActive()) {
                            // The check runs against every asset added so far, including items
                            // added from earlier plans in this pass. A package shared by two plans
                            // therefore appears once, taken from the first plan that lists it, or
                            // not at all if the direct-package pass already added it.
                            if (asset.none { it.assetExternalId == target.externalId }) {
                                asset.add(
                                    AssetPackage(
                                        target.name.orEmpty(),
                                        "",
                                        "",
                                        "",
                                        target.id,
                                        0,
                                        AssetStatus.GUEST,
                                        "PACKAGE_INFOPAGE",
                                        "PACKAGE",
                                        target.imageResources,
                                        VodInfo(
                                            target.description.orEmpty(),
                                            emptyList(),
                                            0,
                                            0,
                                            "",
                                            "",
                                            target.responseElementType.toString(),
                                            "",
                                            0,
                                            0,
                                            target.id.orEmpty(),
                                            target.responseElementType.toString(),
                                            "",
                                            this.responseElementType.orEmpty(),
                                            0L,
                                            0L,
                                            0,
                                            null,
                                            emptyList(),
                                            0,
                                            "",
                                            VodType.DEFAULT,
                                            target.id.orEmpty()
                                        ),
                                        "",
                                        target.externalId,
                                        "",
                                        "",
                                        false,
                                        0,
                                        -1,
                                        "",
                                        emptyList(),
                                        InfoPageButtonType.WATCH_NOW,
                                        target.externalId.orEmpty(),
                                        "",
                                        "",
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        false,
                                        target.extrafields?.filter { field ->
                                            field.name == "PageID"
                                        }?.map { i -> i.value.toString() }?.firstOrNull(),
                                        target.price ?: 0.0,
                                        index,
                                        isSubscribed = servicePlanSubscriptionInfoList?.firstOrNull()?.servicePlan?.channelPackages?.any {
                                            // isSubscribed again refers only to the first plan, so
                                            // a package reached through a later plan is marked
                                            // subscribed only if the first plan also lists it.
                                            i -> i.externalId == target.externalId } == true,
                                        subscriptionDeletingStatus = target.extrafields?.firstOrNull {
                                            i -> i.name == "Self_Subscription"
                                        }?.value.orEmpty(),
                                    )
                                )
                            }
                        }
                    }
                    // Plan services are handled after the plan's channel packages, so a service
                    // whose externalId matches a package already added is skipped.
                    it.servicePlan.services?.forEachIndexed { index, target ->
                        if (target.isSelfSubscriptionActive()) {
                            // A service already added by the direct-services pass has the same
                            // externalId, so it is not added a second time here.
                            if (asset.none { it.assetExternalId == target.externalId }) {
                                asset.add(
                                    AssetPackage(
                                        target.name.toString(),
                                        "",
                                        "",
                                        "",
                                        target.id.toString(),
                                        0,
                                        AssetStatus.GUEST,
                                        "PACKAGE_INFOPAGE",
                                        "SERVICE",
                                        target.imageResources,
                                        VodInfo(
                                            target.description.toString(),
                                            emptyList(),
                                            0,
                                            0,
                                            "",
                                            "",
                                            "PACKAGE_INFOPAGE",
                                            "",
                                            0,
                                            0,
                                            target.id.toString(),
                                            target.responseElementType.toString(),
                                            "",
                                            this.responseElementType.toString(),
                                            0L,
                                            0L,
                                            0,
                                            null,
                                            emptyList(),
                                            0,
                                            "",
                                            VodType.SVOD,
                                            target.id.toString()
                                        ),
                                        "",
                                        target.externalId.toString(),
                                        "",
                                        "",
                                        false,
                                        0,
                                        -1,
                                        "",
                                        emptyList(),
                                        InfoPageButtonType.WATCH_NOW,
                                        target.externalId.toString(),
                                        "",
                                        "",
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        false,
                                        target.extrafields?.filter { field ->
                                            field.name == "PageID"
                                        }?.map { i -> i.value.toString() }?.firstOrNull(),
                                        target.price ?: 0.0,
                                        index,
                                        isSubscribed = servicePlanSubscriptionInfoList?.firstOrNull()?.servicePlan?.channelPackages?.any {
                                                i -> i.externalId == target.externalId } == true,
                                        subscriptionDeletingStatus = target.extrafields?.firstOrNull {
                                            i -> i.name == "Self_Subscription"
                                        }?.value.orEmpty(),
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only on the non-treatment path. The list is empty when nothing is
        // active or all lists are null.
        return asset
    }
}
