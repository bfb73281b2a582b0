/*
 * Koin module that wires the MediaKind client. It shares one Gson, one OkHttpClient and one
 * Retrofit, creates the Retrofit API services from that Retrofit, and holds the websocket observer
 * and the duplex notifications manager. It also builds the remote data sources the cloud layer
 * asks for. Singles are created once and reused, while factories build a new instance on every
 * lookup, so no data source instance is shared between lookups. The module also publishes
 * Client.MEDIAKIND so shared code can tell which client is active.
 */
package com.galnevex.network.mediakind

import com.example.kmmlibrarysample.network.usecases.live.GetEpgUseCase
import com.galnevex.network.cloud.DoRefreshTokenUseCase
import com.galnevex.network.cloud.datasource.AnalyticRemoteDataSource
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.datasource.BlocksElementsRemoteDataSource
import com.galnevex.common.domain.Client
import com.galnevex.network.cloud.datasource.BookmarkRemoteDataSource
import com.galnevex.network.cloud.datasource.CastRemoteDataSource
import com.galnevex.network.cloud.datasource.DevicesRemoteDataSource
import com.galnevex.network.cloud.datasource.DvrDataSource
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.cloud.datasource.FavouriteChannelsDataSource
import com.galnevex.network.cloud.datasource.ILiveFilterRemoteDataSource
import com.galnevex.network.cloud.datasource.LicenseRemoteDataSource
import com.galnevex.network.cloud.datasource.LoginRemoteDataSource
import com.galnevex.network.cloud.datasource.LogoutRemoteDataSource
import com.galnevex.network.cloud.datasource.NotificationsRemoteDataSource
import com.galnevex.network.cloud.datasource.ParentalRatingsRemoteDataSource
import com.galnevex.network.cloud.datasource.PaymentRepositoryDataSource
import com.galnevex.network.cloud.datasource.PinRemoteDataSource
import com.galnevex.network.cloud.datasource.ProfileRemoteDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.datasource.ScheduleRemoteDataSource
import com.galnevex.network.cloud.datasource.SearchRemoteDataSource
import com.galnevex.network.cloud.datasource.SettingElementsRemoteDataSource
import com.galnevex.network.cloud.datasource.SubscriptionOfferDataSource
import com.galnevex.network.cloud.datasource.SubscriptionsRemoteDataSource
import com.galnevex.network.cloud.datasource.VodRemoteDataSource
import com.galnevex.network.cloud.repository.ActiveSubscriptionsDataSource
import com.galnevex.network.cloud.repository.LicenseRepository
import com.galnevex.network.mediakind.calls.BookmarkApi
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.DevicesApi
import com.galnevex.network.mediakind.calls.LoginApi
import com.galnevex.network.mediakind.calls.LogoutApi
import com.galnevex.network.mediakind.calls.MenuApi
import com.galnevex.network.mediakind.calls.NotificationsApi
import com.galnevex.network.mediakind.calls.PaymentsApi
import com.galnevex.network.mediakind.calls.SettingsApi
import com.galnevex.network.mediakind.calls.SubscriptionsApi
import com.galnevex.network.mediakind.calls.VodApi
import com.galnevex.network.mediakind.dataSourceImpl.BookmarkRemoteDataSourceImpl
import com.galnevex.network.mediakind.dataSourceImpl.DevicesRemoteDataSourceImpl
import com.galnevex.network.mediakind.dataSourceImpl.NotificationsRemoteDataSourceImpl
import com.galnevex.network.mediakind.dataSourceImpl.PinRemoteDataSourceImpl
import com.galnevex.network.mediakind.dataSourceImpl.ProfileRemoteDataSourceImpl
import com.galnevex.network.mediakind.dataSourceImpl.SubscriptionOfferDataSourceImpl
import com.galnevex.network.mediakind.duplexNotifications.AppWebSocketObserver
import com.galnevex.network.mediakind.duplexNotifications.DuplexNotificationsManager
import com.galnevex.network.mediakind.duplexNotifications.DuplexNotificationsManagerImpl
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin resolves definitions lazily on first lookup, so the order of declarations in this block
 * does not matter, but every type resolved by get() must be registered in some loaded module or
 * the lookup fails at runtime.
 */
val mediakindModule = module {
    // Each definition function receives the Koin scope as this and the lookup's parameters as it,
    // and resolves its own dependencies from them.
    single<Gson> { GsonDefinition(this, it) }
    single<OkHttpClient> { OkHttpClientDefinition(this, it) }
    // Every API service below is created from this one Retrofit, so its base URL, client and
    // converters apply to all of them.
    single<Retrofit> { RetrofitFactory(this, it) }
    // Retrofit.create returns a proxy implementing the interface; registering it as single keeps
    // one proxy per interface for the whole app.
    single { get<Retrofit>().create(BookmarkApi::class.java) }
    single { get<Retrofit>().create(ChannelsApi::class.java) }
    single { get<Retrofit>().create(DevicesApi::class.java) }
    single { get<Retrofit>().create(LoginApi::class.java) }
    single { get<Retrofit>().create(LogoutApi::class.java) }
    single { get<Retrofit>().create(MenuApi::class.java) }
    single { get<Retrofit>().create(NotificationsApi::class.java) }
    single { get<Retrofit>().create(PaymentsApi::class.java) }
    single { get<Retrofit>().create(SettingsApi::class.java) }
    single { get<Retrofit>().create(SubscriptionsApi::class.java) }
    single { get<Retrofit>().create(VodApi::class.java) }
    // Single, so every consumer that asks for the observer gets the same instance.
    single { AppWebSocketObserver(get()) }
    // Bound to the interface type, so lookups must ask for DuplexNotificationsManager rather than
    // the Impl class.
    single<DuplexNotificationsManager> { DuplexNotificationsManagerImpl(get()) }
    // Factories from here on: each lookup builds a new data source through a function that takes
    // the scope and parameters.
    factory<AnalyticRemoteDataSource> { AnalyticRemoteDataSourceDefinition(this, it) }
    factory<BlocksElementsRemoteDataSource> { BlocksElementsRemoteDataSourceDefinition(this, it) }
    factory<CastRemoteDataSource> { CastRemoteDataSourceDefinition(this, it) }
    factory<DoRefreshTokenUseCase> { DoRefreshTokenUseCaseDefinition(this, it) }
    factory<DvrDataSource> { DvrDataSourceDefinition(this, it) }
    factory<ExtraInfoDataSource> { ExtraInfoDataSourceDefinition(this, it) }
    factory<FavouriteChannelsDataSource> { FavouriteChannelsDataSourceDefinition(this, it) }
    factory<LicenseRepository> { LicenseRepositoryDefinition(this, it) }
    factory<PaymentRepositoryDataSource> { PaymentRepositoryDataSourceDefinition(this, it) }
    factory<RailsDataSource> { RailsDataSourceDefinition(this, it) }
    factory<SubscriptionsRemoteDataSource> { SubscriptionsRemoteDataSourceDefinition(this, it) }
    // Same pattern with builder functions named ...Factory; AssetRemoteDataSource is served by the
    // channel data source's builder.
    factory<ActiveSubscriptionsDataSource> { ActiveSubscriptionsDataSourceFactory(this, it) }
    factory<AssetRemoteDataSource> { ChannelRemoteDataSourceFactory(this, it) }
    factory<LicenseRemoteDataSource> { LicenseRemoteDataSourceFactory(this, it) }
    factory<ILiveFilterRemoteDataSource> { LiveFilterRemoteDataSourceFactory(this, it) }
    factory<LoginRemoteDataSource> { LoginRemoteDataSourceFactory(this, it) }
    factory<LogoutRemoteDataSource> { LogoutRemoteDataSourceFactory(this, it) }
    factory<ParentalRatingsRemoteDataSource> { ParentalRatingsRemoteDataSourceFactory(this, it) }
    factory<ScheduleRemoteDataSource> { ScheduleRemoteDataSourceFactory(this, it) }
    factory<SearchRemoteDataSource> { SearchRemoteDataSourceFactory(this, it) }
    factory<SettingElementsRemoteDataSource> { SettingElementsRemoteDataSourceFactory(this, it) }
    factory<VodRemoteDataSource> { VodRemoteDataSourceFactory(this, it) }
    // These Impl classes take their constructor arguments by type through get(), so changing a
    // constructor signature means the matching types must be resolvable here.
    factory<BookmarkRemoteDataSource> { BookmarkRemoteDataSourceImpl(get(), get(), get(), get()) }
    factory<DevicesRemoteDataSource> { DevicesRemoteDataSourceImpl(get(), get(), get(), get(), get()) }
    factory<ProfileRemoteDataSource> { ProfileRemoteDataSourceImpl(get()) }
    factory<SubscriptionOfferDataSource> { SubscriptionOfferDataSourceImpl(get(), get(), get()) }
    factory<PinRemoteDataSource> { PinRemoteDataSourceImpl(get()) }
    factory<NotificationsRemoteDataSource> { NotificationsRemoteDataSourceImpl(get(), get()) }
    // The library's EPG use case, built fresh on each lookup.
    factory { GetEpgUseCase() }
    // Lets injected code ask which client is in use; this module always answers MEDIAKIND.
    single { Client.MEDIAKIND }
}
