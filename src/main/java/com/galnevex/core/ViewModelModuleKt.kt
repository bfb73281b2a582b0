package com.galnevex.core

import com.galnevex.core.viewmodels.AccountSettingsViewModel
import com.galnevex.core.viewmodels.ActivityBaseViewModel
import com.galnevex.core.viewmodels.AudioConfigViewModel
import com.galnevex.core.viewmodels.AuthenticationViewModel
import com.galnevex.core.viewmodels.ChannelPackageSubscriptionViewModel
import com.galnevex.core.viewmodels.ChooseProductActivityViewModel
import com.galnevex.core.viewmodels.ComposedFragmentViewModel
import com.galnevex.core.viewmodels.DevicesViewModel
import com.galnevex.core.viewmodels.DvrPaddingFragmentViewModel
import com.galnevex.core.viewmodels.EnvironmentFragmentViewModel
import com.galnevex.core.viewmodels.EpgChannelViewModel
import com.galnevex.core.viewmodels.EpgViewModel
import com.galnevex.core.viewmodels.ExtraInfoAssetViewModel
import com.galnevex.core.viewmodels.FacebookShareViewModel
import com.galnevex.core.viewmodels.FaqFragmentViewModel
import com.galnevex.core.viewmodels.FavouritesChannelsFragmentViewModel
import com.galnevex.core.viewmodels.HeaderFragmentViewModel
import com.galnevex.core.viewmodels.HelpFragmentViewModel
import com.galnevex.core.viewmodels.InfoChapterActivityViewModel
import com.galnevex.core.viewmodels.InfoChapterViewModel
import com.galnevex.core.viewmodels.LanguageFragmentViewModel
import com.galnevex.core.viewmodels.LiveFragmentViewModel
import com.galnevex.core.viewmodels.LoginActivityViewModel
import com.galnevex.core.viewmodels.MainActivityViewModel
import com.galnevex.core.viewmodels.MosaicFragmentViewModel
import com.galnevex.core.viewmodels.MyTvActivityViewModel
import com.galnevex.core.viewmodels.NavigableToVideoViewModel
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel
import com.galnevex.core.viewmodels.PinManagerViewModel
import com.galnevex.core.viewmodels.PlaybackOptionsViewModel
import com.galnevex.core.viewmodels.PlayerFragmentViewModel
import com.galnevex.core.viewmodels.PlayerWishListViewModel
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import com.galnevex.core.viewmodels.ProfileSelectorActivityViewModel
import com.galnevex.core.viewmodels.ProfileSelectorFragmentViewModel
import com.galnevex.core.viewmodels.ProfilesSelectorBackgroundImagesViewModel
import com.galnevex.core.viewmodels.ProgramChannelHomeGridViewModel
import com.galnevex.core.viewmodels.ProgramHolderViewModel
import com.galnevex.core.viewmodels.RailsViewModel
import com.galnevex.core.viewmodels.RatingsFragmentViewModel
import com.galnevex.core.viewmodels.RecordingSettingsViewModel
import com.galnevex.core.viewmodels.RegisterViewModel
import com.galnevex.core.viewmodels.RemoveDevicesActivityViewModel
import com.galnevex.core.viewmodels.SearchViewModel
import com.galnevex.core.viewmodels.SessionManagerViewModel
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import com.galnevex.core.viewmodels.SplashActivityViewModel
import com.galnevex.core.viewmodels.SubscriptionsViewModel
import com.galnevex.core.viewmodels.TermsAndConditionsFragmentViewModel
import com.galnevex.core.viewmodels.VideoActivityViewModel
import com.galnevex.core.viewmodels.VideoAdsViewModel
import com.galnevex.core.viewmodels.bookmarks.BookmarkViewModel
import com.galnevex.core.viewmodels.catalog.CatalogFragmentViewModel
import com.galnevex.core.viewmodels.dvr.RecordingsFragmentViewModel
import com.galnevex.core.viewmodels.home.HomeFragmentViewModel
import com.galnevex.core.viewmodels.infopages.EpisodesHolderViewModel
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import com.galnevex.core.viewmodels.infopages.ProgramInfoPageViewModel
import com.galnevex.core.viewmodels.infopages.SeriesInfoPageViewModel
import com.galnevex.core.viewmodels.logout.LogoutViewModel
import com.galnevex.core.viewmodels.mosaic.MosaicViewViewModel
import com.galnevex.core.viewmodels.newPassword.NewPasswordViewModel
import com.galnevex.core.viewmodels.payments.CouponsViewModel
import com.galnevex.core.viewmodels.payments.PaymentsViewModel
import com.galnevex.core.viewmodels.payments.UserOrderHistoryViewModel
import com.galnevex.core.viewmodels.profile.PermissionProfileViewModel
import com.galnevex.core.viewmodels.railsFragmentViewModel.RailsToMosaicViewModel
import com.galnevex.core.viewmodels.recordings.RecordingActivityViewModel
import com.galnevex.core.viewmodels.remember.RememberViewModel
import com.galnevex.core.viewmodels.reminders.RemindersViewModel
import com.galnevex.core.viewmodels.setting.SystemInfoViewModel
import com.galnevex.core.viewmodels.subscriptions.ProgramSubscriptionViewModel
import com.galnevex.core.viewmodels.subscriptions.SubscriptionManagerViewModel
import com.galnevex.core.viewmodels.subscriptions.UserSubscriptionsViewModel
import com.galnevex.core.viewmodels.videoclub.VodFragmentViewModel
import com.galnevex.core.viewmodels.vodCard.VodCardViewModel
import com.galnevex.core.viewmodels.webView.LoginProviderViewModel
import com.galnevex.core.viewmodels.webView.WebViewViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel definition is keyed by its class, so declaring the same class twice makes the
 * definitions clash. Each bare get() takes its type from the matching constructor parameter; the
 * *Definition objects resolve theirs the same way. Without a definition for a parameter's type,
 * Koin fails when the view model is first created, not at startup.
 */
val viewModelModule = module {
    viewModel(definition = MainActivityViewModelDefinition)
    viewModel(definition = HomeFragmentViewModelDefinition)
    viewModel {
        ProgramHolderViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel(definition = LiveFragmentViewModelDefinition)
    viewModel(definition = SettingsFragmentViewModelDefinition)
    viewModel(definition = VideoActivityViewModelDefinition)
    viewModel {
        PlayerWishListViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { LanguageFragmentViewModel(get(), get()) }
    viewModel(definition = EnvironmentFragmentViewModelDefinition)
    viewModel(definition = HelpFragmentViewModelDefinition)
    viewModel(definition = AccountSettingsViewModelDefinition)
    viewModel(definition = ProfileFragmentViewModelDefinition)
    viewModel(definition = TermsAndConditionsFragmentViewModelDefinition)
    viewModel(definition = DevicesViewModelDefinition)
    viewModel(definition = FaqFragmentViewModelDefinition)
    viewModel(definition = RatingsFragmentViewModelDefinition)
    viewModel(definition = SplashActivityViewModelDefinition)
    viewModel(definition = EpgViewModelDefinition)
    viewModel(definition = LoginActivityViewModelDefinition)
    viewModel(definition = SearchViewModelDefinition)
    viewModel(definition = EpgChannelViewModelDefinition)
    viewModel(definition = SeriesInfoPageViewModelDefinition)
    viewModel(definition = ProgramInfoPageViewModelDefinition)
    viewModel(definition = VodFragmentViewModelDefinition)
    viewModel(definition = MyTvActivityViewModelDefinition)
    viewModel(definition = MosaicViewViewModelDefinition)
    viewModel(definition = RecordingActivityViewModelDefinition)
    viewModel(definition = RecordingSettingsViewModelDefinition)
    viewModel(definition = ChooseProductActivityViewModelDefinition)
    viewModel(definition = ProfileSelectorFragmentViewModelDefinition)
    viewModel(definition = ProfileSelectorActivityViewModelDefinition)
    viewModel(definition = InfoChapterViewModelDefinition)

    viewModel(definition = InfoChapterActivityViewModelDefinition)
    viewModel(definition = RemoveDevicesActivityViewModelDefinition)
    viewModel(definition = AudioConfigViewModelDefinition)
    viewModel(definition = NewPasswordViewModelDefinition)
    viewModel(definition = RememberViewModelDefinition)
    viewModel {
        WebViewViewModel(get())
    }
    viewModel(definition = FavouritesChannelsFragmentViewModelDefinition)
    viewModel {
        AuthenticationViewModel(get(), get(),get(), get())
    }
    viewModel(definition = ComposedFragmentViewModelDefinition)
    viewModel(definition = RailsViewModelFactory)
    viewModel(definition = MosaicFragmentViewModelFactory)
    viewModel(definition = HeaderFragmentViewModelFactory)
    viewModel(definition = EpgViewModelFactory)
    viewModel(definition = ProfilesSelectorBackgroundImagesViewModelFactory)
    viewModel(definition = UserSubscriptionsViewModelFactory)
    viewModel(definition = SubscriptionManagerViewModelFactory)
    viewModel(definition = PlayerFragmentViewModelDefinition)
    viewModel(definition = PinManagerViewModelDefinition)
    viewModel(definition = ExtraInfoAssetViewModelDefinition)
    viewModel(definition = PaymentsViewModelDefinition)
    viewModel(definition = UserOrderHistoryViewModelDefinition)
    viewModel(definition = ChannelPackageSubscriptionViewModelDefinition)
    viewModel(definition = RailsToMosaicViewModelDefinition)
    viewModel(definition = BookmarkViewModelDefinition)
    viewModel(definition = PermissionProfileViewModelDefinition)
    viewModel(definition = CatalogFragmentViewModelFactory)

    viewModel { LoginProviderViewModel(get(), get()) }
    viewModel(definition = VodCardViewModelFactory)
    viewModel(definition = InfoPageViewModelFactory)
    viewModel { EpisodesHolderViewModel(
        get(),get(),get()
    ) }
    viewModel(definition = SessionManagerViewModelFactory)
    viewModel(definition = RemindersViewModelFactory)
    viewModel(definition = PasswordRecoveryViewModelFactory)
    viewModel(definition = CouponsViewModelFactory)
    viewModel(definition = RegisterViewModelFactory)
    viewModel(definition = ProgramChannelHomeGridViewModelDefinition)
    viewModel(definition = VideoAdsViewModelDefinition)
    viewModel(definition = RecordingsFragmentViewModelDefinition)
    viewModel(definition = PlaybackOptionsViewModelDefinition)
    viewModel(definition = SystemInfoViewModelDefinition)
    viewModel(definition = NavigableToVideoViewModelDefinition)
    viewModel(definition = LogoutViewModelDefinition)
    viewModel(definition = DvrPaddingFragmentViewModelDefinition)
    viewModel(definition = ActivityBaseViewModelDefinition)
    viewModel(definition = SubscriptionsViewModelDefinition)
    viewModel(definition = FacebookShareViewModelDefinition)
    viewModel { ProgramSubscriptionViewModel(get()) }
}
