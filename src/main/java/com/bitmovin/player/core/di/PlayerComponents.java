/*
 * Wires the object graph for one player instance in three nested scopes: a player component built
 * from a context, a player config, an adapter factory and a source config provider; playlist
 * components built from it for each playlist config; and source components built from a playlist
 * component for each source id and source config. Each scope keeps its own set of providers, and
 * the inner scopes reach outward by reading the provider fields of the outer scope objects they
 * were constructed with. Nearly every provider is wrapped in Dagger's DoubleCheck, so nothing is
 * built while the graph is wired; an object is created the first time get() reaches it, and that
 * same instance is returned for the rest of that scope's life. Control enters only through
 * getPlayer(), playlistStateHolder(), playlistControl() and sourceState(), and each of those pulls
 * in everything reachable from the object it returns. Each initialize method must assign a
 * provider field before any later line reads it.
 */
package com.bitmovin.player.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.extractor.text.webvtt.WebvttParser;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.ErrorReporter;
import com.bitmovin.player.core.ads.EventDispatcher;
import com.bitmovin.player.core.adcontent.TrackSelector;
import com.bitmovin.player.core.ima.AdsController;
import com.bitmovin.player.core.metadata.MetadataSource;
import com.bitmovin.player.core.metadata.MetadataSource_Factory;
import com.bitmovin.player.core.cast.PlayerState;
import com.bitmovin.player.core.cast.PlayerState_Factory;
import com.bitmovin.player.core.cast.OfflineManager;
import com.bitmovin.player.core.cast.OfflineManager_Factory;
import com.bitmovin.player.core.cast.SessionController;
import com.bitmovin.player.core.cast.SessionController_Factory;
import com.bitmovin.player.core.cast.CastSwitchHandler;
import com.bitmovin.player.core.cast.CastErrorHandler_Factory;
import com.bitmovin.player.core.cast.TrackController;
import com.bitmovin.player.core.cast.CastQueueManager;
import com.bitmovin.player.core.cast.TrackController_Factory;
import com.bitmovin.player.core.cast.CastVolumeHandler;
import com.bitmovin.player.core.cast.CastRequestHandler;
import com.bitmovin.player.core.cast.CastVolumeHandler_Factory;
import com.bitmovin.player.core.source.AdapterFactory;
import com.bitmovin.player.core.source.MediaPlayerController_Factory;
import com.bitmovin.player.core.source.SourceComponentState_Factory;
import com.bitmovin.player.core.source.RequestFactory;
import com.bitmovin.player.core.source.PlaylistStateHolder;
import com.bitmovin.player.core.source.MediaSourceBuilder;
import com.bitmovin.player.core.source.MediaSourceBuilder_Factory;
import com.bitmovin.player.core.source.PlaylistTransitionHandler;
import com.bitmovin.player.core.source.MediaItemResolver;
import com.bitmovin.player.core.source.StreamController;
import com.bitmovin.player.core.source.StreamController_Factory;
import com.bitmovin.player.core.source.TimelineSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.playback.PlaybackTimelineTracker;
import com.bitmovin.player.core.playback.SourceTimeline;
import com.bitmovin.player.core.playback.PlaybackTransitionHandler;
import com.bitmovin.player.core.playback.PlaybackTransitionHandler_Factory;
import com.bitmovin.player.core.inject.ProvideLocalPlaybackServiceFactory;
import com.bitmovin.player.core.inject.ProvideDataStoreProviderFactory;
import com.bitmovin.player.core.inject.ProvideCastContextFactory;
import com.bitmovin.player.core.inject.ProvideRemotePlaybackServiceFactory;
import com.bitmovin.player.core.inject.ProvideBaseUrlExclusionListFactory;
import com.bitmovin.player.core.inject.ProvideSourceEventBusFactory;
import com.bitmovin.player.core.inject.ProvideWebvttParserFactory;
import com.bitmovin.player.core.inject.ProvideVrRendererFactory;
import com.bitmovin.vastclient.internal.VastClient;
import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point holding the private component and factory classes; only factory() is visible, so
 * callers start from a PlayerComponent.Factory and reach playlist and source scopes by chaining
 * the factory() methods of the components it creates.
 */
public final class PlayerComponents {
  /**
   * Returns a fresh, stateless factory on every call; two factories behave the same, and each
   * create() call on either yields an independent player graph with its own memoized instances.
   */
  public static PlayerComponent.Factory factory() {
    return new PlayerComponentFactory();
  }

  /**
   * Builds the player-scope component; it keeps no state, so all per-player state lives in the
   * PlayerComponentImpl it returns.
   */
  private static final class PlayerComponentFactory implements PlayerComponent.Factory {
    /**
     * Rejects any null argument up front, then builds the whole player-scope wiring eagerly but
     * instantiates none of the wired objects yet.
     */
    @Override
    public PlayerComponent create(Context context, PlayerConfig playerConfig,
        AdapterFactory adapterFactory,
        com.bitmovin.player.core.networking.SourceConfigProvider sourceConfigProvider) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException, so a null argument fails
      // here, before any provider is wired, rather than later inside some object's constructor on
      // the first get().
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(playerConfig);
      Preconditions.checkNotNull(adapterFactory);
      Preconditions.checkNotNull(sourceConfigProvider);
      // A new ScopeModule and ContextModule are created per component, so module-level providers
      // such as the looper, handler, shared preferences, asset manager and ad view group holder
      // are never shared between two player components.
      return new PlayerComponentImpl(new com.bitmovin.player.core.inject.ScopeModule(),
          new com.bitmovin.player.core.inject.ContextModule(), context, playerConfig, adapterFactory,
          sourceConfigProvider);
    }
  }

  /**
   * Player-wide scope: each DoubleCheck provider field here yields one instance per player, and
   * every playlist and source component created beneath it reuses these same fields, so they all
   * see the same event bus, network config, request interceptor and so on.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    /**
     * All provider fields stay null until initialize() assigns them; the constructor runs
     * initialize() before returning, so no other method can observe a null field.
     */
    private Provider<StreamController> streamControllerProvider;
    private Provider<com.bitmovin.player.core.time.TimeSource> timeSourceProvider;
    private Provider<com.bitmovin.player.core.analytics.AnalyticsCollector> analyticsCollectorProvider;
    private Provider<VrRenderer> vrRendererProvider;
    private Provider<com.bitmovin.player.core.drm.DrmSessionManager> drmSessionManagerProvider;
    private Provider<com.bitmovin.player.core.drm.DrmLicenseHandler> drmLicenseHandlerProvider;
    private Provider<com.bitmovin.player.core.requestqueue.NetworkRequestQueue> networkRequestQueueProvider;
    private Provider<com.bitmovin.player.core.captions.CaptionsRepository> captionsRepositoryProvider;
    private Provider<com.bitmovin.player.core.ads.AdViewGroupHolder> adViewGroupHolderProvider;
    private Provider<com.bitmovin.player.core.util.ImaComponentFactory> imaComponentFactoryProvider;
    private Provider<CastContext> castContextProvider;
    private Provider<PlayerState> playerStateProvider;
    private Provider<OfflineManager> offlineManagerProvider;
    private Provider<com.bitmovin.player.core.eventbus.DeviceInfoProvider> deviceInfoProvider;
    private Provider<com.bitmovin.player.core.cast.PlayerSettings> playerSettingsProvider;
    private Provider<SessionController> sessionControllerProvider;
    /**
     * Root of the player graph; the first getPlayer() call constructs PlayerImpl together with
     * every player-scope object it transitively depends on.
     */
    private Provider<com.bitmovin.player.core.player.PlayerImpl> playerProvider;
    private Provider<com.bitmovin.player.core.util.Clock> clockProvider;
    private Provider<com.bitmovin.player.core.util.ContextInfo> contextInfoProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<AssetManager> assetManagerProvider;
    private Provider<com.bitmovin.player.core.dash.DashRequestFactory> dashRequestFactoryProvider;
    /**
     * Wraps the exact PlayerConfig passed to create(), so every consumer in all three scopes
     * receives that same object.
     */
    private Provider<PlayerConfig> playerConfigProvider;
    /**
     * Wraps the caller's Context; it feeds the looper and handler chain, the caches, analytics,
     * cast context, preferences and asset manager, and is read by playlist and source scopes as
     * well.
     */
    private Provider<Context> contextProvider;
    /**
     * Looper and handler are provided by the per-component ScopeModule; the handler is built from
     * the looper, so both belong to a single thread chosen by that module.
     */
    private Provider<Looper> looperProvider;
    private Provider<Handler> handlerProvider;
    /**
     * The one event bus for the whole player; each source event bus in the source scope is derived
     * from it, and dozens of playlist and source objects receive it directly.
     */
    private Provider<com.bitmovin.player.core.eventbus.SharedEventBus> sharedEventBusProvider;
    private Provider<com.bitmovin.player.core.config.NetworkInfoProvider> networkInfoProvider;
    private Provider<com.bitmovin.player.core.config.DataStoreProvider> dataStoreProvider;
    private Provider<com.bitmovin.player.core.config.NetworkConfig> networkConfigProvider;
    private Provider<com.bitmovin.player.core.source.HttpDataSourceFactory> httpDataSourceFactoryProvider;
    private Provider<com.bitmovin.player.core.caching.CacheFactory> cacheFactoryProvider;
    /**
     * Supplies the scope objects that many player, playlist and source components receive;
     * memoized, so they all share one instance per player.
     */
    private Provider<ScopeProvider> scopeProvider;
    private Provider<AdapterFactory> adapterFactoryProvider;
    private Provider<com.bitmovin.player.core.source.TimeProvider> timeProvider;
    private Provider<com.bitmovin.player.core.relay.PlayerEventRelay> playerEventRelayProvider;
    private Provider<MetadataSource> metadataSourceProvider;
    private Provider<com.bitmovin.player.core.chunk.source.ChunkSource> chunkSourceProvider;
    private Provider<com.bitmovin.player.core.chunk.ChunkFactory> chunkFactoryProvider;
    private Provider<com.bitmovin.player.core.networking.BandwidthEstimator> bandwidthEstimatorProvider;
    private Provider<com.bitmovin.player.core.cache.CacheStore> cacheStoreProvider;
    private Provider<com.bitmovin.player.core.cache.CacheReader> cacheReaderProvider;
    private Provider<com.bitmovin.player.core.license.DrmLicenseManager> drmLicenseManagerProvider;
    /**
     * Holds the networking SourceConfigProvider given to create(); it is a different field and
     * type from the per-source sourceConfigProvider in SourceComponentImpl, which wraps an
     * eventbus SourceConfig.
     */
    private Provider<com.bitmovin.player.core.networking.SourceConfigProvider> sourceConfigProvider;
    private Provider<com.bitmovin.player.core.networking.RequestInterceptor> requestInterceptorProvider;
    private Provider<com.bitmovin.player.core.adrequest.VastAdapter> vastAdapterProvider;
    private Provider<com.bitmovin.player.core.adrequest.AdRequestManager> adRequestManagerProvider;
    /**
     * Self reference handed to child factories so playlist and source components can read this
     * component's provider fields.
     */
    private final PlayerComponentImpl playerComponentImpl = this;

    /**
     * The first call constructs the player and its dependency tree; later calls return the same
     * PlayerImpl because playerProvider is memoized, e.g. two calls give one instance, not two.
     */
    @Override
    public Player getPlayer() {
      return playerProvider.get();
    }

    /**
     * Only reachable through PlayerComponentFactory.create(), which has already null-checked every
     * argument.
     */
    private PlayerComponentImpl(com.bitmovin.player.core.inject.ScopeModule scopeModuleParam,
        com.bitmovin.player.core.inject.ContextModule contextModuleParam, Context contextParam,
        PlayerConfig playerConfigParam, AdapterFactory adapterFactoryParam,
        com.bitmovin.player.core.networking.SourceConfigProvider sourceConfigProviderParam) {
      // Wiring happens entirely in the constructor, so by the time the component is returned and
      // factory() can be called, every field a playlist component reads is already set.
      initialize(scopeModuleParam, contextModuleParam, contextParam, playerConfigParam, adapterFactoryParam,
          sourceConfigProviderParam);
    }

    /**
     * Each call returns a new factory bound to this component; every playlist created through it
     * shares this player's providers but gets its own playlist-scope instances.
     */
    @Override
    public PlaylistComponentHost.Factory factory() {
      return new PlaylistComponentFactory(playerComponentImpl);
    }

    /**
     * Order matters: each line may read fields assigned earlier, and several fields are assigned
     * inside the argument list of another call, so moving a line above the assignment it reads
     * would hand a null provider to that factory.
     */
    private void initialize(com.bitmovin.player.core.inject.ScopeModule scopeModuleParam,
        com.bitmovin.player.core.inject.ContextModule contextModuleParam, Context contextParam,
        PlayerConfig playerConfigParam, AdapterFactory adapterFactoryParam,
        com.bitmovin.player.core.networking.SourceConfigProvider sourceConfigProviderParam) {
      // InstanceFactory returns the same wrapped object on every get() and needs no DoubleCheck
      // because there is nothing to construct.
      playerConfigProvider = InstanceFactory.create(playerConfigParam);
      // Java evaluates the nested arguments innermost first, so this single statement assigns
      // contextProvider, then looperProvider, then handlerProvider, then sharedEventBusProvider;
      // the bus depends on the handler, which depends on the looper, which depends on the context.
      sharedEventBusProvider = DoubleCheck.provider(com.bitmovin.player.core.eventbus.SharedEventBus_Factory.create(handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ScopeModule_ProvideHandlerFactory.create(scopeModuleParam,
          looperProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ScopeModule_ProvideLooperFactory.create(scopeModuleParam, contextProvider = InstanceFactory.create(contextParam)))))));
      // Has no inputs, so the network info object is created lazily on its first get(), most
      // likely while NetworkConfig is first built.
      networkInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.config.NetworkInfoProvider_Factory.create());
      // The data store provider is derived from the player config; the raw Provider local carries
      // the same object into the next call without generic type checks.
      Provider rawDataStoreProvider = dataStoreProvider = DoubleCheck.provider(ProvideDataStoreProviderFactory.create(playerConfigProvider));
      // NetworkConfig combines network info with the config-derived data store; it is one of the
      // most widely shared player objects, read by metadata, chunk loading, playback timers and
      // cast components.
      networkConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.config.NetworkConfig_Factory.create((Provider) networkInfoProvider, rawDataStoreProvider));
      // The HTTP data source factory depends only on the context and player config, so it is safe
      // to create early and share across every loader in all scopes.
      httpDataSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.HttpDataSourceFactory_Factory.create(contextProvider, playerConfigProvider));
      // The cache factory receives the shared event bus, so this line must stay after the one that
      // assigns sharedEventBusProvider.
      cacheFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.caching.CacheFactory_Factory.create(contextProvider, (Provider) sharedEventBusProvider));
      // Created without inputs; every later component that takes scopeProvider receives this one
      // memoized instance.
      scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideScopeProviderFactory.create());
      // Wraps the caller's AdapterFactory unchanged; it reaches the event relay here and the
      // preferences store in each playlist scope.
      adapterFactoryProvider = InstanceFactory.create(adapterFactoryParam);
      // The time provider is built on the shared scope provider, so it must follow the line that
      // assigns scopeProvider.
      Provider rawTimeProvider = timeProvider = DoubleCheck.provider(com.bitmovin.player.core.source.TimeProvider_Factory.create(scopeProvider));
      // The player event relay gathers the scope, event bus, adapter factory, HTTP data source
      // factory, cache factory and time provider; every one of those fields is assigned on an
      // earlier line.
      playerEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.relay.PlayerEventRelay_Factory.create(scopeProvider, (Provider) sharedEventBusProvider, adapterFactoryProvider, (Provider) httpDataSourceFactoryProvider,
          (Provider) cacheFactoryProvider, rawTimeProvider));
      // The metadata source reads network config; playlist-scope MetadataRouter instances receive
      // this same memoized object.
      metadataSourceProvider = DoubleCheck.provider(MetadataSource_Factory.create((Provider) networkConfigProvider));
      // The chunk source takes only the player config; it is also handed directly to the video
      // quality and subtitle track controllers in each playlist scope.
      Provider rawChunkSourceProvider = chunkSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.chunk.ChunkSource_Factory.create(playerConfigProvider));
      // ChunkFactory combines the context with the chunk source, and is one of the inputs the
      // request interceptor receives on the next lines.
      chunkFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.chunk.ChunkFactory_Factory.create(contextProvider, rawChunkSourceProvider));
      bandwidthEstimatorProvider = DoubleCheck.provider(com.bitmovin.player.core.networking.BandwidthEstimator_Factory.create());
      // cacheStoreProvider is assigned inline as the sole input of the cache reader, so the store
      // exists only once and is built the first time the reader is.
      cacheReaderProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.CacheReader_Factory.create(cacheStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.CacheStore_Factory.create())));
      drmLicenseManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.license.DrmLicenseManager_Factory.create());
      // The same InstanceFactory is stored in the field and kept as a raw Factory local so it can
      // be passed to the interceptor without generic checks.
      Factory sourceConfigFactory = (Factory) (sourceConfigProvider = InstanceFactory.create(sourceConfigProviderParam));
      // The request interceptor depends on eight providers, all set on earlier lines; it is then
      // read by the stream controller, PlayerImpl and many playlist and source components, so it
      // must be wired before all of them.
      requestInterceptorProvider = DoubleCheck.provider(com.bitmovin.player.core.networking.RequestInterceptor_Factory.create(contextProvider, (Provider) networkConfigProvider, scopeProvider, chunkFactoryProvider, bandwidthEstimatorProvider, cacheReaderProvider, drmLicenseManagerProvider, sourceConfigFactory));
      // The VAST adapter has no inputs; it feeds only the ad request manager in the shown wiring.
      Provider rawVastAdapterProvider = vastAdapterProvider = DoubleCheck.provider(com.bitmovin.player.core.adrequest.VastAdapter_Factory.create());
      // The ad request manager uses the shared bus, the HTTP data source factory and the VAST
      // adapter; the DASH request factory at the end of this method is built on top of it.
      adRequestManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.adrequest.AdRequestManager_Factory.create((Provider) sharedEventBusProvider, (Provider) httpDataSourceFactoryProvider, rawVastAdapterProvider));
      // The stream controller needs the interceptor, so it has to follow the interceptor line.
      streamControllerProvider = DoubleCheck.provider(StreamController_Factory.create(scopeProvider, (Provider) networkConfigProvider, (Provider) sharedEventBusProvider, (Provider) requestInterceptorProvider));
      timeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeSource_Factory.create());
      analyticsCollectorProvider = DoubleCheck.provider(com.bitmovin.player.core.analytics.AnalyticsCollector_Factory.create(contextProvider, (Provider) sharedEventBusProvider));
      // vrRendererProvider is assigned inline as the DRM session manager's input; the session
      // manager is later passed both to the license handler and to each playlist's DrmController,
      // which therefore share one instance.
      Provider rawDrmSessionManagerProvider = drmSessionManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmSessionManager_Factory.create(vrRendererProvider = DoubleCheck.provider(ProvideVrRendererFactory.create())));
      // The license handler combines the event bus, the analytics collector and the DRM session
      // manager; playlist DrmControllers and request factories reuse this same handler.
      drmLicenseHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmLicenseHandler_Factory.create((Provider) sharedEventBusProvider, (Provider) analyticsCollectorProvider, rawDrmSessionManagerProvider));
      networkRequestQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.requestqueue.NetworkRequestQueue_Factory.create((Provider) sharedEventBusProvider));
      captionsRepositoryProvider = DoubleCheck.provider(com.bitmovin.player.core.captions.CaptionsRepository_Factory.create((Provider) sharedEventBusProvider));
      // Provided by the per-component ContextModule; playlist EventDispatchers receive it, so
      // every playlist in one player shares one ad view group holder.
      adViewGroupHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ContextModule_ProvideAdViewGroupHolderFactory.create(contextModuleParam));
      // imaComponentFactoryProvider is assigned inline as the first input of the Cast CastContext
      // provider; the same factory is later used by the cast session listener, the track
      // controller and per-source metadata track handlers.
      Provider rawCastContextProvider = castContextProvider = DoubleCheck.provider(ProvideCastContextFactory.create(imaComponentFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.util.ImaComponentFactory_Factory.create()),
          contextProvider));
      // PlayerState reads the cast context, so the cast context line above must run first.
      playerStateProvider = DoubleCheck.provider(PlayerState_Factory.create(scopeProvider, (Provider) networkConfigProvider, (Provider) sharedEventBusProvider, rawCastContextProvider));
      // The offline manager is tied to the player's handler and event bus, and each playlist's
      // DefaultPlaylistControl also receives it.
      offlineManagerProvider = DoubleCheck.provider(OfflineManager_Factory.create(handlerProvider, (Provider) sharedEventBusProvider));
      // The device info provider depends only on the handler; it is reused by player settings here
      // and by cast playback and cast switching in each playlist.
      Provider rawDeviceInfoProvider = deviceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.eventbus.DeviceInfoProvider_Factory.create(handlerProvider));
      Provider rawPlayerSettingsProvider = playerSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.PlayerSettings_Factory.create((Provider) networkConfigProvider, (Provider) sharedEventBusProvider,
          rawDeviceInfoProvider));
      Provider rawSessionControllerProvider;
      // The session controller combines the cast context with player settings; the raw local
      // carries it into PlayerImpl's argument list on the next statement.
      sessionControllerProvider = rawSessionControllerProvider = DoubleCheck.provider(SessionController_Factory.create(castContextProvider, rawPlayerSettingsProvider));
      // PlayerImpl takes nineteen providers; since each is memoized, the event bus, network config
      // and interceptor it receives are the very instances later handed to playlist and source
      // components, e.g. one SharedEventBus serves the player and every playlist beneath it.
      playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.PlayerImpl_Factory.create(playerConfigProvider, handlerProvider, (Provider) sharedEventBusProvider, (Provider) networkConfigProvider,
          (Provider) httpDataSourceFactoryProvider, (Provider) cacheFactoryProvider, (Provider) playerEventRelayProvider, (Provider) metadataSourceProvider, (Provider) requestInterceptorProvider, (Provider) adRequestManagerProvider, streamControllerProvider, timeSourceProvider,
          (Provider) drmLicenseHandlerProvider, networkRequestQueueProvider, captionsRepositoryProvider, adViewGroupHolderProvider, playerStateProvider, (Provider) offlineManagerProvider, rawSessionControllerProvider));
      // The clock and the four providers after it are not read by any player-scope provider; they
      // are assigned here so that playlist and source components can read them once the
      // constructor returns.
      clockProvider = DoubleCheck.provider(com.bitmovin.player.core.util.Clock_Factory.create());
      contextInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.util.ContextInfo_Factory.create(contextProvider));
      // Shared preferences come from the ScopeModule and the context; each playlist's
      // PreferencesStore receives this single memoized instance.
      sharedPreferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ScopeModule_ProvideSharedPreferencesFactory.create(scopeModuleParam, contextProvider));
      // The asset manager reaches the per-source FontProvider, so fonts in every source are loaded
      // through one AssetManager per player.
      assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ScopeModule_ProvideAssetManagerFactory.create(scopeModuleParam, contextProvider));
      // The DASH request factory wraps the ad request manager and is consumed per source by
      // DashManifestHandler.
      dashRequestFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DashRequestFactory_Factory.create((Provider) adRequestManagerProvider));
    }
  }

  /**
   * Playlist scope: one instance per PlaylistConfig passed to PlaylistComponentFactory.create();
   * its DoubleCheck providers yield one object per playlist, while any playerComponentImpl field
   * it reads yields the player-wide instance.
   */
  private static final class PlaylistComponentImpl implements PlaylistComponentHost {
    /**
     * As in the player component, every provider field stays null until initialize(), which the
     * constructor calls before returning.
     */
    private Provider<TrackSelector> trackSelectorProvider;
    private Provider<com.bitmovin.player.core.textrender.TextRendererFactory> textRendererFactoryProvider;
    private Provider<com.bitmovin.player.core.vast.VastRequestConfig> vastRequestConfigProvider;
    private Provider<com.bitmovin.player.core.time.ServerTimeProvider> serverTimeProvider;
    private Provider<VastClient> vastClientProvider;
    private Provider<com.bitmovin.player.core.adtracking.AdEventTracker> adEventTrackerProvider;
    private Provider<com.bitmovin.player.core.adcontent.AdContentPlayer> adContentPlayerProvider;
    private Provider<AdsController> adsControllerProvider;
    private Provider<ErrorReporter> errorReporterProvider;
    private Provider<com.bitmovin.player.core.adloading.AdLoader> adLoaderProvider;
    private Provider<EventDispatcher> eventDispatcherProvider;
    private Provider<com.bitmovin.player.core.ads.AdScheduleCoordinator> adScheduleCoordinatorProvider;
    private Provider<com.bitmovin.player.core.video.VideoFrameRateTracker> videoFrameRateTrackerProvider;
    private Provider<com.bitmovin.player.core.source.CacheRegistry> cacheRegistryProvider;
    private Provider<com.bitmovin.player.core.captions.CaptionsController> captionsControllerProvider;
    private Provider<com.bitmovin.player.core.drm.DrmController> drmControllerProvider;
    private Provider<RequestFactory> requestFactoryProvider;
    private Provider<com.bitmovin.player.core.storage.PreferencesStore> preferencesStoreProvider;
    private Provider<com.bitmovin.player.core.requestqueue.RequestScheduler> requestSchedulerProvider;
    private Provider<com.bitmovin.player.core.source.LoadControlProvider> loadControlProvider;
    private Provider<com.bitmovin.player.core.cast.CastSessionListener> castSessionListenerProvider;
    private Provider<com.bitmovin.player.core.cast.CastMediaLoader> castMediaLoaderProvider;
    private Provider<TrackController> trackControllerProvider;
    private Provider<CastRequestHandler> castRequestHandlerProvider;
    private Provider<CastQueueManager> castQueueManagerProvider;
    private Provider<com.bitmovin.player.core.cast.CastPlaybackController> castPlaybackControllerProvider;
    private Provider<com.bitmovin.player.core.cast.RemotePlayer> remotePlayerProvider;
    private Provider<com.bitmovin.player.core.source.RemotePlaybackAdapter> remotePlaybackAdapterProvider;
    private Provider<com.bitmovin.player.core.playback.RemoteTimeline> remoteTimelineProvider;
    /**
     * Remote counterpart of localPlaybackServiceProvider; both hold the same PlaybackService type
     * and are told apart only by which field a consumer receives, e.g. TimelineSource and
     * RequestDispatcher take both.
     */
    private Provider<PlaybackService> remotePlaybackServiceProvider;
    private Provider<PlaylistConfig> playlistConfigProvider;
    private Provider<com.bitmovin.player.core.playback.RemoteSeekHandler> remoteSeekHandlerProvider;
    private Provider<com.bitmovin.player.core.config.PlaylistSession> playlistSessionProvider;
    private Provider<com.bitmovin.player.core.playback.SeekDispatcher> seekDispatcherProvider;
    private Provider<com.bitmovin.player.core.config.PlaylistTaskRunner> playlistTaskRunnerProvider;
    private Provider<TimelineSource> timelineSourceProvider;
    /**
     * Typed as the concrete DefaultPlaylistStateHolder but returned as PlaylistStateHolder by
     * playlistStateHolder(), and the same instance reaches DefaultPlaylistControl and the request
     * dispatcher.
     */
    private Provider<com.bitmovin.player.core.source.DefaultPlaylistStateHolder> playlistStateHolderProvider;
    private Provider<PlaybackTimelineTracker> playbackTimelineTrackerProvider;
    private Provider<com.bitmovin.player.core.source.SourceRegistry> sourceRegistryProvider;
    private Provider<com.bitmovin.player.core.requestqueue.RequestDispatcher> requestDispatcherProvider;
    private Provider<com.bitmovin.player.core.chunk.ChunkLoader> chunkLoaderProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataRouter> metadataRouterProvider;
    private Provider<MediaSourceBuilder> mediaSourceBuilderProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataEventEmitter> metadataEventEmitterProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataDecoder> metadataDecoderProvider;
    private Provider<com.bitmovin.player.core.render.RenderStateTracker> renderStateTrackerProvider;
    private Provider<com.bitmovin.player.core.playback.PlaybackTimer> playbackTimerProvider;
    private Provider<com.bitmovin.player.core.timedmetadata.TimedMetadataHandler> timedMetadataHandlerProvider;
    private Provider<com.bitmovin.player.core.playback.PlaybackRateHolder> playbackRateHolderProvider;
    private Provider<com.bitmovin.player.core.loading.LoadEventTracker> loadEventTrackerProvider;
    private Provider<com.bitmovin.player.core.playback.TimerScheduler> timerSchedulerProvider;
    private Provider<com.bitmovin.player.core.audio.AudioTrackSwitcher> audioTrackSwitcherProvider;
    private Provider<com.bitmovin.player.core.playback.PlaybackStateTracker> playbackStateTrackerProvider;
    private Provider<PlaylistTransitionHandler> playlistTransitionHandlerProvider;
    private Provider<com.bitmovin.player.core.playback.SeekHandler> seekHandlerProvider;
    private Provider<com.bitmovin.player.core.video.RemoteVideoQualityHandler> remoteVideoQualityHandlerProvider;
    private Provider<PlaybackTransitionHandler> playbackTransitionHandlerProvider;
    private Provider<com.bitmovin.player.core.subtitles.RemoteSubtitleHandler> remoteSubtitleHandlerProvider;
    private Provider<MediaItemResolver> mediaItemResolverProvider;
    private Provider<CastVolumeHandler> castVolumeHandlerProvider;
    private Provider<com.bitmovin.player.core.playback.TimeShiftHandler> timeShiftHandlerProvider;
    private Provider<com.bitmovin.player.core.cast.CastErrorHandler> castErrorHandlerProvider;
    private Provider<com.bitmovin.player.core.source.MediaPlayerController> mediaPlayerControllerProvider;
    private Provider<com.bitmovin.player.core.drm.DrmStateHolder> drmStateHolderProvider;
    private Provider<PlaybackService> localPlaybackServiceProvider;
    private Provider<com.bitmovin.player.core.source.RemotePlaybackController> remotePlaybackControllerProvider;
    private Provider<com.bitmovin.player.core.audio.AudioTrackController> audioTrackControllerProvider;
    private Provider<CastSwitchHandler> castSwitchHandlerProvider;
    private Provider<com.bitmovin.player.core.video.VideoQualityController> videoQualityControllerProvider;
    private Provider<com.bitmovin.player.core.audio.RemoteAudioTrackHandler> remoteAudioTrackHandlerProvider;
    private Provider<com.bitmovin.player.core.subtitles.SubtitleTrackController> subtitleTrackControllerProvider;
    private Provider<com.bitmovin.player.core.quality.RemoteQualityHandler> remoteQualityHandlerProvider;
    private Provider<com.bitmovin.player.core.ads.AdPlayerFactory> adPlayerFactoryProvider;
    /**
     * Root of the playlist graph: the first playlistControl() call constructs
     * DefaultPlaylistControl and, through its twenty-seven inputs, most of the playlist-scope
     * objects.
     */
    private Provider<com.bitmovin.player.core.source.DefaultPlaylistControl> playlistControlProvider;
    private Provider<com.bitmovin.player.core.adschedule.AdSlotScheduler> adSlotSchedulerProvider;
    private Provider<com.bitmovin.player.core.util.TaskDispatcher> taskDispatcherProvider;
    private Provider<com.bitmovin.player.core.adcontent.AdContentLoader> adContentLoaderProvider;
    private Provider<com.bitmovin.player.core.text.TextFormatRegistry> textFormatRegistryProvider;
    /**
     * Self reference passed to SourceComponentFactory so source components can read this
     * playlist's provider fields.
     */
    private final PlaylistComponentImpl playlistComponentImpl = this;
    /**
     * Parent player component; every playerComponentImpl.xxxProvider read in initialize() goes
     * through this field.
     */
    private final PlayerComponentImpl playerComponentImpl;

    /**
     * Constructed only by PlaylistComponentFactory.create(), which null-checks the playlist config
     * and supplies a new PlaylistModule for each playlist.
     */
    private PlaylistComponentImpl(PlayerComponentImpl playerComponentImpl,
        com.bitmovin.player.core.inject.PlaylistModule playlistModuleParam, PlaylistConfig playlistConfigParam) {
      // Must be assigned before initialize() runs, since initialize() dereferences
      // playerComponentImpl on its first provider line and would throw NullPointerException
      // otherwise.
      this.playerComponentImpl = playerComponentImpl;
      initialize(playlistModuleParam, playlistConfigParam);
    }

    /**
     * Same rule as the player scope: each line may only read fields assigned on earlier lines or
     * on the player component, and some fields are assigned inside another call's argument list.
     */
    private void initialize(com.bitmovin.player.core.inject.PlaylistModule playlistModuleParam,
        PlaylistConfig playlistConfigParam) {
      // Wraps this playlist's config; DefaultPlaylistStateHolder and DefaultPlaylistControl both
      // receive this exact object.
      playlistConfigProvider = InstanceFactory.create(playlistConfigParam);
      // The playlist session is derived from both the player config and this playlist's config, so
      // it is the first object that depends on both scopes.
      playlistSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvidePlaylistSessionFactory.create(playerComponentImpl.playerConfigProvider, playlistConfigProvider));
      // The playlist task runner is the input most widely shared in this scope; per-source
      // SourceTaskRunners and timed metadata trackers are also built on top of it.
      playlistTaskRunnerProvider = DoubleCheck.provider(com.bitmovin.player.core.config.PlaylistTaskRunner_Factory.create(playerComponentImpl.networkConfigProvider, playlistSessionProvider));
      // The state holder uses the player's shared bus together with this playlist's task runner
      // and config; the raw local feeds it into the source registry on the next line.
      Provider rawPlaylistStateHolderProvider = playlistStateHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.source.DefaultPlaylistStateHolder_Factory.create(playerComponentImpl.sharedEventBusProvider, (Provider) playlistTaskRunnerProvider, playlistConfigProvider));
      // The source registry is created once per playlist; every source component under this
      // playlist receives this same registry, so sources created through one factory share it.
      sourceRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceRegistry_Factory.create((Provider) playlistTaskRunnerProvider, rawPlaylistStateHolderProvider));
      chunkLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.chunk.ChunkLoader_Factory.create(playerComponentImpl.networkConfigProvider, (Provider) sourceRegistryProvider));
      // MediaSourceBuilder mixes playlist objects (source registry, chunk loader) with player-wide
      // ones (context, config, chunk factory, interceptor), so both must already be wired.
      mediaSourceBuilderProvider = DoubleCheck.provider(MediaSourceBuilder_Factory.create(playerComponentImpl.sharedEventBusProvider, playerComponentImpl.contextProvider, playerComponentImpl.playerConfigProvider, (Provider) sourceRegistryProvider, playerComponentImpl.chunkFactoryProvider, (Provider) chunkLoaderProvider, playerComponentImpl.requestInterceptorProvider));
      metadataDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataDecoder_Factory.create((Provider) sourceRegistryProvider));
      // The playback timer relies on the player clock, which the player component assigned after
      // playerProvider; it is available here because player initialization completes in the
      // constructor.
      playbackTimerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackTimer_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.requestInterceptorProvider, playerComponentImpl.clockProvider, playerComponentImpl.scopeProvider, playerComponentImpl.playerConfigProvider));
      playbackRateHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackRateHolder_Factory.create());
      timerSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.TimerScheduler_Factory.create(playerComponentImpl.requestInterceptorProvider, (Provider) playbackTimerProvider));
      // PlaybackStateTracker is fed by the timer, rate holder and timer scheduler from the three
      // lines above and is then read by many later playlist objects, so it must stay ahead of
      // them.
      playbackStateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackStateTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.httpDataSourceFactoryProvider, metadataDecoderProvider, playerComponentImpl.requestInterceptorProvider,
          (Provider) playbackTimerProvider, (Provider) playbackRateHolderProvider, (Provider) timerSchedulerProvider));
      seekHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SeekHandler_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) sourceRegistryProvider, playerComponentImpl.requestInterceptorProvider));
      playbackTransitionHandlerProvider = DoubleCheck.provider(PlaybackTransitionHandler_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.sharedEventBusProvider));
      mediaItemResolverProvider = DoubleCheck.provider(com.bitmovin.player.core.source.MediaItemResolver_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) sourceRegistryProvider, (Provider) playbackStateTrackerProvider));
      timeShiftHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.TimeShiftHandler_Factory.create((Provider) playlistTaskRunnerProvider));
      // mediaPlayerControllerProvider is assigned inline as the first input of the local playback
      // service; its inputs include the media item resolver and time shift handler wired on the
      // previous two lines.
      localPlaybackServiceProvider = DoubleCheck.provider(ProvideLocalPlaybackServiceFactory.create(mediaPlayerControllerProvider = DoubleCheck.provider(MediaPlayerController_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.requestInterceptorProvider,
          (Provider) sourceRegistryProvider, (Provider) mediaItemResolverProvider, (Provider) timeShiftHandlerProvider)), (Provider) playbackStateTrackerProvider));
      // The audio track controller feeds both the request factory and the audio track switcher
      // later in this method.
      audioTrackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackController_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.requestInterceptorProvider));
      // The video quality controller receives the player's handler and chunk source directly, so
      // its callbacks and chunk lookups use the same instances as every other playlist in the
      // player.
      videoQualityControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityController_Factory.create(playerComponentImpl.sharedEventBusProvider, playerComponentImpl.contextInfoProvider, (Provider) sourceRegistryProvider, playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.requestInterceptorProvider, playerComponentImpl.chunkFactoryProvider,
          playerComponentImpl.chunkSourceProvider, playerComponentImpl.handlerProvider));
      subtitleTrackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitles.SubtitleTrackController_Factory.create(playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider, playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.requestInterceptorProvider, playerComponentImpl.chunkFactoryProvider, playerComponentImpl.chunkSourceProvider,
          playerComponentImpl.handlerProvider));
      adPlayerFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.AdPlayerFactory_Factory.create(playerComponentImpl.sharedEventBusProvider));
      // The ad slot scheduler receives the local playback service only, so it reacts to local
      // playback and has no remote playback input.
      adSlotSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.adschedule.AdSlotScheduler_Factory.create(playerComponentImpl.sharedEventBusProvider, (Provider) playbackStateTrackerProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.scopeProvider, localPlaybackServiceProvider,
          playerComponentImpl.handlerProvider, playerComponentImpl.playerConfigProvider));
      adContentLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.adcontent.AdContentLoader_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) playbackStateTrackerProvider, localPlaybackServiceProvider));
      // Three providers are chained inline: trackSelectorProvider from the player config, then
      // vastRequestConfigProvider from the selector, then vastClientProvider from the request
      // config; evaluation runs innermost first, so all three fields are set by the end of this
      // statement.
      vastClientProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideVastClientFactory.create(vastRequestConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.vast.VastRequestConfig_Factory.create(trackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideTrackSelectorFactory.create(playerComponentImpl.playerConfigProvider))))));
      adEventTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.adtracking.AdEventTracker_Factory.create());
      // The ad content player and the ad loader on the next lines share the same memoized VAST
      // client and ad event tracker.
      adContentPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.adcontent.AdContentPlayer_Factory.create(playerComponentImpl.scopeProvider, (Provider) playbackStateTrackerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) adContentLoaderProvider,
          (Provider) playlistTaskRunnerProvider, vastClientProvider, (Provider) adEventTrackerProvider, playerComponentImpl.playerConfigProvider));
      // The only playlist provider not wrapped in DoubleCheck, so every get() calls straight into
      // the PlaylistModule's factory; whether that yields one AdsController or a new one per call
      // depends on the module.
      adsControllerProvider = com.bitmovin.player.core.inject.PlaylistModule_ProvideAdsControllerFactory.create(playlistModuleParam);
      // The error reporter combines the ad slot scheduler, ad content player and ads controller,
      // all wired on earlier lines.
      errorReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.ErrorReporter_Factory.create(playerComponentImpl.sharedEventBusProvider, playerComponentImpl.playerConfigProvider, (Provider) adSlotSchedulerProvider, (Provider) adContentPlayerProvider, adsControllerProvider));
      adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.adloading.AdLoader_Factory.create(playerComponentImpl.scopeProvider, vastClientProvider, (Provider) adEventTrackerProvider));
      // EventDispatcher receives the player's ad view group holder, so every playlist's ad players
      // attach to the single holder shared across the player.
      eventDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.EventDispatcher_Factory.create(playerComponentImpl.scopeProvider, playerComponentImpl.contextProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.playerConfigProvider,
          (Provider) playbackStateTrackerProvider, (Provider) adPlayerFactoryProvider, playerComponentImpl.adViewGroupHolderProvider, (Provider) errorReporterProvider, (Provider) adEventTrackerProvider, adLoaderProvider));
      // The ad schedule coordinator sits on top of the event dispatcher and is passed to the
      // request factory below.
      adScheduleCoordinatorProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.AdScheduleCoordinator_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, (Provider) eventDispatcherProvider));
      videoFrameRateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoFrameRateTracker_Factory.create(playerComponentImpl.requestInterceptorProvider, playerComponentImpl.clockProvider));
      cacheRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.CacheRegistry_Factory.create(playerComponentImpl.cacheFactoryProvider, playerComponentImpl.requestInterceptorProvider, (Provider) sourceRegistryProvider));
      captionsControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.captions.CaptionsController_Factory.create((Provider) playbackStateTrackerProvider));
      // DrmController joins this playlist's source registry with the player-wide analytics
      // collector, license handler and session manager, so license state is shared across
      // playlists of one player.
      drmControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmController_Factory.create(playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider, playerComponentImpl.analyticsCollectorProvider, playerComponentImpl.drmLicenseHandlerProvider, playerComponentImpl.drmSessionManagerProvider));
      // RequestFactory draws on nineteen providers from both scopes and is consumed by the cast
      // switch handler and DefaultPlaylistControl, which is why it sits after all of its inputs
      // and before those consumers.
      requestFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.RequestFactory_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.httpDataSourceFactoryProvider, (Provider) playbackStateTrackerProvider,
          (Provider) seekHandlerProvider, playbackTransitionHandlerProvider, localPlaybackServiceProvider, (Provider) audioTrackControllerProvider, (Provider) videoQualityControllerProvider, (Provider) subtitleTrackControllerProvider, (Provider) eventDispatcherProvider, adScheduleCoordinatorProvider, (Provider) videoFrameRateTrackerProvider,
          cacheRegistryProvider, (Provider) captionsControllerProvider, (Provider) drmControllerProvider, playerComponentImpl.drmLicenseHandlerProvider, playerComponentImpl.chunkFactoryProvider, playerComponentImpl.requestInterceptorProvider));
      // PreferencesStore combines the player's shared preferences, time provider and clock with
      // this playlist's task runner.
      preferencesStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.storage.PreferencesStore_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.adapterFactoryProvider, playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.sharedPreferencesProvider,
          playerComponentImpl.timeProvider, playerComponentImpl.clockProvider));
      requestSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.requestqueue.RequestScheduler_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.requestInterceptorProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider));
      loadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.source.LoadControlProvider_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.requestInterceptorProvider));
      // The cast session listener uses the player's IMA component factory and event bus; only the
      // track controller below receives it in the shown wiring.
      castSessionListenerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastSessionListener_Factory.create(playerComponentImpl.imaComponentFactoryProvider, playerComponentImpl.scopeProvider, playerComponentImpl.sharedEventBusProvider));
      // CastMediaLoader is shared by the track controller, queue manager, remote player and remote
      // playback controller, so all cast paths in one playlist load media through one instance.
      castMediaLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastMediaLoader_Factory.create(playerComponentImpl.castContextProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider));
      trackControllerProvider = DoubleCheck.provider(TrackController_Factory.create(playerComponentImpl.playerConfigProvider, playerComponentImpl.imaComponentFactoryProvider, (Provider) sourceRegistryProvider, playerComponentImpl.castContextProvider, castSessionListenerProvider, (Provider) castMediaLoaderProvider));
      // The cast request handler sits on the request scheduler; source components also receive
      // this playlist's handler in their SourceComponentState.
      Provider rawCastRequestHandlerProvider = castRequestHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastRequestHandler_Factory.create(playerComponentImpl.sharedEventBusProvider, (Provider) requestSchedulerProvider));
      castQueueManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastQueueManager_Factory.create((Provider) castMediaLoaderProvider, rawCastRequestHandlerProvider));
      castPlaybackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastPlaybackController_Factory.create(playerComponentImpl.castContextProvider, (Provider) castQueueManagerProvider, playerComponentImpl.deviceInfoProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.handlerProvider));
      // RemotePlayer is the common input of the remote timeline, seek, video quality, subtitle,
      // audio, quality, volume and error handlers wired below, so it must precede all of them.
      remotePlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.RemotePlayer_Factory.create(playerComponentImpl.castContextProvider, playerComponentImpl.handlerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider, castPlaybackControllerProvider, (Provider) castMediaLoaderProvider));
      remotePlaybackAdapterProvider = DoubleCheck.provider(com.bitmovin.player.core.source.RemotePlaybackAdapter_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) sourceRegistryProvider, trackControllerProvider, playerComponentImpl.castContextProvider,
          (Provider) remotePlayerProvider, playerComponentImpl.handlerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.httpDataSourceFactoryProvider));
      // The remote timeline and the remote playback adapter from the line above are combined into
      // remotePlaybackServiceProvider on the next line.
      Provider rawRemoteTimelineProvider = remoteTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.RemoteTimeline_Factory.create((Provider) remotePlayerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.httpDataSourceFactoryProvider));
      remotePlaybackServiceProvider = DoubleCheck.provider(ProvideRemotePlaybackServiceFactory.create(remotePlaybackAdapterProvider, rawRemoteTimelineProvider));
      remoteSeekHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.RemoteSeekHandler_Factory.create((Provider) remotePlayerProvider));
      // SeekDispatcher receives both the local SeekHandler and the RemoteSeekHandler, so both seek
      // paths are wired and available through one dispatcher.
      seekDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SeekDispatcher_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, (Provider) seekHandlerProvider,
          (Provider) remoteSeekHandlerProvider));
      // TimelineSource receives the local and remote playback services side by side, plus the seek
      // dispatcher.
      timelineSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.TimelineSource_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, localPlaybackServiceProvider, remotePlaybackServiceProvider,
          (Provider) seekDispatcherProvider));
      playbackTimelineTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackTimelineTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider, playerComponentImpl.requestInterceptorProvider,
          (Provider) seekDispatcherProvider));
      // RequestDispatcher also takes both playback services together with the media source builder
      // and track controller; the cast switch handler and playlist control below both receive this
      // instance.
      requestDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.requestqueue.RequestDispatcher_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) playlistStateHolderProvider, (Provider) sourceRegistryProvider,
          playerComponentImpl.sharedEventBusProvider, mediaSourceBuilderProvider, trackControllerProvider, localPlaybackServiceProvider, remotePlaybackServiceProvider));
      metadataRouterProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataRouter_Factory.create((Provider) sourceRegistryProvider, playerComponentImpl.metadataSourceProvider));
      metadataEventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataEventEmitter_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.bandwidthEstimatorProvider));
      renderStateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.render.RenderStateTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider,
          playerComponentImpl.requestInterceptorProvider));
      timedMetadataHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.timedmetadata.TimedMetadataHandler_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) sourceRegistryProvider, playerComponentImpl.requestInterceptorProvider));
      loadEventTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadEventTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, (Provider) sourceRegistryProvider, playerComponentImpl.sharedEventBusProvider,
          playerComponentImpl.requestInterceptorProvider));
      audioTrackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackSwitcher_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.scopeProvider, (Provider) audioTrackControllerProvider));
      // The playlist transition handler reuses the media item resolver, time shift handler and
      // playback timer that the local playback service path was built on.
      playlistTransitionHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlaylistTransitionHandler_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.playerConfigProvider, (Provider) sourceRegistryProvider, playerComponentImpl.scopeProvider,
          (Provider) mediaItemResolverProvider, (Provider) timeShiftHandlerProvider, (Provider) playbackTimerProvider));
      remoteVideoQualityHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.video.RemoteVideoQualityHandler_Factory.create((Provider) remotePlayerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider));
      remoteSubtitleHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitles.RemoteSubtitleHandler_Factory.create((Provider) remotePlayerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider));
      castVolumeHandlerProvider = DoubleCheck.provider(CastVolumeHandler_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) remotePlayerProvider));
      castErrorHandlerProvider = DoubleCheck.provider(CastErrorHandler_Factory.create((Provider) playlistTaskRunnerProvider, (Provider) remotePlayerProvider));
      drmStateHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmStateHolder_Factory.create());
      // The remote playback controller gathers seventeen remote and cast providers; it is read by
      // the cast switch handler and playlist control, which therefore share one remote controller
      // per playlist.
      remotePlaybackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.source.RemotePlaybackController_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.castContextProvider, (Provider) remotePlayerProvider, playerComponentImpl.sharedEventBusProvider, playerComponentImpl.httpDataSourceFactoryProvider,
          (Provider) remoteTimelineProvider, (Provider) remoteSeekHandlerProvider, remotePlaybackServiceProvider, (Provider) remoteVideoQualityHandlerProvider, (Provider) remoteSubtitleHandlerProvider, castVolumeHandlerProvider, castErrorHandlerProvider, (Provider) captionsControllerProvider,
          (Provider) drmStateHolderProvider, (Provider) castRequestHandlerProvider, (Provider) castMediaLoaderProvider, castPlaybackControllerProvider));
      // CastSwitchHandler is one of the few objects given both the local playback service and the
      // remote playback controller, along with the request dispatcher and request factory.
      castSwitchHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastSwitchHandler_Factory.create((Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) sourceRegistryProvider,
          (Provider) requestDispatcherProvider, localPlaybackServiceProvider, requestFactoryProvider, trackControllerProvider, remotePlaybackControllerProvider, playerComponentImpl.deviceInfoProvider));
      remoteAudioTrackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.RemoteAudioTrackHandler_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, (Provider) remotePlayerProvider));
      remoteQualityHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.RemoteQualityHandler_Factory.create(playerComponentImpl.scopeProvider, (Provider) playlistTaskRunnerProvider, (Provider) remotePlayerProvider));
      // Nearly every earlier playlist provider feeds this line, plus the player's offline manager;
      // it must stay last among the playlist-control inputs, since any input assigned after it
      // would be null when this factory captures it.
      playlistControlProvider = DoubleCheck.provider(com.bitmovin.player.core.source.DefaultPlaylistControl_Factory.create(playlistConfigProvider, (Provider) playlistTaskRunnerProvider, playerComponentImpl.sharedEventBusProvider, (Provider) playlistStateHolderProvider,
          (Provider) sourceRegistryProvider, mediaSourceBuilderProvider, requestFactoryProvider, (Provider) preferencesStoreProvider, (Provider) requestSchedulerProvider, loadControlProvider, timelineSourceProvider, playbackTimelineTrackerProvider, (Provider) requestDispatcherProvider, (Provider) metadataRouterProvider, metadataEventEmitterProvider,
          (Provider) renderStateTrackerProvider, timedMetadataHandlerProvider, loadEventTrackerProvider, audioTrackSwitcherProvider, (Provider) seekDispatcherProvider, playlistTransitionHandlerProvider, playerComponentImpl.offlineManagerProvider, trackControllerProvider, remotePlaybackControllerProvider, castSwitchHandlerProvider, remoteAudioTrackHandlerProvider, remoteQualityHandlerProvider));
      // TaskDispatcher has no inputs here; it is read only by source components, for subtitle
      // parsing, text rendering and image decoding.
      taskDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.util.TaskDispatcher_Factory.create());
      // textFormatRegistryProvider is assigned inline as the text renderer factory's only input;
      // each source's TextTrackRenderer receives this playlist-wide renderer factory.
      textRendererFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.textrender.TextRendererFactory_Factory.create(textFormatRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextFormatRegistry_Factory.create())));
      // ServerTimeProvider is wired here for source components: each source's TimedMetadataTracker
      // receives this one playlist-wide instance.
      serverTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.ServerTimeProvider_Factory.create(playerComponentImpl.timeSourceProvider, playerComponentImpl.contextProvider, playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.sharedEventBusProvider));
    }

    /**
     * Returns the memoized state holder; repeated calls and the playlist control all see the same
     * object, e.g. two calls return one instance.
     */
    @Override
    public PlaylistStateHolder playlistStateHolder() {
      return playlistStateHolderProvider.get();
    }

    /**
     * The first call constructs DefaultPlaylistControl and, through it, most of the playlist
     * graph; later calls return the same object.
     */
    @Override
    public com.bitmovin.player.core.source.PlaylistControl playlistControl() {
      return playlistControlProvider.get();
    }

    /**
     * Each call returns a new factory bound to this playlist and its parent player; sources
     * created through it share this playlist's registry and task runner.
     */
    @Override
    public SourceComponentHost.Factory factory() {
      return new SourceComponentFactory(playerComponentImpl, playlistComponentImpl);
    }
  }

  /**
   * Source scope: one instance per source id and source config; DoubleCheck providers here yield
   * per-source objects, while reads through playerComponentImpl and playlistComponentImpl yield
   * the shared outer instances.
   */
  private static final class SourceComponentImpl implements SourceComponentHost {
    private Provider<WebvttParser> webvttParserProvider;
    private Provider<com.bitmovin.player.core.webvtt.WebvttDecoder> webvttDecoderProvider;
    private Provider<com.bitmovin.player.core.webvtt.WebvttSubtitleParser> webvttSubtitleParserProvider;
    private Provider<com.bitmovin.player.core.subtitleparser.SubtitleParser> subtitleParserProvider;
    private Provider<BaseUrlExclusionList> baseUrlExclusionListProvider;
    private Provider<com.bitmovin.player.core.dash.BaseUrlHandler> baseUrlHandlerProvider;
    private Provider<com.bitmovin.player.core.text.TextTrackRenderer> textTrackRendererProvider;
    /**
     * The frame, image and render registries share one generic type and differ only by the provide
     * factory that makes them; each is handed both to its tracker and to the composite registry.
     */
    private Provider<com.bitmovin.player.core.util.Registry<com.bitmovin.player.core.render.FrameInfo>> frameRegistryProvider;
    private Provider<com.bitmovin.player.core.util.Registry<com.bitmovin.player.core.render.FrameInfo>> imageRegistryProvider;
    private Provider<com.bitmovin.player.core.util.Registry<com.bitmovin.player.core.render.FrameInfo>> renderRegistryProvider;
    private Provider<com.bitmovin.player.core.util.CompositeRegistry<com.bitmovin.player.core.render.FrameInfo>> compositeRegistryProvider;
    private Provider<com.bitmovin.player.core.mediasource.LicenseSessionFactory> licenseSessionFactoryProvider;
    private Provider<com.bitmovin.player.core.mediasource.DashManifestHandler> dashManifestHandlerProvider;
    private Provider<com.bitmovin.player.core.mediasource.ChunkExtractorFactory> chunkExtractorFactoryProvider;
    private Provider<com.bitmovin.player.core.loading.LoadEventDispatcher> loadEventDispatcherProvider;
    private Provider<com.bitmovin.player.core.mediasource.MediaSourceFactory> mediaSourceFactoryProvider;
    private Provider<com.bitmovin.player.core.video.VideoQualityTracker> videoQualityTrackerProvider;
    private Provider<com.bitmovin.player.core.render.RenderTracker> renderTrackerProvider;
    private Provider<com.bitmovin.player.core.render.FrameTracker> frameTrackerProvider;
    private Provider<com.bitmovin.player.core.image.ImageDecoder> imageDecoderProvider;
    private Provider<com.bitmovin.player.core.image.ImageCache> imageCacheProvider;
    private Provider<com.bitmovin.player.core.image.ImageLoader> imageLoaderProvider;
    private Provider<com.bitmovin.player.core.image.ImageTrackHandler> imageTrackHandlerProvider;
    private Provider<SourceTimeline> sourceTimelineProvider;
    private Provider<com.bitmovin.player.core.time.SourceTimeProvider> sourceTimeProvider;
    private Provider<com.bitmovin.player.core.timedmetadata.TimedMetadataTracker> timedMetadataTrackerProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataSourceHandler> metadataSourceHandlerProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataTracker> metadataTrackerProvider;
    private Provider<com.bitmovin.player.core.loading.LoadTimeTracker> loadTimeTrackerProvider;
    /**
     * Wraps the source identifier string; passed to most per-source objects, and every get()
     * returns the same string.
     */
    private Provider<String> sourceIdProvider;
    private Provider<com.bitmovin.player.core.loading.LoadCompletionHandler> loadCompletionHandlerProvider;
    private Provider<com.bitmovin.player.core.config.SourceRequestContext> sourceRequestContextProvider;
    private Provider<com.bitmovin.player.core.video.VideoTrackSwitcher> videoTrackSwitcherProvider;
    private Provider<com.bitmovin.player.core.config.SourceTaskRunner> sourceTaskRunnerProvider;
    private Provider<com.bitmovin.player.core.audio.AudioQualityTracker> audioQualityTrackerProvider;
    /**
     * Holds this source's eventbus SourceConfig, distinct from the player component's networking
     * SourceConfigProvider field of the same name.
     */
    private Provider<com.bitmovin.player.core.eventbus.SourceConfig> sourceConfigProvider;
    private Provider<com.bitmovin.player.core.audio.AudioTrackSwitchHandler> audioTrackSwitchHandlerProvider;
    private Provider<com.bitmovin.player.core.eventbus.SourceEventBus> sourceEventBusProvider;
    private Provider<com.bitmovin.player.core.audio.AudioTrackSelector> audioTrackSelectorProvider;
    private Provider<com.bitmovin.player.core.playback.SourcePlaybackHandler> sourcePlaybackHandlerProvider;
    private Provider<com.bitmovin.player.core.quality.QualityTracker> qualityTrackerProvider;
    private Provider<com.bitmovin.player.core.source.SourceItem> sourceItemProvider;
    private Provider<com.bitmovin.player.core.quality.QualitySwitchHandler> qualitySwitchHandlerProvider;
    private Provider<com.bitmovin.player.core.loading.LoadRequestFactory> loadRequestFactoryProvider;
    private Provider<com.bitmovin.player.core.quality.QualitySelector> qualitySelectorProvider;
    private Provider<com.bitmovin.player.core.caching.SourceCache> sourceCacheProvider;
    private Provider<com.bitmovin.player.core.subtitles.SubtitleTrackSelector> subtitleTrackSelectorProvider;
    private Provider<com.bitmovin.player.core.video.VideoTrackProvider> videoTrackProvider;
    private Provider<com.bitmovin.player.core.loading.LoadController> loadControllerProvider;
    private Provider<com.bitmovin.player.core.loading.LoadErrorPolicy> loadErrorPolicyProvider;
    private Provider<com.bitmovin.player.core.source.SourceComponentState> sourceComponentStateProvider;
    private Provider<com.bitmovin.player.core.audio.AudioTrackProvider> audioTrackProvider;
    private Provider<com.bitmovin.player.core.subtitles.SubtitleTrackProvider> subtitleTrackProvider;
    private Provider<com.bitmovin.player.core.quality.QualityOptions> qualityOptionsProvider;
    private Provider<com.bitmovin.player.core.quality.QualityProvider> qualityProvider;
    private Provider<com.bitmovin.player.core.loading.TrackLoader> trackLoaderProvider;
    private Provider<com.bitmovin.player.core.timedmetadata.TimedMetadataParser> timedMetadataParserProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataLoader> metadataLoaderProvider;
    private Provider<com.bitmovin.player.core.metadata.MetadataTrackHandler> metadataTrackHandlerProvider;
    private Provider<com.bitmovin.player.core.loading.LoadStatistics> loadStatisticsProvider;
    private Provider<com.bitmovin.player.core.timedmetadata.MediaSourceProvider> mediaSourceProvider;
    private Provider<com.bitmovin.player.core.text.TextCueStore> textCueStoreProvider;
    private Provider<com.bitmovin.player.core.text.FontProvider> fontProvider;
    /**
     * Self reference kept alongside the two parent references; initialize() reads only the
     * parents' fields.
     */
    private final SourceComponentImpl sourceComponentImpl = this;
    private final PlayerComponentImpl playerComponentImpl;
    private final PlaylistComponentImpl playlistComponentImpl;

    /**
     * The source id and source config are wrapped first because nearly every later line takes
     * sourceIdProvider or sourceEventBusProvider.
     */
    private void initialize(String sourceIdParam, com.bitmovin.player.core.eventbus.SourceConfig sourceConfigParam) {
      // sourceIdProvider is assigned inline as the request context's input, so it is set before
      // any later line reads it.
      sourceRequestContextProvider = DoubleCheck.provider(com.bitmovin.player.core.config.SourceRequestContext_Factory.create(sourceIdProvider = InstanceFactory.create(sourceIdParam)));
      // The source task runner is built on the playlist's task runner plus this source's request
      // context, so per-source work runs through the playlist's runner.
      sourceTaskRunnerProvider = DoubleCheck.provider(com.bitmovin.player.core.config.SourceTaskRunner_Factory.create(playlistComponentImpl.playlistTaskRunnerProvider, sourceRequestContextProvider));
      // sourceConfigProvider is assigned inline; the per-source event bus is derived from this
      // source config and the player's shared bus, tying source events to the player-wide bus.
      sourceEventBusProvider = DoubleCheck.provider(ProvideSourceEventBusFactory.create(sourceConfigProvider = InstanceFactory.create(sourceConfigParam), playerComponentImpl.sharedEventBusProvider));
      sourcePlaybackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourcePlaybackHandler_Factory.create(playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider));
      // SourceItem receives the playlist's shared source registry, the same registry every other
      // source under that playlist receives.
      sourceItemProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceItem_Factory.create(sourceIdProvider, sourceEventBusProvider, (Provider) sourceTaskRunnerProvider, playlistComponentImpl.sourceRegistryProvider));
      loadRequestFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadRequestFactory_Factory.create(playerComponentImpl.httpDataSourceFactoryProvider));
      sourceCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.caching.SourceCache_Factory.create(playerComponentImpl.contextProvider, sourceEventBusProvider));
      // Video, audio and subtitle track providers all receive this source's id and the playlist
      // source registry; video and subtitle also share the per-source load request factory and
      // source cache.
      videoTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackProvider_Factory.create(sourceIdProvider, playlistComponentImpl.sourceRegistryProvider, (Provider) loadRequestFactoryProvider, (Provider) sourceCacheProvider));
      loadErrorPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadErrorPolicy_Factory.create());
      audioTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackProvider_Factory.create(playerComponentImpl.playerConfigProvider, sourceIdProvider, playlistComponentImpl.sourceRegistryProvider, (Provider) loadErrorPolicyProvider));
      subtitleTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitles.SubtitleTrackProvider_Factory.create(sourceIdProvider, playlistComponentImpl.sourceRegistryProvider, (Provider) loadRequestFactoryProvider, (Provider) sourceCacheProvider));
      qualityOptionsProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityOptions_Factory.create());
      // QualityProvider depends on the subtitle track provider and quality options; the raw local
      // carries it into TrackLoader on the next statement.
      Provider rawQualityProvider = qualityProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityProvider_Factory.create(sourceIdProvider, playlistComponentImpl.sourceRegistryProvider, (Provider) subtitleTrackProvider,
          (Provider) sourceCacheProvider, (Provider) qualityOptionsProvider));
      // TrackLoader joins the video, audio and quality providers; both the media source provider
      // and the load completion handler later depend on it.
      trackLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.TrackLoader_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, (Provider) videoTrackProvider,
          (Provider) audioTrackProvider, rawQualityProvider, sourceEventBusProvider));
      // The timed metadata parser feeds the metadata loader here and the DASH manifest handler and
      // source component state further down, all sharing one parser per source.
      Provider rawTimedMetadataParserProvider = timedMetadataParserProvider = DoubleCheck.provider(com.bitmovin.player.core.timedmetadata.TimedMetadataParser_Factory.create(playerComponentImpl.httpDataSourceFactoryProvider));
      metadataLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataLoader_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, rawTimedMetadataParserProvider));
      metadataTrackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataTrackHandler_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, playerComponentImpl.scopeProvider, (Provider) metadataLoaderProvider, playerComponentImpl.requestInterceptorProvider,
          sourceEventBusProvider, playerComponentImpl.imaComponentFactoryProvider));
      loadStatisticsProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadStatistics_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, (Provider) qualityOptionsProvider));
      // MediaSourceProvider combines the source item, track loader, metadata track handler and
      // load statistics, which is why it follows all four.
      mediaSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.timedmetadata.MediaSourceProvider_Factory.create(sourceIdProvider, playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, playerComponentImpl.requestInterceptorProvider, (Provider) sourceItemProvider,
          (Provider) trackLoaderProvider, (Provider) metadataTrackHandlerProvider, (Provider) loadStatisticsProvider, playerComponentImpl.chunkFactoryProvider, sourceEventBusProvider));
      textCueStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextCueStore_Factory.create());
      fontProvider = DoubleCheck.provider(com.bitmovin.player.core.text.FontProvider_Factory.create(playerComponentImpl.assetManagerProvider, playerComponentImpl.scopeProvider));
      // webvttParserProvider is assigned inline as the decoder's only input; the raw decoder local
      // is then passed to the WebVTT subtitle parser.
      Provider rawWebvttDecoderProvider = webvttDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.webvtt.WebvttDecoder_Factory.create(webvttParserProvider = DoubleCheck.provider(ProvideWebvttParserFactory.create())));
      webvttSubtitleParserProvider = DoubleCheck.provider(com.bitmovin.player.core.webvtt.WebvttSubtitleParser_Factory.create((Provider) fontProvider, rawWebvttDecoderProvider, (Provider) sourceCacheProvider));
      subtitleParserProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitleparser.SubtitleParser_Factory.create(playerComponentImpl.scopeProvider, (Provider) fontProvider, (Provider) sourceCacheProvider, playlistComponentImpl.taskDispatcherProvider));
      // baseUrlExclusionListProvider is assigned inline for the base URL handler and is also
      // passed separately to DashManifestHandler, so both share one exclusion list per source.
      baseUrlHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.BaseUrlHandler_Factory.create(baseUrlExclusionListProvider = DoubleCheck.provider(ProvideBaseUrlExclusionListFactory.create())));
      // TextTrackRenderer pulls from all three scopes: the player's config, interceptor and
      // context info, the playlist's registry, renderer factory and task dispatcher, and this
      // source's cache, cue store and parsers.
      textTrackRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackRenderer_Factory.create(sourceIdProvider, playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playlistComponentImpl.sourceRegistryProvider, playerComponentImpl.playerConfigProvider,
          playerComponentImpl.requestInterceptorProvider, playerComponentImpl.contextInfoProvider, (Provider) sourceCacheProvider, (Provider) textCueStoreProvider, webvttSubtitleParserProvider, subtitleParserProvider, playlistComponentImpl.textRendererFactoryProvider, playlistComponentImpl.taskDispatcherProvider, (Provider) baseUrlHandlerProvider));
      // Three registries of the same type; which one a consumer gets depends only on the field
      // passed, e.g. FrameTracker receives frameRegistryProvider and RenderTracker receives
      // renderRegistryProvider.
      frameRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideFrameRegistryFactory.create());
      imageRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideImageRegistryFactory.create());
      Provider rawRenderRegistryProvider = renderRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideRenderRegistryFactory.create());
      // The composite receives the same memoized frame, image and render registries that the
      // trackers receive, so both views refer to identical registry objects.
      compositeRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ProvideCompositeRegistryFactory.create(frameRegistryProvider, imageRegistryProvider, rawRenderRegistryProvider));
      licenseSessionFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.mediasource.LicenseSessionFactory_Factory.create(playerComponentImpl.contextProvider, playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.drmLicenseManagerProvider));
      // The manifest handler uses the player's DASH request factory, which is itself built on the
      // player's ad request manager.
      dashManifestHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.mediasource.DashManifestHandler_Factory.create(playerComponentImpl.httpDataSourceFactoryProvider, playerComponentImpl.dashRequestFactoryProvider, timedMetadataParserProvider, baseUrlExclusionListProvider, sourceEventBusProvider));
      chunkExtractorFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.mediasource.ChunkExtractorFactory_Factory.create((Provider) sourceCacheProvider, playerComponentImpl.requestInterceptorProvider));
      loadEventDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadEventDispatcher_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider));
      // MediaSourceFactory combines the media source provider, license sessions, DASH manifest
      // handling, chunk extraction and load event dispatch for this source; all of them are wired
      // on earlier lines.
      mediaSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.mediasource.MediaSourceFactory_Factory.create(sourceIdProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.handlerProvider, playlistComponentImpl.sourceRegistryProvider, (Provider) mediaSourceProvider,
          (Provider) licenseSessionFactoryProvider, (Provider) dashManifestHandlerProvider, (Provider) chunkExtractorFactoryProvider, loadEventDispatcherProvider));
      videoQualityTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider));
      renderTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.render.RenderTracker_Factory.create(playerComponentImpl.scopeProvider, sourceIdProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.requestInterceptorProvider, renderRegistryProvider));
      frameTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.render.FrameTracker_Factory.create(sourceIdProvider, playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.requestInterceptorProvider, frameRegistryProvider));
      imageDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageDecoder_Factory.create(playlistComponentImpl.taskDispatcherProvider));
      Provider rawImageCacheProvider = imageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageCache_Factory.create());
      imageLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageLoader_Factory.create((Provider) imageDecoderProvider, rawImageCacheProvider));
      imageTrackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageTrackHandler_Factory.create(sourceIdProvider, playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.requestInterceptorProvider, imageRegistryProvider,
          (Provider) imageLoaderProvider, (Provider) sourceCacheProvider));
      sourceTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourceTimeline_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.requestInterceptorProvider));
      sourceTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SourceTimeProvider_Factory.create(sourceIdProvider, playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.requestInterceptorProvider));
      // Unlike most source objects, the timed metadata tracker takes the playlist's task runner
      // directly, together with the playlist's server time provider.
      timedMetadataTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timedmetadata.TimedMetadataTracker_Factory.create(sourceIdProvider, playerComponentImpl.playerConfigProvider, playlistComponentImpl.playlistTaskRunnerProvider, playlistComponentImpl.sourceRegistryProvider, playlistComponentImpl.serverTimeProvider, sourceEventBusProvider));
      Provider rawMetadataSourceHandlerProvider = metadataSourceHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataSourceHandler_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, playerComponentImpl.bandwidthEstimatorProvider));
      metadataTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataTracker_Factory.create((Provider) sourceTaskRunnerProvider, rawMetadataSourceHandlerProvider));
      loadTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadTimeTracker_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider));
      loadCompletionHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadCompletionHandler_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, (Provider) trackLoaderProvider, playerComponentImpl.requestInterceptorProvider));
      videoTrackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackSwitcher_Factory.create((Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.chunkFactoryProvider, playerComponentImpl.scopeProvider));
      audioQualityTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioQualityTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider));
      audioTrackSwitchHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackSwitchHandler_Factory.create((Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.chunkFactoryProvider, playerComponentImpl.scopeProvider));
      audioTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackSelector_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, playerComponentImpl.scopeProvider));
      qualityTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityTracker_Factory.create(playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider));
      qualitySwitchHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitySwitchHandler_Factory.create(playerComponentImpl.scopeProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider));
      qualitySelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitySelector_Factory.create((Provider) sourceTaskRunnerProvider, playerComponentImpl.chunkFactoryProvider, playerComponentImpl.scopeProvider));
      subtitleTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitles.SubtitleTrackSelector_Factory.create(sourceIdProvider, (Provider) sourceTaskRunnerProvider, playerComponentImpl.scopeProvider));
      loadControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadController_Factory.create(sourceIdProvider, playerComponentImpl.scopeProvider, playlistComponentImpl.sourceRegistryProvider, (Provider) sourceTaskRunnerProvider, sourceEventBusProvider, playerComponentImpl.requestInterceptorProvider));
      // Root of the source graph: sourceState() builds this object and, through its thirty-one
      // inputs, nearly every per-source object, plus the playlist's cast request handler.
      sourceComponentStateProvider = DoubleCheck.provider(SourceComponentState_Factory.create(playerComponentImpl.requestInterceptorProvider, (Provider) sourceTaskRunnerProvider, playlistComponentImpl.castRequestHandlerProvider, sourcePlaybackHandlerProvider, (Provider) mediaSourceProvider, (Provider) textTrackRendererProvider, compositeRegistryProvider,
          (Provider) mediaSourceFactoryProvider, videoQualityTrackerProvider, renderTrackerProvider, (Provider) frameTrackerProvider, (Provider) imageTrackHandlerProvider, sourceTimelineProvider, (Provider) sourceTimeProvider, (Provider) timedMetadataTrackerProvider, timedMetadataParserProvider, (Provider) metadataTrackerProvider, loadEventDispatcherProvider,
          (Provider) loadTimeTrackerProvider, loadCompletionHandlerProvider, videoTrackSwitcherProvider, audioQualityTrackerProvider, audioTrackSwitchHandlerProvider, audioTrackSelectorProvider, (Provider) qualityOptionsProvider, qualityTrackerProvider, qualitySwitchHandlerProvider, qualitySelectorProvider, subtitleTrackSelectorProvider, (Provider) sourceCacheProvider, loadControllerProvider));
    }

    /**
     * Reached only through SourceComponentFactory.create(), which null-checks the source id and
     * source config first.
     */
    private SourceComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl,
        String sourceIdParam, com.bitmovin.player.core.eventbus.SourceConfig sourceConfigParam) {
      // Both parent references must be set before initialize() runs, because initialize()
      // dereferences them on its second line and would throw NullPointerException otherwise.
      this.playerComponentImpl = playerComponentImpl;
      this.playlistComponentImpl = playlistComponentImpl;
      initialize(sourceIdParam, sourceConfigParam);
    }

    /**
     * The first call builds this source's component state and its dependency tree; later calls
     * return the same instance.
     */
    @Override
    public com.bitmovin.player.core.source.SourceComponentState sourceState() {
      return sourceComponentStateProvider.get();
    }
  }

  /**
   * Holds the two parent components so that every source created through it shares that player's
   * and that playlist's instances.
   */
  private static final class SourceComponentFactory implements SourceComponentHost.Factory {
    private final PlayerComponentImpl playerComponentImpl;
    private final PlaylistComponentImpl playlistComponentImpl;

    /**
     * Null arguments are rejected before any source wiring starts; each successful call yields an
     * independent source scope, e.g. two calls with the same id still produce two separate
     * SourceComponentImpl graphs.
     */
    @Override
    public SourceComponentHost create(String sourceIdentifier,
        com.bitmovin.player.core.eventbus.SourceConfig sourceConfig) {
      Preconditions.checkNotNull(sourceIdentifier);
      Preconditions.checkNotNull(sourceConfig);
      return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, sourceIdentifier, sourceConfig);
    }

    private SourceComponentFactory(PlayerComponentImpl playerComponentImpl,
        PlaylistComponentImpl playlistComponentImpl) {
      this.playerComponentImpl = playerComponentImpl;
      this.playlistComponentImpl = playlistComponentImpl;
    }
  }

  /**
   * Holds only the player component; each create() call yields a separate playlist scope under
   * that player.
   */
  private static final class PlaylistComponentFactory implements PlaylistComponentHost.Factory {
    private final PlayerComponentImpl playerComponentImpl;

    /**
     * Rejects a null playlist config, then builds a playlist scope with a new PlaylistModule, so
     * AdsController module state is never shared between playlists.
     */
    @Override
    public PlaylistComponentHost create(PlaylistConfig playlistConfig) {
      Preconditions.checkNotNull(playlistConfig);
      return new PlaylistComponentImpl(playerComponentImpl, new com.bitmovin.player.core.inject.PlaylistModule(), playlistConfig);
    }

    /**
     * Constructed only from PlayerComponentImpl.factory(), which passes the fully initialized
     * player component.
     */
    private PlaylistComponentFactory(PlayerComponentImpl playerComponentImpl) {
      this.playerComponentImpl = playerComponentImpl;
    }
  }
}
