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
import com.galnevex.core.viewmodels.subscriptions.SubscriptionFragmentViewModel
import com.galnevex.core.viewmodels.subscriptions.SubscriptionManagerViewModel
import com.galnevex.core.viewmodels.subscriptions.UserSubscriptionsViewModel
import com.galnevex.core.viewmodels.videoclub.VodFragmentViewModel
import com.galnevex.core.viewmodels.vodCard.VodCardViewModel
import com.galnevex.core.viewmodels.webView.LoginProviderViewModel
import com.galnevex.core.viewmodels.webView.WebViewViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Nothing is registered until this lambda runs with a Koin Module as receiver. Each viewModel
 * definition is keyed by its class, so declaring the same class twice makes the definitions clash.
 * Each bare get() takes its type from the matching constructor parameter. Adding a constructor
 * parameter therefore needs one more get() here and a definition for its type somewhere in the
 * graph. Without that definition, Koin fails when the view model is first created, not at startup.
 */
val viewModelModule: Module.() -> Unit = {
    viewModel { MainActivityViewModel(get(), get(), get(), get(), get()) }
    viewModel { HomeFragmentViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel {
        // Eight positional arguments, and the count must match the constructor exactly.
        ProgramHolderViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        LiveFragmentViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        SettingsFragmentViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        SubscriptionFragmentViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        // Seven positional arguments, resolved only by their parameter types.
        VideoActivityViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        PlayerWishListViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel { LanguageFragmentViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { EnvironmentFragmentViewModel(get(), get(), get()) }
    viewModel { HelpFragmentViewModel(get(), get(), get(), get(), get()) }
    viewModel {
        // Fifteen positional arguments, which must always equal the constructor's parameter count.
        // The grouping across lines is only layout and has no meaning.
        AccountSettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get()
        )
    }
    viewModel {
        ProfileFragmentViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        TermsAndConditionsFragmentViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        // Seven positional arguments, resolved only by their parameter types.
        DevicesViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        FaqFragmentViewModel(
            get(),
            get(), get(),
            get()
        )
    }
    viewModel {
        // Eight positional arguments, and the count must match the constructor exactly.
        RatingsFragmentViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        SplashActivityViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        // Named arguments make a constructor parameter rename a compile error here, rather than a
        // silent rebinding. They also let a parameter with a default value be left out.
        EpgViewModel(
            mCustomContentPartnerUseCase = get(),
            subscriptionProvider = get()
        )
    }
    viewModel {
        // Eight positional arguments. The grouping across lines is only layout.
        LoginActivityViewModel(
            get(),
            get(),
            get(), get(), get(), get(), get(), get()
        )
    }
    viewModel {
        // The single positional get() binds to the first constructor parameter. Every argument
        // after it is matched by name.
        SearchViewModel(
            get(), mProductsProvider = get(), resourcesProvider = get(),
            sessionProvider = get(), configurationProvider = get(),
            analyticsProvider = get(), mediaItemPricingProvider = get()
        )
    }
    viewModel { EpgChannelViewModel(resourcesProvider = get(), mEpgProvider = get()) }
    viewModel {
        SeriesInfoPageViewModel(
            mContentDetailsProvider = get(),
            mPersonalizationProvider = get(),
            mBookmarkProvider = get(), mMarkReminderGroupUseCase = get(),
            mMarkReminderUseCase = get(), mRecordingsProvider = get(),
            sessionProvider = get(), mProductProvider = get(),
            mResourceProvider = get(), mCustomContentPartnerUseCase = get(), mConfigurationProvider = get()
        )
    }
    viewModel {
        ProgramInfoPageViewModel(
            mContentDetailsProvider = get(),
            mResourceProvider = get(),
            mBookmarkProvider = get(),
            mProductProvider = get(),
            mRecordingsProvider = get(), mCustomContentPartnerUseCase = get()
        )
    }
    viewModel {
        // Eight positional arguments, matched only by count and inferred type.
        VodFragmentViewModel(get(), get(), get(), get(), get(), get(), get(),get())
    }
    viewModel {
        // Eight positional arguments, matched only by count and inferred type.
        MyTvActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        MosaicViewViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        RecordingActivityViewModel(get(),get(),get())
    }
    viewModel {
        RecordingSettingsViewModel(get(),get(), get(),get())
    }
    viewModel {
        ChooseProductActivityViewModel(get(), get(), get(), get())
    }
    viewModel {
        ProfileSelectorFragmentViewModel(get(), get(), get(), get(), get())
    }
    viewModel {
        ProfileSelectorActivityViewModel(get(), get())
    }
    viewModel {
        // This definition and the next request the same dependency types. Both receive whatever
        // the graph's definitions for those types return, and sharing depends on whether those
        // definitions are single or factory.
        InfoChapterViewModel(mAssetProvider = get(), mPlayerProvider = get())
    }

    viewModel {
        // Nine named dependencies. cacheHandler and trackersProvider are resolved like the rest,
        // so each needs its own definition in the graph.
        InfoChapterActivityViewModel(
            mAssetProvider = get(), mPlayerProvider = get(),
            sessionProvider = get(),
            regionProvider = get(),
            analyticsProvider = get(),
            profileInfoPageProvider = get(),cacheHandler = get(),
            trackersProvider = get(), configurationProvider = get()
        )
    }
    viewModel {
        RemoveDevicesActivityViewModel(
            mDeviceProvider = get(),
            resourcesProvider = get(),
            configurationProvider = get()
        )
    }
    viewModel {
        AudioConfigViewModel(configurationProvider = get())
    }
    viewModel {
        NewPasswordViewModel(get(),get(),get())
    }
    viewModel {
        RememberViewModel(get(), get(),get(),get(),get())
    }
    viewModel {
        WebViewViewModel(get())
    }
    viewModel {
        // The first two arguments are positional, so they bind to the first two constructor
        // parameters whatever their names. The named ones after them may come in any order. Moving
        // a named argument ahead of the positional ones would change which parameters those bind
        // to.
        FavouritesChannelsFragmentViewModel(get(),get(), sessionProvider =get(), assetProvider = get(), bookmarkProvider = get(), cacheHandler = get())
    }
    viewModel {
        AuthenticationViewModel(get(), get(),get(), get())
    }
    viewModel {
        ComposedFragmentViewModel(get())
    }
    viewModel {
        // Every parameter is bound by name, so reordering this constructor needs no change here.
        RailsViewModel(
            composer = get(),
            mMediaItemPricingProvider = get(),
            mResourcesProvider = get(),
            mContentDetailsProvider = get(),
            mConfigurationProvider = get()
        )
    }
    viewModel {
        // One leading positional argument, then named ones. That first get() always binds to the
        // first constructor parameter.
        MosaicFragmentViewModel(get(),browseProvider = get(), cacheHandler =get(), resourceProvider = get(),mAssetDetailsProvider = get(), cacheManagerAssetUseCase =get())
    }
    viewModel {
        HeaderFragmentViewModel(
            get(), get(), get(), get(), get()
        )
    }
    viewModel {
        // This is written with the full package name because the EpgViewModel imported above is a
        // different class with the same simple name. Being separate classes, the two definitions
        // do not clash. Swapping this for the short name would register the imported class a
        // second time and leave this one unresolvable.
        com.galnevex.core.viewmodels.tv.epg.EpgViewModel(
            get(), get(), get(),
            get(), get(), get() , get() , get(),get()
        )
    }
    viewModel {
        ProfilesSelectorBackgroundImagesViewModel(get(), get(), get())
    }
    viewModel {
        UserSubscriptionsViewModel(get(), get(),get(), get(), get())
    }
    viewModel {
        SubscriptionManagerViewModel(get(), get(), get())
    }
    viewModel {
        // All fourteen arguments are positional and are resolved only by their parameter types.
        // Whenever the constructor's arity changes, the count here must change with it. Reordering
        // parameters of different types still compiles, because each get() is inferred again.
        PlayerFragmentViewModel(
            get(), get(), get(),get(),get(), get(),get(), get(),get(), get(),get(), get(),get(), get()
        )
    }
    viewModel {
        // Only named arguments are used, so adding a parameter with a default value needs no
        // change here.
        PinManagerViewModel(
            userProvider = get(), cacheHelper = get(), sessionCacheProvider = get()
        )
    }
    viewModel {
        ExtraInfoAssetViewModel(cacheHelper = get(), analyticsProvider = get(), cacheManagerAssetUseCase = get())
    }
    viewModel {
        PaymentsViewModel(
            paymentProvider = get(), sessionProvider = get()
        )
    }
    viewModel {
        UserOrderHistoryViewModel(
            paymentProvider = get()
        )
    }
    viewModel {
        ChannelPackageSubscriptionViewModel(
            mPackageContextProvider = get()
        )
    }
    viewModel {
        RailsToMosaicViewModel(
            mMediaItemPricingProvider = get()
        )
    }
    viewModel { BookmarkViewModel(get(),get()) }
    viewModel { PermissionProfileViewModel(get(),get(),get()) }
    viewModel {
        // This shares composer, mMediaItemPricingProvider, mResourcesProvider and
        // mConfigurationProvider with RailsViewModel above. A change to any of those types affects
        // both screens.
        CatalogFragmentViewModel(
            composer = get(),
            mMediaItemPricingProvider = get(),
            mResourcesProvider = get(),
            mConfigurationProvider = get(), browseProvider = get(),
            cacheHandler = get(), mAssetDetailsProvider = get(),
            catalogCacheMapPageUseCase = get(),
            sessionProvider = get(),
            mediaItemsCache = get(),
            searchProvider = get()
        )
    }

    viewModel { LoginProviderViewModel(get(), get()) }
    viewModel { VodCardViewModel(get()) }
    viewModel {
        // The trailing comma after the last argument is valid Kotlin and has no effect.
        InfoPageViewModel(
            mAssetProvider = get(),
            regionProvider = get(),
            mAssetDetailsProvider = get(),
        )
    }
    viewModel { EpisodesHolderViewModel(
        get(),get(),get()
    ) }
    viewModel { SessionManagerViewModel(get(), get()) }
    viewModel { RemindersViewModel(mReminderProvider = get(), langHandler = get()) }
    viewModel { PasswordRecoveryViewModel(get(),get()) }
    viewModel { CouponsViewModel(get()) }
    viewModel { RegisterViewModel(get(),get(),get(),get()) }
    viewModel { ProgramChannelHomeGridViewModel(get()) }
    viewModel { VideoAdsViewModel(get()) }
    viewModel { RecordingsFragmentViewModel(get(),get(),get()) }
    viewModel { PlaybackOptionsViewModel(pinManagerViewModel = get(), sessionProvider = get(), resourcesProvider = get(), configurationProvider = get(), regionProvider = get()) }
    viewModel { SystemInfoViewModel(sessionProvider = get(), configurationProvider = get(), dbUtil = get()) }
    viewModel { NavigableToVideoViewModel() }
    viewModel { LogoutViewModel(get(), get()) }
    viewModel { DvrPaddingFragmentViewModel(configurationProvider = get()) }
    viewModel { ActivityBaseViewModel(get()) }
    viewModel { SubscriptionsViewModel(sessionProvider = get(),configurationProvider = get(),dbUtil = get(),assetProvider = get(),productsProvider = get(),cacheHandler = get(),dataHandler = get()) }
    viewModel { FacebookShareViewModel(propertiesProvider = get(),mMarkReminderGroupUseCase = get(),sessionProvider = get()) }
}
