/*
 * Builds the dependency graph for a player in three nested levels: one PlayerComponentImpl per
 * player, any number of PlaylistComponentImpl objects made from it through a(), and any number of
 * SourceComponentImpl objects made from each playlist component for a given source id and
 * executor. Each level wires its providers once in its initialize method and reads the provider
 * fields of its parent levels directly. Objects made at a parent level are therefore shared by
 * every child, while objects made at a child level stay private to that child. Almost every
 * provider is wrapped in DoubleCheck, so an object is built on the first get() and then reused for
 * the life of its component. Construction starts at factory(); the entry points are getPlayer at
 * the player level, b and c at the playlist level, and a at the source level.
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
import com.bitmovin.player.core.b.g0;
import com.bitmovin.player.core.b.w;
import com.bitmovin.player.core.b.y;
import com.bitmovin.player.core.c.u;
import com.bitmovin.player.core.j.s;
import com.bitmovin.player.core.j.t;
import com.bitmovin.player.core.k.a1;
import com.bitmovin.player.core.k.h0;
import com.bitmovin.player.core.k.r0;
import com.bitmovin.player.core.k.v;
import com.bitmovin.player.core.k.w0;
import com.bitmovin.player.core.l.b0;
import com.bitmovin.player.core.l.d1;
import com.bitmovin.player.core.l.e0;
import com.bitmovin.player.core.l.f1;
import com.bitmovin.player.core.l.j0;
import com.bitmovin.player.core.l.k0;
import com.bitmovin.player.core.l.n0;
import com.bitmovin.player.core.l.p0;
import com.bitmovin.player.core.l.q0;
import com.bitmovin.player.core.l.s0;
import com.bitmovin.player.core.l.t0;
import com.bitmovin.player.core.l.u0;
import com.bitmovin.player.core.l.v0;
import com.bitmovin.player.core.l.y0;
import com.bitmovin.player.core.t.m0;
import com.bitmovin.player.core.t.o0;
import com.bitmovin.player.core.t.x;
import com.bitmovin.player.core.t.z;
import com.bitmovin.player.core.di.j;
import com.bitmovin.player.core.di.o;
import com.bitmovin.player.core.di.r;
import com.bitmovin.player.core.y.a0;
import com.bitmovin.player.core.y.b1;
import com.bitmovin.player.core.y.c0;
import com.bitmovin.player.core.y.c1;
import com.bitmovin.player.core.y.d0;
import com.bitmovin.player.core.y.e1;
import com.bitmovin.player.core.y.f0;
import com.bitmovin.player.core.y.i0;
import com.bitmovin.player.core.y.k1;
import com.bitmovin.player.core.y.l0;
import com.bitmovin.player.core.y.l1;
import com.bitmovin.player.core.y.p1;
import com.bitmovin.player.core.y.r1;
import com.bitmovin.player.core.y.x0;
import com.bitmovin.vastclient.internal.VastClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger wiring for the player, playlist and source scopes.
 */
public final class PlayerComponent {
    /**
     * Each call returns a new factory, and every graph built through it is independent, so two
     * players built this way share no provider and no cached object.
     */
    public static o.a factory() {
        return new PlayerComponentFactoryImpl();
    }

    /**
     * Checks the four inputs and creates a fresh set of the three module objects for every graph,
     * so module objects are never shared between players.
     */
    private static final class PlayerComponentFactoryImpl implements o.a {
        @Override
        public o a(Context context, PlayerConfig config, b0 adapterFactory,
                com.bitmovin.player.core.b0.g sourceConfig) {
            // Each argument is required: a null one fails here with a NullPointerException before
            // any provider is wired, instead of surfacing later on the first get() that needs it.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(adapterFactory);
            Preconditions.checkNotNull(sourceConfig);
            // The three objects created here reach initialize as androidModule, adModule and
            // playbackModule and are used only there; the caller supplies only context, config,
            // adapterFactory and sourceConfig.
            return new PlayerComponentImpl(new com.bitmovin.player.core.y.g(), new com.bitmovin.player.core.y.a(),
                    new a0(), context, config, adapterFactory, sourceConfig);
        }
    }

    /**
     * Holds the player-level providers. The fields are private, but the other nested classes of
     * PlayerComponent can still read them, and they do so when wiring the playlist and source
     * levels. Any object cached here is therefore one shared instance across every playlist and
     * source built from this component.
     */
    private static final class PlayerComponentImpl implements o {
        private Provider<p0> timelineControllerProvider;
        private Provider<com.bitmovin.player.core.z.j> trackRegistryProvider;
        private Provider<com.bitmovin.player.core.c2.c> motionSensorProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.a2.l> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.core.a2.f> vrControllerProvider;
        private Provider<com.bitmovin.player.core.v1.e> playbackTimeProvider;
        private Provider<com.bitmovin.player.core.z0.b> bufferServiceProvider;
        private Provider<com.bitmovin.player.core.b.k> adLoaderProvider;
        private Provider<a1> playbackHandlerProvider;
        private Provider<h0> trackServiceProvider;
        private Provider<r0> playerStateServiceProvider;
        private Provider<com.bitmovin.player.core.a.b> playerProvider;
        private Provider<com.bitmovin.player.core.x1.k> systemClockProvider;
        private Provider<com.bitmovin.player.core.x1.e> deviceInfoProvider;
        private Provider<com.bitmovin.player.core.x1.o> imaComponentFactoryProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<com.bitmovin.player.core.n0.f> rendererCapabilitiesProvider;
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.a0.f> handlerExecutorProvider;
        private Provider<com.bitmovin.player.core.o.i> storeRegistryProvider;
        private Provider<com.bitmovin.player.core.o.r> playerStateProvider;
        private Provider<com.bitmovin.player.core.o.d> playerStoreProvider;
        private Provider<com.bitmovin.player.core.l.b> playerEnvironmentProvider;
        private Provider<com.bitmovin.player.core.v.a> playerResourcesProvider;
        private Provider<ScopeProvider> scopeProviderProvider;
        private Provider<b0> adapterFactoryProvider;
        private Provider<com.bitmovin.player.core.l.d> playerLifecycleProvider;
        private Provider<com.bitmovin.player.core.n.a> playerSessionProvider;
        private Provider<s> metadataSourceProvider;
        private Provider<com.bitmovin.player.core.u0.a.b> chunkSourceProvider;
        private Provider<com.bitmovin.player.core.u0.c> chunkFactoryProvider;
        private Provider<com.bitmovin.player.core.b0.b> bandwidthEstimatorProvider;
        private Provider<com.bitmovin.player.core.c0.c> cacheStoreProvider;
        private Provider<com.bitmovin.player.core.c0.a> cacheReaderProvider;
        private Provider<com.bitmovin.player.core.v0.a> deviceCapabilitiesProvider;
        private Provider<com.bitmovin.player.core.b0.g> sourceConfigProvider;
        private Provider<com.bitmovin.player.core.b0.e> dataSourceFactoryProvider;
        private Provider<com.bitmovin.player.core.u.e> renderingConfigProvider;
        private Provider<com.bitmovin.player.core.u.b> rendererFactoryProvider;
        /**
         * Always the same object as this; it gives a() a named reference to hand the parent graph
         * to PlaylistComponentFactoryImpl.
         */
        private final PlayerComponentImpl playerComponent = this;

        /**
         * The first call builds the player and, through it, every player-level dependency it
         * needs; later calls return the same cached instance.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * Private, so instances are made only by PlayerComponentFactoryImpl, which has already
         * null-checked the inputs. All wiring happens in initialize, so every provider field is
         * assigned once the constructor returns.
         */
        private PlayerComponentImpl(com.bitmovin.player.core.y.g androidModule, com.bitmovin.player.core.y.a adModule,
                a0 playbackModule, Context context, PlayerConfig config, b0 adapterFactory,
                com.bitmovin.player.core.b0.g sourceConfig) {
            initialize(androidModule, adModule, playbackModule, context, config, adapterFactory, sourceConfig);
        }

        /**
         * Each call returns a new factory bound to this player graph; playlist components built
         * through different calls still share every player-level provider.
         */
        @Override
        public j.a a() {
            return new PlaylistComponentFactoryImpl(playerComponent);
        }

        /**
         * Wires providers in dependency order. A field must be assigned before it is passed to a
         * later factory, because Java passes its current value, and a field passed too early would
         * reach that factory as null. Nothing in this method calls get(), so no object is
         * constructed here; objects are built on demand, starting from getPlayer or from a child
         * component.
         */
        private void initialize(com.bitmovin.player.core.y.g androidModule, com.bitmovin.player.core.y.a adModule,
                a0 playbackModule, Context context, PlayerConfig config, b0 adapterFactory,
                com.bitmovin.player.core.b0.g sourceConfig) {
            // The caller's config and context are wrapped as they are, so every dependant receives
            // the very instance passed to the factory.
            this.playerConfigProvider = InstanceFactory.create(config);
            this.contextProvider = InstanceFactory.create(context);
            // These three form a chain: the looper is made from the context through androidModule,
            // the handler from that looper, and the executor from that handler. Reordering them
            // would pass an unassigned field down the chain. handlerExecutorProvider is then
            // passed to many factories at all three levels.
            this.looperProvider = DoubleCheck.provider(com.bitmovin.player.core.y.j.a(androidModule, contextProvider));
            this.handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.i.a(androidModule, looperProvider));
            this.handlerExecutorProvider = DoubleCheck.provider(com.bitmovin.player.core.a0.g.a(handlerProvider));
            // Has no inputs and, being wrapped in DoubleCheck, yields one instance per player
            // graph; it must be assigned before playerStoreProvider, which takes it.
            this.storeRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.o.k.a());
            this.playerStateProvider = DoubleCheck.provider(e1.a(playerConfigProvider));
            // Combines the registry with the player state. The raw Provider casts switch off
            // generic type checking for these arguments, so if a provider's type changes, the
            // factory's parameter must be matched by hand, and a mismatch shows up only at
            // runtime. The playlist level builds its store on this provider, and the source level
            // builds on the playlist store.
            this.playerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.o.e.a((Provider) storeRegistryProvider,
                    (Provider) playerStateProvider));
            // Depends on both context and config, so it must follow their InstanceFactory
            // wrappers; it is passed to many later factories at the player, playlist and source
            // levels.
            this.playerEnvironmentProvider = DoubleCheck.provider(com.bitmovin.player.core.l.c.a(contextProvider,
                    playerConfigProvider));
            // Needs handlerExecutorProvider, which is one reason the looper, handler and executor
            // chain is wired first.
            this.playerResourcesProvider = DoubleCheck.provider(com.bitmovin.player.core.v.b.a(contextProvider,
                    (Provider) handlerExecutorProvider));
            // Has no inputs and is passed to many factories at all three levels, so every
            // dependant in one player graph receives the same object from it.
            this.scopeProviderProvider = DoubleCheck.provider(com.bitmovin.player.core.y.n.a());
            // The caller's adapterFactory is wrapped directly; it feeds playerSessionProvider here
            // and playlistPersistenceProvider at the playlist level.
            this.adapterFactoryProvider = InstanceFactory.create(adapterFactory);
            // Built from scopeProviderProvider, so it must come after it; the playlist level
            // passes it to playlistPersistenceProvider as well.
            this.playerLifecycleProvider = DoubleCheck.provider(com.bitmovin.player.core.l.f.a(scopeProviderProvider));
            // Takes six providers, all assigned above; in this file only playerProvider reads it.
            this.playerSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.n.c.a(scopeProviderProvider,
                    (Provider) handlerExecutorProvider, adapterFactoryProvider, (Provider) playerEnvironmentProvider,
                    (Provider) playerResourcesProvider, (Provider) playerLifecycleProvider));
            // Reads only the player store; the playlist level passes it on to
            // metadataServiceProvider.
            this.metadataSourceProvider = DoubleCheck.provider(t.a((Provider) playerStoreProvider));
            // Built from the config alone. It feeds chunkFactoryProvider here, and both are passed
            // to each playlist's video and audio quality services.
            this.chunkSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(playerConfigProvider));
            this.chunkFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(contextProvider,
                    (Provider) chunkSourceProvider));
            // Has no inputs; dataSourceFactoryProvider, metadataReporterProvider and each source's
            // bandwidthMetadataProvider all take it, so they all receive one instance per player
            // graph.
            this.bandwidthEstimatorProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.c.a());
            // cacheStoreProvider must be assigned before cacheReaderProvider, which reads it.
            this.cacheStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.c0.d.a());
            this.cacheReaderProvider = DoubleCheck.provider(com.bitmovin.player.core.c0.b.a(cacheStoreProvider));
            // Has no inputs; it is read here by dataSourceFactoryProvider and at the source level
            // by manifestLoaderProvider.
            this.deviceCapabilitiesProvider = DoubleCheck.provider(com.bitmovin.player.core.v0.b.a());
            // Wrapped like context and config, then passed to dataSourceFactoryProvider with a
            // cast to Factory, which the object returned by InstanceFactory.create already is.
            this.sourceConfigProvider = InstanceFactory.create(sourceConfig);
            // Collects eight earlier providers, so all of them must be assigned first. Most
            // playlist and source services that follow take this provider as an input, so they all
            // share one instance per player graph.
            this.dataSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.f.a(contextProvider,
                    (Provider) playerStoreProvider, scopeProviderProvider, chunkFactoryProvider, bandwidthEstimatorProvider,
                    cacheReaderProvider, deviceCapabilitiesProvider, (Factory) sourceConfigProvider));
            // Has no inputs and is read only by rendererFactoryProvider.
            this.renderingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.u.f.a());
            // The renderer factory feeds playerProvider and rendererCapabilitiesProvider later in
            // this method; since it is cached, both receive the same renderer factory object.
            this.rendererFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.u.c.a(
                    (Provider) handlerExecutorProvider, (Provider) playerEnvironmentProvider,
                    (Provider) renderingConfigProvider));
            // Needs the player store, the executor and the data-source factory, so it can only be
            // wired after all three; only playerProvider reads it.
            this.timelineControllerProvider = DoubleCheck.provider(q0.a(scopeProviderProvider,
                    (Provider) playerStoreProvider, (Provider) handlerExecutorProvider,
                    (Provider) dataSourceFactoryProvider));
            // Has no inputs; the playlist level passes it to trackRegistryServiceProvider, so
            // every playlist built from this player reads the same object.
            this.trackRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.z.l.a());
            // Must be assigned before vrControllerProvider, which takes it; each playlist's
            // vrServiceProvider also reads it directly.
            this.motionSensorProvider = DoubleCheck.provider(com.bitmovin.player.core.c2.d.a(contextProvider,
                    (Provider) handlerExecutorProvider));
            // vrRendererProvider feeds vrRendererHolderProvider, which in turn feeds
            // vrControllerProvider, so these three must stay in this order.
            this.vrRendererProvider = DoubleCheck.provider(r1.a());
            this.vrRendererHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.m.a(vrRendererProvider));
            this.vrControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.g.a(
                    (Provider) handlerExecutorProvider, (Provider) motionSensorProvider,
                    (Provider) vrRendererHolderProvider));
            // Needs only the executor; like bufferServiceProvider below, it is passed straight to
            // playerProvider.
            this.playbackTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.f.a(
                    (Provider) handlerExecutorProvider));
            this.bufferServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.z0.c.a(
                    (Provider) handlerExecutorProvider));
            // These four come from the module objects created for each graph. Each is still
            // wrapped in DoubleCheck, so it yields one instance per player graph. adLoaderProvider
            // is also read by each playlist's IMA ads handler and ad manager.
            this.adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.y.b.a(adModule));
            this.playbackHandlerProvider = DoubleCheck.provider(d0.a(playbackModule));
            this.trackServiceProvider = DoubleCheck.provider(c0.a(playbackModule));
            this.playerStateServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.y.b0.a(playbackModule));
            // The entry point's own provider takes nineteen providers, so it has to come after
            // every one of them; getPlayer returns whatever this builds. It receives both
            // handlerProvider and handlerExecutorProvider, that is, the raw Handler as well as the
            // executor made from it.
            this.playerProvider = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(playerConfigProvider,
                    handlerProvider, (Provider) handlerExecutorProvider, (Provider) playerStoreProvider,
                    (Provider) playerEnvironmentProvider, (Provider) playerResourcesProvider,
                    (Provider) playerSessionProvider, (Provider) metadataSourceProvider,
                    (Provider) dataSourceFactoryProvider, (Provider) rendererFactoryProvider, timelineControllerProvider,
                    trackRegistryProvider, (Provider) vrControllerProvider, playbackTimeProvider, bufferServiceProvider,
                    adLoaderProvider, playbackHandlerProvider, trackServiceProvider,
                    (Provider) playerStateServiceProvider));
            // The providers from here to the end of the method are not inputs to playerProvider;
            // the playlist and source levels read them directly from this component.
            this.systemClockProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.l.a());
            // deviceInfoProvider is read by each playlist's video quality service and by each
            // source's subtitle service.
            this.deviceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.g.a(contextProvider));
            // Has no inputs; it is read by each playlist's imaAdsHandlerProvider and by each
            // source's metadataOutputProvider.
            this.imaComponentFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.q.a());
            // Both come from the context through androidModule. sharedPreferencesProvider is read
            // only by playlistPersistenceProvider, and assetManagerProvider only by each source's
            // subtitleFontProvider.
            this.sharedPreferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.y.k.a(androidModule,
                    contextProvider));
            this.assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(androidModule,
                    contextProvider));
            // Depends on rendererFactoryProvider, so it receives the same renderer factory
            // instance as playerProvider; each source's manifestParserProvider reads it.
            this.rendererCapabilitiesProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a(
                    (Provider) rendererFactoryProvider));
        }
    }

    /**
     * Holds the providers for one playlist. Its DoubleCheck providers cache per instance, so two
     * playlists made from one player each get their own playlist store and services, while sharing
     * every player-level object they read through playerComponent.
     */
    private static final class PlaylistComponentImpl implements j {
        private Provider<u> adTagConfigProvider;
        private Provider<com.bitmovin.player.core.d.a> vastLoaderConfigProvider;
        private Provider<VastClient> vastClientProvider;
        private Provider<com.bitmovin.player.core.i.h> adEventRelayProvider;
        private Provider<com.bitmovin.player.core.c.p> adBreakSchedulerProvider;
        private Provider<g0> adConfigProvider;
        private Provider<com.bitmovin.player.core.g.j> imaEventHandlerProvider;
        private Provider<com.bitmovin.player.core.g.f> imaAdLoaderProvider;
        private Provider<com.bitmovin.player.core.g.l> imaSettingsProvider;
        private Provider<com.bitmovin.player.core.g.d0> imaMainContentObserverProvider;
        private Provider<com.bitmovin.player.core.g.n> imaAdsHandlerProvider;
        private Provider<w> adPlayerSelectorProvider;
        private Provider<com.bitmovin.player.core.e.a> vastAdLoaderProvider;
        private Provider<y> adManagerProvider;
        private Provider<com.bitmovin.player.core.b.q> adStateObserverProvider;
        private Provider<com.bitmovin.player.core.i1.j> bitrateEstimatorProvider;
        private Provider<com.bitmovin.player.core.l.r> mediaItemFactoryProvider;
        private Provider<com.bitmovin.player.core.z0.d> bufferObserverProvider;
        private Provider<com.bitmovin.player.core.a2.b> vrServiceProvider;
        private Provider<e0> playbackServiceProvider;
        private Provider<com.bitmovin.player.core.m.a> playlistPersistenceProvider;
        private Provider<com.bitmovin.player.core.v1.c> playbackRateServiceProvider;
        private Provider<com.bitmovin.player.core.l.u> loadingStateProvider;
        private Provider<u0> sourceOverrideProvider;
        private Provider<z> timelineOverrideProvider;
        private Provider<com.bitmovin.player.core.t.e> timelineObserverProvider;
        private Provider<s0> sourceTransitionProvider;
        private Provider<com.bitmovin.player.core.t.c0> timeUpdateServiceProvider;
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<w0> playbackOverrideProvider;
        private Provider<com.bitmovin.player.core.o.o> playlistStateProvider;
        private Provider<com.bitmovin.player.core.v1.a> playbackSpeedServiceProvider;
        private Provider<com.bitmovin.player.core.o.b> playlistStoreProvider;
        private Provider<com.bitmovin.player.core.j.q> metadataServiceProvider;
        private Provider<com.bitmovin.player.core.l.o> playlistApiProvider;
        private Provider<com.bitmovin.player.core.j.g> metadataReporterProvider;
        private Provider<com.bitmovin.player.core.l.m> sourceRegistryProvider;
        private Provider<com.bitmovin.player.core.j1.d> captionServiceProvider;
        private Provider<com.bitmovin.player.core.u0.e> segmentPreloaderProvider;
        private Provider<com.bitmovin.player.core.l0.a> thumbnailServiceProvider;
        private Provider<com.bitmovin.player.core.l.h0> mediaSourceBuilderProvider;
        private Provider<com.bitmovin.player.core.a1.a0> audioTrackServiceProvider;
        private Provider<com.bitmovin.player.core.j.a> metadataAggregatorProvider;
        private Provider<com.bitmovin.player.core.d1.i> textTrackObserverProvider;
        private Provider<com.bitmovin.player.core.t.a> positionTrackerProvider;
        private Provider<k0> sourceLoaderProvider;
        private Provider<com.bitmovin.player.core.t.c> positionClockProvider;
        private Provider<y0> sourceEventOverrideProvider;
        private Provider<com.bitmovin.player.core.t.g> positionSyncProvider;
        private Provider<v> playbackEventOverrideProvider;
        private Provider<com.bitmovin.player.core.t.i> timelineServiceProvider;
        private Provider<com.bitmovin.player.core.d1.o> textTrackOverrideProvider;
        private Provider<com.bitmovin.player.core.t.u> seekServiceProvider;
        private Provider<com.bitmovin.player.core.b1.l> videoTrackOverrideProvider;
        private Provider<m0> timeShiftServiceProvider;
        private Provider<com.bitmovin.player.core.l.i> playlistControllerProvider;
        private Provider<n0> sourceSwitcherProvider;
        private Provider<com.bitmovin.player.core.k.t> playbackTrackOverrideProvider;
        private Provider<com.bitmovin.player.core.t.w> liveEdgeServiceProvider;
        private Provider<com.bitmovin.player.core.x1.h> backgroundExecutorProvider;
        private Provider<com.bitmovin.player.core.l.c0> sourceCoordinatorProvider;
        private Provider<com.bitmovin.player.core.e1.a> subtitleParserRegistryProvider;
        private Provider<u0> activeSourceProvider;
        private Provider<com.bitmovin.player.core.f1.a> subtitleDecoderFactoryProvider;
        private Provider<com.bitmovin.player.core.d1.d> textTrackServiceProvider;
        private Provider<com.bitmovin.player.core.z.f> trackRegistryServiceProvider;
        private Provider<com.bitmovin.player.core.i1.c> videoQualityServiceProvider;
        private Provider<com.bitmovin.player.core.c1.f> audioQualityServiceProvider;
        private Provider<com.bitmovin.player.core.b.s> adViewStateProvider;
        private Provider<com.bitmovin.player.core.h.b> adScheduleProvider;
        private Provider<com.bitmovin.player.core.c.r> adBreakResolverProvider;
        /**
         * Same object as this; a() passes it to each SourceComponentFactoryImpl so that source
         * components can read this playlist's providers.
         */
        private final PlaylistComponentImpl playlistComponent = this;
        /**
         * The parent graph. Every player-level input below is read from its fields during wiring,
         * so the parent must already be fully initialized, which its constructor ensures.
         */
        private final PlayerComponentImpl playerComponent;

        /**
         * playlistModule is a fresh object made for each playlist by PlaylistComponentFactoryImpl
         * and is used only during initialize.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                com.bitmovin.player.core.y.e0 playlistModule, PlaylistConfig config) {
            this.playerComponent = playerComponent;
            initialize(playlistModule, config);
        }

        /**
         * Wires in dependency order, as at the player level: a field passed to a factory before it
         * is assigned would be passed as null. Nothing is built here; the first get() through b(),
         * c() or a source component triggers construction.
         */
        private void initialize(com.bitmovin.player.core.y.e0 playlistModule, PlaylistConfig config) {
            this.playlistConfigProvider = InstanceFactory.create(config);
            // The playlist state depends on both the player config and this playlist's config;
            // playlistStoreProvider then builds on the player's store and forms the middle link
            // between player and source stores.
            this.playlistStateProvider = DoubleCheck.provider(c1.a(playerComponent.playerConfigProvider,
                    playlistConfigProvider));
            this.playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.o.c.a(
                    playerComponent.playerStoreProvider, playlistStateProvider));
            // Takes the playlist store and the raw PlaylistConfig. b() returns what this builds,
            // so the object returned by b() is the same one given to sourceRegistryProvider,
            // playbackSpeedServiceProvider and playlistControllerProvider.
            this.playlistApiProvider = DoubleCheck.provider(com.bitmovin.player.core.l.q.a(
                    playerComponent.handlerExecutorProvider, (Provider) playlistStoreProvider, playlistConfigProvider));
            // Built from the playlist store and the playlist API; from here on it is the most
            // common playlist-level input, and each source component reads it too.
            this.sourceRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.l.n.a(
                    (Provider) playlistStoreProvider, (Provider) playlistApiProvider));
            // Mixes levels: it reads the player store directly as well as this playlist's source
            // registry.
            this.segmentPreloaderProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(
                    playerComponent.playerStoreProvider, (Provider) sourceRegistryProvider));
            // Needs segmentPreloaderProvider, so the preloader must be wired first; the result
            // feeds playbackSpeedServiceProvider and playlistControllerProvider.
            this.mediaSourceBuilderProvider = DoubleCheck.provider(j0.a(playerComponent.handlerExecutorProvider,
                    playerComponent.contextProvider, playerComponent.playerConfigProvider,
                    (Provider) sourceRegistryProvider, playerComponent.chunkFactoryProvider,
                    (Provider) segmentPreloaderProvider, playerComponent.dataSourceFactoryProvider));
            // Reads only the source registry and is passed on only to timelineServiceProvider.
            this.metadataAggregatorProvider = DoubleCheck.provider(com.bitmovin.player.core.j.b.a(
                    (Provider) sourceRegistryProvider));
            // positionTrackerProvider, positionClockProvider and positionSyncProvider must all be
            // assigned before timelineServiceProvider, which takes all three; positionSyncProvider
            // itself needs positionTrackerProvider, which fixes their relative order.
            this.positionTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.t.b.a(
                    (Provider) playlistStoreProvider, playerComponent.dataSourceFactoryProvider,
                    playerComponent.systemClockProvider, playerComponent.scopeProviderProvider,
                    playerComponent.playerConfigProvider));
            this.positionClockProvider = DoubleCheck.provider(com.bitmovin.player.core.t.d.a());
            this.positionSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.t.h.a(
                    playerComponent.dataSourceFactoryProvider, (Provider) positionTrackerProvider));
            // Takes nine providers. Many later playlist services depend on it, including the
            // source switcher, the ad scheduling providers and the playback service, so it must
            // come before all of them.
            this.timelineServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.t.k.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    playerComponent.handlerExecutorProvider, playerComponent.playerEnvironmentProvider,
                    metadataAggregatorProvider, playerComponent.dataSourceFactoryProvider,
                    (Provider) positionTrackerProvider, (Provider) positionClockProvider,
                    (Provider) positionSyncProvider));
            // seekServiceProvider is later passed to both playbackServiceProvider and
            // timelineObserverProvider, so the two share one instance.
            this.seekServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.t.v.a(
                    (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
                    playerComponent.dataSourceFactoryProvider));
            // Uses only player-level inputs plus the playlist store; playbackServiceProvider is
            // its only reader.
            this.timeShiftServiceProvider = DoubleCheck.provider(o0.a(playerComponent.scopeProviderProvider,
                    (Provider) playlistStoreProvider, playerComponent.playerConfigProvider,
                    playerComponent.handlerExecutorProvider));
            // Needs timelineServiceProvider; it is then shared by sourceCoordinatorProvider and
            // sourceLoaderProvider.
            this.sourceSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.l.o0.a(
                    (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
                    (Provider) timelineServiceProvider));
            // Reads only the playlist store; like the source switcher, it is passed to both the
            // source coordinator and the source loader.
            this.liveEdgeServiceProvider = DoubleCheck.provider(x.a((Provider) playlistStoreProvider));
            // Gathers eight providers; activeSourceProvider is built from it right after, together
            // with timelineServiceProvider.
            this.sourceCoordinatorProvider = DoubleCheck.provider(com.bitmovin.player.core.l.d0.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    playerComponent.handlerExecutorProvider, playerComponent.playerEnvironmentProvider,
                    playerComponent.dataSourceFactoryProvider, (Provider) sourceRegistryProvider,
                    (Provider) sourceSwitcherProvider, (Provider) liveEdgeServiceProvider));
            // Passed without a cast to the ad schedule, ad break resolver, IMA ads handler,
            // playback service, source transition and playback speed service, so all of them read
            // one instance per playlist.
            this.activeSourceProvider = DoubleCheck.provider(b1.a(sourceCoordinatorProvider,
                    (Provider) timelineServiceProvider));
            // Must be wired before playbackServiceProvider and textTrackObserverProvider, which
            // both take it.
            this.textTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.f.a(
                    (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider,
                    playerComponent.dataSourceFactoryProvider));
            // The video and audio quality services take nearly the same player-level inputs; only
            // the video one also receives deviceInfoProvider.
            this.videoQualityServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.d.a(
                    playerComponent.handlerExecutorProvider, playerComponent.deviceInfoProvider,
                    (Provider) sourceRegistryProvider, playerComponent.playerEnvironmentProvider,
                    playerComponent.dataSourceFactoryProvider, playerComponent.chunkFactoryProvider,
                    playerComponent.chunkSourceProvider, playerComponent.handlerProvider));
            this.audioQualityServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.c1.g.a(
                    playerComponent.handlerExecutorProvider, (Provider) sourceRegistryProvider,
                    playerComponent.playerEnvironmentProvider, playerComponent.dataSourceFactoryProvider,
                    playerComponent.chunkFactoryProvider, playerComponent.chunkSourceProvider,
                    playerComponent.handlerProvider));
            // Needs only the executor and is read only by adManagerProvider.
            this.adViewStateProvider = DoubleCheck.provider(com.bitmovin.player.core.b.t.a(
                    playerComponent.handlerExecutorProvider));
            // adScheduleProvider and adBreakResolverProvider both need activeSourceProvider and
            // timelineServiceProvider, so they come after those two; the resolver then feeds
            // adBreakSchedulerProvider.
            this.adScheduleProvider = DoubleCheck.provider(com.bitmovin.player.core.h.c.a(
                    playerComponent.handlerExecutorProvider, (Provider) timelineServiceProvider,
                    (Provider) playlistStoreProvider, playerComponent.scopeProviderProvider, activeSourceProvider,
                    playerComponent.handlerProvider, playerComponent.playerConfigProvider));
            this.adBreakResolverProvider = DoubleCheck.provider(com.bitmovin.player.core.c.s.a(
                    (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider,
                    (Provider) timelineServiceProvider, activeSourceProvider));
            // adTagConfigProvider, vastLoaderConfigProvider and vastClientProvider form a chain
            // that starts from the player config. The VastClient is therefore one object per
            // playlist, shared by adBreakSchedulerProvider and vastAdLoaderProvider.
            this.adTagConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.y.e.a(
                    playerComponent.playerConfigProvider));
            this.vastLoaderConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.d.c.a(adTagConfigProvider));
            this.vastClientProvider = DoubleCheck.provider(com.bitmovin.player.core.y.f.a(vastLoaderConfigProvider));
            // Has no inputs; the same relay object goes to the ad break scheduler, the VAST ad
            // loader and the ad manager of this playlist.
            this.adEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.i.i.a());
            this.adBreakSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.c.q.a(
                    playerComponent.scopeProviderProvider, (Provider) timelineServiceProvider,
                    playerComponent.handlerExecutorProvider, (Provider) adBreakResolverProvider,
                    (Provider) playlistStoreProvider, vastClientProvider, (Provider) adEventRelayProvider,
                    playerComponent.playerConfigProvider));
            // Derived from the player config and read only by imaAdsHandlerProvider.
            this.adConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.y.d.a(
                    playerComponent.playerConfigProvider));
            // Shared by imaAdLoaderProvider and imaAdsHandlerProvider, so both receive the same
            // handler instance.
            this.imaEventHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.g.k.a(
                    playerComponent.scopeProviderProvider));
            this.imaAdLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.g.g.a(
                    playerComponent.scopeProviderProvider, playerComponent.handlerExecutorProvider,
                    (Provider) imaEventHandlerProvider));
            this.imaSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.g.m.a());
            // imaMainContentObserverProvider, imaSettingsProvider and imaAdLoaderProvider must all
            // exist before imaAdsHandlerProvider. That provider takes fourteen inputs, including
            // the player-level adLoaderProvider and imaComponentFactoryProvider.
            this.imaMainContentObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.g.e0.a(
                    (Provider) playlistStoreProvider, playerComponent.scopeProviderProvider,
                    playerComponent.playerConfigProvider));
            this.imaAdsHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.g.o.a(
                    playerComponent.imaComponentFactoryProvider, playerComponent.scopeProviderProvider,
                    playerComponent.contextProvider, (Provider) playlistStoreProvider,
                    playerComponent.handlerExecutorProvider, playerComponent.playerConfigProvider, adConfigProvider,
                    (Provider) timelineServiceProvider, activeSourceProvider, playerComponent.adLoaderProvider,
                    (Provider) imaEventHandlerProvider, (Provider) imaAdLoaderProvider, (Provider) imaSettingsProvider,
                    imaMainContentObserverProvider));
            // Combines the ad schedule, the ad break scheduler and the IMA ads handler, so all
            // three must be wired first; its output feeds adManagerProvider.
            this.adPlayerSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.b.x.a(
                    playerComponent.handlerExecutorProvider, playerComponent.playerConfigProvider,
                    (Provider) adScheduleProvider, (Provider) adBreakSchedulerProvider,
                    (Provider) imaAdsHandlerProvider));
            // Shares vastClientProvider and adEventRelayProvider with the ad break scheduler wired
            // above.
            this.vastAdLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.e.c.a(
                    playerComponent.scopeProviderProvider, vastClientProvider, (Provider) adEventRelayProvider));
            // Needs eleven providers, including the ad player selector and the VAST ad loader;
            // adStateObserverProvider is then built from it, and both are passed to
            // playbackServiceProvider.
            this.adManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.b.a0.a(
                    playerComponent.scopeProviderProvider, playerComponent.contextProvider,
                    (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider,
                    playerComponent.playerConfigProvider, (Provider) timelineServiceProvider,
                    (Provider) adViewStateProvider, playerComponent.adLoaderProvider,
                    (Provider) adPlayerSelectorProvider, (Provider) adEventRelayProvider, vastAdLoaderProvider));
            this.adStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.b.r.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    (Provider) adManagerProvider));
            // bitrateEstimatorProvider, mediaItemFactoryProvider, bufferObserverProvider and
            // vrServiceProvider are each read only by playbackServiceProvider below.
            this.bitrateEstimatorProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.l.a(
                    playerComponent.dataSourceFactoryProvider, playerComponent.systemClockProvider));
            this.mediaItemFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.l.t.a(
                    playerComponent.playerResourcesProvider, playerComponent.dataSourceFactoryProvider,
                    (Provider) sourceRegistryProvider));
            this.bufferObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.z0.e.a(
                    (Provider) timelineServiceProvider));
            // Reads three VR providers from the player level, so every playlist's VR service
            // receives the same sensor, controller and renderer holder.
            this.vrServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.c.a(
                    playerComponent.handlerExecutorProvider, (Provider) sourceRegistryProvider,
                    playerComponent.motionSensorProvider, playerComponent.vrControllerProvider,
                    playerComponent.vrRendererHolderProvider));
            // Takes nineteen providers, all assigned above, and is read only by
            // playlistControllerProvider.
            this.playbackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.l.g0.a(
                    (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider,
                    playerComponent.playerEnvironmentProvider, (Provider) timelineServiceProvider,
                    (Provider) seekServiceProvider, timeShiftServiceProvider, activeSourceProvider,
                    (Provider) textTrackServiceProvider, (Provider) videoQualityServiceProvider,
                    (Provider) audioQualityServiceProvider, (Provider) adManagerProvider, adStateObserverProvider,
                    (Provider) bitrateEstimatorProvider, mediaItemFactoryProvider, (Provider) bufferObserverProvider,
                    (Provider) vrServiceProvider, playerComponent.vrControllerProvider,
                    playerComponent.chunkFactoryProvider, playerComponent.dataSourceFactoryProvider));
            // Takes the player-level SharedPreferences, lifecycle, adapter factory and clock, so
            // every playlist's instance receives the same SharedPreferences object.
            this.playlistPersistenceProvider = DoubleCheck.provider(com.bitmovin.player.core.m.c.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    playerComponent.handlerExecutorProvider, playerComponent.adapterFactoryProvider,
                    playerComponent.playerEnvironmentProvider, playerComponent.sharedPreferencesProvider,
                    playerComponent.playerLifecycleProvider, playerComponent.systemClockProvider));
            // playbackRateServiceProvider and loadingStateProvider are each read only by
            // playlistControllerProvider.
            this.playbackRateServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.d.a(
                    (Provider) playlistStoreProvider, playerComponent.dataSourceFactoryProvider,
                    playerComponent.handlerExecutorProvider, (Provider) sourceRegistryProvider));
            this.loadingStateProvider = DoubleCheck.provider(com.bitmovin.player.core.l.w.a(
                    (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider,
                    playerComponent.dataSourceFactoryProvider));
            // Unlike the rest, the providers taken from playlistModule are not wrapped in
            // DoubleCheck, so no caching is added here. Whether repeated get() calls return one
            // object depends on the provider that playlistModule supplies. This one feeds
            // sourceTransitionProvider and playbackSpeedServiceProvider.
            this.sourceOverrideProvider = com.bitmovin.player.core.y.h0.a(playlistModule);
            // Must be assigned before timelineObserverProvider, its only reader.
            this.timelineOverrideProvider = i0.a(playlistModule);
            // Wired before sourceTransitionProvider and timeUpdateServiceProvider, which both take
            // it; it is also passed directly to playlistControllerProvider.
            this.timelineObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.t.f.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    (Provider) seekServiceProvider, timelineOverrideProvider));
            this.sourceTransitionProvider = DoubleCheck.provider(t0.a(playerComponent.scopeProviderProvider,
                    (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider, activeSourceProvider,
                    sourceOverrideProvider, (Provider) timelineObserverProvider));
            this.timeUpdateServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.t.e0.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    playerComponent.handlerExecutorProvider, (Provider) sourceRegistryProvider,
                    playerComponent.dataSourceFactoryProvider, (Provider) timelineObserverProvider));
            // Another uncached module provider; it is passed to both playbackSpeedServiceProvider
            // and playlistControllerProvider.
            this.playbackOverrideProvider = com.bitmovin.player.core.y.m0.a(playlistModule);
            this.playbackSpeedServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.b.a(
                    (Provider) playlistStoreProvider, (Provider) playlistApiProvider, (Provider) sourceRegistryProvider,
                    playerComponent.handlerExecutorProvider, mediaSourceBuilderProvider, playbackOverrideProvider,
                    activeSourceProvider, sourceOverrideProvider));
            // Combines this playlist's source registry with the player-level
            // metadataSourceProvider.
            this.metadataServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.j.r.a(
                    (Provider) sourceRegistryProvider, playerComponent.metadataSourceProvider));
            // Takes the player-level bandwidthEstimatorProvider, so it reads the same object that
            // the player's data-source factory was built with.
            this.metadataReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.j.h.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    playerComponent.bandwidthEstimatorProvider));
            // captionServiceProvider, thumbnailServiceProvider and audioTrackServiceProvider are
            // each read only by playlistControllerProvider.
            this.captionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.j1.e.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    playerComponent.handlerExecutorProvider, (Provider) sourceRegistryProvider,
                    playerComponent.dataSourceFactoryProvider));
            this.thumbnailServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.b.a(
                    (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
                    playerComponent.dataSourceFactoryProvider));
            this.audioTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.b0.a(
                    playerComponent.scopeProviderProvider, (Provider) playlistStoreProvider,
                    (Provider) sourceRegistryProvider, playerComponent.handlerExecutorProvider,
                    playerComponent.dataSourceFactoryProvider));
            // Takes textTrackServiceProvider, so this observer and playbackServiceProvider receive
            // the same text track service instance.
            this.textTrackObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.j.a(
                    (Provider) playlistStoreProvider, playerComponent.scopeProviderProvider,
                    (Provider) textTrackServiceProvider));
            // Reuses the source switcher, live edge service and position tracker that are already
            // shared with other playlist services.
            this.sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.l.m0.a(
                    (Provider) playlistStoreProvider, playerComponent.playerConfigProvider,
                    (Provider) sourceRegistryProvider, playerComponent.scopeProviderProvider,
                    (Provider) sourceSwitcherProvider, (Provider) liveEdgeServiceProvider,
                    (Provider) positionTrackerProvider));
            // Four more uncached module providers; each is passed only to
            // playlistControllerProvider.
            this.sourceEventOverrideProvider = com.bitmovin.player.core.y.j0.a(playlistModule);
            this.playbackEventOverrideProvider = com.bitmovin.player.core.y.g0.a(playlistModule);
            this.textTrackOverrideProvider = l0.a(playlistModule);
            this.videoTrackOverrideProvider = com.bitmovin.player.core.y.k0.a(playlistModule);
            // The largest consumer at this level, taking twenty-seven providers, so it must stay
            // after every one of them; c() returns what it builds. It also reads the player-level
            // trackServiceProvider.
            this.playlistControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.l.j.a(
                    playlistConfigProvider, (Provider) playlistStoreProvider, playerComponent.handlerExecutorProvider,
                    (Provider) playlistApiProvider, (Provider) sourceRegistryProvider, mediaSourceBuilderProvider,
                    playbackServiceProvider, (Provider) playlistPersistenceProvider,
                    (Provider) playbackRateServiceProvider, loadingStateProvider, sourceTransitionProvider,
                    timeUpdateServiceProvider, (Provider) playbackSpeedServiceProvider,
                    (Provider) metadataServiceProvider, metadataReporterProvider, (Provider) captionServiceProvider,
                    thumbnailServiceProvider, audioTrackServiceProvider, textTrackObserverProvider,
                    (Provider) timelineObserverProvider, sourceLoaderProvider, playerComponent.trackServiceProvider,
                    playbackOverrideProvider, sourceEventOverrideProvider, playbackEventOverrideProvider,
                    textTrackOverrideProvider, videoTrackOverrideProvider));
            // The providers from here on are not read by this level's own services. Each source
            // component built from this playlist reads them, so all sources of one playlist share
            // them. This one is again an uncached module provider.
            this.playbackTrackOverrideProvider = f0.a(playlistModule);
            this.backgroundExecutorProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.j.a());
            // subtitleParserRegistryProvider is read only by subtitleDecoderFactoryProvider, which
            // each source's subtitle service then reads.
            this.subtitleParserRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.b.a());
            this.subtitleDecoderFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.f1.d.a(
                    subtitleParserRegistryProvider));
            // Builds on the player-level trackRegistryProvider; each source's
            // sourceThumbnailProvider reads it.
            this.trackRegistryServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.z.g.a(
                    playerComponent.trackRegistryProvider, playerComponent.contextProvider,
                    playerComponent.playerEnvironmentProvider, playerComponent.handlerExecutorProvider));
        }

        /**
         * Returns the cached playlist API object; the first call also builds the playlist store
         * and state it depends on.
         */
        @Override
        public f1 b() {
            return playlistApiProvider.get();
        }

        /**
         * Returns the cached playlist controller; the first call constructs the whole tree of
         * playlist-level services behind it.
         */
        @Override
        public v0 c() {
            return playlistControllerProvider.get();
        }

        /**
         * Each call returns a new factory bound to this playlist and its player; sources made
         * through any of these factories share this playlist's providers.
         */
        @Override
        public r.a a() {
            return new SourceComponentFactoryImpl(playerComponent, playlistComponent);
        }
    }

    /**
     * Holds the providers for one source, identified by the id and executor given to its factory.
     * Its DoubleCheck providers cache per source, while player-level and playlist-level objects
     * are read through the two parent references and shared with every other source of the same
     * playlist. a() returns what the source controller provider builds, and that provider is the
     * root of this graph.
     */
    private static final class SourceComponentImpl implements r {
        private Provider<WebvttParser> webvttParserProvider;
        private Provider<com.bitmovin.player.core.h1.a> webvttDecoderProvider;
        private Provider<com.bitmovin.player.core.h1.e> subtitleDecoderProvider;
        private Provider<com.bitmovin.player.core.g1.a> captionRendererProvider;
        private Provider<BaseUrlExclusionList> baseUrlExclusionListProvider;
        private Provider<com.bitmovin.player.core.n0.h> dashChunkSourceFactoryProvider;
        private Provider<com.bitmovin.player.core.e1.e> subtitleServiceProvider;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> textCueBufferProvider;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> imageCueBufferProvider;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> dataCueBufferProvider;
        private Provider<com.bitmovin.player.core.x1.f0<com.bitmovin.player.core.j1.j>> cueBufferGroupProvider;
        private Provider<com.bitmovin.player.core.p0.d> manifestLoaderProvider;
        private Provider<com.bitmovin.player.core.p0.g> manifestParserProvider;
        private Provider<com.bitmovin.player.core.p0.j> manifestFetcherProvider;
        private Provider<com.bitmovin.player.core.a1.o> audioTrackObserverProvider;
        private Provider<com.bitmovin.player.core.p0.f> manifestServiceProvider;
        private Provider<com.bitmovin.player.core.i1.a> videoQualityObserverProvider;
        private Provider<com.bitmovin.player.core.j1.a> dataCueServiceProvider;
        private Provider<com.bitmovin.player.core.j1.f> textCueServiceProvider;
        private Provider<com.bitmovin.player.core.k1.p> imageLoaderProvider;
        private Provider<com.bitmovin.player.core.k1.j> imageCacheProvider;
        private Provider<com.bitmovin.player.core.k1.l> imageFetcherProvider;
        private Provider<com.bitmovin.player.core.k1.n> imageCueServiceProvider;
        private Provider<com.bitmovin.player.core.t.i0> sourceTimelineProvider;
        private Provider<com.bitmovin.player.core.z.c> sourceTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.l0.h> sourceThumbnailProvider;
        private Provider<com.bitmovin.player.core.j.u> bandwidthMetadataProvider;
        private Provider<com.bitmovin.player.core.j.n> metadataEventServiceProvider;
        private Provider<com.bitmovin.player.core.a1.f> audioTrackStateProvider;
        private Provider<String> sourceIdProvider;
        private Provider<com.bitmovin.player.core.a1.d0> audioTrackSwitcherProvider;
        private Provider<com.bitmovin.player.core.o.v> sourceStateProvider;
        private Provider<com.bitmovin.player.core.i1.m> videoQualityLimiterProvider;
        private Provider<com.bitmovin.player.core.o.f> sourceStoreProvider;
        private Provider<com.bitmovin.player.core.d1.a> sourceTextTrackObserverProvider;
        private Provider<com.bitmovin.player.core.a0.a> sourceExecutorProvider;
        private Provider<com.bitmovin.player.core.d1.q> textTrackLimiterProvider;
        private Provider<com.bitmovin.player.core.a0.s> sourceEventExecutorProvider;
        private Provider<com.bitmovin.player.core.d1.k> textTrackStateProvider;
        private Provider<com.bitmovin.player.core.t.m> sourceTimeProvider;
        private Provider<com.bitmovin.player.core.b1.d> videoTrackObserverProvider;
        private Provider<com.bitmovin.player.core.l.g> sourceItemProvider;
        private Provider<com.bitmovin.player.core.b1.n> videoTrackStateProvider;
        private Provider<com.bitmovin.player.core.a1.d> trackFilterProvider;
        private Provider<com.bitmovin.player.core.b1.j> videoTrackLimiterProvider;
        private Provider<com.bitmovin.player.core.v.c> sourceResourcesProvider;
        private Provider<com.bitmovin.player.core.c1.d> audioQualityStateProvider;
        private Provider<com.bitmovin.player.core.i1.e> videoQualitySelectorProvider;
        private Provider<com.bitmovin.player.core.a1.a> audioTrackProcessorProvider;
        private Provider<com.bitmovin.player.core.a1.k> audioTrackMapperProvider;
        private Provider<com.bitmovin.player.core.l.c1> sourceControllerProvider;
        private Provider<com.bitmovin.player.core.d1.g> textTrackSelectorProvider;
        private Provider<com.bitmovin.player.core.c1.h> audioQualitySelectorProvider;
        private Provider<com.bitmovin.player.core.b1.f> videoTrackMapperProvider;
        private Provider<com.bitmovin.player.core.b1.h> videoTrackSelectorProvider;
        private Provider<com.bitmovin.player.core.a1.h> trackSelectionServiceProvider;
        private Provider<com.bitmovin.player.core.l0.d> thumbnailLoaderProvider;
        private Provider<com.bitmovin.player.core.j.j> metadataParserProvider;
        private Provider<com.bitmovin.player.core.j.l> metadataOutputProvider;
        private Provider<com.bitmovin.player.core.a1.m> sourceAudioTrackProvider;
        private Provider<com.bitmovin.player.core.l0.v> mediaSourceFactoryProvider;
        private Provider<com.bitmovin.player.core.e1.h> subtitleFormatProvider;
        private Provider<com.bitmovin.player.core.e1.c> subtitleFontProvider;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerComponentImpl playerComponent;
        /**
         * The parent playlist graph. Its store, source registry and the providers it keeps for
         * sources are read during initialize, so it must be fully wired before this component's
         * constructor runs.
         */
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Wires in dependency order, as the other levels do. sourceStoreProvider builds on the
         * playlist store, which builds on the player store, and this completes the three-level
         * chain of stores.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.a0.a sourceExecutor) {
            // The id is wrapped as given and passed to many providers of this source, each of
            // which receives this exact String.
            this.sourceIdProvider = InstanceFactory.create(sourceId);
            // The source state is derived from the id alone.
            this.sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.o.x.a(sourceIdProvider));
            this.sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(
                    playlistComponent.playlistStoreProvider, sourceStateProvider));
            // The caller's executor and the player's handler executor are combined into
            // sourceEventExecutorProvider, and most providers below take that instead of either
            // one.
            this.sourceExecutorProvider = InstanceFactory.create(sourceExecutor);
            this.sourceEventExecutorProvider = DoubleCheck.provider(l1.a(sourceExecutorProvider,
                    playerComponent.handlerExecutorProvider));
            // Read only by sourceControllerProvider.
            this.sourceTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.t.n.a(
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider));
            // Reads the playlist's source registry and is read only by mediaSourceFactoryProvider.
            this.sourceItemProvider = DoubleCheck.provider(com.bitmovin.player.core.l.h.a(sourceIdProvider,
                    sourceEventExecutorProvider, (Provider) sourceStoreProvider,
                    playlistComponent.sourceRegistryProvider));
            // trackFilterProvider and sourceResourcesProvider must come before the video and audio
            // quality selectors, which take both.
            this.trackFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.e.a(
                    playerComponent.playerEnvironmentProvider));
            this.sourceResourcesProvider = DoubleCheck.provider(com.bitmovin.player.core.v.d.a(
                    playerComponent.contextProvider, sourceEventExecutorProvider));
            this.videoQualitySelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.f.a(sourceIdProvider,
                    playlistComponent.sourceRegistryProvider, (Provider) trackFilterProvider,
                    (Provider) sourceResourcesProvider));
            // Has no inputs and is read only by textTrackSelectorProvider.
            this.audioTrackMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.l.a());
            this.textTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.h.a(
                    playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.sourceRegistryProvider,
                    (Provider) audioTrackMapperProvider));
            // Must come before videoTrackSelectorProvider, which takes it along with
            // videoTrackMapperProvider.
            this.audioQualitySelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.c1.i.a(sourceIdProvider,
                    playlistComponent.sourceRegistryProvider, (Provider) trackFilterProvider,
                    (Provider) sourceResourcesProvider));
            this.videoTrackMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.g.a());
            this.videoTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.i.a(sourceIdProvider,
                    playlistComponent.sourceRegistryProvider, (Provider) audioQualitySelectorProvider,
                    (Provider) sourceResourcesProvider, (Provider) videoTrackMapperProvider));
            // Combines three selectors; the audio quality selector reaches it only through
            // videoTrackSelectorProvider. It then feeds both mediaSourceFactoryProvider and
            // audioTrackSwitcherProvider.
            this.trackSelectionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.i.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, (Provider) videoQualitySelectorProvider,
                    (Provider) textTrackSelectorProvider, (Provider) videoTrackSelectorProvider,
                    sourceEventExecutorProvider));
            // Shared by metadataParserProvider, manifestParserProvider and
            // sourceControllerProvider, so all three receive one instance per source.
            this.thumbnailLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(
                    playerComponent.playerEnvironmentProvider));
            this.metadataParserProvider = DoubleCheck.provider(com.bitmovin.player.core.j.k.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, (Provider) thumbnailLoaderProvider));
            // Needs metadataParserProvider first and also the player-level
            // imaComponentFactoryProvider; it feeds mediaSourceFactoryProvider.
            this.metadataOutputProvider = DoubleCheck.provider(com.bitmovin.player.core.j.m.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, playerComponent.scopeProviderProvider,
                    (Provider) metadataParserProvider, playerComponent.dataSourceFactoryProvider,
                    sourceEventExecutorProvider, playerComponent.imaComponentFactoryProvider));
            // videoTrackMapperProvider is passed here and also to videoTrackSelectorProvider and
            // sourceControllerProvider, so one mapper instance serves all three.
            this.sourceAudioTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.n.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, (Provider) videoTrackMapperProvider));
            // Draws on the item, track selection, metadata output and audio track providers, all
            // assigned above; it is read by manifestServiceProvider and sourceControllerProvider.
            this.mediaSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.x.a(sourceIdProvider,
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider,
                    playerComponent.dataSourceFactoryProvider, (Provider) sourceItemProvider,
                    (Provider) trackSelectionServiceProvider, (Provider) metadataOutputProvider,
                    (Provider) sourceAudioTrackProvider, playerComponent.chunkFactoryProvider,
                    sourceEventExecutorProvider));
            // subtitleFormatProvider goes straight to subtitleServiceProvider;
            // subtitleFontProvider reaches that service through subtitleDecoderProvider and
            // captionRendererProvider.
            this.subtitleFormatProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.i.a());
            this.subtitleFontProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.d.a(
                    playerComponent.assetManagerProvider, playerComponent.scopeProviderProvider));
            // The WebVTT chain runs from this parser to webvttDecoderProvider to
            // subtitleDecoderProvider; because this provider is cached per source component, each
            // source gets its own WebvttParser.
            this.webvttParserProvider = DoubleCheck.provider(p1.a());
            this.webvttDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.h1.b.a(webvttParserProvider));
            this.subtitleDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.h1.g.a(
                    (Provider) subtitleFontProvider, (Provider) webvttDecoderProvider,
                    (Provider) sourceResourcesProvider));
            // Takes the playlist-level backgroundExecutorProvider, so every source of a playlist
            // receives the same executor object here.
            this.captionRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.g1.c.a(
                    playerComponent.scopeProviderProvider, (Provider) subtitleFontProvider,
                    (Provider) sourceResourcesProvider, playlistComponent.backgroundExecutorProvider));
            // Shared by dashChunkSourceFactoryProvider and manifestParserProvider, so both receive
            // one BaseUrlExclusionList per source.
            this.baseUrlExclusionListProvider = DoubleCheck.provider(k1.a());
            this.dashChunkSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(
                    baseUrlExclusionListProvider));
            // Takes fifteen providers from all three levels and is read only by
            // sourceControllerProvider.
            this.subtitleServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.g.a(sourceIdProvider,
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider,
                    playlistComponent.sourceRegistryProvider, playerComponent.playerConfigProvider,
                    playerComponent.dataSourceFactoryProvider, playerComponent.deviceInfoProvider,
                    (Provider) sourceResourcesProvider, (Provider) subtitleFormatProvider, subtitleDecoderProvider,
                    captionRendererProvider, playlistComponent.subtitleDecoderFactoryProvider,
                    playlistComponent.backgroundExecutorProvider, (Provider) dashChunkSourceFactoryProvider));
            // The three cue buffers are created per source and grouped by cueBufferGroupProvider.
            // Each buffer is also passed on its own to the matching cue service below, so the
            // group and that service receive the same buffer object.
            this.textCueBufferProvider = DoubleCheck.provider(x0.a());
            this.imageCueBufferProvider = DoubleCheck.provider(com.bitmovin.player.core.y.v0.a());
            this.dataCueBufferProvider = DoubleCheck.provider(com.bitmovin.player.core.y.w0.a());
            this.cueBufferGroupProvider = DoubleCheck.provider(com.bitmovin.player.core.y.y0.a(textCueBufferProvider,
                    imageCueBufferProvider, (Provider) dataCueBufferProvider));
            // manifestLoaderProvider, manifestParserProvider and manifestFetcherProvider must all
            // come before manifestServiceProvider, which takes all three; the parser also draws on
            // the player-level rendererCapabilitiesProvider.
            this.manifestLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.e.a(
                    playerComponent.contextProvider, playerComponent.playerEnvironmentProvider,
                    playerComponent.deviceCapabilitiesProvider));
            this.manifestParserProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(
                    playerComponent.playerEnvironmentProvider, playerComponent.rendererCapabilitiesProvider,
                    thumbnailLoaderProvider, baseUrlExclusionListProvider, sourceEventExecutorProvider));
            this.manifestFetcherProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.k.a(
                    (Provider) sourceResourcesProvider, playerComponent.dataSourceFactoryProvider));
            // Passed to both manifestServiceProvider and sourceControllerProvider, so both receive
            // the same instance.
            this.audioTrackObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.q.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, sourceEventExecutorProvider));
            // Receives the player's raw handlerProvider alongside the source-level providers.
            this.manifestServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.i.a(sourceIdProvider,
                    playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                    playlistComponent.sourceRegistryProvider, (Provider) mediaSourceFactoryProvider,
                    (Provider) manifestLoaderProvider, (Provider) manifestParserProvider,
                    (Provider) manifestFetcherProvider, audioTrackObserverProvider));
            // videoQualityObserverProvider and dataCueServiceProvider are each read only by
            // sourceControllerProvider.
            this.videoQualityObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.b.a(
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider));
            this.dataCueServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.j1.c.a(
                    playerComponent.scopeProviderProvider, sourceIdProvider, (Provider) sourceStoreProvider,
                    sourceEventExecutorProvider, playerComponent.dataSourceFactoryProvider, dataCueBufferProvider));
            this.textCueServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.j1.g.a(sourceIdProvider,
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider,
                    playerComponent.dataSourceFactoryProvider, textCueBufferProvider));
            // imageLoaderProvider and imageCacheProvider must exist before imageFetcherProvider.
            // The loader receives the playlist-level backgroundExecutorProvider, the same one
            // given to caption rendering and the subtitle service.
            this.imageLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.q.a(
                    playlistComponent.backgroundExecutorProvider));
            this.imageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.k.a());
            this.imageFetcherProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.m.a(
                    (Provider) imageLoaderProvider, (Provider) imageCacheProvider));
            // Needs imageCueBufferProvider and imageFetcherProvider, both assigned above.
            this.imageCueServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.o.a(sourceIdProvider,
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider,
                    playerComponent.dataSourceFactoryProvider, imageCueBufferProvider, (Provider) imageFetcherProvider,
                    (Provider) sourceResourcesProvider));
            // sourceTimelineProvider and sourceTrackRegistryProvider are each read only by
            // sourceControllerProvider.
            this.sourceTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.t.k0.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, sourceEventExecutorProvider,
                    playerComponent.dataSourceFactoryProvider));
            this.sourceTrackRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.z.e.a(sourceIdProvider,
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider,
                    playerComponent.dataSourceFactoryProvider));
            // Takes the playlist store and the playlist-level track registry service directly, not
            // sourceStoreProvider.
            this.sourceThumbnailProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.i.a(sourceIdProvider,
                    playerComponent.playerConfigProvider, playlistComponent.playlistStoreProvider,
                    playlistComponent.sourceRegistryProvider, playlistComponent.trackRegistryServiceProvider,
                    sourceEventExecutorProvider));
            // Reads the player-level bandwidth estimator and feeds metadataEventServiceProvider,
            // which must therefore come after it.
            this.bandwidthMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.j.v.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, playerComponent.bandwidthEstimatorProvider));
            this.metadataEventServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.j.o.a(
                    (Provider) sourceStoreProvider, (Provider) bandwidthMetadataProvider));
            // audioTrackStateProvider and audioTrackSwitcherProvider both go to
            // sourceControllerProvider; the switcher also takes trackSelectionServiceProvider.
            this.audioTrackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.g.a(sourceIdProvider,
                    (Provider) sourceStoreProvider));
            this.audioTrackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.e0.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, (Provider) trackSelectionServiceProvider,
                    playerComponent.dataSourceFactoryProvider));
            // The video quality, text track and video track limiters all take the store, chunk
            // factory and scope inputs; only the first two also take sourceEventExecutorProvider.
            this.videoQualityLimiterProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.o.a(
                    (Provider) sourceStoreProvider, sourceEventExecutorProvider, playerComponent.chunkFactoryProvider,
                    playerComponent.scopeProviderProvider));
            this.sourceTextTrackObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.b.a(
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider));
            this.textTrackLimiterProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.r.a(
                    (Provider) sourceStoreProvider, sourceEventExecutorProvider, playerComponent.chunkFactoryProvider,
                    playerComponent.scopeProviderProvider));
            // textTrackStateProvider and audioQualityStateProvider take the id, store and scope
            // provider but not the executor.
            this.textTrackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.m.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, playerComponent.scopeProviderProvider));
            // videoTrackObserverProvider and videoTrackStateProvider take identical inputs and are
            // both read only by sourceControllerProvider.
            this.videoTrackObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.e.a(
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider));
            this.videoTrackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.o.a(
                    playerComponent.scopeProviderProvider, (Provider) sourceStoreProvider, sourceEventExecutorProvider));
            this.videoTrackLimiterProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.k.a(
                    (Provider) sourceStoreProvider, playerComponent.chunkFactoryProvider,
                    playerComponent.scopeProviderProvider));
            this.audioQualityStateProvider = DoubleCheck.provider(com.bitmovin.player.core.c1.e.a(sourceIdProvider,
                    (Provider) sourceStoreProvider, playerComponent.scopeProviderProvider));
            // The last input to sourceControllerProvider, so it must stay before it.
            this.audioTrackProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.c.a(sourceIdProvider,
                    playerComponent.scopeProviderProvider, playlistComponent.sourceRegistryProvider,
                    (Provider) sourceStoreProvider, sourceEventExecutorProvider,
                    playerComponent.dataSourceFactoryProvider));
            // The root of the source graph, taking thirty-one providers, including the
            // playlist-level playbackTrackOverrideProvider; it must be wired last, and a() returns
            // what it builds.
            this.sourceControllerProvider = DoubleCheck.provider(d1.a(playerComponent.dataSourceFactoryProvider,
                    (Provider) sourceStoreProvider, playlistComponent.playbackTrackOverrideProvider, sourceTimeProvider,
                    (Provider) mediaSourceFactoryProvider, (Provider) subtitleServiceProvider, cueBufferGroupProvider,
                    (Provider) manifestServiceProvider, videoQualityObserverProvider, dataCueServiceProvider,
                    (Provider) textCueServiceProvider, (Provider) imageCueServiceProvider, sourceTimelineProvider,
                    (Provider) sourceTrackRegistryProvider, (Provider) sourceThumbnailProvider, thumbnailLoaderProvider,
                    (Provider) metadataEventServiceProvider, audioTrackObserverProvider,
                    (Provider) audioTrackStateProvider, audioTrackSwitcherProvider, videoQualityLimiterProvider,
                    sourceTextTrackObserverProvider, textTrackLimiterProvider, textTrackStateProvider,
                    (Provider) videoTrackMapperProvider, videoTrackObserverProvider, videoTrackStateProvider,
                    videoTrackLimiterProvider, audioQualityStateProvider, (Provider) sourceResourcesProvider,
                    audioTrackProcessorProvider));
        }

        /**
         * The parent references are stored before initialize runs because initialize reads their
         * fields; with these steps swapped, the first access to a parent field would throw a
         * NullPointerException.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, com.bitmovin.player.core.a0.a sourceExecutor) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, sourceExecutor);
        }

        /**
         * Returns the cached source controller; the first call builds every source-level object it
         * depends on.
         */
        @Override
        public com.bitmovin.player.core.l.c1 a() {
            return sourceControllerProvider.get();
        }
    }

    /**
     * Binds one player graph and one playlist graph; each call to a creates an independent source
     * component under them.
     */
    private static final class SourceComponentFactoryImpl implements r.a {
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Two calls with different ids produce two source components, each with its own
         * sourceStoreProvider, both built on the same playlistStoreProvider. Two calls with the
         * same id are just as independent, because nothing here looks up or reuses an existing
         * component.
         */
        @Override
        public r a(String sourceId, com.bitmovin.player.core.a0.a sourceExecutor) {
            // Both arguments are required; a null one fails here with a NullPointerException
            // before any source provider is wired.
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(sourceExecutor);
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, sourceExecutor);
        }

        /**
         * Made only by PlaylistComponentImpl.a(), which passes its own parent and itself.
         */
        private SourceComponentFactoryImpl(PlayerComponentImpl playerComponent,
                PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }
    }

    /**
     * Binds one player graph; each call to a builds a playlist component with its own fresh module
     * object.
     */
    private static final class PlaylistComponentFactoryImpl implements j.a {
        private final PlayerComponentImpl playerComponent;

        @Override
        public j a(PlaylistConfig config) {
            // A null config fails here with a NullPointerException before any playlist provider is
            // wired.
            Preconditions.checkNotNull(config);
            // Because each playlist gets a new playlistModule object, the uncached module
            // providers of different playlists never share a module instance.
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.y.e0(), config);
        }

        /**
         * Made only by PlayerComponentImpl.a().
         */
        private PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }
    }
}
