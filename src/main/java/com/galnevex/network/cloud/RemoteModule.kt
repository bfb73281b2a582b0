/*
 * Koin definitions for the network layer. Interceptors and Retrofit service interfaces are
 * singletons, while most repositories and data sources are factories, so each injection builds a
 * new object whose constructor arguments get() resolves by type from the same container.
 * Definitions are resolved lazily, so their order inside the module does not matter, but every
 * type asked for by get(), including Retrofit and the Android context, must be registered by the
 * time the first consumer is created. univisionCloudMobile swaps two of the bindings for the
 * mobile client.
 */
package com.galnevex.network.cloud

import com.galnevex.network.cloud.datasourceImpl.AssetFilterRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.BookmarkRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.CategoryCacheRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.CategoryRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ChannelRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ConfigurationRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.PaymentRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ProfileRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ProgramRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.SettingsRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.SilentLoginRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.SubscriptionsOfferRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.AdvertisingRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ApiServiceDataSourceImpl
import com.galnevex.network.cloud.datasourceImpl.BlocksElementsRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.CastRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.DeviceRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.FavouriteChannelsRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.LoginRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.NotificationsSettingsRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ParentalRatingsRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.PaymentMethodsRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.ProfilesSelectorBackgroundImagesRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.SessionRepositoryImpl
import com.galnevex.network.cloud.datasourceImpl.UserBalanceRepositoryImpl
import com.galnevex.network.cloud.repository.AdvertisingRepository
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.CarouselRepository
import com.galnevex.network.cloud.repository.CastRepository
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.cloud.repository.NotificationsSettingsRepository
import com.galnevex.network.cloud.repository.ParentalRatingsRepository
import com.galnevex.network.cloud.repository.PaymentMethodsRepository
import com.galnevex.network.cloud.repository.ProfilesSelectorBackgroundImagesRepository
import com.galnevex.network.cloud.repository.SessionRepository
import com.galnevex.network.cloud.repository.UserBalanceRepository
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import com.galnevex.network.cloud.datasourceImpl.VodRepositoryImpl
import com.galnevex.network.cloud.repository.VodRepository
import com.galnevex.network.cloud.datasourceImpl.PinRepositoryImpl
import com.galnevex.network.cloud.repository.PinRepository
import com.galnevex.network.cloud.datasourceImpl.DvrRepositoryImpl
import com.galnevex.network.cloud.repository.DvrRepository
import com.galnevex.network.cloud.datasourceImpl.SearchRepositoryImpl
import com.galnevex.network.cloud.repository.SearchRepository
import com.galnevex.network.cloud.datasourceImpl.NotificationsRepositoryImpl
import com.galnevex.network.cloud.repository.NotificationsRepository
import com.galnevex.network.cloud.datasourceImpl.RemindersRepositoryImpl
import com.galnevex.network.cloud.repository.RemindersRepository
import com.galnevex.network.cloud.datasourceImpl.LogoutRepositoryImpl
import com.galnevex.network.cloud.repository.LogoutRepository
import com.galnevex.network.cloud.datasourceImpl.CookiesWebRepositoryImpl
import com.galnevex.network.cloud.repository.CookiesWebRepository
import com.galnevex.network.cloud.datasourceImpl.DabataseCleanerRepositoryImpl
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.datasourceImpl.ProfilePermissionRepositoryImpl
import com.galnevex.network.cloud.repository.ProfilePermissionRepository
import com.galnevex.network.cloud.datasourceImpl.SubscriptionSettingsRepositoryImpl
import com.galnevex.network.cloud.repository.SubscriptionSettingsRepository
import com.galnevex.network.cloud.datasourceImpl.ExtraInfoRepositoryImpl
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.datasourceImpl.SubscriptionsRepositoryImpl
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.cloud.datasource.FilterRemoteBySectionDataSource
import com.galnevex.network.cloud.datasourceImpl.FilterRemoteBySectionDataSourceImpl
import com.galnevex.network.cloud.datasourceImpl.AnalyticRepositoryImpl
import com.galnevex.network.cloud.repository.AnalyticRepository
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import com.galnevex.network.cloud.datasourceImpl.RecordingRemoteDataSourceImpl
import com.galnevex.network.cloud.datasourceImpl.MenuElementsRepositoryImpl
import com.galnevex.network.cloud.repository.MenuElementsRepository
import com.galnevex.network.cloud.datasourceImpl.UpgradeRepositoryImpl
import com.galnevex.network.cloud.repository.UpgradeRepository
import com.galnevex.network.cloud.retrofit.UpgradeApi
import com.galnevex.network.cloud.interceptor.AddMaxPrLevelInterceptor
import com.galnevex.network.cloud.interceptor.AuthInterceptor
import com.galnevex.network.cloud.interceptor.RequestInterceptor
import com.galnevex.network.cloud.repository.BookmarkRepository
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import com.galnevex.network.cloud.repository.CategoryRepository
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ConfigurationRepository
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import com.galnevex.network.cloud.repository.PaymentRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.RailsRepository
import com.galnevex.network.cloud.repository.SettingsRepository
import com.galnevex.network.cloud.repository.SilentLoginRepository
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.cloud.retrofit.AccountApi
import com.galnevex.network.cloud.retrofit.AddCookieInterceptor
import com.galnevex.network.cloud.retrofit.ConfigurationApi
import com.galnevex.network.cloud.retrofit.NoConnectionInterceptor
import com.galnevex.network.cloud.retrofit.ReceivedCookieInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each get() below picks its definition from the type of the constructor parameter it fills, so
 * adding a constructor parameter means adding or finding a matching definition; a missing one
 * fails at runtime rather than at compile time.
 */
val remoteModule = module {
    // androidContext() only works when the Koin application was started with an Android context;
    // otherwise creating this interceptor throws.
    single { NoConnectionInterceptor(androidContext()) }
    // single keeps one interceptor for the whole container, so the same object is handed to every
    // consumer that asks for it.
    single { AddCookieInterceptor(get()) }
    single { ReceivedCookieInterceptor(get()) }
    // RequestInterceptor, AuthInterceptor and AddMaxPrLevelInterceptor each receive one dependency
    // resolved by type; as singles they are built on first request and reused afterwards.
    single { RequestInterceptor(get()) }
    single { AuthInterceptor(get()) }
    single { AddMaxPrLevelInterceptor(get()) }
    // The lambda receives the scope as this and the caller's parametersOf values as it, and hands
    // both to the factory object, so call sites must pass whatever parameters that object reads.
    factory<RailsRepository> { RailsRepositoryFactory(this, it) }
    // ValidateProgramCatchUp is built the same way as the rails repository, from the scope and the
    // call-site parameters.
    factory<ValidateProgramCatchUp> { ValidateProgramCatchUpFactory(this, it) }
    factory<ProfileRepository> { ProfileRepositoryImpl(get(), get(), get()) }
    factory<ProgramRepository> { ProgramRepositoryImpl(get(), get()) }
    factory<SettingsRepository> { SettingsRepositoryImpl(get(), get(), get()) }
    factory<SilentLoginRepository> { SilentLoginRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    factory<BookmarkRepository> { BookmarkRepositoryImpl(get()) }
    factory<PaymentRepository> { PaymentRepositoryImpl(get(), get()) }
    factory<SubscriptionOfferRepository> { SubscriptionsOfferRepositoryImpl(get()) }
    // The binding is registered under the interface type only, so consumers must ask for
    // IAssetFilterRepository; AssetFilterRepositoryImpl cannot be injected by its own class.
    factory<IAssetFilterRepository> { AssetFilterRepositoryImpl(get(), get()) }
    // Retrofit is not defined in this module; create returns a service proxy backed by that
    // instance, and single keeps one proxy for the container.
    single { get<Retrofit>().create(ConfigurationApi::class.java) }
    factory<ConfigurationRepository> { ConfigurationRepositoryImpl(get(), get(), get()) }
    factory<ChannelRepository> { ChannelRepositoryImpl(get(), get(), get(), get(), get()) }
    // One CategoryRepositoryImpl is shared by every CategoryPagingRepository consumer, so anything
    // it keeps in memory is seen by all of them, while CategoryRepository on the next line gets a
    // new CategoryCacheRepositoryImpl per injection.
    single<CategoryPagingRepository> { CategoryRepositoryImpl(get(), get(), get(), get()) }
    factory<CategoryRepository> { CategoryCacheRepositoryImpl(get()) }
    // BlocksElementsRepositoryImpl is a single registered under its own class, and the two
    // factories below only look that instance up, so BlocksElementsRepository and
    // CarouselRepository always resolve to the same object; binding them to new instances instead
    // would split any state it holds.
    single { BlocksElementsRepositoryImpl(get(), get()) }
    factory<BlocksElementsRepository> { get<BlocksElementsRepositoryImpl>() }
    factory<CarouselRepository> { get<BlocksElementsRepositoryImpl>() }
    // Device access is a single, so one DeviceRepositoryImpl serves the whole container.
    single<DeviceRepository> { DeviceRepositoryImpl(get()) }
    // Each DoLoginUseCase built on the next line receives its own new LoginRepositoryImpl from
    // this factory, and is itself injected by its concrete class.
    factory<LoginRepository> { LoginRepositoryImpl(get()) }
    factory { DoLoginUseCase(get()) }
    factory<ParentalRatingsRepository> { ParentalRatingsRepositoryImpl(get()) }
    factory<CastRepository> { CastRepositoryImpl(get()) }
    factory<FavouriteChannelsRepository> { FavouriteChannelsRepositoryImpl(get()) }
    factory<NotificationsSettingsRepository> { NotificationsSettingsRepositoryImpl(get()) }
    factory<AdvertisingRepository> { AdvertisingRepositoryImpl(get()) }
    factory<PaymentMethodsRepository> { PaymentMethodsRepositoryImpl(get()) }
    factory<UserBalanceRepository> { UserBalanceRepositoryImpl(get()) }
    // SessionRepositoryImpl takes no dependencies and is a single, so there is one session object
    // for the lifetime of the container.
    single<SessionRepository> { SessionRepositoryImpl() }
    factory<ProfilesSelectorBackgroundImagesRepository> { ProfilesSelectorBackgroundImagesRepositoryImpl(get()) }
    // AccountApi and UpgradeApi are created from the same Retrofit instance as ConfigurationApi.
    single { get<Retrofit>().create(AccountApi::class.java) }
    factory<ApiServiceDataSource> { ApiServiceDataSourceImpl(get(), get(), get()) }
    single { get<Retrofit>().create(UpgradeApi::class.java) }
    factory<UpgradeRepository> { UpgradeRepositoryImpl(get(), get()) }
    factory<MenuElementsRepository> { MenuElementsRepositoryImpl(get(), get()) }
    // RecordingRemoteDataSource and FilterRemoteBySectionDataSource are bound as data sources
    // rather than repositories, but are injected the same way.
    factory<RecordingRemoteDataSource> { RecordingRemoteDataSourceImpl(get()) }
    factory<AnalyticRepository> { AnalyticRepositoryImpl(get()) }
    factory<FilterRemoteBySectionDataSource> { FilterRemoteBySectionDataSourceImpl(get()) }
    // SubscriptionsRepositoryImpl serves both SubscriptionsRepository and PayPerViewRepository,
    // but through two factories, so the two interfaces never share an instance, unlike the blocks
    // binding above.
    factory<SubscriptionsRepository> { SubscriptionsRepositoryImpl(get()) }
    factory<PayPerViewRepository> { SubscriptionsRepositoryImpl(get()) }
    factory<ExtraInfoRepository> { ExtraInfoRepositoryImpl(get(), get()) }
    factory<LogoutRepository> { LogoutRepositoryImpl(get()) }
    factory<CookiesWebRepository> { CookiesWebRepositoryImpl(get()) }
    factory<DabataseCleanerRepository> { DabataseCleanerRepositoryImpl(get(), get(), get(), get()) }
    factory<ProfilePermissionRepository> { ProfilePermissionRepositoryImpl(get()) }
    factory<SubscriptionSettingsRepository> { SubscriptionSettingsRepositoryImpl(get()) }
    // The remaining repositories follow the same pattern: one factory per interface, each
    // injection a new implementation.
    factory<VodRepository> { VodRepositoryImpl(get()) }
    factory<PinRepository> { PinRepositoryImpl(get()) }
    factory<DvrRepository> { DvrRepositoryImpl(get()) }
    factory<SearchRepository> { SearchRepositoryImpl(get(), get()) }
    factory<NotificationsRepository> { NotificationsRepositoryImpl(get(), get()) }
    factory<RemindersRepository> { RemindersRepositoryImpl(get()) }
}

/**
 * The mobile client's variants: only subscribed channels in the rails, and catch-up validated for
 * mobile; listed after remoteModule, so these definitions take the place of its own.
 */
val univisionCloudMobile = module {
    // Both replacements keep the scope-and-parameters form of the defaults in remoteModule, so
    // consumers resolve them with the same call whichever module's definition is used.
    factory<RailsRepository> { RailsOnlySubscribedRepositoryFactory(this, it) }
    factory<ValidateProgramCatchUp> { ValidateProgramCatchUpMobileFactory(this, it) }
}
