/*
 * Registers every use case with Koin as a factory, so a definition runs only when something asks
 * for its type and each request gets a new instance. Entries take three forms: an object passed
 * whole as the definition, a lambda that hands the current scope and the caller's parameters to an
 * object's invoke, and a direct constructor call whose arguments come from get(). Callers reach
 * any of them by type through get() or inject() once this module is loaded into Koin.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ApplySortingAssetVodUseCase
import com.galnevex.core.usecases.DeleteAllRecordingUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DeleteRecordingSerie
import com.galnevex.core.usecases.DoLockRecordingEvent
import com.galnevex.core.usecases.DoBookmarkUseCase
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.DoSeriesRecordingEventUseCase
import com.galnevex.core.usecases.FindFilterBySectionTypeUseCase
import com.galnevex.core.usecases.GetAccountConfigUseCase
import com.galnevex.core.usecases.GetAssetsSortingUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetCarouselElementsUseCase
import com.galnevex.core.usecases.GetCatchUpUseCase
import com.galnevex.core.usecases.GetCategoriesUseCase
import com.galnevex.core.usecases.GetCategoriesVodUseCase
import com.galnevex.core.usecases.GetChangePasswordUseCase
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetEnvironmentUseCase
import com.galnevex.core.usecases.GetFullAssetInfoUseCase
import com.galnevex.core.usecases.GetHelpOptionsUseCase
import com.galnevex.core.usecases.GetLanguagesUseCase
import com.galnevex.core.usecases.GetLanguagesForSplashUseCase
import com.galnevex.core.usecases.GetMemberIdUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetPreviewInfoUseCase
import com.galnevex.core.usecases.GetRecommendedVideoListUseCase
import com.galnevex.core.usecases.GetSeriesExtraInfoUseCase
import com.galnevex.core.usecases.GetSettingsUseCase
import com.galnevex.core.usecases.GetUserPaymentMethodUseCase
import com.galnevex.core.usecases.GetUserPaymentOrderHistoryUseCase
import com.galnevex.core.usecases.GetUserVodCardsUseCase
import com.galnevex.core.usecases.PurchaseVodInfoPageUseCase
import com.galnevex.core.usecases.ResetPurchasePinUseCase
import com.galnevex.core.usecases.SetLanguageUseCase
import com.galnevex.core.usecases.UpdatePurchasePinUseCase
import org.koin.dsl.module

/** Every use case: the factory objects of this package, and a plain definition for each use case that has none. */
val useCaseModule = module {
    // In this lambda form, this is the Koin Scope doing the resolving and it holds whatever the
    // caller passed with parametersOf; both go unchanged to the object's invoke, which therefore
    // only has to accept those two arguments and need not be a function value itself.
    factory { AddContentToFavouritesFactory.invoke(this, it) }
    factory { AddMosaicAssetsUseCaseFactory.invoke(this, it) }
    // In this form the object is itself the definition, so it must have Koin's definition function
    // type, a Scope receiver taking the parameters holder; Koin then calls it with the same two
    // arguments the lambda form passes by hand.
    factory(definition = AddNewRecordingUseCaseFactory)
    factory(definition = AddSubscriptionUseCaseFactory)
    // Koin binds each entry to the exact type its definition returns, so callers must ask for that
    // type; an interface or supertype of the result is not found unless it is bound to the entry
    // as well.
    factory(definition = AskPasswordRecoveryUseCaseFactory)
    factory { BackFromStoreUseCaseFactory.invoke(this, it) }
    // Declaring or loading the module builds nothing; the factory object's code runs on each
    // request, so an error or slow step inside it shows up at the caller's get(), or at the first
    // read of an inject() property.
    factory(definition = CacheEpgEventsOnInitUseCaseFactory)
    factory { CancelSubscriptionUseCaseFactory.invoke(this, it) }
    factory(definition = ChangePasswordRecoveryUseCaseFactory)
    factory { CheckHouseholdStatusFactory.invoke(this, it) }
    // Because every entry is a factory, two injections of the same use case, in one class or in
    // two, give two separate objects, and any field a use case fills lives only as long as the
    // object holding it.
    factory(definition = CheckParentalRatingAssetUseCaseFactory)
    factory(definition = CheckProfilePermissionUseCaseFactory)
    factory(definition = CheckProgramPlayRightsStatusFactory)
    factory(definition = ClearAllDBUseCaseFactory)
    factory { ClearChannelsUseCaseFactory.invoke(this, it) }
    factory(definition = ClearDBUseCaseFactory)
    factory(definition = CloseSessionUseCaseFactory)
    // A use case injected into a single definition is built once, together with that single, and
    // is then shared by everyone who uses that single, whatever its own entry here says.
    factory(definition = ComparePinUseCaseFactory)
    factory(definition = CreateProfileUseCaseFactory)
    factory(definition = CurrentProfileIsAdminUseCaseFactory)
    factory(definition = DeleteAccountUseCaseFactory)
    factory(definition = DeleteAllDevicesUseCaseFactory)
    factory(definition = DeleteNotificationHistoryElementUseCaseFactory)
    factory(definition = DeleteProfileUseCaseFactory)
    factory(definition = DeleteRecordUseCaseFactory)
    // Whichever form an entry uses, the result is a factory bound to the returned type; the forms
    // differ only in what the object must look like for the entry to compile.
    factory { DeleteRecordingEventSimpleResponseUseCaseFactory.invoke(this, it) }
    factory { DeleteSearchHistoryElementsFactory.invoke(this, it) }
    factory(definition = DoEvergentLoginUseCaseFactory)
    factory(definition = DoHaloLoginUseCaseFactory)
    factory(definition = DoLogoutUseCaseFactory)
    factory { DoProgramRecordingEventSimpleResponseUseCaseFactory.invoke(this, it) }
    factory(definition = DoRegisterEventUseCaseFactory)
    factory(definition = DoRegisterFCMTokenUseCaseFactory)
    factory(definition = EditRecordUseCaseFactory)
    factory(definition = GetAccountInfoUseCaseFactory)
    // For these object-based entries the caller's parameters are handed to the factory object, so
    // any rule about their order or types is set by that object.
    factory { GetActiveSubscriptionsUseCaseFactory.invoke(this, it) }
    factory { GetAdInfoUseCaseFactory.invoke(this, it) }
    factory(definition = GetAllSeasonsUseCaseFactory)
    factory(definition = GetAssetsByUriCategoryUseCaseFactory)
    factory(definition = GetAssociatedAssetsWithCastUseCaseFactory)
    factory(definition = GetAvatarsUseCaseFactory)
    factory(definition = GetBannersUseCaseFactory)
    factory(definition = GetBlocksElementsUseCaseFactory)
    factory(definition = GetBottomBarElementsUseCaseFactory)
    factory(definition = GetCastAndCrewUseCaseFactory)
    factory(definition = GetChannelEventUseCaseFactory)
    factory(definition = GetChannelUseCaseFactory)
    factory(definition = GetChannelsForPlayerUseCaseFactory)
    factory(definition = GetChannelsOfPackageUseCaseFactory)
    factory(definition = GetChannelsWithFavouritesUseCaseFactory)
    factory { GetClientDataUseCaseFactory.invoke(this, it) }
    factory(definition = GetCombinedProgramInfoUseCaseFactory)
    factory { GetCompleteSearchAllUseCaseFactory.invoke(this, it) }
    factory { GetCompleteSearchFactory.invoke(this, it) }
    // Lookup does not depend on entry order while every returned type is unique; no entry carries
    // a qualifier, so a second definition of an already listed type would need one to sit beside
    // it.
    factory(definition = GetConfigurationUseCaseFactory)
    factory(definition = GetConfigurationsUseCaseFactory)
    factory { GetCurrentProgramsUseCaseFactory.invoke(this, it) }
    factory(definition = GetCurrentReminderProgramFactory)
    factory(definition = GetDaysUseCaseFactory)
    factory(definition = GetDevicesUseCaseFactory)
    factory(definition = GetDiscountListUseCaseFactory)
    factory(definition = GetDiscountUseCaseFactory)
    factory(definition = GetDvrConfigUseCaseFactory)
    factory(definition = GetDvrInfoUseCaseFactory)
    factory(definition = GetDynamicHubsUseCaseFactory)
    // Definitions here live at the root level, so a request made from a narrower Koin scope still
    // reaches them through that scope's link to the root.
    factory(definition = GetEpgEventsNoFlowUseCaseFactory)
    factory(definition = GetEpgEventsUseCaseFactory)
    factory(definition = GetExtendedInfoUseCaseFactory)
    factory(definition = GetExtendedProgramUseCaseFactory)
    factory(definition = GetExtraFolderInfoUseCaseFactory)
    factory(definition = GetExtraInfoFolderUseCaseFactory)
    factory { GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCaseFactory.invoke(this, it) }
    factory(definition = GetExtraInfoProgramUseCaseFactory)
    factory(definition = GetExtraInfoUseCaseFactory)
    factory { GetExtraInfoVodGiftUseCaseFactory.invoke(this, it) }
    factory(definition = GetExtraInfoWithoutGlobalRatingListUseCaseFactory)
    factory(definition = GetFaqUseCaseFactory)
    factory(definition = GetFavouritesChannelsUseCaseFactory)
    factory(definition = GetFiltersRailsUseCaseFactory)
    factory(definition = GetFiltersVodUseCaseFactory)
    factory(definition = GetFolderContentUseCaseFactory)
    factory(definition = GetFullProgramPageInfoUseCaseFactory)
    factory { GetGlobalRatingFactory.invoke(this, it) }
    factory(definition = GetHoursUseCaseFactory)
    factory { GetHouseholdSubscriptionsFactory.invoke(this, it) }
    factory(definition = GetHubRailsElementsUseCaseFactory)
    factory { GetJumpFiltersUseCaseFactory.invoke(this, it) }
    factory(definition = GetKidsElementsUseCaseFactory)
    factory(definition = GetLastWatchedEpisodeUseCaseFactory)
    factory(definition = GetListByFilterExternalIdUseCaseFactory)
    factory(definition = GetListForCatalogExternalIdUseCaseFactory)
    factory(definition = GetLiveAdUseCaseFactory)
    factory(definition = GetLiveEventDetailUseCaseFactory)
    factory(definition = GetLiveFiltersUseCaseFactory)
    factory(definition = GetLiveInfoUseCaseFactory)
    factory(definition = GetLiveRecommendationListUseCaseFactory)
    factory(definition = GetMemberPurchasePinUseCaseFactory)
    factory(definition = GetMenuSectionsUseCaseFactory)
    factory { GetMicrosoftSSOLoginURLUseCaseFactory.invoke(this, it) }
    factory(definition = GetMosaicLiveFiltersUseCaseFactory)
    factory(definition = GetNextEpisodeUseCaseFactory)
    factory(definition = GetNextEventUseCaseFactory)
    factory(definition = GetNotificationHistoryUseCaseFactory)
    factory(definition = GetNotificationsSettingsUseCaseFactory)
    factory(definition = GetNowAndNextEventsUseCaseFactory)
    // Deleting an entry still compiles, because callers look use cases up by type at run time; the
    // first request for the missing type then fails instead.
    factory { GetPackageItemsUseCaseFactory.invoke(this, it) }
    factory { GetPackageOfferUseCaseFactory.invoke(this, it) }
    factory(definition = GetPackagesOfChannelFactory)
    factory(definition = GetParentalRatingUseCaseFactory)
    factory(definition = GetPaymentsUseCaseFactory)
    factory(definition = GetPlaybackOptionsSectionsUseCaseFactory)
    factory(definition = GetPlayingVODRightsUseCaseFactory)
    factory(definition = GetPricingOptionsBySeasonUseCaseFactory)
    factory { GetProfileFavouriteFactory.invoke(this, it) }
    factory(definition = GetProfileListUseCaseFactory)
    factory { GetProfileRatingFactory.invoke(this, it) }
    factory(definition = GetProfileUseCaseFactory)
    factory(definition = GetProfileWishlistUseCaseFactory)
    factory { GetProfilesSelectorBackgroundImagesFactory.invoke(this, it) }
    factory(definition = GetRailCategoryUseCaseFactory)
    factory { GetRailsCacheHelperUseCaseFactory.invoke(this, it) }
    factory(definition = GetRailsElementsUseCaseFactory)
    factory(definition = GetRecommendedLiveListUseCaseFactory)
    factory(definition = GetRecordingByIdUseCaseFactory)
    factory { GetRecordingPaddingListUseCaseFactory.invoke(this, it) }
    factory(definition = GetRecordingQuotaUseCaseFactory)
    factory(definition = GetRecordingsUseCaseFactory)
    factory(definition = GetRegisterUrlUseCaseFactory)
    factory(definition = GetRememberUseCaseFactory)
    factory(definition = GetRemindersUseCaseFactory)
    // get() resolves at once, while inject() waits until its property is first read and then keeps
    // that object, so a lazily injected use case is built once per holding property.
    factory { GetSearchAllUseCaseFactory.invoke(this, it) }
    factory(definition = GetSearchChannelUseCaseFactory)
    factory(definition = GetSearchGenreListUseCaseFactory)
    factory { GetSearchHistoryFactory.invoke(this, it) }
    factory(definition = GetSearchResultsUseCaseFactory)
    factory { GetSearchSuggestFactory.invoke(this, it) }
    factory { GetSearchVodFactory.invoke(this, it) }
    factory(definition = GetSeasonsUseCaseFactory)
    factory(definition = GetSelectedParentalRatingUseCaseFactory)
    factory(definition = GetServicePlanItemsUseCaseFactory)
    factory(definition = GetSessionsUseCaseFactory)
    factory(definition = GetSettingsListIdUseCaseFactory)
    factory(definition = GetSimpleProgramUseCaseFactory)
    factory(definition = GetStartOverUseCaseFactory)
    factory { GetSubscriptionsOfferFactory.invoke(this, it) }
    factory { GetSubscriptionsSettingsFactory.invoke(this, it) }
    factory(definition = GetTVODInfoUseCaseFactory)
    factory(definition = GetTermsAndConditionsUseCaseFactory)
    factory { GetTermsOfUseUseCaseFactory.invoke(this, it) }
    factory(definition = GetTrendingRailCategoryUseCaseFactory)
    factory(definition = GetTrendingRailsInfoUseCaseFactory)
    factory(definition = GetUpcomingEventsUseCaseFactory)
    factory(definition = GetUpgradeElementUseCaseFactory)
    factory(definition = GetUserCreditUseCaseFactory)
    factory(definition = GetVideoTicketListUseCaseFactory)
    factory(definition = GetVodCardsUseCaseFactory)
    factory(definition = IsPinSetUseCaseFactory)
    factory(definition = OpenSessionUseCaseFactory)
    factory { PayOfferUseCaseFactory.invoke(this, it) }
    factory(definition = PostDeviceUseCaseFactory)
    factory(definition = PostDevicesBranUseCaseFactory)
    factory(definition = PurchaseSeasonUseCaseFactory)
    factory { PurchaseStatusRefreshedUseCaseFactory.invoke(this, it) }
    factory(definition = PurchaseVODUseCaseFactory)
    factory(definition = PurchaseVodCardUseCaseFactory)
    factory(definition = RefreshBlocksElementsUseCaseFactory)
    factory(definition = RefreshTokenUseCaseFactory)
    factory { RegisterSeachEventUseCaseFactory.invoke(this, it) }
    factory(definition = ReminderNotifiedUseCaseFactory)
    factory(definition = RemoveContentFromFavouritesUseCaseFactory)
    factory(definition = RemoveRailCategoryUseCaseFactory)
    factory(definition = RemoveSeriesFromFavouriteUseCaseFactory)
    factory(definition = RemoveSubscriptionUseCaseFactory)
    factory { ResendConfirmationEmailUseCaseFactory.invoke(this, it) }
    factory(definition = ResetCacheChannelsForPlayerUseCaseFactory)
    factory(definition = ResetCacheUseCaseFactory)
    factory { SaveMicrosoftSSOUseCaseFactory.invoke(this, it) }
    factory(definition = SavePreferencesUseCaseFactory)
    factory { SendConfirmationEmailUseCaseFactory.invoke(this, it) }
    factory { SetClientDataUseCaseFactory.invoke(this, it) }
    factory(definition = SetLoginCookieUseCaseFactory)
    factory(definition = SetNotificationHistoryElementUseCaseFactory)
    factory(definition = SetParentalRatingUseCaseFactory)
    factory(definition = SetProfileUseCaseFactory)
    factory { SetRatingFactory.invoke(this, it) }
    factory { SetRecordingPositionUseCaseFactory.invoke(this, it) }
    factory { SetSearchHistoryElementFactory.invoke(this, it) }
    factory { SetStopRecordingUseCaseFactory.invoke(this, it) }
    factory { SetStoreUseCaseFactory.invoke(this, it) }
    factory(definition = SilentAuthenticationUseCaseFactory)
    // No entry uses single or scoped; turning one into single would share one instance across the
    // app, which changes behaviour for any use case that keeps state between calls.
    factory(definition = UpdateCurrentUTCDateFactory)
    factory(definition = UpdateFavouritesUseCaseFactory)
    factory(definition = UpdateLocalRemindersUseCaseFactory)
    factory(definition = UpdateNameDeviceUseCaseFactory)
    factory(definition = UpdatePinUseCaseFactory)
    factory(definition = UpdateProfileUseCaseFactory)
    factory(definition = UpdateRemindersUseCaseFactory)
    factory(definition = ValidateCodePasswordRecoveryUseCaseFactory)
    // From here each use case is built by calling its constructor; each get() resolves one
    // argument by the parameter's type, and an argument whose type has no registration fails only
    // when this use case is requested, not at load.
    factory { ApplySortingAssetVodUseCase(get()) }
    factory { DeleteAllRecordingUseCase(get()) }
    factory { DeleteDevicesUseCase(get()) }
    factory { DeleteRecordingEvent(get()) }
    factory { DoBookmarkUseCase(get()) }
    factory { DoProgramRecordingEventUseCase(get()) }
    factory { DoSeriesRecordingEventUseCase(get()) }
    factory { FindFilterBySectionTypeUseCase(get()) }
    factory { GetAccountConfigUseCase(get()) }
    factory { GetAssetsSortingUseCase(get()) }
    factory { GetBookmarkUseCase(get()) }
    factory { GetCarouselElementsUseCase(get()) }
    factory { GetCatchUpUseCase(get()) }
    factory { GetCategoriesUseCase(get()) }
    factory { GetCategoriesVodUseCase(get()) }
    factory { GetChangePasswordUseCase(get()) }
    // Four arguments, resolved one by one in parameter order on every creation; those registered
    // as single are the same objects each time, the rest are built anew.
    factory { GetChannelScheduleUseCase(get(), get(), get(), get()) }
    factory { GetEnvironmentUseCase(get()) }
    factory { GetFullAssetInfoUseCase(get()) }
    factory { GetHelpOptionsUseCase(get()) }
    factory { GetLanguagesForSplashUseCase(get(), get()) }
    factory { GetMemberIdUseCase(get()) }
    factory { GetPlayingLicenseUseCase(get()) }
    factory { GetPreviewInfoUseCase(get()) }
    factory { GetRecommendedVideoListUseCase(get()) }
    factory { GetSeriesExtraInfoUseCase(get()) }
    factory { GetSettingsUseCase(get(), get(), get()) }
    factory { GetUserPaymentMethodUseCase(get()) }
    factory { GetUserPaymentOrderHistoryUseCase(get()) }
    factory { GetUserVodCardsUseCase(get()) }
    factory { PurchaseVodInfoPageUseCase(get()) }
    factory { ResetPurchasePinUseCase(get()) }
    factory { UpdatePurchasePinUseCase(get()) }
    factory { DeleteRecordingSerie(get()) }
    factory { DoLockRecordingEvent(get()) }
    // When a constructor here gains or loses a parameter, the number of get() calls must change to
    // match and the new parameter's type must be registered in Koin, or the first request fails.
    factory { GetLanguagesUseCase(get(), get()) }
    factory { SetLanguageUseCase(get(), get()) }
}
