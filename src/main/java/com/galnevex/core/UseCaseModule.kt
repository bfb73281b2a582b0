package com.galnevex.core

import com.galnevex.core.usecases.ApplySortingAssetVodUseCase
import com.galnevex.core.usecases.DeleteAllRecordingUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.DeleteRecordingEvent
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
import com.galnevex.core.usecases.UpdatePurchasePinUseCase
import org.koin.dsl.module

/** Every use case: the factory objects of this package, and a plain definition for each use case that has none. */
val useCaseModule = module {
    factory(definition = AddContentToFavouritesFactory)
    factory(definition = AddMosaicAssetsUseCaseFactory)
    factory(definition = AddNewRecordingUseCaseFactory)
    factory(definition = AddSubscriptionUseCaseFactory)
    factory(definition = AskPasswordRecoveryUseCaseFactory)
    factory(definition = BackFromStoreUseCaseFactory)
    factory(definition = CacheEpgEventsOnInitUseCaseFactory)
    factory(definition = CancelSubscriptionUseCaseFactory)
    factory(definition = ChangePasswordRecoveryUseCaseFactory)
    factory(definition = CheckHouseholdStatusFactory)
    factory(definition = CheckParentalRatingAssetUseCaseFactory)
    factory(definition = CheckProfilePermissionUseCaseFactory)
    factory(definition = CheckProgramPlayRightsStatusFactory)
    factory(definition = ClearAllDBUseCaseFactory)
    factory(definition = ClearChannelsUseCaseFactory)
    factory(definition = ClearDBUseCaseFactory)
    factory(definition = CloseSessionUseCaseFactory)
    factory(definition = ComparePinUseCaseFactory)
    factory(definition = CreateProfileUseCaseFactory)
    factory(definition = CurrentProfileIsAdminUseCaseFactory)
    factory(definition = DeleteAccountUseCaseFactory)
    factory(definition = DeleteAllDevicesUseCaseFactory)
    factory(definition = DeleteNotificationHistoryElementUseCaseFactory)
    factory(definition = DeleteProfileUseCaseFactory)
    factory(definition = DeleteRecordUseCaseFactory)
    factory(definition = DeleteRecordingEventSimpleResponseUseCaseFactory)
    factory(definition = DeleteSearchHistoryElementsFactory)
    factory(definition = DoEvergentLoginUseCaseFactory)
    factory(definition = DoHaloLoginUseCaseFactory)
    factory(definition = DoLogoutUseCaseFactory)
    factory(definition = DoProgramRecordingEventSimpleResponseUseCaseFactory)
    factory(definition = DoRegisterEventUseCaseFactory)
    factory(definition = DoRegisterFCMTokenUseCaseFactory)
    factory(definition = EditRecordUseCaseFactory)
    factory(definition = GetAccountInfoUseCaseFactory)
    factory(definition = GetActiveSubscriptionsUseCaseFactory)
    factory(definition = GetAdInfoUseCaseFactory)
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
    factory(definition = GetClientDataUseCaseFactory)
    factory(definition = GetCombinedProgramInfoUseCaseFactory)
    factory(definition = GetCompleteSearchAllUseCaseFactory)
    factory(definition = GetCompleteSearchFactory)
    factory(definition = GetConfigurationUseCaseFactory)
    factory(definition = GetCurrentProgramsUseCaseFactory)
    factory(definition = GetCurrentReminderProgramFactory)
    factory(definition = GetDaysUseCaseFactory)
    factory(definition = GetDevicesUseCaseFactory)
    factory(definition = GetDiscountListUseCaseFactory)
    factory(definition = GetDiscountUseCaseFactory)
    factory(definition = GetDvrConfigUseCaseFactory)
    factory(definition = GetDvrInfoUseCaseFactory)
    factory(definition = GetDynamicHubsUseCaseFactory)
    factory(definition = GetEpgEventsNoFlowUseCaseFactory)
    factory(definition = GetEpgEventsUseCaseFactory)
    factory(definition = GetExtendedInfoUseCaseFactory)
    factory(definition = GetExtendedProgramUseCaseFactory)
    factory(definition = GetExtraFolderInfoUseCaseFactory)
    factory(definition = GetExtraInfoFolderUseCaseFactory)
    factory(definition = GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCaseFactory)
    factory(definition = GetExtraInfoProgramUseCaseFactory)
    factory(definition = GetExtraInfoUseCaseFactory)
    factory(definition = GetExtraInfoVodGiftUseCaseFactory)
    factory(definition = GetExtraInfoWithoutGlobalRatingListUseCaseFactory)
    factory(definition = GetFaqUseCaseFactory)
    factory(definition = GetFavouritesChannelsUseCaseFactory)
    factory(definition = GetFiltersRailsUseCaseFactory)
    factory(definition = GetFiltersVodUseCaseFactory)
    factory(definition = GetFolderContentUseCaseFactory)
    factory(definition = GetFullProgramPageInfoUseCaseFactory)
    factory(definition = GetGlobalRatingFactory)
    factory(definition = GetHoursUseCaseFactory)
    factory(definition = GetHouseholdSubscriptionsFactory)
    factory(definition = GetHubRailsElementsUseCaseFactory)
    factory(definition = GetJumpFiltersUseCaseFactory)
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
    factory(definition = GetMicrosoftSSOLoginURLUseCaseFactory)
    factory(definition = GetMosaicLiveFiltersUseCaseFactory)
    factory(definition = GetNextEpisodeUseCaseFactory)
    factory(definition = GetNextEventUseCaseFactory)
    factory(definition = GetNotificationHistoryUseCaseFactory)
    factory(definition = GetNotificationsSettingsUseCaseFactory)
    factory(definition = GetNowAndNextEventsUseCaseFactory)
    factory(definition = GetPackageItemsUseCaseFactory)
    factory(definition = GetPackageOfferUseCaseFactory)
    factory(definition = GetPackagesOfChannelFactory)
    factory(definition = GetParentalRatingUseCaseFactory)
    factory(definition = GetPaymentsUseCaseFactory)
    factory(definition = GetPlaybackOptionsSectionsUseCaseFactory)
    factory(definition = GetPlayingVODRightsUseCaseFactory)
    factory(definition = GetPricingOptionsBySeasonUseCaseFactory)
    factory(definition = GetProfileFavouriteFactory)
    factory(definition = GetProfileListUseCaseFactory)
    factory(definition = GetProfileRatingFactory)
    factory(definition = GetProfileUseCaseFactory)
    factory(definition = GetProfileWishlistUseCaseFactory)
    factory(definition = GetProfilesSelectorBackgroundImagesFactory)
    factory(definition = GetRailCategoryUseCaseFactory)
    factory(definition = GetRailsCacheHelperUseCaseFactory)
    factory(definition = GetRailsElementsUseCaseFactory)
    factory(definition = GetRecommendedLiveListUseCaseFactory)
    factory(definition = GetRecordingByIdUseCaseFactory)
    factory(definition = GetRecordingPaddingListUseCaseFactory)
    factory(definition = GetRecordingQuotaUseCaseFactory)
    factory(definition = GetRecordingsUseCaseFactory)
    factory(definition = GetRegisterUrlUseCaseFactory)
    factory(definition = GetRememberUseCaseFactory)
    factory(definition = GetRemindersUseCaseFactory)
    factory(definition = GetSearchAllUseCaseFactory)
    factory(definition = GetSearchChannelUseCaseFactory)
    factory(definition = GetSearchGenreListUseCaseFactory)
    factory(definition = GetSearchHistoryFactory)
    factory(definition = GetSearchResultsUseCaseFactory)
    factory(definition = GetSearchSuggestFactory)
    factory(definition = GetSearchVodFactory)
    factory(definition = GetSeasonsUseCaseFactory)
    factory(definition = GetSelectedParentalRatingUseCaseFactory)
    factory(definition = GetServicePlanItemsUseCaseFactory)
    factory(definition = GetSessionsUseCaseFactory)
    factory(definition = GetSettingsListIdUseCaseFactory)
    factory(definition = GetSimpleProgramUseCaseFactory)
    factory(definition = GetStartOverUseCaseFactory)
    factory(definition = GetSubscriptionsOfferFactory)
    factory(definition = GetSubscriptionsSettingsFactory)
    factory(definition = GetTVODInfoUseCaseFactory)
    factory(definition = GetTermsAndConditionsUseCaseFactory)
    factory(definition = GetTermsOfUseUseCaseFactory)
    factory(definition = GetTrendingRailCategoryUseCaseFactory)
    factory(definition = GetTrendingRailsInfoUseCaseFactory)
    factory(definition = GetUpcomingEventsUseCaseFactory)
    factory(definition = GetUpgradeElementUseCaseFactory)
    factory(definition = GetUserCreditUseCaseFactory)
    factory(definition = GetVideoTicketListUseCaseFactory)
    factory(definition = GetVodCardsUseCaseFactory)
    factory(definition = IsPinSetUseCaseFactory)
    factory(definition = OpenSessionUseCaseFactory)
    factory(definition = PayOfferUseCaseFactory)
    factory(definition = PostDeviceUseCaseFactory)
    factory(definition = PostDevicesBranUseCaseFactory)
    factory(definition = PurchaseSeasonUseCaseFactory)
    factory(definition = PurchaseStatusRefreshedUseCaseFactory)
    factory(definition = PurchaseVODUseCaseFactory)
    factory(definition = PurchaseVodCardUseCaseFactory)
    factory(definition = RefreshBlocksElementsUseCaseFactory)
    factory(definition = RefreshTokenUseCaseFactory)
    factory(definition = RegisterSeachEventUseCaseFactory)
    factory(definition = ReminderNotifiedUseCaseFactory)
    factory(definition = RemoveContentFromFavouritesUseCaseFactory)
    factory(definition = RemoveRailCategoryUseCaseFactory)
    factory(definition = RemoveSeriesFromFavouriteUseCaseFactory)
    factory(definition = RemoveSubscriptionUseCaseFactory)
    factory(definition = ResendConfirmationEmailUseCaseFactory)
    factory(definition = ResetCacheChannelsForPlayerUseCaseFactory)
    factory(definition = ResetCacheUseCaseFactory)
    factory(definition = SaveMicrosoftSSOUseCaseFactory)
    factory(definition = SavePreferencesUseCaseFactory)
    factory(definition = SendConfirmationEmailUseCaseFactory)
    factory(definition = SetClientDataUseCaseFactory)
    factory(definition = SetLoginCookieUseCaseFactory)
    factory(definition = SetNotificationHistoryElementUseCaseFactory)
    factory(definition = SetParentalRatingUseCaseFactory)
    factory(definition = SetProfileUseCaseFactory)
    factory(definition = SetRatingFactory)
    factory(definition = SetRecordingPositionUseCaseFactory)
    factory(definition = SetSearchHistoryElementFactory)
    factory(definition = SetStopRecordingUseCaseFactory)
    factory(definition = SetStoreUseCaseFactory)
    factory(definition = SilentAuthenticationUseCaseFactory)
    factory(definition = UpdateCurrentUTCDateFactory)
    factory(definition = UpdateFavouritesUseCaseFactory)
    factory(definition = UpdateLocalRemindersUseCaseFactory)
    factory(definition = UpdateNameDeviceUseCaseFactory)
    factory(definition = UpdatePinUseCaseFactory)
    factory(definition = UpdateProfileUseCaseFactory)
    factory(definition = UpdateRemindersUseCaseFactory)
    factory(definition = ValidateCodePasswordRecoveryUseCaseFactory)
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
    factory { UpdatePurchasePinUseCase(get()) }}
