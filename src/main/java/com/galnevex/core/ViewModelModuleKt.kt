/*
 * Registers with Koin all the view models the app asks for, in the one module held by
 * viewModelModule. Each viewModel { } entry is a factory lambda that Koin runs when a view model
 * owner requests that class and has no instance yet. The built object then lives as long as that
 * owner's ViewModelStore. Entries take one of two shapes. Some call a constructor whose arguments
 * come from get(). Others hand off to a *Definition or *Factory function that receives the
 * definition's Scope as this and the injection ParametersHolder as it. The module must be loaded
 * into Koin, for example through startKoin or loadKoinModules, before any of these classes is
 * injected.
 */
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
    // This is the delegating shape. Here this is the Scope in which the view model is being built,
    // so the called function can resolve further dependencies from it. It holds whatever the
    // caller passed with parametersOf, or an empty holder if nothing was passed.
    viewModel { MainActivityViewModelDefinition(this, it) }
    viewModel { HomeFragmentViewModelDefinition(this, it) }
    viewModel {
        // This is the direct shape. The three get() calls are matched by position to the
        // constructor's three parameters, so reordering those parameters changes which definition
        // each get() targets. If two parameters share a type, both calls resolve through the same
        // definition. The lambda never touches it, so values given with parametersOf are not
        // handed on explicitly here.
        ProgramHolderViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel { LiveFragmentViewModelDefinition(this, it) }
    viewModel { SettingsFragmentViewModelDefinition(this, it) }
    viewModel { VideoActivityViewModelDefinition(this, it) }
    viewModel {
        // There are four positional get() calls. Adding or removing a constructor parameter means
        // adding or removing the matching get() here, and the compiler reports a mismatch unless
        // the constructor supplies default values.
        PlayerWishListViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    // This is the same direct shape with two resolved dependencies, written on one line.
    viewModel { LanguageFragmentViewModel(get(), get()) }
    viewModel { EnvironmentFragmentViewModelDefinition(this, it) }
    viewModel { HelpFragmentViewModelDefinition(this, it) }
    viewModel { AccountSettingsViewModelDefinition(this, it) }
    viewModel { ProfileFragmentViewModelDefinition(this, it) }
    viewModel { TermsAndConditionsFragmentViewModelDefinition(this, it) }
    viewModel { DevicesViewModelDefinition(this, it) }
    viewModel { FaqFragmentViewModelDefinition(this, it) }
    viewModel { RatingsFragmentViewModelDefinition(this, it) }
    viewModel { SplashActivityViewModelDefinition(this, it) }
    viewModel { EpgViewModelDefinition(this, it) }
    viewModel { LoginActivityViewModelDefinition(this, it) }
    viewModel { SearchViewModelDefinition(this, it) }
    viewModel { EpgChannelViewModelDefinition(this, it) }
    viewModel { SeriesInfoPageViewModelDefinition(this, it) }
    viewModel { ProgramInfoPageViewModelDefinition(this, it) }
    viewModel { VodFragmentViewModelDefinition(this, it) }
    viewModel { MyTvActivityViewModelDefinition(this, it) }
    viewModel { MosaicViewViewModelDefinition(this, it) }
    viewModel { RecordingActivityViewModelDefinition(this, it) }
    viewModel { RecordingSettingsViewModelDefinition(this, it) }
    viewModel { ChooseProductActivityViewModelDefinition(this, it) }
    viewModel { ProfileSelectorFragmentViewModelDefinition(this, it) }
    viewModel { ProfileSelectorActivityViewModelDefinition(this, it) }
    viewModel { InfoChapterViewModelDefinition(this, it) }

    viewModel { InfoChapterActivityViewModelDefinition(this, it) }
    viewModel { RemoveDevicesActivityViewModelDefinition(this, it) }
    viewModel { AudioConfigViewModelDefinition(this, it) }
    viewModel { NewPasswordViewModelDefinition(this, it) }
    viewModel { RememberViewModelDefinition(this, it) }
    // WebViewViewModel takes a single dependency, so one get() covers it. The body is split over
    // lines only for layout.
    viewModel {
        WebViewViewModel(get())
    }
    viewModel { FavouritesChannelsFragmentViewModelDefinition(this, it) }
    // The four get() calls are resolved by position, as in the direct entries above, and it is not
    // passed on.
    viewModel {
        AuthenticationViewModel(get(), get(),get(), get())
    }
    viewModel { ComposedFragmentViewModelDefinition(this, it) }
    // The *Factory functions are called exactly like the *Definition ones, with the Scope and the
    // ParametersHolder, so this module treats the two suffixes the same way. The class each
    // function returns is the type Koin infers for the entry and keys it on.
    viewModel { RailsViewModelFactory(this, it) }
    viewModel { MosaicFragmentViewModelFactory(this, it) }
    viewModel { HeaderFragmentViewModelFactory(this, it) }
    viewModel { EpgViewModelFactory(this, it) }
    viewModel { ProfilesSelectorBackgroundImagesViewModelFactory(this, it) }
    viewModel { UserSubscriptionsViewModelFactory(this, it) }
    viewModel { SubscriptionManagerViewModelFactory(this, it) }
    // The entries switch back to *Definition helpers. Mixing the two kinds does not change when
    // anything is resolved, because nothing here is built until an owner asks for it.
    viewModel { PlayerFragmentViewModelDefinition(this, it) }
    viewModel { PinManagerViewModelDefinition(this, it) }
    viewModel { ExtraInfoAssetViewModelDefinition(this, it) }
    viewModel { PaymentsViewModelDefinition(this, it) }
    viewModel { UserOrderHistoryViewModelDefinition(this, it) }
    viewModel { ChannelPackageSubscriptionViewModelDefinition(this, it) }
    viewModel { RailsToMosaicViewModelDefinition(this, it) }
    viewModel { BookmarkViewModelDefinition(this, it) }
    viewModel { PermissionProfileViewModelDefinition(this, it) }
    viewModel { CatalogFragmentViewModelFactory(this, it) }

    // LoginProviderViewModel is built directly from two get() results and is given no injection
    // parameters.
    viewModel { LoginProviderViewModel(get(), get()) }
    viewModel { VodCardViewModelFactory(this, it) }
    viewModel { InfoPageViewModelFactory(this, it) }
    // EpisodesHolderViewModel is built directly from three resolved dependencies, matched by
    // position like the others.
    viewModel { EpisodesHolderViewModel(
        get(),get(),get()
    ) }
    // Each of these helpers receives the same two values. A helper that reads positional values
    // from it depends on the caller supplying them through parametersOf when injecting.
    viewModel { SessionManagerViewModelFactory(this, it) }
    viewModel { RemindersViewModelFactory(this, it) }
    viewModel { PasswordRecoveryViewModelFactory(this, it) }
    viewModel { CouponsViewModelFactory(this, it) }
    viewModel { RegisterViewModelFactory(this, it) }
    viewModel { ProgramChannelHomeGridViewModelDefinition(this, it) }
    viewModel { VideoAdsViewModelDefinition(this, it) }
    viewModel { RecordingsFragmentViewModelDefinition(this, it) }
    viewModel { PlaybackOptionsViewModelDefinition(this, it) }
    viewModel { SystemInfoViewModelDefinition(this, it) }
    viewModel { NavigableToVideoViewModelDefinition(this, it) }
    viewModel { LogoutViewModelDefinition(this, it) }
    viewModel { DvrPaddingFragmentViewModelDefinition(this, it) }
    // ActivityBaseViewModel is registered like the screen view models. Each owner that requests it
    // gets its own instance, since a viewModel entry is retained per ViewModelStore rather than
    // shared across owners.
    viewModel { ActivityBaseViewModelDefinition(this, it) }
    viewModel { SubscriptionsViewModelDefinition(this, it) }
    viewModel { FacebookShareViewModelDefinition(this, it) }
    // The last entry takes one dependency directly. New view models can go anywhere inside the
    // module block, because their position does not affect how dependencies are resolved.
    viewModel { ProgramSubscriptionViewModel(get()) }
}
