/*
 * Builds three nested dependency scopes for the player with Dagger: one per player, one per
 * playlist config inside it, and one per source inside a playlist. Each scope creates its
 * providers once, in its initialize method, and reads its parent's provider fields directly, so
 * every child shares the parent's single instances. Most providers are wrapped in DoubleCheck, so
 * nothing is constructed until the first get() on a root such as getPlayer, manifestController or
 * playerStateComponent. That call then resolves the whole chain, and later calls reuse the cached
 * objects. The order of assignments matters because each factory captures the provider values
 * present when it is created.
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
import com.bitmovin.player.core.adplayback.TrackSelector;
import com.bitmovin.player.core.metadata.MetadataSource;
import com.bitmovin.player.core.metadata.MetadataProvider;
import com.bitmovin.player.core.state.PlayerState;
import com.bitmovin.player.core.state.SessionState;
import com.bitmovin.player.core.state.SessionController;
import com.bitmovin.player.core.state.PlaybackController;
import com.bitmovin.player.core.state.TrackController;
import com.bitmovin.player.core.session.AdapterFactory;
import com.bitmovin.player.core.session.PipelineFactory;
import com.bitmovin.player.core.session.RequestFactory;
import com.bitmovin.player.core.session.PlaybackSession;
import com.bitmovin.player.core.session.MediaPipeline;
import com.bitmovin.player.core.session.SourceLoader;
import com.bitmovin.player.core.session.SourceManager;
import com.bitmovin.player.core.session.MediaLoader;
import com.bitmovin.player.core.session.StreamController;
import com.bitmovin.player.core.session.TimelineController;
import com.bitmovin.player.core.session.TimelineSource;
import com.bitmovin.player.core.session.ManifestLoader;
import com.bitmovin.player.core.session.PlaybackService;
import com.bitmovin.player.core.session.ManifestController;
import com.bitmovin.player.core.session.ManifestParser;
import com.bitmovin.player.core.drm.DrmManager;
import com.bitmovin.player.core.drm.DrmSession;
import com.bitmovin.player.core.drm.DrmProvider;
import com.bitmovin.player.core.drm.DrmListener;
import com.bitmovin.player.core.module.StateModule;
import com.bitmovin.player.core.module.CompositePlaybackServiceFactory;
import com.bitmovin.player.core.module.ProvideSessionStateFactory;
import com.bitmovin.player.core.module.PlaylistStateFactory;
import com.bitmovin.player.core.module.ProvidePlayerStateFactory;
import com.bitmovin.player.core.module.PlayerConfigStateFactory;
import com.bitmovin.player.core.module.ProvidePlaybackStateStoreFactory;
import com.bitmovin.player.core.module.ProvideDrmListenerFactory;
import com.bitmovin.player.core.module.ProvideBaseUrlExclusionListFactory;
import com.bitmovin.player.core.module.ProvideTimelineStateFactory;
import com.bitmovin.player.core.module.ProvideSourceEventBusFactory;
import com.bitmovin.player.core.module.ProvideWebvttParserFactory;
import com.bitmovin.player.core.module.ProvideVrRendererFactory;
import com.bitmovin.player.core.module.ProvideThumbnailCacheFactory;
import com.bitmovin.vastclient.internal.VastClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger wiring for the player, playlist and per-source component scopes.
public final class ComponentFactory {
  /**
   * Returns a fresh, stateless factory on every call. It is the only public way in, and each
   * create call on the result builds a separate player scope with its own singletons.
   */
  public static PlayerComponent.Factory factory() {
    return new PlayerComponentFactory();
  }

  /**
   * Player-scope factory that checks its four runtime inputs and creates new module instances for
   * each component it builds.
   */
  private static final class PlayerComponentFactory implements PlayerComponent.Factory {
    @Override
    public PlayerComponent create(Context context, PlayerConfig playerConfig,
        AdapterFactory adapterFactory,
        com.bitmovin.player.core.source.SourceCreator sourceConfigProvider) {
      // The four checks throw NullPointerException before any provider exists, so a null input
      // fails here rather than at some later get() deep in the graph.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(playerConfig);
      Preconditions.checkNotNull(adapterFactory);
      Preconditions.checkNotNull(sourceConfigProvider);
      // New AndroidModule, AdvertisingModule and StateModule instances are made per call, so two
      // players never share module-provided objects.
      return new PlayerComponentImpl(new com.bitmovin.player.core.module.AndroidModule(), new com.bitmovin.player.core.module.AdvertisingModule(), new StateModule(), context, playerConfig, adapterFactory, sourceConfigProvider);
    }
  }

  /**
   * Player-wide scope. Its provider fields are assigned once in initialize and are never replaced.
   * The playlist and source scopes read them directly through a reference to this instance.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    /**
     * Reference to this component that is handed to child factories, which use it to reach the
     * player-level providers.
     */
    private final PlayerComponentImpl self = this;

    /**
     * Wraps the PlayerConfig given to create. It is read by the player scope and both child
     * scopes, for example by PlaylistState, TrackSelector and SourceTimeline.
     */
    private Provider<PlayerConfig> playerConfig;

    private Provider<Context> context;

    /**
     * Looper taken from the context by AndroidModule. The handler below is built on it, and the
     * executor is built on that handler.
     */
    private Provider<Looper> looper;

    private Provider<Handler> handler;

    /**
     * HandlerExecutor that nearly every provider in all three scopes receives. Because it is
     * memoized, every consumer gets the same executor tied to the single handler.
     */
    private Provider<com.bitmovin.player.core.event.HandlerExecutor> executor;

    /**
     * StateRegistry with no inputs. It is used only to build the player store.
     */
    private Provider<com.bitmovin.player.core.store.StateRegistry> registry;

    private Provider<com.bitmovin.player.core.store.PlayerConfigState> configStore;

    /**
     * Player-level store combining the registry and PlayerConfigState. The playlist scope layers
     * its PlaylistStore on it, so every playlist sees this one store.
     */
    private Provider<com.bitmovin.player.core.store.PlayerStore> store;

    /**
     * SessionStore built from context and PlayerConfig. It is shared by the network,
     * track-selection and player providers here and by many playlist and source providers.
     */
    private Provider<com.bitmovin.player.core.session.SessionStore> sessionStore;

    /**
     * CacheStore needing context and the executor. Besides the player, the playlist CacheCleaner
     * reads it.
     */
    private Provider<com.bitmovin.player.core.cache.CacheStore> cacheStore;

    /**
     * ScopeProvider with no inputs. It is passed to most coroutine-driven providers in all scopes,
     * so they all draw on the one instance.
     */
    private Provider<ScopeProvider> scopeProvider;

    /**
     * Wraps the AdapterFactory given to create. NetworkHandler and the playlist
     * PlaybackResumeStore read it.
     */
    private Provider<AdapterFactory> adapterFactory;

    /**
     * PlayerScope built from the ScopeProvider. It feeds NetworkHandler and the playlist
     * PlaybackResumeStore.
     */
    private Provider<com.bitmovin.player.core.session.PlayerScope> mediaFactory;

    private Provider<com.bitmovin.player.core.network.NetworkHandler> networkHandler;

    /**
     * MetadataSource built from the player store. The playlist MetadataController reads it.
     */
    private Provider<MetadataSource> metadataSource;

    /**
     * Holds the RemoteConfig derived from PlayerConfig. It feeds chunkFactory here and the
     * playlist QualityController and SubtitleController.
     */
    private Provider<com.bitmovin.player.core.config.remote.RemoteConfig> chunkSource;

    /**
     * Holds the ConfigService built from context and the RemoteConfig. Many providers in all three
     * scopes read it.
     */
    private Provider<com.bitmovin.player.core.config.ConfigService> chunkFactory;

    /**
     * Holds the SourceRegistry, built with no inputs. The playlist MetadataEventHandler and the
     * per-source EmsgHandler read it, so every source of every playlist shares one registry.
     */
    private Provider<com.bitmovin.player.core.source.SourceRegistry> bandwidthEstimator;

    /**
     * BufferSettings, used only by the BufferConfigurator held in cacheReader.
     */
    private Provider<com.bitmovin.player.core.buffer.BufferSettings> cacheStoreTwo;

    private Provider<com.bitmovin.player.core.buffer.BufferConfigurator> cacheReader;

    /**
     * Holds the LicenseValidator. SourceBuilder and the per-source ManifestRequestHandler read it.
     */
    private Provider<com.bitmovin.player.core.license.LicenseValidator> cacheManager;

    /**
     * Wraps the SourceCreator given to create. Its only use is as an input to SourceBuilder.
     */
    private Provider<com.bitmovin.player.core.source.SourceCreator> sourceConfigProvider;

    /**
     * Holds the SourceBuilder, the most widely shared provider. Almost every playlist and source
     * provider takes it, so all sources are built through one SourceBuilder.
     */
    private Provider<com.bitmovin.player.core.source.SourceBuilder> sourceConfigFactory;

    private Provider<com.bitmovin.player.core.trackselection.TrackSelectionConfig> trackSelectorFactory;

    /**
     * TrackSelectorBuilder built from executor, SessionStore and TrackSelectionConfig.
     * DefaultPlayer and DashSegmentLoader read it.
     */
    private Provider<com.bitmovin.player.core.trackselection.TrackSelectorBuilder> trackSelectorBuilder;

    /**
     * StreamController produced by the static create on TimelineController. It is consumed only by
     * DefaultPlayer.
     */
    private Provider<StreamController> loaderFactory;

    /**
     * Player-level ControllerRegistry. The playlist field of the same name holds a different type,
     * a ControllerBinding built from this one.
     */
    private Provider<com.bitmovin.player.core.controller.ControllerRegistry> ratingsStore;

    /**
     * Holds the OrientationSensor built from context and executor. It feeds VrService here and the
     * playlist VrController.
     */
    private Provider<com.bitmovin.player.core.sensor.OrientationSensor> castFactory;

    /**
     * The VR chain runs VrRenderer, then VrRenderingService (vrStore), then VrService (vrEvents).
     * The playlist VrController reuses the last two.
     */
    private Provider<VrRenderer> vrProvider;

    private Provider<com.bitmovin.player.core.vr.VrRenderingService> vrStore;

    private Provider<com.bitmovin.player.core.vr.VrService> vrEvents;

    private Provider<com.bitmovin.player.core.viewport.ViewportService> vrState;

    private Provider<com.bitmovin.player.core.mediasession.MediaSessionService> mediaSessionFactory;

    private Provider<com.bitmovin.player.core.ads.AdHandlerRegistry> eventModule;

    /**
     * The next three come from StateModule. networkModule, a SessionState, is read again by the
     * playlist PlaylistController.
     */
    private Provider<PlayerState> downloadModule;

    private Provider<SessionState> networkModule;

    private Provider<SessionController> preferenceModule;

    /**
     * DefaultPlayer provider. It is the root returned by getPlayer, and its first get() triggers
     * construction of all nineteen dependencies.
     */
    private Provider<com.bitmovin.player.core.player.DefaultPlayer> playerFactory;

    /**
     * The six providers from here on are not read inside this scope's own wiring. The child scopes
     * use them: clock by LicenseKeyStore, QualityPolicy and PlaybackResumeStore; deviceInfo by
     * QualityController and MediaSourceBuilder; sharedPreferences by PlaybackResumeStore;
     * idGenerator by MetadataOutputHandler; assetManager by ExtractorSettings; dashSegmentLoader
     * by ManifestDownloader.
     */
    private Provider<com.bitmovin.player.core.util.Clock> clock;

    private Provider<com.bitmovin.player.core.util.DeviceInfo> deviceInfo;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<com.bitmovin.player.core.util.IdGenerator> idGenerator;

    private Provider<AssetManager> assetManager;

    private Provider<com.bitmovin.player.core.dash.DashSegmentLoader> dashSegmentLoader;

    /**
     * Stores nothing itself and delegates everything to initialize. No field is read before that
     * call returns.
     */
    private PlayerComponentImpl(com.bitmovin.player.core.module.AndroidModule streamModule,
        com.bitmovin.player.core.module.AdvertisingModule contextModule,
        StateModule threadModule, Context contextParam,
        PlayerConfig playerConfigParam, AdapterFactory adapterFactoryParam,
        com.bitmovin.player.core.source.SourceCreator sourceConfigProviderParam) {
      initialize(streamModule, contextModule, threadModule, contextParam, playerConfigParam, adapterFactoryParam, sourceConfigProviderParam);
    }

    /**
     * The first call builds the DefaultPlayer and, through DoubleCheck, every provider it needs.
     * Later calls return the same player.
     */
    @Override
    public Player getPlayer() {
      return playerFactory.get();
    }

    /**
     * Each call returns a new factory bound to this player. Each playlist scope created through it
     * gets its own playlist singletons but shares every player-level one.
     */
    @Override
    public PlaylistComponents.Factory factory() {
      return new PlaylistComponentsFactory(self);
    }

    /**
     * Assigns every player-level provider in dependency order. Each factory's create captures the
     * current value of the fields passed to it, so a field used before its own assignment would be
     * passed as null. Only wiring happens here: DoubleCheck defers every constructor to the first
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.bitmovin.player.core.module.AndroidModule streamModule,
        final com.bitmovin.player.core.module.AdvertisingModule contextModule,
        final StateModule threadModule, Context contextParam,
        PlayerConfig playerConfigParam, AdapterFactory adapterFactoryParam,
        com.bitmovin.player.core.source.SourceCreator sourceConfigProviderParam) {
      // The two runtime objects are wrapped as providers so they can be passed like any other
      // dependency.
      this.playerConfig = InstanceFactory.create(playerConfigParam);
      this.context = InstanceFactory.create(contextParam);
      // streamModule is the AndroidModule built in create. It supplies the looper here, and later
      // the shared preferences and asset manager.
      this.looper = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideLooperFactory.create(streamModule, context));
      // The handler must follow the looper because its factory captures the looper provider
      // assigned one line above.
      this.handler = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideHandlerFactory.create(streamModule, looper));
      this.executor = DoubleCheck.provider(com.bitmovin.player.core.event.HandlerExecutorFactory.create(handler));
      this.registry = DoubleCheck.provider(com.bitmovin.player.core.store.StateRegistryFactory.create());
      this.configStore = DoubleCheck.provider(PlayerConfigStateFactory.create(playerConfig));
      // The raw Provider casts let the generic factory signatures accept these providers. Registry
      // and configStore are both assigned above, as this call requires.
      this.store = DoubleCheck.provider(com.bitmovin.player.core.store.PlayerStoreFactory.create((Provider) registry, (Provider) configStore));
      this.sessionStore = DoubleCheck.provider(com.bitmovin.player.core.session.SessionStoreFactory.create(context, playerConfig));
      this.cacheStore = DoubleCheck.provider(com.bitmovin.player.core.cache.CacheStoreFactory.create(context, (Provider) executor));
      this.scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideScopeProviderFactory.create());
      this.adapterFactory = InstanceFactory.create(adapterFactoryParam);
      this.mediaFactory = DoubleCheck.provider(com.bitmovin.player.core.session.PlayerScopeFactory.create(scopeProvider));
      // NetworkHandler draws on six providers assigned earlier: scope, executor, adapter factory,
      // session store, cache store and PlayerScope.
      this.networkHandler = DoubleCheck.provider(com.bitmovin.player.core.network.NetworkHandlerFactory.create(scopeProvider, (Provider) executor, adapterFactory, (Provider) sessionStore, (Provider) cacheStore, (Provider) mediaFactory));
      this.metadataSource = DoubleCheck.provider(MetadataProvider.create((Provider) store));
      this.chunkSource = DoubleCheck.provider(com.bitmovin.player.core.config.RemoteConfigFactory.create(playerConfig));
      // ConfigService (chunkFactory) needs the RemoteConfig in chunkSource, so it must come after
      // it.
      this.chunkFactory = DoubleCheck.provider(com.bitmovin.player.core.config.ConfigServiceFactory.create(context, (Provider) chunkSource));
      this.bandwidthEstimator = DoubleCheck.provider(com.bitmovin.player.core.source.SourceRegistryFactory.create());
      this.cacheStoreTwo = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferSettingsFactory.create());
      // BufferConfigurator (cacheReader) wraps the BufferSettings assigned just before.
      this.cacheReader = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferConfiguratorFactory.create(cacheStoreTwo));
      this.cacheManager = DoubleCheck.provider(com.bitmovin.player.core.license.LicenseValidatorFactory.create());
      this.sourceConfigProvider = InstanceFactory.create(sourceConfigProviderParam);
      // SourceBuilder gathers eight inputs: context, store, scope, ConfigService, SourceRegistry,
      // BufferConfigurator, LicenseValidator and the caller's SourceCreator. The Factory cast fits
      // the SourceCreator's InstanceFactory to the parameter type.
      this.sourceConfigFactory = DoubleCheck.provider(com.bitmovin.player.core.source.SourceBuilderFactory.create(context, (Provider) store, scopeProvider, chunkFactory, bandwidthEstimator, cacheReader, cacheManager, (Factory) sourceConfigProvider));
      this.trackSelectorFactory = DoubleCheck.provider(com.bitmovin.player.core.trackselection.TrackSelectionConfigFactory.create());
      // TrackSelectorBuilder needs the TrackSelectionConfig from the previous line, which is why
      // these two are kept in this order.
      this.trackSelectorBuilder = DoubleCheck.provider(com.bitmovin.player.core.trackselection.TrackSelectorBuilderFactory.create((Provider) executor, (Provider) sessionStore, (Provider) trackSelectorFactory));
      // The StreamController comes from TimelineController's static create and depends on the
      // SourceBuilder, so it has to follow that assignment.
      this.loaderFactory = DoubleCheck.provider(TimelineController.create(scopeProvider, (Provider) store, (Provider) executor, (Provider) sourceConfigFactory));
      this.ratingsStore = DoubleCheck.provider(com.bitmovin.player.core.controller.ControllerRegistryFactory.create());
      this.castFactory = DoubleCheck.provider(com.bitmovin.player.core.sensor.OrientationSensorFactory.create(context, (Provider) executor));
      this.vrProvider = DoubleCheck.provider(ProvideVrRendererFactory.create());
      this.vrStore = DoubleCheck.provider(com.bitmovin.player.core.vr.VrRenderingServiceFactory.create(vrProvider));
      // VrService joins the executor, the orientation sensor and VrRenderingService. All three are
      // assigned above.
      this.vrEvents = DoubleCheck.provider(com.bitmovin.player.core.vr.VrServiceFactory.create((Provider) executor, (Provider) castFactory, (Provider) vrStore));
      this.vrState = DoubleCheck.provider(com.bitmovin.player.core.viewport.ViewportServiceFactory.create((Provider) executor));
      this.mediaSessionFactory = DoubleCheck.provider(com.bitmovin.player.core.mediasession.MediaSessionServiceFactory.create((Provider) executor));
      // contextModule is the AdvertisingModule from create. It supplies only the AdHandlerRegistry
      // that DefaultPlayer and the playlist EventDispatcher take.
      this.eventModule = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideAdHandlerRegistryFactory.create(contextModule));
      // threadModule is the StateModule. Its three providers are memoized here, so the player and
      // the playlists share one PlayerState, SessionState and SessionController.
      this.downloadModule = DoubleCheck.provider(ProvidePlayerStateFactory.create(threadModule));
      this.networkModule = DoubleCheck.provider(ProvideSessionStateFactory.create(threadModule));
      this.preferenceModule = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideSessionControllerFactory.create(threadModule));
      // DefaultPlayer takes nineteen providers and is assigned after all of them. Because each
      // input is memoized, the player holds the same instances that other consumers in this and
      // the child scopes receive.
      this.playerFactory = DoubleCheck.provider(com.bitmovin.player.core.player.DefaultPlayerFactory.create(playerConfig, handler, (Provider) executor, (Provider) store, (Provider) sessionStore, (Provider) cacheStore, (Provider) networkHandler, (Provider) metadataSource, (Provider) sourceConfigFactory, (Provider) trackSelectorBuilder, loaderFactory, ratingsStore, (Provider) vrEvents, vrState, mediaSessionFactory, eventModule, downloadModule, networkModule, (Provider) preferenceModule));
      // Assigned after the player because no provider in this scope depends on them. Child scopes
      // are created only after this constructor returns, so all six are set by the time a child
      // reads them.
      this.clock = DoubleCheck.provider(com.bitmovin.player.core.util.ClockFactory.create());
      this.deviceInfo = DoubleCheck.provider(com.bitmovin.player.core.util.DeviceInfoFactory.create(context));
      this.sharedPreferences = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideSharedPreferencesFactory.create(streamModule, context));
      this.idGenerator = DoubleCheck.provider(com.bitmovin.player.core.util.IdGeneratorFactory.create());
      this.assetManager = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideAssetManagerFactory.create(streamModule, context));
      // DashSegmentLoader reuses the TrackSelectorBuilder that the player gets.
      this.dashSegmentLoader = DoubleCheck.provider(com.bitmovin.player.core.dash.DashSegmentLoaderFactory.create((Provider) trackSelectorBuilder));
    }

  }

  /**
   * Carries the parent player scope so that each playlist scope it creates can reach the
   * player-level providers.
   */
  private static final class PlaylistComponentsFactory implements PlaylistComponents.Factory {
    private final PlayerComponentImpl playerSelf;

    private PlaylistComponentsFactory(PlayerComponentImpl playerSelf) {
      this.playerSelf = playerSelf;
    }

    /**
     * Rejects a null PlaylistConfig. It creates new PlaylistModule and SourceModule instances for
     * every playlist scope, so module-provided objects are not shared between playlists.
     */
    @Override
    public PlaylistComponents create(PlaylistConfig playlistConfig) {
      Preconditions.checkNotNull(playlistConfig);
      return new PlaylistComponentsImpl(playerSelf, new com.bitmovin.player.core.module.PlaylistModule(), new com.bitmovin.player.core.module.SourceModule(), playlistConfig);
    }
  }

  /**
   * Per-playlist scope. Its own providers are memoized once per playlist config, and it reads
   * player-level providers through playerSelf. The source scopes below read both.
   */
  private static final class PlaylistComponentsImpl implements PlaylistComponents {
    private final PlayerComponentImpl playerSelf;

    /**
     * Reference to this scope that is given to source-scope factories, so a source scope can read
     * the playlist providers.
     */
    private final PlaylistComponentsImpl playlistSelf = this;

    private Provider<PlaylistConfig> playlistConfig;

    /**
     * PlaylistState joins the player's config with this playlist's config. PlaylistStore then
     * layers it onto the single player store.
     */
    private Provider<com.bitmovin.player.core.store.PlaylistState> playlistStore;

    /**
     * The PlaylistStore held in playlistSource is the main dependency of this scope and the parent
     * store for every SourceStore created below it.
     */
    private Provider<com.bitmovin.player.core.store.PlaylistStore> playlistSource;

    /**
     * The DefaultPlaybackSession in manifestStore is what playSessionModel returns. It also feeds
     * PlaylistSources, ViewportTracker and PlaylistController.
     */
    private Provider<com.bitmovin.player.core.session.DefaultPlaybackSession> manifestStore;

    /**
     * PlaylistSources (manifestSource) depends on the store and the session. The source scope
     * reads it directly to build its quality, timeline, manifest and media providers.
     */
    private Provider<com.bitmovin.player.core.session.PlaylistSources> manifestSource;

    private Provider<com.bitmovin.player.core.config.PlaylistConfigService> chunkStore;

    private Provider<com.bitmovin.player.core.session.SourceSetup> sourceSetup;

    private Provider<com.bitmovin.player.core.metadata.MetadataAggregator> metadataAggregator;

    private Provider<com.bitmovin.player.core.drm.LicenseKeyStore> drmCache;

    private Provider<com.bitmovin.player.core.drm.DrmConfigValidator> drmAdapter;

    private Provider<com.bitmovin.player.core.drm.KeyRequestHandler> drmProvider;

    private Provider<com.bitmovin.player.core.drm.DrmService> drmSessionStore;

    private Provider<com.bitmovin.player.core.drm.DrmEventHandler> drmSettings;

    private Provider<DrmManager> drmManager;

    private Provider<MediaLoader> mediaLoader;

    private Provider<com.bitmovin.player.core.drm.DrmSessionTracker> drmSessionTracker;

    private Provider<com.bitmovin.player.core.session.SourceQueue> loaderStore;

    private Provider<PlaybackService> compositePlaybackService;

    private Provider<com.bitmovin.player.core.timeline.TimelineUpdater> sessionHelper;

    private Provider<com.bitmovin.player.core.quality.QualityController> adsHelper;

    private Provider<com.bitmovin.player.core.subtitle.SubtitleController> cueStore;

    private Provider<com.bitmovin.player.core.ads.AdScheduleValidator> adScheduleValidator;

    private Provider<com.bitmovin.player.core.adevent.AdEventHandler> adEvents;

    private Provider<com.bitmovin.player.core.adplayback.AdPlaybackTracker> trackFactory;

    private Provider<TrackSelector> trackSelector;

    private Provider<com.bitmovin.player.core.vast.VastConfig> vastRequestStore;

    private Provider<VastClient> vastClient;

    private Provider<com.bitmovin.player.core.adstate.AdStateHolder> vastStore;

    private Provider<com.bitmovin.player.core.adplayback.AdPlaybackController> trackProvider;

    private Provider<com.bitmovin.player.core.adconfig.AdConfigSource> vastFactory;

    private Provider<ErrorReporter> eventSource;

    private Provider<com.bitmovin.player.core.adloader.AdLoader> eventStore;

    private Provider<EventDispatcher> eventDispatcher;

    private Provider<com.bitmovin.player.core.ads.AdService> errorReporter;

    private Provider<com.bitmovin.player.core.quality.QualityPolicy> adsState;

    private Provider<com.bitmovin.player.core.session.CacheCleaner> cacheCleaner;

    private Provider<com.bitmovin.player.core.mediasession.MediaSessionUpdater> mediaSessionStore;

    private Provider<com.bitmovin.player.core.vr.VrController> vrBinder;

    private Provider<RequestFactory> requestFactory;

    private Provider<com.bitmovin.player.core.persistence.PlaybackResumeStore> mediaProvider;

    private Provider<com.bitmovin.player.core.viewport.ViewportController> viewportController;

    private Provider<com.bitmovin.player.core.session.BufferMonitor> sourceStore;

    private Provider<PlaybackService> playbackService;

    private Provider<DrmListener> drmListener;

    private Provider<com.bitmovin.player.core.drm.DrmPlaybackHandler> drmController;

    private Provider<TimelineSource> timelineSource;

    private Provider<com.bitmovin.player.core.drm.DrmErrorHandler> drmErrorHandler;

    private Provider<TrackController> trackController;

    private Provider<com.bitmovin.player.core.viewport.ViewportTracker> vrAdapter;

    private Provider<com.bitmovin.player.core.metadata.MetadataController> metadataController;

    private Provider<com.bitmovin.player.core.metadata.MetadataEventHandler> metadataEventHandler;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailService> thumbnailStore;

    private Provider<com.bitmovin.player.core.analytics.AnalyticsSession> analyticsStore;

    private Provider<com.bitmovin.player.core.media.MediaTrackController> adBreakStore;

    private Provider<com.bitmovin.player.core.timeline.TimelineObserver> timelineObserver;

    private Provider<SourceManager> sessionLoader;

    private Provider<ManifestParser> manifestParser;

    private Provider<PlaybackController> playbackController;

    private Provider<com.bitmovin.player.core.timeline.TimelineState> timelineState;

    private Provider<com.bitmovin.player.core.audio.AudioState> audioState;

    private Provider<com.bitmovin.player.core.session.PlaylistController> playlistController;

    private Provider<com.bitmovin.player.core.state.PlaybackStateStore> playbackStateStore;

    private Provider<com.bitmovin.player.core.util.CoroutineDispatchers> coroutineDispatchers;

    private Provider<com.bitmovin.player.core.exoplayer.RenderersConfig> renderersConfig;

    private Provider<com.bitmovin.player.core.renderer.RendererSet> rendererSet;

    private Provider<com.bitmovin.player.core.controller.ControllerBinding> ratingsStore;

    /**
     * playerSelf is assigned before initialize runs, because initialize reads player-level
     * provider fields through it.
     */
    private PlaylistComponentsImpl(PlayerComponentImpl playerSelfParam,
        com.bitmovin.player.core.module.PlaylistModule sourceModule,
        com.bitmovin.player.core.module.SourceModule streamModule, PlaylistConfig playlistConfigParam) {
      this.playerSelf = playerSelfParam;
      initialize(sourceModule, streamModule, playlistConfigParam);
    }

    /**
     * Wires this playlist's providers in dependency order, mixing its own fields with playerSelf
     * fields. Each create call must come after the providers it captures, and nothing is built
     * until a root's get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.bitmovin.player.core.module.PlaylistModule sourceModule,
        final com.bitmovin.player.core.module.SourceModule streamModule,
        PlaylistConfig playlistConfigParam) {
      this.playlistConfig = InstanceFactory.create(playlistConfigParam);
      // Builds on playerSelf.playerConfig and this playlist's config. Two playlists therefore
      // share the player config but keep separate PlaylistState objects.
      this.playlistStore = DoubleCheck.provider(PlaylistStateFactory.create(playerSelf.playerConfig, playlistConfig));
      this.playlistSource = DoubleCheck.provider(com.bitmovin.player.core.store.PlaylistStoreFactory.create(playerSelf.store, playlistStore));
      this.manifestStore = DoubleCheck.provider(com.bitmovin.player.core.session.DefaultPlaybackSessionFactory.create(playerSelf.executor, (Provider) playlistSource, playlistConfig));
      this.manifestSource = DoubleCheck.provider(com.bitmovin.player.core.session.PlaylistSourcesFactory.create((Provider) playlistSource, (Provider) manifestStore));
      this.chunkStore = DoubleCheck.provider(com.bitmovin.player.core.config.PlaylistConfigServiceFactory.create(playerSelf.store, (Provider) manifestSource));
      // SourceSetup comes from SourceLoader's static create. It needs PlaylistSources and
      // PlaylistConfigService, so it follows both.
      this.sourceSetup = DoubleCheck.provider(SourceLoader.create(playerSelf.executor, playerSelf.context, playerSelf.playerConfig, (Provider) manifestSource, playerSelf.chunkFactory, (Provider) chunkStore, playerSelf.sourceConfigFactory));
      this.metadataAggregator = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataAggregatorFactory.create((Provider) manifestSource));
      // LicenseKeyStore depends on the playlist store and on four player-level providers,
      // including clock and scope. KeyRequestHandler, DrmService and SourceManager reuse it.
      this.drmCache = DoubleCheck.provider(com.bitmovin.player.core.drm.LicenseKeyStoreFactory.create((Provider) playlistSource, playerSelf.sourceConfigFactory, playerSelf.clock, playerSelf.scopeProvider, playerSelf.playerConfig));
      this.drmAdapter = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmConfigValidatorFactory.create());
      this.drmProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.KeyRequestHandlerFactory.create(playerSelf.sourceConfigFactory, (Provider) drmCache));
      // DrmService (drmSessionStore) joins nine inputs, among them the LicenseKeyStore,
      // DrmConfigValidator and KeyRequestHandler assigned just above. Many ad, media and pipeline
      // providers below take it.
      this.drmSessionStore = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmServiceFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.executor, playerSelf.sessionStore, metadataAggregator, playerSelf.sourceConfigFactory, (Provider) drmCache, (Provider) drmAdapter, (Provider) drmProvider));
      this.drmSettings = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmEventHandlerFactory.create((Provider) playlistSource, (Provider) manifestSource, playerSelf.sourceConfigFactory));
      // DrmManager comes from DrmSession's static create, and the tracker two lines below comes
      // from DrmProvider's static create. Both are memoized here.
      this.drmManager = DoubleCheck.provider(DrmSession.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.playerConfig, playerSelf.executor));
      this.mediaLoader = DoubleCheck.provider(com.bitmovin.player.core.session.MediaLoaderFactory.create((Provider) playlistSource, (Provider) manifestSource, (Provider) drmSessionStore));
      this.drmSessionTracker = DoubleCheck.provider(DrmProvider.create((Provider) playlistSource));
      // SourceQueue (loaderStore) needs MediaLoader and the DRM session tracker. Both must be
      // assigned above it.
      this.loaderStore = DoubleCheck.provider(com.bitmovin.player.core.session.SourceQueueFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.executor, playerSelf.sessionStore, playerSelf.sourceConfigFactory, (Provider) manifestSource, (Provider) mediaLoader, (Provider) drmSessionTracker));
      // The composite PlaybackService combines SourceQueue and DrmService. AdEventHandler,
      // AdPlaybackTracker, MediaPipeline, ManifestLoader and ViewportTracker share it.
      this.compositePlaybackService = DoubleCheck.provider(CompositePlaybackServiceFactory.create(loaderStore, (Provider) drmSessionStore));
      this.sessionHelper = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineUpdaterFactory.create((Provider) playlistSource, playerSelf.executor, playerSelf.sourceConfigFactory));
      // QualityController (adsHelper) and SubtitleController (cueStore) take the same seven
      // inputs, including the player's RemoteConfig, ConfigService and handler.
      this.adsHelper = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityControllerFactory.create(playerSelf.executor, playerSelf.deviceInfo, (Provider) manifestSource, playerSelf.sessionStore, playerSelf.sourceConfigFactory, playerSelf.chunkFactory, playerSelf.chunkSource, playerSelf.handler));
      this.cueStore = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleControllerFactory.create(playerSelf.executor, (Provider) manifestSource, playerSelf.sessionStore, playerSelf.sourceConfigFactory, playerSelf.chunkFactory, playerSelf.chunkSource, playerSelf.handler));
      this.adScheduleValidator = DoubleCheck.provider(com.bitmovin.player.core.ads.AdScheduleValidatorFactory.create(playerSelf.executor));
      this.adEvents = DoubleCheck.provider(com.bitmovin.player.core.adevent.AdEventHandlerFactory.create(playerSelf.executor, (Provider) drmSessionStore, (Provider) playlistSource, playerSelf.scopeProvider, compositePlaybackService, playerSelf.handler, playerSelf.playerConfig));
      this.trackFactory = DoubleCheck.provider(com.bitmovin.player.core.adplayback.AdPlaybackTrackerFactory.create((Provider) playlistSource, playerSelf.executor, (Provider) drmSessionStore, compositePlaybackService));
      // Ad chain: TrackSelector from PlayerConfig, then VastConfig (vastRequestStore), then
      // VastClient. AdPlaybackController and AdLoader both take this one client.
      this.trackSelector = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideTrackSelectorFactory.create(playerSelf.playerConfig));
      this.vastRequestStore = DoubleCheck.provider(com.bitmovin.player.core.vast.VastConfigFactory.create(trackSelector));
      this.vastClient = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideVastClientFactory.create(vastRequestStore));
      this.vastStore = DoubleCheck.provider(com.bitmovin.player.core.adstate.AdStateHolderFactory.create());
      this.trackProvider = DoubleCheck.provider(com.bitmovin.player.core.adplayback.AdPlaybackControllerFactory.create(playerSelf.scopeProvider, (Provider) drmSessionStore, playerSelf.executor, (Provider) trackFactory, (Provider) playlistSource, vastClient, (Provider) vastStore, playerSelf.playerConfig));
      // This provider is not wrapped in DoubleCheck. Each get() goes back to the SourceModule
      // factory instead of returning a cached object.
      this.vastFactory = com.bitmovin.player.core.module.ProvideAdConfigSourceFactory.create(sourceModule);
      // ErrorReporter (eventSource) needs AdEventHandler, AdPlaybackController and AdConfigSource,
      // so it comes after all three.
      this.eventSource = DoubleCheck.provider(com.bitmovin.player.core.ads.ErrorReporterFactory.create(playerSelf.executor, playerSelf.playerConfig, (Provider) adEvents, (Provider) trackProvider, vastFactory));
      this.eventStore = DoubleCheck.provider(com.bitmovin.player.core.adloader.AdLoaderFactory.create(playerSelf.scopeProvider, vastClient, (Provider) vastStore));
      // EventDispatcher takes eleven inputs, including the player-level AdHandlerRegistry
      // (playerSelf.eventModule), the ErrorReporter and the AdLoader in eventStore.
      this.eventDispatcher = DoubleCheck.provider(com.bitmovin.player.core.ads.EventDispatcherFactory.create(playerSelf.scopeProvider, playerSelf.context, (Provider) playlistSource, playerSelf.executor, playerSelf.playerConfig, (Provider) drmSessionStore, (Provider) adScheduleValidator, playerSelf.eventModule, (Provider) eventSource, (Provider) vastStore, eventStore));
      // AdService, held in errorReporter, is built on the EventDispatcher above.
      this.errorReporter = DoubleCheck.provider(com.bitmovin.player.core.ads.AdServiceFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, (Provider) eventDispatcher));
      this.adsState = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityPolicyFactory.create(playerSelf.sourceConfigFactory, playerSelf.clock));
      this.cacheCleaner = DoubleCheck.provider(com.bitmovin.player.core.session.CacheCleanerFactory.create(playerSelf.cacheStore, playerSelf.sourceConfigFactory, (Provider) manifestSource));
      this.mediaSessionStore = DoubleCheck.provider(com.bitmovin.player.core.mediasession.MediaSessionUpdaterFactory.create((Provider) drmSessionStore));
      this.vrBinder = DoubleCheck.provider(com.bitmovin.player.core.vr.VrControllerFactory.create(playerSelf.executor, (Provider) manifestSource, playerSelf.castFactory, playerSelf.vrEvents, playerSelf.vrStore));
      // RequestFactory from MediaPipeline's static create gathers nineteen providers from both
      // scopes: DRM, playback, timeline, quality, subtitle, ad, cache, media-session and VR
      // pieces. Every one of them must be assigned before this line.
      this.requestFactory = DoubleCheck.provider(MediaPipeline.create((Provider) playlistSource, playerSelf.executor, playerSelf.sessionStore, (Provider) drmSessionStore, (Provider) drmSettings, drmManager, compositePlaybackService, (Provider) sessionHelper, (Provider) adsHelper, (Provider) cueStore, (Provider) eventDispatcher, errorReporter, (Provider) adsState, cacheCleaner, (Provider) mediaSessionStore, (Provider) vrBinder, playerSelf.vrEvents, playerSelf.chunkFactory, playerSelf.sourceConfigFactory));
      // PlaybackResumeStore (mediaProvider) is the only consumer of the player's shared
      // preferences, and it also takes the clock and PlayerScope.
      this.mediaProvider = DoubleCheck.provider(com.bitmovin.player.core.persistence.PlaybackResumeStoreFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.executor, playerSelf.adapterFactory, playerSelf.sessionStore, playerSelf.sharedPreferences, playerSelf.mediaFactory, playerSelf.clock));
      this.viewportController = DoubleCheck.provider(com.bitmovin.player.core.viewport.ViewportControllerFactory.create((Provider) playlistSource, playerSelf.sourceConfigFactory, playerSelf.executor, (Provider) manifestSource));
      this.sourceStore = DoubleCheck.provider(com.bitmovin.player.core.session.BufferMonitorFactory.create((Provider) playlistSource, playerSelf.executor, playerSelf.sourceConfigFactory));
      // Like drmListener, trackController, manifestParser, playbackController, timelineState,
      // audioState and playbackStateStore below, this comes straight from SourceModule without
      // DoubleCheck. Each get() therefore re-invokes the module factory.
      this.playbackService = com.bitmovin.player.core.module.ProvidePlaybackServiceFactory.create(streamModule);
      this.drmListener = ProvideDrmListenerFactory.create(streamModule);
      // DrmPlaybackHandler takes the unmemoized DrmListener provider, so it asks the module
      // whenever it reads that provider.
      this.drmController = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmPlaybackHandlerFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, (Provider) drmSettings, drmListener));
      // TimelineSource comes from ManifestLoader's static create and needs the composite service,
      // the module PlaybackService and DrmPlaybackHandler.
      this.timelineSource = DoubleCheck.provider(ManifestLoader.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.executor, compositePlaybackService, playbackService, (Provider) drmController));
      this.drmErrorHandler = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmErrorHandlerFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.executor, (Provider) manifestSource, playerSelf.sourceConfigFactory, (Provider) drmController));
      this.trackController = com.bitmovin.player.core.module.ProvideTrackControllerFactory.create(streamModule);
      // ViewportTracker (vrAdapter) takes both PlaybackSession and PlaylistSources, along with
      // SourceSetup and the module-provided TrackController and PlaybackService.
      this.vrAdapter = DoubleCheck.provider(com.bitmovin.player.core.viewport.ViewportTrackerFactory.create((Provider) playlistSource, (Provider) manifestStore, (Provider) manifestSource, playerSelf.executor, sourceSetup, trackController, compositePlaybackService, playbackService));
      this.metadataController = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataControllerFactory.create((Provider) manifestSource, playerSelf.metadataSource));
      this.metadataEventHandler = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataEventHandlerFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.bandwidthEstimator));
      this.thumbnailStore = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, playerSelf.executor, (Provider) manifestSource, playerSelf.sourceConfigFactory));
      this.analyticsStore = DoubleCheck.provider(com.bitmovin.player.core.analytics.AnalyticsSessionFactory.create((Provider) playlistSource, (Provider) manifestSource, playerSelf.sourceConfigFactory));
      this.adBreakStore = DoubleCheck.provider(com.bitmovin.player.core.media.MediaTrackControllerFactory.create(playerSelf.scopeProvider, (Provider) playlistSource, (Provider) manifestSource, playerSelf.executor, playerSelf.sourceConfigFactory));
      this.timelineObserver = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineObserverFactory.create((Provider) playlistSource, playerSelf.scopeProvider, (Provider) sessionHelper));
      // SourceManager (sessionLoader) reuses MediaLoader, the DRM session tracker and
      // LicenseKeyStore, so those objects are shared with the other DRM providers.
      this.sessionLoader = DoubleCheck.provider(com.bitmovin.player.core.session.SourceManagerFactory.create((Provider) playlistSource, playerSelf.playerConfig, (Provider) manifestSource, playerSelf.scopeProvider, (Provider) mediaLoader, (Provider) drmSessionTracker, (Provider) drmCache));
      this.manifestParser = com.bitmovin.player.core.module.ProvideManifestParserFactory.create(streamModule);
      this.playbackController = com.bitmovin.player.core.module.ProvidePlaybackControllerFactory.create(streamModule);
      this.timelineState = ProvideTimelineStateFactory.create(streamModule);
      this.audioState = com.bitmovin.player.core.module.ProvideAudioStateFactory.create(streamModule);
      // PlaylistController is the root that manifestController returns. It takes twenty-seven
      // providers, among them the player's SessionState in networkModule, and must therefore be
      // the last of its dependents to be assigned.
      this.playlistController = DoubleCheck.provider(com.bitmovin.player.core.session.PlaylistControllerFactory.create(playlistConfig, (Provider) playlistSource, playerSelf.executor, (Provider) manifestStore, (Provider) manifestSource, sourceSetup, requestFactory, (Provider) mediaProvider, (Provider) viewportController, sourceStore, timelineSource, drmErrorHandler, (Provider) vrAdapter, (Provider) metadataController, metadataEventHandler, (Provider) thumbnailStore, analyticsStore, adBreakStore, timelineObserver, (Provider) drmController, sessionLoader, playerSelf.networkModule, trackController, manifestParser, playbackController, timelineState, audioState));
      // The unmemoized PlaybackStateStore is not read in this scope. Every source scope passes it
      // to its pipeline.
      this.playbackStateStore = ProvidePlaybackStateStoreFactory.create(streamModule);
      // The remaining providers are used only by source scopes: CoroutineDispatchers by caption,
      // image and media-source providers; RendererSet by MediaSourceBuilder; ControllerBinding by
      // SourceAnalytics.
      this.coroutineDispatchers = DoubleCheck.provider(com.bitmovin.player.core.util.CoroutineDispatchersFactory.create());
      this.renderersConfig = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.RenderersConfigFactory.create());
      this.rendererSet = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererSetFactory.create(renderersConfig));
      // Reads the player-level ratingsStore (a ControllerRegistry) to build this scope's own
      // ratingsStore, which holds a ControllerBinding.
      this.ratingsStore = DoubleCheck.provider(com.bitmovin.player.core.controller.ControllerBindingFactory.create(playerSelf.ratingsStore, playerSelf.context, playerSelf.sessionStore, playerSelf.executor));
    }

    /**
     * Returns the memoized DefaultPlaybackSession, building it and its store chain on the first
     * call.
     */
    @Override
    public PlaybackSession playSessionModel() {
      return manifestStore.get();
    }

    /**
     * The first call constructs PlaylistController and its whole graph. Later calls return the
     * same controller.
     */
    @Override
    public ManifestController manifestController() {
      return playlistController.get();
    }

    /**
     * Each call returns a new factory bound to this playlist and its player. Every source scope
     * created through it shares this playlist's singletons.
     */
    @Override
    public PlaylistComponent.Factory factory() {
      return new PlaylistComponentFactory(playerSelf, playlistSelf);
    }

    /**
     * Carries both parent scopes so a source scope can read player- and playlist-level providers.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.Factory {
      private final PlayerComponentImpl playerSelf;

      private final PlaylistComponentsImpl playlistSelf;

      private PlaylistComponentFactory(PlayerComponentImpl playerSelf,
          PlaylistComponentsImpl playlistSelf) {
        this.playerSelf = playerSelf;
        this.playlistSelf = playlistSelf;
      }

      /**
       * Both arguments are null-checked before any provider exists. The String becomes the
       * source's sourceIdProvider, and the emitter feeds its SourceEventBus.
       */
      @Override
      public PlaylistComponent create(String periodConfig,
          com.bitmovin.player.core.event.SourceEventEmitter mediaPresentationConfig) {
        Preconditions.checkNotNull(periodConfig);
        Preconditions.checkNotNull(mediaPresentationConfig);
        return new PlaylistComponentImpl(playerSelf, playlistSelf, periodConfig, mediaPresentationConfig);
      }
    }
  }

  /**
   * Per-source scope. It memoizes providers per source id and event emitter, and its root,
   * SourcePlayback, is returned by playerStateComponent.
   */
  private static final class PlaylistComponentImpl implements PlaylistComponent {
    private final PlayerComponentImpl playerSelf;

    private final PlaylistComponentsImpl playlistSelf;

    private final PlaylistComponentImpl playlistComponentImpl = this;

    private Provider<String> sourceIdProvider;

    /**
     * SourceState is built from the source id. SourceStore then attaches it to the playlist's
     * PlaylistStore, so each source's state lives under its playlist.
     */
    private Provider<com.bitmovin.player.core.store.SourceState> sourceComponentProvider;

    private Provider<com.bitmovin.player.core.store.SourceStore> sourceStore;

    private Provider<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitter;

    /**
     * The SourceEventBus joins the caller's emitter with the player executor. Most providers in
     * this scope emit through this one bus.
     */
    private Provider<com.bitmovin.player.core.event.SourceEventBus> sourceEventBus;

    private Provider<com.bitmovin.player.core.drm.SourceDrmHandler> sourceDrmHandler;

    private Provider<com.bitmovin.player.core.session.SourceSession> sourceSession;

    private Provider<com.bitmovin.player.core.media.MediaFormatResolver> mediaFormatResolver;

    private Provider<com.bitmovin.player.core.cache.SourceCache> sourceCache;

    private Provider<com.bitmovin.player.core.quality.QualitySelector> qualitySelector;

    /**
     * TrackIdGenerator has no inputs. Since it is memoized per source scope, two sources never
     * share one generator.
     */
    private Provider<com.bitmovin.player.core.media.TrackIdGenerator> trackIdGenerator;

    private Provider<com.bitmovin.player.core.timeline.SourceTimeline> sourceTimeline;

    private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackSelector> subtitleTrackSelector;

    private Provider<com.bitmovin.player.core.audio.AudioTrackMapper> audioTrackMapper;

    private Provider<com.bitmovin.player.core.audio.AudioTrackSelector> audioTrackSelector;

    private Provider<com.bitmovin.player.core.media.MediaTrackSelector> mediaTrackSelector;

    private Provider<com.bitmovin.player.core.analytics.AnalyticsCollector> analyticsCollector;

    private Provider<com.bitmovin.player.core.metadata.MetadataDecoder> metadataDecoder;

    private Provider<com.bitmovin.player.core.metadata.MetadataOutputHandler> metadataOutputHandler;

    private Provider<com.bitmovin.player.core.media.TrackInfoMapper> trackInfoMapper;

    private Provider<com.bitmovin.player.core.analytics.SourceMediaAdapter> sourceMediaAdapter;

    private Provider<com.bitmovin.player.core.exoplayer.LoadControlSettings> loadControlSettings;

    private Provider<com.bitmovin.player.core.exoplayer.ExtractorSettings> extractorSettings;

    private Provider<WebvttParser> webvttParser;

    private Provider<com.bitmovin.player.core.webvtt.WebvttDecoder> webvttDecoder;

    private Provider<com.bitmovin.player.core.webvtt.SubtitleDecoderSelector> subtitleDecoderSelector;

    private Provider<com.bitmovin.player.core.caption.CaptionDecoderSelector> captionDecoderSelector;

    /**
     * One BaseUrlExclusionList per source, shared by BaseUrlSelector and ManifestDownloader, so
     * both see the same excluded URLs.
     */
    private Provider<BaseUrlExclusionList> baseUrlExclusionList;

    private Provider<com.bitmovin.player.core.dash.BaseUrlSelector> baseUrlSelector;

    private Provider<com.bitmovin.player.core.exoplayer.MediaSourceBuilder> mediaSourceBuilder;

    /**
     * The three thumbnail caches share one element type. They are kept apart and passed to
     * different loaders, then bundled in thumbnailCacheGroup.
     */
    private Provider<com.bitmovin.player.core.util.Cache<com.bitmovin.player.core.thumbnail.Thumbnail>> thumbnailCache;

    private Provider<com.bitmovin.player.core.util.Cache<com.bitmovin.player.core.thumbnail.Thumbnail>> imageTileCache;

    private Provider<com.bitmovin.player.core.util.Cache<com.bitmovin.player.core.thumbnail.Thumbnail>> thumbnailTrackCache;

    private Provider<com.bitmovin.player.core.util.CacheGroup<com.bitmovin.player.core.thumbnail.Thumbnail>> thumbnailCacheGroup;

    private Provider<com.bitmovin.player.core.manifest.ManifestRequestHandler> manifestRequestHandler;

    private Provider<com.bitmovin.player.core.manifest.ManifestDownloader> manifestDownloader;

    private Provider<com.bitmovin.player.core.manifest.ManifestCache> manifestCache;

    private Provider<com.bitmovin.player.core.media.PeriodTracker> periodTracker;

    private Provider<com.bitmovin.player.core.manifest.ManifestService> manifestService;

    private Provider<com.bitmovin.player.core.quality.QualityEventHandler> qualityEventHandler;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailTrackLoader> thumbnailTrackLoader;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailLoader> thumbnailLoader;

    private Provider<com.bitmovin.player.core.loading.ImageLoader> imageLoader;

    private Provider<com.bitmovin.player.core.loading.ImageDecoder> imageDecoder;

    private Provider<com.bitmovin.player.core.loading.TileLoader> tileLoader;

    private Provider<com.bitmovin.player.core.loading.TrickPlayLoader> trickPlayLoader;

    private Provider<com.bitmovin.player.core.drm.SourceDrmController> sourceDrmController;

    private Provider<com.bitmovin.player.core.controller.SourceController> sourceController;

    private Provider<com.bitmovin.player.core.analytics.SourceAnalytics> sourceAnalytics;

    private Provider<com.bitmovin.player.core.metadata.EmsgHandler> emsgHandler;

    private Provider<com.bitmovin.player.core.metadata.MetadataService> metadataService;

    private Provider<com.bitmovin.player.core.media.MediaTrackState> mediaTrackState;

    private Provider<com.bitmovin.player.core.media.MediaTrackService> mediaTrackService;

    private Provider<com.bitmovin.player.core.quality.QualityTracker> qualityTracker;

    private Provider<com.bitmovin.player.core.timeline.SeekHandler> seekHandler;

    private Provider<com.bitmovin.player.core.timeline.TimeShiftHandler> timeShiftHandler;

    private Provider<com.bitmovin.player.core.timeline.LiveEdgeTracker> liveEdgeTracker;

    private Provider<com.bitmovin.player.core.audio.AudioTrackTracker> audioTrackTracker;

    private Provider<com.bitmovin.player.core.audio.AudioQualityTracker> audioQualityTracker;

    private Provider<com.bitmovin.player.core.audio.AudioService> audioService;

    private Provider<com.bitmovin.player.core.subtitle.SubtitleTracker> subtitleTracker;

    private Provider<com.bitmovin.player.core.media.MediaService> mediaService;

    private Provider<com.bitmovin.player.core.session.SourcePlayback> playerStateProvider;

    /**
     * Both parent references are stored before initialize, which reads their provider fields.
     */
    private PlaylistComponentImpl(PlayerComponentImpl playerSelf,
        PlaylistComponentsImpl playlistSelf, String sourceIdParam,
        com.bitmovin.player.core.event.SourceEventEmitter sourceEventEmitterParam) {
      this.playerSelf = playerSelf;
      this.playlistSelf = playlistSelf;
      initialize(sourceIdParam, sourceEventEmitterParam);
    }

    /**
     * Wires this source's providers in dependency order from its own fields and both parents. As
     * in the other scopes, a provider must be assigned before it is passed on, and construction
     * waits for the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String sourceIdParam,
        final com.bitmovin.player.core.event.SourceEventEmitter sourceEventEmitterParam) {
      this.sourceIdProvider = InstanceFactory.create(sourceIdParam);
      this.sourceComponentProvider = DoubleCheck.provider(com.bitmovin.player.core.store.SourceStateFactory.create(sourceIdProvider));
      this.sourceStore = DoubleCheck.provider(com.bitmovin.player.core.store.SourceStoreFactory.create(playlistSelf.playlistSource, sourceComponentProvider));
      this.sourceEventEmitter = InstanceFactory.create(sourceEventEmitterParam);
      this.sourceEventBus = DoubleCheck.provider(ProvideSourceEventBusFactory.create(sourceEventEmitter, playerSelf.executor));
      this.sourceDrmHandler = DoubleCheck.provider(com.bitmovin.player.core.drm.SourceDrmHandlerFactory.create(playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus));
      this.sourceSession = DoubleCheck.provider(com.bitmovin.player.core.session.SourceSessionFactory.create(sourceIdProvider, sourceEventBus, (Provider) sourceStore, playlistSelf.manifestSource));
      this.mediaFormatResolver = DoubleCheck.provider(com.bitmovin.player.core.media.MediaFormatResolverFactory.create(playerSelf.sessionStore));
      this.sourceCache = DoubleCheck.provider(com.bitmovin.player.core.cache.SourceCacheFactory.create(playerSelf.context, sourceEventBus));
      // QualitySelector and SubtitleTrackSelector both need MediaFormatResolver and SourceCache,
      // so those two are assigned first.
      this.qualitySelector = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitySelectorFactory.create(sourceIdProvider, playlistSelf.manifestSource, (Provider) mediaFormatResolver, (Provider) sourceCache));
      this.trackIdGenerator = DoubleCheck.provider(com.bitmovin.player.core.media.TrackIdGeneratorFactory.create());
      this.sourceTimeline = DoubleCheck.provider(com.bitmovin.player.core.timeline.SourceTimelineFactory.create(playerSelf.playerConfig, sourceIdProvider, playlistSelf.manifestSource, (Provider) trackIdGenerator));
      this.subtitleTrackSelector = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTrackSelectorFactory.create(sourceIdProvider, playlistSelf.manifestSource, (Provider) mediaFormatResolver, (Provider) sourceCache));
      this.audioTrackMapper = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackMapperFactory.create());
      // AudioTrackSelector takes SubtitleTrackSelector and AudioTrackMapper, which is why it comes
      // after both.
      this.audioTrackSelector = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackSelectorFactory.create(sourceIdProvider, playlistSelf.manifestSource, (Provider) subtitleTrackSelector, (Provider) sourceCache, (Provider) audioTrackMapper));
      // MediaTrackSelector combines the quality, timeline and audio selectors. MediaTrackService
      // later reuses it, and so does SourceMediaAdapter.
      this.mediaTrackSelector = DoubleCheck.provider(com.bitmovin.player.core.media.MediaTrackSelectorFactory.create(sourceIdProvider, (Provider) sourceStore, (Provider) qualitySelector, (Provider) sourceTimeline, (Provider) audioTrackSelector, sourceEventBus));
      this.analyticsCollector = DoubleCheck.provider(com.bitmovin.player.core.analytics.AnalyticsCollectorFactory.create(playerSelf.sessionStore));
      this.metadataDecoder = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataDecoderFactory.create(sourceIdProvider, (Provider) sourceStore, (Provider) analyticsCollector));
      this.metadataOutputHandler = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataOutputHandlerFactory.create(sourceIdProvider, (Provider) sourceStore, playerSelf.scopeProvider, (Provider) metadataDecoder, playerSelf.sourceConfigFactory, sourceEventBus, playerSelf.idGenerator));
      this.trackInfoMapper = DoubleCheck.provider(com.bitmovin.player.core.media.TrackInfoMapperFactory.create(sourceIdProvider, (Provider) sourceStore, (Provider) audioTrackMapper));
      // SourceMediaAdapter takes ten providers, including the source session, track selector,
      // metadata output handler and track-info mapper assigned above. ManifestService and the
      // pipeline share it.
      this.sourceMediaAdapter = DoubleCheck.provider(com.bitmovin.player.core.analytics.SourceMediaAdapterFactory.create(sourceIdProvider, playerSelf.scopeProvider, (Provider) sourceStore, playerSelf.sourceConfigFactory, (Provider) sourceSession, (Provider) mediaTrackSelector, (Provider) metadataOutputHandler, (Provider) trackInfoMapper, playerSelf.chunkFactory, sourceEventBus));
      this.loadControlSettings = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.LoadControlSettingsFactory.create());
      this.extractorSettings = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.ExtractorSettingsFactory.create(playerSelf.assetManager, playerSelf.scopeProvider));
      this.webvttParser = DoubleCheck.provider(ProvideWebvttParserFactory.create());
      this.webvttDecoder = DoubleCheck.provider(com.bitmovin.player.core.webvtt.WebvttDecoderFactory.create(webvttParser));
      this.subtitleDecoderSelector = DoubleCheck.provider(com.bitmovin.player.core.webvtt.SubtitleDecoderSelectorFactory.create((Provider) extractorSettings, (Provider) webvttDecoder, (Provider) sourceCache));
      // CaptionDecoderSelector uses the playlist's CoroutineDispatchers. That provider is assigned
      // at the end of the playlist initialize, which finishes before any source scope exists.
      this.captionDecoderSelector = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionDecoderSelectorFactory.create(playerSelf.scopeProvider, (Provider) extractorSettings, (Provider) sourceCache, playlistSelf.coroutineDispatchers));
      this.baseUrlExclusionList = DoubleCheck.provider(ProvideBaseUrlExclusionListFactory.create());
      this.baseUrlSelector = DoubleCheck.provider(com.bitmovin.player.core.dash.BaseUrlSelectorFactory.create(baseUrlExclusionList));
      // MediaSourceBuilder draws on all three scopes: the player's config, SourceBuilder and
      // DeviceInfo, the playlist's PlaylistSources, RendererSet and dispatchers, and this source's
      // store, caches and decoder selectors.
      this.mediaSourceBuilder = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.MediaSourceBuilderFactory.create(sourceIdProvider, playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus, playlistSelf.manifestSource, playerSelf.playerConfig, playerSelf.sourceConfigFactory, playerSelf.deviceInfo, (Provider) sourceCache, (Provider) loadControlSettings, subtitleDecoderSelector, captionDecoderSelector, playlistSelf.rendererSet, playlistSelf.coroutineDispatchers, (Provider) baseUrlSelector));
      this.thumbnailCache = DoubleCheck.provider(ProvideThumbnailCacheFactory.create());
      this.imageTileCache = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideImageTileCacheFactory.create());
      this.thumbnailTrackCache = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideThumbnailTrackCacheFactory.create());
      // Groups the three thumbnail caches assigned just above. The pipeline receives the group,
      // while the individual caches go to their own loaders.
      this.thumbnailCacheGroup = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideThumbnailCacheGroupFactory.create(thumbnailCache, imageTileCache, (Provider) thumbnailTrackCache));
      this.manifestRequestHandler = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestRequestHandlerFactory.create(playerSelf.context, playerSelf.sessionStore, playerSelf.cacheManager));
      // ManifestDownloader takes the player's DashSegmentLoader together with this source's
      // AnalyticsCollector, exclusion list and event bus.
      this.manifestDownloader = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestDownloaderFactory.create(playerSelf.sessionStore, playerSelf.dashSegmentLoader, analyticsCollector, baseUrlExclusionList, sourceEventBus));
      this.manifestCache = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestCacheFactory.create((Provider) sourceCache, playerSelf.sourceConfigFactory));
      this.periodTracker = DoubleCheck.provider(com.bitmovin.player.core.media.PeriodTrackerFactory.create(sourceIdProvider, (Provider) sourceStore, sourceEventBus));
      // ManifestService takes nine inputs: the request handler, downloader, cache and period
      // tracker assigned just above, the source media adapter, and player and playlist providers.
      this.manifestService = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestServiceFactory.create(sourceIdProvider, playerSelf.playerConfig, playerSelf.handler, playlistSelf.manifestSource, (Provider) sourceMediaAdapter, (Provider) manifestRequestHandler, (Provider) manifestDownloader, (Provider) manifestCache, periodTracker));
      this.qualityEventHandler = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityEventHandlerFactory.create(playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus));
      this.thumbnailTrackLoader = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailTrackLoaderFactory.create(playerSelf.scopeProvider, sourceIdProvider, (Provider) sourceStore, sourceEventBus, playerSelf.sourceConfigFactory, thumbnailTrackCache));
      this.thumbnailLoader = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailLoaderFactory.create(sourceIdProvider, playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus, playerSelf.sourceConfigFactory, thumbnailCache));
      this.imageLoader = DoubleCheck.provider(com.bitmovin.player.core.loading.ImageLoaderFactory.create(playlistSelf.coroutineDispatchers));
      this.imageDecoder = DoubleCheck.provider(com.bitmovin.player.core.loading.ImageDecoderFactory.create());
      // TileLoader combines ImageLoader and ImageDecoder. TrickPlayLoader then pairs it with the
      // image-tile cache.
      this.tileLoader = DoubleCheck.provider(com.bitmovin.player.core.loading.TileLoaderFactory.create((Provider) imageLoader, (Provider) imageDecoder));
      this.trickPlayLoader = DoubleCheck.provider(com.bitmovin.player.core.loading.TrickPlayLoaderFactory.create(sourceIdProvider, playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus, playerSelf.sourceConfigFactory, imageTileCache, (Provider) tileLoader, (Provider) sourceCache));
      this.sourceDrmController = DoubleCheck.provider(com.bitmovin.player.core.drm.SourceDrmControllerFactory.create(sourceIdProvider, (Provider) sourceStore, sourceEventBus, playerSelf.sourceConfigFactory));
      this.sourceController = DoubleCheck.provider(com.bitmovin.player.core.controller.SourceControllerFactory.create(sourceIdProvider, playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus, playerSelf.sourceConfigFactory));
      // SourceAnalytics takes the playlist's ControllerBinding (playlistSelf.ratingsStore), not
      // the player-level ControllerRegistry.
      this.sourceAnalytics = DoubleCheck.provider(com.bitmovin.player.core.analytics.SourceAnalyticsFactory.create(sourceIdProvider, playerSelf.playerConfig, playlistSelf.playlistSource, playlistSelf.manifestSource, playlistSelf.ratingsStore, sourceEventBus));
      this.emsgHandler = DoubleCheck.provider(com.bitmovin.player.core.metadata.EmsgHandlerFactory.create(sourceIdProvider, (Provider) sourceStore, playerSelf.bandwidthEstimator));
      // MetadataService wraps EmsgHandler, which reads the player-wide SourceRegistry in
      // bandwidthEstimator.
      this.metadataService = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataServiceFactory.create((Provider) sourceStore, (Provider) emsgHandler));
      this.mediaTrackState = DoubleCheck.provider(com.bitmovin.player.core.media.MediaTrackStateFactory.create(sourceIdProvider, (Provider) sourceStore));
      this.mediaTrackService = DoubleCheck.provider(com.bitmovin.player.core.media.MediaTrackServiceFactory.create(sourceIdProvider, (Provider) sourceStore, (Provider) mediaTrackSelector, playerSelf.sourceConfigFactory));
      this.qualityTracker = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityTrackerFactory.create((Provider) sourceStore, sourceEventBus, playerSelf.chunkFactory, playerSelf.scopeProvider));
      this.seekHandler = DoubleCheck.provider(com.bitmovin.player.core.timeline.SeekHandlerFactory.create(playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus));
      this.timeShiftHandler = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimeShiftHandlerFactory.create((Provider) sourceStore, sourceEventBus, playerSelf.chunkFactory, playerSelf.scopeProvider));
      this.liveEdgeTracker = DoubleCheck.provider(com.bitmovin.player.core.timeline.LiveEdgeTrackerFactory.create(sourceIdProvider, (Provider) sourceStore, playerSelf.scopeProvider));
      this.audioTrackTracker = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackTrackerFactory.create(playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus));
      this.audioQualityTracker = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioQualityTrackerFactory.create(playerSelf.scopeProvider, (Provider) sourceStore, sourceEventBus));
      this.audioService = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioServiceFactory.create((Provider) sourceStore, playerSelf.chunkFactory, playerSelf.scopeProvider));
      this.subtitleTracker = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTrackerFactory.create(sourceIdProvider, (Provider) sourceStore, playerSelf.scopeProvider));
      this.mediaService = DoubleCheck.provider(com.bitmovin.player.core.media.MediaServiceFactory.create(sourceIdProvider, playerSelf.scopeProvider, playlistSelf.manifestSource, (Provider) sourceStore, sourceEventBus, playerSelf.sourceConfigFactory));
      // SourcePlayback comes from PipelineFactory's static create. It takes thirty-one providers,
      // including the playlist's unmemoized PlaybackStateStore, so it is assigned last and is the
      // root of this scope.
      this.playerStateProvider = DoubleCheck.provider(PipelineFactory.create(playerSelf.sourceConfigFactory, (Provider) sourceStore, playlistSelf.playbackStateStore, sourceDrmHandler, (Provider) sourceMediaAdapter, (Provider) mediaSourceBuilder, thumbnailCacheGroup, (Provider) manifestService, qualityEventHandler, thumbnailTrackLoader, (Provider) thumbnailLoader, (Provider) trickPlayLoader, sourceDrmController, (Provider) sourceController, (Provider) sourceAnalytics, analyticsCollector, (Provider) metadataService, periodTracker, (Provider) mediaTrackState, mediaTrackService, qualityTracker, seekHandler, timeShiftHandler, liveEdgeTracker, (Provider) audioTrackMapper, audioTrackTracker, audioQualityTracker, audioService, subtitleTracker, (Provider) sourceCache, mediaService));
    }

    /**
     * The first call builds the SourcePlayback and every source provider it needs. Later calls
     * return the cached instance.
     */
    @Override
    public com.bitmovin.player.core.session.SourcePlayback playerStateComponent() {
      return playerStateProvider.get();
    }
  }
}
