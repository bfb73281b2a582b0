/*
 * Builds the player's object graph in three nested scopes, using Dagger's DoubleCheck and
 * InstanceFactory providers. builder() gives a builder whose a(...) creates the player-level
 * component from the application context, PlayerConfig, playback service and HTTP backend. That
 * component's a() gives a factory for playlist-level components keyed by a PlaylistConfig, and
 * each playlist component's a() gives a factory for source-level components keyed by a file path
 * and an HTTP client. Children keep references to their parents and read the parents' provider
 * fields directly, so objects memoized at player level are shared by every playlist and source
 * built under that player. Calls must run top down: player, then playlist, then source.
 */
package com.bitmovin.player.core.x;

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
import com.bitmovin.player.core.a1.a0;
import com.bitmovin.player.core.b.w;
import com.bitmovin.player.core.b.y;
import com.bitmovin.player.core.c.u;
import com.bitmovin.player.core.ima.d0;
import com.bitmovin.player.core.j.s;
import com.bitmovin.player.core.j.t;
import com.bitmovin.player.core.k.a1;
import com.bitmovin.player.core.k.c1;
import com.bitmovin.player.core.k.f0;
import com.bitmovin.player.core.k.g0;
import com.bitmovin.player.core.k.r0;
import com.bitmovin.player.core.k.t0;
import com.bitmovin.player.core.k.v;
import com.bitmovin.player.core.k.v0;
import com.bitmovin.player.core.k.w0;
import com.bitmovin.player.core.k.x;
import com.bitmovin.player.core.k.x0;
import com.bitmovin.player.core.k.y0;
import com.bitmovin.player.core.k.z;
import com.bitmovin.player.core.k.z0;
import com.bitmovin.player.core.l.b0;
import com.bitmovin.player.core.l.d1;
import com.bitmovin.player.core.l.e0;
import com.bitmovin.player.core.l.f1;
import com.bitmovin.player.core.l.h0;
import com.bitmovin.player.core.l.j0;
import com.bitmovin.player.core.l.k0;
import com.bitmovin.player.core.l.n0;
import com.bitmovin.player.core.l.p0;
import com.bitmovin.player.core.l.q0;
import com.bitmovin.player.core.l.s0;
import com.bitmovin.player.core.l.u0;
import com.bitmovin.player.core.t.c0;
import com.bitmovin.player.core.t.i0;
import com.bitmovin.player.core.t.m0;
import com.bitmovin.player.core.t.o0;
import com.bitmovin.player.core.y.b1;
import com.bitmovin.player.core.y.e1;
import com.bitmovin.player.core.y.g1;
import com.bitmovin.player.core.y.i1;
import com.bitmovin.player.core.y.k1;
import com.bitmovin.player.core.y.l1;
import com.bitmovin.player.core.y.p1;
import com.bitmovin.player.core.y.r1;
import com.bitmovin.vastclient.internal.VastClient;
import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root factory class which exposes the different levels in the component
 * hierarchy.
 * It acts as the static entry point to build the component tree.
 */
public final class ComponentFactory {

    //region Builder Factory Methods

    public static m.a builder() {
        // A new builder is returned on each call. The builder has no fields, so two calls lead to
        // two independent player components that share no provider and no memoized object.
        return new PlayerComponentBuilderImpl();
    }

    //endregion

    //region Implementations

    // ======= Player component =======
    private static final class PlayerComponentBuilderImpl implements m.a {

        /**
         * Rejects a null argument with a NullPointerException before anything is built. It then
         * passes fresh module instances and the four arguments to a new player component. Calling
         * it twice, even with identical arguments, gives two separate graphs, and getPlayer() on
         * them returns two different objects.
         */
        @Override
        public m a(
                Context applicationContext,
                PlayerConfig playerConfig,
                b0 playbackService,
                com.bitmovin.player.core.b0.g httpBackendProvider) {
            // The checks run in parameter order, so when several arguments are null the exception
            // names the first one listed, starting with applicationContext.
            Preconditions.checkNotNull(applicationContext);
            Preconditions.checkNotNull(playerConfig);
            Preconditions.checkNotNull(playbackService);
            Preconditions.checkNotNull(httpBackendProvider);

            // The two module objects are used only inside initialize, and the component keeps no
            // field for either. The y.g instance feeds the Looper, Handler, SharedPreferences and
            // AssetManager bindings. The y.a instance feeds only the kProvider binding.
            return new PlayerComponentImpl(
                    new com.bitmovin.player.core.y.g(),
                    new com.bitmovin.player.core.y.a(),
                    applicationContext,
                    playerConfig,
                    playbackService,
                    httpBackendProvider
            );
        }
    }

    /**
     * Player-level scope: it holds one memoized provider per binding, all wired in initialize, and
     * it is the parent of playlist components. The fields are private, but Java lets the other
     * nested classes of ComponentFactory read them. PlaylistComponentImpl and SourceComponentImpl
     * do read them through playerComponent, so renaming or removing a field here breaks the child
     * wiring that names it.
     */
    private static final class PlayerComponentImpl implements m {

        /**
         * Numeric suffixes such as 2, 3 and 4 only separate fields whose bound types share a
         * simple name, for example kProvider for b.k and kProvider2 for x1.k. The declared generic
         * type, not the field name, shows what each provider yields.
         */
        private Provider<p0> p0Provider;
        private Provider<com.bitmovin.player.core.z.j> jProvider;
        private Provider<com.bitmovin.player.core.c2.c> cProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.a2.l> lProvider;
        private Provider<com.bitmovin.player.core.a2.f> fProvider;
        private Provider<com.bitmovin.player.core.v1.e> eProvider;
        private Provider<com.bitmovin.player.core.z0.b> bProvider;
        private Provider<com.bitmovin.player.core.b.k> kProvider;
        private Provider<com.bitmovin.player.core.x1.o> oProvider;
        /**
         * The CastContext is built from oProvider and the context. The player-level a1 and r0
         * bindings read it, and so do several playlist bindings through
         * playerComponent.castContextProvider.
         */
        private Provider<CastContext> castContextProvider;
        private Provider<a1> a1Provider;
        private Provider<f0> f0Provider;
        private Provider<com.bitmovin.player.core.a0.h> hProvider;
        private Provider<com.bitmovin.player.core.k.q> qProvider;
        private Provider<r0> r0Provider;
        /**
         * This field yields the com.bitmovin.player.core.a.b object that getPlayer() returns.
         * getPlayer() compiles only because that type is assignable to Player.
         */
        private Provider<com.bitmovin.player.core.a.b> playerProvider;
        private Provider<com.bitmovin.player.core.x1.k> kProvider2;
        private Provider<com.bitmovin.player.core.x1.e> eProvider2;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<com.bitmovin.player.core.n0.f> fProvider2;
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.a0.f> fProvider3;
        private Provider<com.bitmovin.player.core.o.i> iProvider;
        private Provider<com.bitmovin.player.core.o.r> rProvider;
        private Provider<com.bitmovin.player.core.o.d> dProvider;
        private Provider<com.bitmovin.player.core.l.b> bProvider2;
        private Provider<com.bitmovin.player.core.v.a> aProvider;
        private Provider<ScopeProvider> scopeProvider;
        private Provider<b0> b0Provider;
        private Provider<com.bitmovin.player.core.l.d> dProvider2;
        private Provider<com.bitmovin.player.core.n.a> aProvider2;
        private Provider<s> sProvider;
        private Provider<com.bitmovin.player.core.u0.a.b> bProvider3;
        private Provider<com.bitmovin.player.core.u0.c> cProvider2;
        private Provider<com.bitmovin.player.core.b0.b> bProvider4;
        private Provider<com.bitmovin.player.core.c0.c> cProvider3;
        private Provider<com.bitmovin.player.core.c0.a> aProvider3;
        private Provider<com.bitmovin.player.core.v0.a> aProvider4;
        private Provider<com.bitmovin.player.core.b0.g> gProvider;
        private Provider<com.bitmovin.player.core.b0.e> eProvider3;
        private Provider<com.bitmovin.player.core.u.e> eProvider4;
        private Provider<com.bitmovin.player.core.u.b> bProvider5;
        /**
         * Self-reference that a() hands to each playlist factory. It is the same object as this.
         */
        private final PlayerComponentImpl playerComponent = this;

        /**
         * Private, so only the builder above creates it. initialize assigns every provider field
         * during construction, so no provider field is null once the constructor returns.
         */
        private PlayerComponentImpl(
                com.bitmovin.player.core.y.g playerModule,
                com.bitmovin.player.core.y.a adUiModule,
                Context applicationContext,
                PlayerConfig playerConfig,
                b0 playbackService,
                com.bitmovin.player.core.b0.g httpBackendProvider) {

            initialize(playerModule, adUiModule, applicationContext, playerConfig, playbackService, httpBackendProvider);
        }

        /**
         * Assigns the provider fields in dependency order. Each factory call receives the current
         * value of the fields passed to it, not a live link to the field. A provider must
         * therefore be assigned before any statement that passes it on; moving a statement above
         * the assignment of one of its inputs would hand that factory null. The raw (Provider)
         * casts compile only with unchecked warnings, which the annotation silences.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final com.bitmovin.player.core.y.g playerModule,
                final com.bitmovin.player.core.y.a adUiModule,
                Context applicationContext,
                PlayerConfig playerConfig,
                b0 playbackService,
                com.bitmovin.player.core.b0.g httpBackendProvider) {
            // The two caller-supplied objects are wrapped with InstanceFactory rather than
            // DoubleCheck. The instance already exists, so get() returns it directly and there is
            // nothing to memoize.
            this.playerConfigProvider = InstanceFactory.create(playerConfig);
            this.contextProvider = InstanceFactory.create(applicationContext);
            // The Looper comes from the context through the y.g module, and the Handler on the
            // next statement comes from that Looper. DoubleCheck calls each wrapped factory on the
            // first get() and caches the result, so one Looper and one Handler serve this player
            // and every child component that reads handlerProvider.
            this.looperProvider = DoubleCheck.provider(com.bitmovin.player.core.y.j.a(playerModule, contextProvider));
            this.handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.i.a(playerModule, looperProvider));
            // fProvider3 depends only on the Handler. It is passed to a large share of the
            // bindings at player, playlist and source level. Because it is memoized here, all of
            // them get the same a0.f object for one player.
            this.fProvider3 = DoubleCheck.provider(com.bitmovin.player.core.a0.g.a(handlerProvider));
            // o.k takes no inputs and e1 takes only the player config. The two are combined into
            // dProvider on the following statement, so both must be assigned before it.
            this.iProvider = DoubleCheck.provider(com.bitmovin.player.core.o.k.a());
            this.rProvider = DoubleCheck.provider(e1.a(playerConfigProvider));
            // The playlist scope builds its bProvider2 on top of this player-level dProvider.
            // Changing what dProvider yields therefore reaches every playlist under the player,
            // and through the playlists every source.
            this.dProvider = DoubleCheck.provider(com.bitmovin.player.core.o.e.a((Provider) iProvider, (Provider) rProvider));
            // bProvider2 needs only the context and the player config. It is passed to many
            // bindings at all three levels, always through this single memoized object.
            this.bProvider2 = DoubleCheck.provider(com.bitmovin.player.core.l.c.a(contextProvider, playerConfigProvider));
            this.aProvider = DoubleCheck.provider(com.bitmovin.player.core.v.b.a(contextProvider, (Provider) fProvider3));
            // The ScopeProvider is created with no inputs and memoized. One instance is therefore
            // shared by every binding, at any level, that receives scopeProvider.
            this.scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.y.n.a());
            // The playback service from the builder becomes b0Provider. The aProvider2 binding
            // here uses it, and so does the playlist-level m.c binding.
            this.b0Provider = InstanceFactory.create(playbackService);
            this.dProvider2 = DoubleCheck.provider(com.bitmovin.player.core.l.f.a(scopeProvider));
            // aProvider2 takes six providers, all assigned by the preceding statements. This is
            // why dProvider2 and b0Provider are assigned just before it.
            this.aProvider2 = DoubleCheck.provider(com.bitmovin.player.core.n.c.a(scopeProvider, (Provider) fProvider3, b0Provider,
                    (Provider) bProvider2, (Provider) aProvider, (Provider) dProvider2));
            // sProvider is built from dProvider alone. The playlist-level j.r binding reads it
            // again through playerComponent.sProvider.
            this.sProvider = DoubleCheck.provider(t.a((Provider) dProvider));
            // bProvider3 depends on the player config, and cProvider2 combines it with the
            // context. Playlist and source bindings read cProvider2 as playerComponent.cProvider2,
            // which is a different binding from the source's own cProvider2.
            this.bProvider3 = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(playerConfigProvider));
            this.cProvider2 = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(contextProvider, (Provider) bProvider3));
            // bProvider4, cProvider3, aProvider3 and aProvider4 are inputs to eProvider3 below.
            // bProvider4 is also read by the playlist j.h binding and the source j.v binding, and
            // aProvider4 by the source p0.e binding.
            this.bProvider4 = DoubleCheck.provider(com.bitmovin.player.core.b0.c.a());
            this.cProvider3 = DoubleCheck.provider(com.bitmovin.player.core.c0.d.a());
            this.aProvider3 = DoubleCheck.provider(com.bitmovin.player.core.c0.b.a(cProvider3));
            this.aProvider4 = DoubleCheck.provider(com.bitmovin.player.core.v0.b.a());
            // In this file the HTTP backend from the builder enters the graph only as an input to
            // eProvider3.
            this.gProvider = InstanceFactory.create(httpBackendProvider);
            // eProvider3 takes eight providers: the context, dProvider, the scope, cProvider2,
            // bProvider4, aProvider3, aProvider4 and the HTTP backend. All of them must be
            // assigned before this statement. Many playlist and source bindings receive this
            // object as playerComponent.eProvider3, which is not the same as the playlist's or the
            // source's own eProvider3 fields.
            this.eProvider3 = DoubleCheck.provider(com.bitmovin.player.core.b0.f.a(contextProvider, (Provider) dProvider, scopeProvider,
                    cProvider2, bProvider4, aProvider3, aProvider4, (Provider) gProvider));
            this.eProvider4 = DoubleCheck.provider(com.bitmovin.player.core.u.f.a());
            // bProvider5 combines fProvider3, bProvider2 and eProvider4. It is passed to
            // playerProvider and also feeds fProvider2 at the end of initialize, which the source
            // p0.h binding reads.
            this.bProvider5 = DoubleCheck.provider(com.bitmovin.player.core.u.c.a((Provider) fProvider3, (Provider) bProvider2,
                    (Provider) eProvider4));
            // p0Provider depends on eProvider3 and dProvider, so it has to stay below both
            // assignments.
            this.p0Provider = DoubleCheck.provider(q0.a(scopeProvider, (Provider) dProvider, (Provider) fProvider3,
                    (Provider) eProvider3));
            // jProvider has no inputs here, but the playlist z.g binding reads it through
            // playerComponent.jProvider, besides its use by playerProvider.
            this.jProvider = DoubleCheck.provider(com.bitmovin.player.core.z.l.a());
            this.cProvider = DoubleCheck.provider(com.bitmovin.player.core.c2.d.a(contextProvider, (Provider) fProvider3));
            // The VrRenderer is created with no inputs and wrapped by lProvider. fProvider then
            // combines fProvider3, cProvider and lProvider. The playlist a2.c binding receives
            // cProvider, fProvider and lProvider again, so it works with the same memoized objects
            // as playerProvider.
            this.vrRendererProvider = DoubleCheck.provider(r1.a());
            this.lProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.m.a(vrRendererProvider));
            this.fProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.g.a((Provider) fProvider3, (Provider) cProvider,
                    (Provider) lProvider));
            this.eProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.f.a((Provider) fProvider3));
            this.bProvider = DoubleCheck.provider(com.bitmovin.player.core.z0.c.a((Provider) fProvider3));
            // kProvider is the only binding that comes from the y.a module. The playlist g.o and
            // b.a0 bindings also receive it.
            this.kProvider = DoubleCheck.provider(com.bitmovin.player.core.y.b.a(adUiModule));
            // oProvider has no inputs and feeds the CastContext on the next statement. The
            // playlist g.o, k.n and x0 bindings and the source j.m binding also read it.
            this.oProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.q.a());
            this.castContextProvider = DoubleCheck.provider(g1.a(oProvider, contextProvider));
            // a1Provider needs the CastContext, so it must follow the CastContext assignment.
            this.a1Provider = DoubleCheck.provider(c1.a(scopeProvider, (Provider) dProvider, (Provider) fProvider3,
                    (Provider) castContextProvider));
            // f0Provider also reaches the playlist l.j binding through playerComponent.f0Provider.
            this.f0Provider = DoubleCheck.provider(g0.a(handlerProvider, (Provider) fProvider3));
            // hProvider is built from the Handler alone. It is an input to qProvider here and to
            // the playlist k.j and k.w bindings.
            this.hProvider = DoubleCheck.provider(com.bitmovin.player.core.a0.i.a(handlerProvider));
            // qProvider needs hProvider from the statement above, and r0Provider on the next
            // statement needs qProvider together with the CastContext.
            this.qProvider = DoubleCheck.provider(com.bitmovin.player.core.k.s.a((Provider) dProvider, (Provider) fProvider3,
                    (Provider) hProvider));
            this.r0Provider = DoubleCheck.provider(t0.a(castContextProvider, (Provider) qProvider));
            // playerProvider takes nineteen of the providers above, so it comes after all of them.
            // It draws only on player-level providers, so getPlayer() can build the Player before
            // any playlist or source component exists.
            this.playerProvider = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(playerConfigProvider, handlerProvider,
                    (Provider) fProvider3, (Provider) dProvider, (Provider) bProvider2, (Provider) aProvider,
                    (Provider) aProvider2, (Provider) sProvider, (Provider) eProvider3, (Provider) bProvider5, p0Provider,
                    jProvider, (Provider) fProvider, eProvider, bProvider, kProvider, a1Provider, (Provider) f0Provider,
                    (Provider) r0Provider));
            // None of the last five bindings is an input to playerProvider. Within this file the
            // playlist level reads kProvider2, eProvider2 and sharedPreferencesProvider; the
            // source level reads eProvider2, assetManagerProvider and fProvider2.
            this.kProvider2 = DoubleCheck.provider(com.bitmovin.player.core.x1.l.a());
            this.eProvider2 = DoubleCheck.provider(com.bitmovin.player.core.x1.g.a(contextProvider));
            // SharedPreferences and AssetManager are both obtained from the context through the
            // same y.g module instance that produced the Looper.
            this.sharedPreferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.y.k.a(playerModule, contextProvider));
            this.assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(playerModule, contextProvider));
            this.fProvider2 = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a((Provider) bProvider5));
        }

        /**
         * The first call runs the wrapped factory and DoubleCheck caches its result. Every later
         * call on this component returns that same object, including calls from other threads.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * Each call creates a new factory that holds only this player component. Playlist
         * components are created by that factory's a(...), not here, so calling this method more
         * than once creates no extra graph.
         */
        @Override
        public h.a a() {
            return new PlaylistComponentFactoryImpl(playerComponent);
        }

    }

    // ======= Playlist component =======
    private static final class PlaylistComponentImpl implements h {

        /**
         * Playlist-level provider fields. Many names repeat player-level names, such as dProvider,
         * bProvider2, fProvider3, eProvider3, sProvider and kProvider, but bind different types.
         * Inside initialize a bare name means this class's field and playerComponent.name means
         * the parent's, so check the qualifier when editing.
         */
        private Provider<u> uProvider;
        private Provider<com.bitmovin.player.core.d1.o> oProvider;
        private Provider<com.bitmovin.player.core.d.a> aProvider;
        private Provider<com.bitmovin.player.core.b1.l> lProvider;
        private Provider<VastClient> vastClientProvider;
        private Provider<com.bitmovin.player.core.l.i> iProvider;
        private Provider<com.bitmovin.player.core.i.h> hProvider;
        private Provider<com.bitmovin.player.core.x1.h> hProvider2;
        private Provider<com.bitmovin.player.core.c.p> pProvider;
        private Provider<com.bitmovin.player.core.e1.a> aProvider2;
        private Provider<com.bitmovin.player.core.b.g0> g0Provider;
        private Provider<com.bitmovin.player.core.f1.a> aProvider3;
        private Provider<com.bitmovin.player.core.g.j> jProvider;
        private Provider<com.bitmovin.player.core.z.f> fProvider;
        private Provider<com.bitmovin.player.core.g.f> fProvider2;
        private Provider<com.bitmovin.player.core.g.l> lProvider2;
        private Provider<d0> d0Provider;
        private Provider<com.bitmovin.player.core.g.n> nProvider;
        private Provider<w> wProvider;
        private Provider<com.bitmovin.player.core.e.a> aProvider4;
        private Provider<y> yProvider;
        private Provider<com.bitmovin.player.core.b.q> qProvider;
        private Provider<com.bitmovin.player.core.i1.j> jProvider2;
        private Provider<com.bitmovin.player.core.l.r> rProvider;
        private Provider<com.bitmovin.player.core.z0.d> dProvider;
        private Provider<com.bitmovin.player.core.a2.b> bProvider;
        private Provider<e0> e0Provider;
        private Provider<com.bitmovin.player.core.m.a> aProvider5;
        private Provider<com.bitmovin.player.core.v1.c> cProvider;
        private Provider<com.bitmovin.player.core.l.u> uProvider2;
        private Provider<com.bitmovin.player.core.k.l> lProvider3;
        private Provider<com.bitmovin.player.core.k.b0> b0Provider;
        private Provider<w0> w0Provider;
        private Provider<z> zProvider;
        private Provider<x> xProvider;
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<com.bitmovin.player.core.k.h> hProvider3;
        private Provider<com.bitmovin.player.core.o.o> oProvider2;
        private Provider<com.bitmovin.player.core.k.e> eProvider;
        private Provider<com.bitmovin.player.core.o.b> bProvider2;
        private Provider<com.bitmovin.player.core.l.w0> w0Provider2;
        private Provider<com.bitmovin.player.core.l.o> oProvider3;
        private Provider<com.bitmovin.player.core.t.o> oProvider4;
        private Provider<com.bitmovin.player.core.l.m> mProvider;
        private Provider<u0> u0Provider;
        private Provider<com.bitmovin.player.core.u0.e> eProvider2;
        private Provider<com.bitmovin.player.core.t.f0> f0Provider;
        private Provider<h0> h0Provider;
        private Provider<com.bitmovin.player.core.t.e> eProvider3;
        private Provider<com.bitmovin.player.core.j.a> aProvider6;
        private Provider<s0> s0Provider;
        private Provider<com.bitmovin.player.core.t.a> aProvider7;
        private Provider<c0> c0Provider;
        private Provider<com.bitmovin.player.core.t.c> cProvider2;
        private Provider<com.bitmovin.player.core.v1.a> aProvider8;
        private Provider<com.bitmovin.player.core.t.g> gProvider;
        private Provider<com.bitmovin.player.core.j.q> qProvider2;
        private Provider<com.bitmovin.player.core.t.i> iProvider2;
        private Provider<com.bitmovin.player.core.j.g> gProvider2;
        private Provider<com.bitmovin.player.core.t.u> uProvider3;
        private Provider<com.bitmovin.player.core.j1.d> dProvider2;
        private Provider<m0> m0Provider;
        private Provider<com.bitmovin.player.core.l0.a> aProvider9;
        private Provider<n0> n0Provider;
        private Provider<a0> a0Provider;
        private Provider<com.bitmovin.player.core.t.w> wProvider2;
        private Provider<com.bitmovin.player.core.d1.i> iProvider3;
        private Provider<com.bitmovin.player.core.l.c0> c0Provider2;
        private Provider<k0> k0Provider;
        private Provider<u0> u0Provider2;
        private Provider<com.bitmovin.player.core.i1.h> hProvider4;
        private Provider<com.bitmovin.player.core.d1.d> dProvider3;
        private Provider<com.bitmovin.player.core.c1.j> jProvider3;
        private Provider<com.bitmovin.player.core.i1.c> cProvider3;
        private Provider<y0> y0Provider;
        private Provider<com.bitmovin.player.core.c1.f> fProvider3;
        private Provider<com.bitmovin.player.core.k.u0> u0Provider3;
        private Provider<com.bitmovin.player.core.b.s> sProvider;
        private Provider<com.bitmovin.player.core.a2.h> hProvider5;
        private Provider<com.bitmovin.player.core.h.b> bProvider3;
        private Provider<com.bitmovin.player.core.l.y0> y0Provider2;
        private Provider<com.bitmovin.player.core.c.r> rProvider2;
        private Provider<v> vProvider;
        /**
         * Self-reference that a() hands, together with playerComponent, to each source factory.
         */
        private final PlaylistComponentImpl playlistComponent = this;
        /**
         * The parent player component. initialize reads its provider fields throughout, and a()
         * passes it on to source factories.
         */
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                                      PlaylistConfig playlistConfig) {
            // The parent is stored before initialize runs because initialize dereferences
            // playerComponent's fields. Swapping the two statements would throw a
            // NullPointerException on the first such read.
            this.playerComponent = playerComponent;
            initialize(playlistConfig);
        }

        /**
         * Same ordering rule as at player level: a provider must be assigned before it is passed
         * on. Player-level providers are all assigned by the time a playlist exists, so any
         * statement may use them. A statement that reads a playlist-level field must stay below
         * that field's assignment.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final PlaylistConfig playlistConfig) {
            // The playlist config enters the graph here. The y.c1, l.q and l.j bindings receive
            // it.
            this.playlistConfigProvider = InstanceFactory.create(playlistConfig);
            // oProvider2 combines the player config with the playlist config. bProvider2 on the
            // next statement layers it over the player's dProvider. Two playlists under one player
            // therefore get two distinct bProvider2 objects but share the single player-level
            // dProvider object.
            this.oProvider2 = DoubleCheck.provider(com.bitmovin.player.core.y.c1.a(playerComponent.playerConfigProvider,
                    playlistConfigProvider));
            this.bProvider2 = DoubleCheck.provider(com.bitmovin.player.core.o.c.a(playerComponent.dProvider, oProvider2));
            // oProvider3 is what b() returns. mProvider, v1.b and l.j also take it, so all of them
            // see the same instance as callers of b().
            this.oProvider3 = DoubleCheck.provider(com.bitmovin.player.core.l.q.a(playerComponent.fProvider3, (Provider) bProvider2,
                    playlistConfigProvider));
            // mProvider depends on bProvider2 and oProvider3. It is passed to many playlist
            // bindings and to source bindings through playlistComponent.mProvider.
            this.mProvider = DoubleCheck.provider(com.bitmovin.player.core.l.n.a((Provider) bProvider2, (Provider) oProvider3));
            this.eProvider2 = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(playerComponent.dProvider, (Provider) mProvider));
            // h0Provider mixes seven providers, five from the player and two from this scope
            // (mProvider and eProvider2). The v1.b and l.j bindings consume it.
            this.h0Provider = DoubleCheck.provider(j0.a(playerComponent.fProvider3, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (Provider) mProvider, playerComponent.cProvider2,
                    (Provider) eProvider2, playerComponent.eProvider3));
            this.aProvider6 = DoubleCheck.provider(com.bitmovin.player.core.j.b.a((Provider) mProvider));
            // aProvider7 is an input to gProvider, iProvider2 and k0Provider, so it has to come
            // before all three.
            this.aProvider7 = DoubleCheck.provider(com.bitmovin.player.core.t.b.a((Provider) bProvider2, playerComponent.eProvider3,
                    playerComponent.kProvider2, playerComponent.scopeProvider, playerComponent.playerConfigProvider));
            this.cProvider2 = DoubleCheck.provider(com.bitmovin.player.core.t.d.a());
            this.gProvider = DoubleCheck.provider(com.bitmovin.player.core.t.h.a(playerComponent.eProvider3, (Provider) aProvider7));
            // iProvider2 takes nine providers, including aProvider6, aProvider7, cProvider2 and
            // gProvider from the preceding statements. It in turn feeds n0, c0 through
            // u0Provider2, h.c, c.s, c.q, g.o, b.a0, z0.e and l.g0, so it sits early in the order.
            this.iProvider2 = DoubleCheck.provider(com.bitmovin.player.core.t.k.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, playerComponent.bProvider2, aProvider6, playerComponent.eProvider3,
                    (Provider) aProvider7, (Provider) cProvider2, (Provider) gProvider));
            this.uProvider3 = DoubleCheck.provider(com.bitmovin.player.core.t.v.a((Provider) bProvider2, (Provider) mProvider,
                    playerComponent.eProvider3));
            // m0Provider uses only the player scope, bProvider2, the player config and fProvider3.
            // Its one consumer is e0Provider.
            this.m0Provider = DoubleCheck.provider(o0.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.playerConfigProvider, playerComponent.fProvider3));
            this.n0Provider = DoubleCheck.provider(com.bitmovin.player.core.l.o0.a((Provider) bProvider2, (Provider) mProvider,
                    (Provider) iProvider2));
            this.wProvider2 = DoubleCheck.provider(com.bitmovin.player.core.t.x.a((Provider) bProvider2));
            // c0Provider2 needs n0Provider and wProvider2 from the two statements above.
            // u0Provider2 then joins it with iProvider2 through the y.b1 binding.
            this.c0Provider2 = DoubleCheck.provider(com.bitmovin.player.core.l.d0.a(playerComponent.scopeProvider,
                    (Provider) bProvider2, playerComponent.fProvider3, playerComponent.bProvider2, playerComponent.eProvider3,
                    (Provider) mProvider, (Provider) n0Provider, (Provider) wProvider2));
            this.u0Provider2 = DoubleCheck.provider(b1.a(c0Provider2, (Provider) iProvider2));
            this.dProvider3 = DoubleCheck.provider(com.bitmovin.player.core.d1.f.a((Provider) bProvider2, playerComponent.fProvider3,
                    playerComponent.eProvider3));
            // The i1.d and c1.g bindings take almost the same player providers. Only i1.d also
            // receives playerComponent.eProvider2. The playlist's own fProvider3, assigned next,
            // is the c1.g binding and not the player's fProvider3.
            this.cProvider3 = DoubleCheck.provider(com.bitmovin.player.core.i1.d.a(playerComponent.fProvider3,
                    playerComponent.eProvider2, (Provider) mProvider, playerComponent.bProvider2, playerComponent.eProvider3,
                    playerComponent.cProvider2, playerComponent.bProvider3, playerComponent.handlerProvider));
            this.fProvider3 = DoubleCheck.provider(com.bitmovin.player.core.c1.g.a(playerComponent.fProvider3, (Provider) mProvider,
                    playerComponent.bProvider2, playerComponent.eProvider3, playerComponent.cProvider2,
                    playerComponent.bProvider3, playerComponent.handlerProvider));
            this.sProvider = DoubleCheck.provider(com.bitmovin.player.core.b.t.a(playerComponent.fProvider3));
            this.bProvider3 = DoubleCheck.provider(com.bitmovin.player.core.h.c.a(playerComponent.fProvider3, (Provider) iProvider2,
                    (Provider) bProvider2, playerComponent.scopeProvider, u0Provider2, playerComponent.handlerProvider,
                    playerComponent.playerConfigProvider));
            this.rProvider2 = DoubleCheck.provider(com.bitmovin.player.core.c.s.a((Provider) bProvider2, playerComponent.fProvider3,
                    (Provider) iProvider2, u0Provider2));
            // uProvider depends only on the player config, and aProvider wraps it. The VastClient
            // is built from aProvider and then shared by the c.q and e.c bindings, so both use one
            // VastClient per playlist.
            this.uProvider = DoubleCheck.provider(com.bitmovin.player.core.y.e.a(playerComponent.playerConfigProvider));
            this.aProvider = DoubleCheck.provider(com.bitmovin.player.core.d.c.a(uProvider));
            this.vastClientProvider = DoubleCheck.provider(com.bitmovin.player.core.y.f.a(aProvider));
            // The i.h binding has no inputs. It is shared by c.q, e.c and b.a0, so all three
            // receive the same memoized object.
            this.hProvider = DoubleCheck.provider(com.bitmovin.player.core.i.i.a());
            this.pProvider = DoubleCheck.provider(com.bitmovin.player.core.c.q.a(playerComponent.scopeProvider, (Provider) iProvider2,
                    playerComponent.fProvider3, (Provider) rProvider2, (Provider) bProvider2, vastClientProvider,
                    (Provider) hProvider, playerComponent.playerConfigProvider));
            this.g0Provider = DoubleCheck.provider(com.bitmovin.player.core.y.d.a(playerComponent.playerConfigProvider));
            this.jProvider = DoubleCheck.provider(com.bitmovin.player.core.g.k.a(playerComponent.scopeProvider));
            this.fProvider2 = DoubleCheck.provider(com.bitmovin.player.core.g.g.a(playerComponent.scopeProvider,
                    playerComponent.fProvider3, (Provider) jProvider));
            this.lProvider2 = DoubleCheck.provider(com.bitmovin.player.core.g.m.a());
            this.d0Provider = DoubleCheck.provider(com.bitmovin.player.core.g.e0.a((Provider) bProvider2, playerComponent.scopeProvider,
                    playerComponent.playerConfigProvider));
            // nProvider takes fourteen providers from both levels, including the player's
            // oProvider and kProvider. All of them must be assigned above this statement.
            this.nProvider = DoubleCheck.provider(com.bitmovin.player.core.g.o.a(playerComponent.oProvider,
                    playerComponent.scopeProvider, playerComponent.contextProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, playerComponent.playerConfigProvider, g0Provider, (Provider) iProvider2,
                    u0Provider2, playerComponent.kProvider, (Provider) jProvider, (Provider) fProvider2,
                    (Provider) lProvider2, d0Provider));
            // wProvider depends on bProvider3, pProvider and nProvider. It is then an input to
            // yProvider, which qProvider uses in turn.
            this.wProvider = DoubleCheck.provider(com.bitmovin.player.core.b.x.a(playerComponent.fProvider3,
                    playerComponent.playerConfigProvider, (Provider) bProvider3, (Provider) pProvider, (Provider) nProvider));
            this.aProvider4 = DoubleCheck.provider(com.bitmovin.player.core.e.c.a(playerComponent.scopeProvider, vastClientProvider,
                    (Provider) hProvider));
            this.yProvider = DoubleCheck.provider(com.bitmovin.player.core.b.a0.a(playerComponent.scopeProvider,
                    playerComponent.contextProvider, (Provider) bProvider2, playerComponent.fProvider3,
                    playerComponent.playerConfigProvider, (Provider) iProvider2, (Provider) sProvider,
                    playerComponent.kProvider, (Provider) wProvider, (Provider) hProvider, aProvider4));
            this.qProvider = DoubleCheck.provider(com.bitmovin.player.core.b.r.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    (Provider) yProvider));
            this.jProvider2 = DoubleCheck.provider(com.bitmovin.player.core.i1.l.a(playerComponent.eProvider3,
                    playerComponent.kProvider2));
            this.rProvider = DoubleCheck.provider(com.bitmovin.player.core.l.t.a(playerComponent.aProvider, playerComponent.eProvider3,
                    (Provider) mProvider));
            this.dProvider = DoubleCheck.provider(com.bitmovin.player.core.z0.e.a((Provider) iProvider2));
            // bProvider combines the playlist mProvider with the player's VR-related cProvider,
            // fProvider and lProvider. It therefore reuses the player's VrRenderer rather than
            // creating another.
            this.bProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.c.a(playerComponent.fProvider3, (Provider) mProvider,
                    playerComponent.cProvider, playerComponent.fProvider, playerComponent.lProvider));
            // e0Provider takes nineteen inputs and receives two different fProvider3 bindings:
            // playerComponent.fProvider3 (a0.f) and this scope's fProvider3 (c1.g). The vProvider
            // and iProvider bindings consume the result.
            this.e0Provider = DoubleCheck.provider(com.bitmovin.player.core.l.g0.a((Provider) bProvider2, playerComponent.fProvider3,
                    playerComponent.bProvider2, (Provider) iProvider2, (Provider) uProvider3, m0Provider, u0Provider2,
                    (Provider) dProvider3, (Provider) cProvider3, (Provider) fProvider3, (Provider) yProvider, qProvider,
                    (Provider) jProvider2, rProvider, (Provider) dProvider, (Provider) bProvider, playerComponent.fProvider,
                    playerComponent.cProvider2, playerComponent.eProvider3));
            // aProvider5 is the playlist binding that reads the player's SharedPreferences,
            // playback service, dProvider2 and kProvider2.
            this.aProvider5 = DoubleCheck.provider(com.bitmovin.player.core.m.c.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, playerComponent.b0Provider, playerComponent.bProvider2,
                    playerComponent.sharedPreferencesProvider, playerComponent.dProvider2, playerComponent.kProvider2));
            this.cProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.d.a((Provider) bProvider2, playerComponent.eProvider3,
                    playerComponent.fProvider3, (Provider) mProvider));
            this.uProvider2 = DoubleCheck.provider(com.bitmovin.player.core.l.w.a((Provider) bProvider2, playerComponent.fProvider3,
                    playerComponent.eProvider3));
            // lProvider3, b0Provider, w0Provider, zProvider, xProvider, hProvider3 and eProvider
            // form one chain. Each needs some of the ones before it, so b0Provider must precede
            // w0Provider, xProvider and eProvider, and hProvider3 must precede eProvider.
            this.lProvider3 = DoubleCheck.provider(com.bitmovin.player.core.k.n.a(playerComponent.oProvider,
                    playerComponent.scopeProvider, playerComponent.fProvider3));
            this.b0Provider = DoubleCheck.provider(com.bitmovin.player.core.k.c0.a(playerComponent.castContextProvider,
                    playerComponent.fProvider3, (Provider) mProvider));
            this.w0Provider = DoubleCheck.provider(x0.a(playerComponent.playerConfigProvider, playerComponent.oProvider,
                    (Provider) mProvider, playerComponent.castContextProvider, lProvider3, (Provider) b0Provider));
            // zProvider depends on fProvider3 and the v1.d cProvider. Source components read it
            // through playlistComponent.zProvider as an input to their root binding.
            this.zProvider = DoubleCheck.provider(com.bitmovin.player.core.k.a0.a(playerComponent.fProvider3, (Provider) cProvider));
            this.xProvider = DoubleCheck.provider(com.bitmovin.player.core.k.y.a((Provider) b0Provider, (Provider) zProvider));
            this.hProvider3 = DoubleCheck.provider(com.bitmovin.player.core.k.j.a(playerComponent.castContextProvider,
                    (Provider) xProvider, playerComponent.hProvider, playerComponent.fProvider3,
                    playerComponent.handlerProvider));
            // eProvider combines the CastContext, the Handler, fProvider3, mProvider, hProvider3
            // and b0Provider. Many later bindings take it, including w0Provider2, oProvider4,
            // f0Provider, hProvider4, jProvider3, y0Provider, u0Provider3, y0Provider2, oProvider
            // and lProvider.
            this.eProvider = DoubleCheck.provider(com.bitmovin.player.core.k.g.a(playerComponent.castContextProvider,
                    playerComponent.handlerProvider, playerComponent.fProvider3, (Provider) mProvider, hProvider3,
                    (Provider) b0Provider));
            this.w0Provider2 = DoubleCheck.provider(com.bitmovin.player.core.l.x0.a((Provider) bProvider2, (Provider) mProvider,
                    w0Provider, playerComponent.castContextProvider, (Provider) eProvider, playerComponent.handlerProvider,
                    playerComponent.fProvider3, playerComponent.bProvider2));
            this.oProvider4 = DoubleCheck.provider(com.bitmovin.player.core.t.q.a((Provider) eProvider, playerComponent.fProvider3,
                    playerComponent.bProvider2));
            this.u0Provider = DoubleCheck.provider(i1.a(w0Provider2, (Provider) oProvider4));
            this.f0Provider = DoubleCheck.provider(com.bitmovin.player.core.t.g0.a((Provider) eProvider));
            // This scope's eProvider3 (t.f) differs from the player's eProvider3 (b0.e). The
            // c0Provider binding on a later statement receives both, playerComponent.eProvider3
            // and this eProvider3, in separate argument positions.
            this.eProvider3 = DoubleCheck.provider(com.bitmovin.player.core.t.f.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    (Provider) uProvider3, (Provider) f0Provider));
            this.s0Provider = DoubleCheck.provider(com.bitmovin.player.core.l.t0.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, u0Provider2, u0Provider, (Provider) eProvider3));
            this.c0Provider = DoubleCheck.provider(com.bitmovin.player.core.t.e0.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, (Provider) mProvider, playerComponent.eProvider3, (Provider) eProvider3));
            // aProvider8 draws on h0Provider, w0Provider, u0Provider2 and u0Provider, so it has to
            // follow all of them. The vProvider and iProvider bindings consume it.
            this.aProvider8 = DoubleCheck.provider(com.bitmovin.player.core.v1.b.a((Provider) bProvider2, (Provider) oProvider3,
                    (Provider) mProvider, playerComponent.fProvider3, h0Provider, w0Provider, u0Provider2, u0Provider));
            // qProvider2 uses the player's sProvider, and gProvider2 on the next statement uses
            // the player's bProvider4. Both go only into iProvider here.
            this.qProvider2 = DoubleCheck.provider(com.bitmovin.player.core.j.r.a((Provider) mProvider, playerComponent.sProvider));
            this.gProvider2 = DoubleCheck.provider(com.bitmovin.player.core.j.h.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.bProvider4));
            this.dProvider2 = DoubleCheck.provider(com.bitmovin.player.core.j1.e.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, (Provider) mProvider, playerComponent.eProvider3));
            this.aProvider9 = DoubleCheck.provider(com.bitmovin.player.core.l0.b.a((Provider) bProvider2, (Provider) mProvider,
                    playerComponent.eProvider3));
            this.a0Provider = DoubleCheck.provider(com.bitmovin.player.core.a1.b0.a(playerComponent.scopeProvider,
                    (Provider) bProvider2, (Provider) mProvider, playerComponent.fProvider3, playerComponent.eProvider3));
            this.iProvider3 = DoubleCheck.provider(com.bitmovin.player.core.d1.j.a((Provider) bProvider2, playerComponent.scopeProvider,
                    (Provider) dProvider3));
            this.k0Provider = DoubleCheck.provider(com.bitmovin.player.core.l.m0.a((Provider) bProvider2,
                    playerComponent.playerConfigProvider, (Provider) mProvider, playerComponent.scopeProvider,
                    (Provider) n0Provider, (Provider) wProvider2, (Provider) aProvider7));
            this.hProvider4 = DoubleCheck.provider(com.bitmovin.player.core.i1.i.a((Provider) eProvider, playerComponent.fProvider3,
                    (Provider) mProvider));
            this.jProvider3 = DoubleCheck.provider(com.bitmovin.player.core.c1.k.a((Provider) eProvider, playerComponent.fProvider3,
                    (Provider) mProvider));
            this.y0Provider = DoubleCheck.provider(z0.a((Provider) bProvider2, (Provider) eProvider));
            this.u0Provider3 = DoubleCheck.provider(v0.a((Provider) bProvider2, (Provider) eProvider));
            this.hProvider5 = DoubleCheck.provider(com.bitmovin.player.core.a2.i.a());
            // y0Provider2 takes seventeen providers, among them eProvider, oProvider4, f0Provider,
            // u0Provider, hProvider4, jProvider3, y0Provider, u0Provider3, hProvider5, zProvider,
            // b0Provider and hProvider3. It must stay below every one of them.
            this.y0Provider2 = DoubleCheck.provider(com.bitmovin.player.core.l.a1.a((Provider) bProvider2,
                    playerComponent.castContextProvider, (Provider) eProvider, playerComponent.fProvider3,
                    playerComponent.bProvider2, (Provider) oProvider4, (Provider) f0Provider, u0Provider,
                    (Provider) hProvider4, (Provider) jProvider3, y0Provider, u0Provider3, (Provider) dProvider,
                    (Provider) hProvider5, (Provider) zProvider, (Provider) b0Provider, hProvider3));
            // vProvider gathers aProvider8, u0Provider2, e0Provider, w0Provider, y0Provider2 and
            // the player's hProvider. It is one of the inputs that iProvider needs.
            this.vProvider = DoubleCheck.provider(com.bitmovin.player.core.k.w.a((Provider) bProvider2, playerComponent.fProvider3,
                    (Provider) mProvider, (Provider) aProvider8, u0Provider2, e0Provider, w0Provider, y0Provider2,
                    playerComponent.hProvider));
            // oProvider and lProvider depend on eProvider. They are the last two inputs that
            // iProvider needs, which is why they are assigned just before it.
            this.oProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.p.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    (Provider) eProvider));
            this.lProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.m.a(playerComponent.scopeProvider, (Provider) bProvider2,
                    (Provider) eProvider));
            // iProvider has the most inputs of any playlist binding: twenty-seven providers from
            // both levels. Its object is what c() returns, so this statement must stay below all
            // of its inputs.
            this.iProvider = DoubleCheck.provider(com.bitmovin.player.core.l.j.a(playlistConfigProvider, (Provider) bProvider2,
                    playerComponent.fProvider3, (Provider) oProvider3, (Provider) mProvider, h0Provider, e0Provider,
                    (Provider) aProvider5, (Provider) cProvider, uProvider2, s0Provider, c0Provider, (Provider) aProvider8,
                    (Provider) qProvider2, gProvider2, (Provider) dProvider2, aProvider9, a0Provider, iProvider3,
                    (Provider) eProvider3, k0Provider, playerComponent.f0Provider, w0Provider, y0Provider2, vProvider,
                    oProvider, lProvider));
            // hProvider2, aProvider2, aProvider3 and fProvider are not inputs to any playlist
            // binding except that aProvider2 feeds aProvider3. Source components read hProvider2,
            // aProvider3 and fProvider through playlistComponent.
            this.hProvider2 = DoubleCheck.provider(com.bitmovin.player.core.x1.j.a());
            this.aProvider2 = DoubleCheck.provider(com.bitmovin.player.core.e1.b.a());
            this.aProvider3 = DoubleCheck.provider(com.bitmovin.player.core.f1.d.a(aProvider2));
            // fProvider takes the player's jProvider, context, bProvider2 and fProvider3, so its
            // object is shared by every source under this playlist.
            this.fProvider = DoubleCheck.provider(com.bitmovin.player.core.z.g.a(playerComponent.jProvider,
                    playerComponent.contextProvider, playerComponent.bProvider2, playerComponent.fProvider3));
        }

        /**
         * Returns the memoized object from oProvider3 as its f1 type. Repeated calls on one
         * playlist component return the same object.
         */
        @Override
        public f1 b() {
            return oProvider3.get();
        }

        /**
         * The first call runs the l.j factory, and DoubleCheck caches the result. Later calls on
         * this playlist component return that same object.
         */
        @Override
        public com.bitmovin.player.core.l.v0 c() {
            return iProvider.get();
        }

        /**
         * Each call creates a factory holding this playlist and its player. Source components are
         * created only by that factory's a(...), not here.
         */
        @Override
        public r.a a() {
            return new SourceComponentFactoryImpl(playerComponent, playlistComponent);
        }

    }

    // ======= Source component =======
    private static final class SourceComponentImpl implements r {

        /**
         * Source-level provider fields. Names again overlap with the parents', for example
         * fProvider3, eProvider3, cProvider2, mProvider, sProvider and hProvider2. A bare name in
         * initialize means this class's field, and playerComponent. or playlistComponent. selects
         * a parent's.
         */
        private Provider<WebvttParser> webvttParserProvider;
        private Provider<com.bitmovin.player.core.h1.a> aProvider;
        private Provider<com.bitmovin.player.core.h1.e> eProvider;
        private Provider<com.bitmovin.player.core.g1.a> aProvider2;
        private Provider<BaseUrlExclusionList> baseUrlExclusionListProvider;
        private Provider<com.bitmovin.player.core.n0.h> hProvider;
        private Provider<com.bitmovin.player.core.e1.e> eProvider2;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> xProvider;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> xProvider2;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> xProvider3;
        private Provider<com.bitmovin.player.core.x1.f0<com.bitmovin.player.core.j1.j>> f0Provider;
        private Provider<com.bitmovin.player.core.p0.d> dProvider;
        private Provider<com.bitmovin.player.core.p0.g> gProvider;
        private Provider<com.bitmovin.player.core.p0.j> jProvider;
        private Provider<com.bitmovin.player.core.a1.o> oProvider;
        private Provider<com.bitmovin.player.core.p0.f> fProvider;
        private Provider<com.bitmovin.player.core.i1.a> aProvider3;
        private Provider<com.bitmovin.player.core.j1.a> aProvider4;
        private Provider<com.bitmovin.player.core.j1.f> fProvider2;
        private Provider<com.bitmovin.player.core.k1.p> pProvider;
        private Provider<com.bitmovin.player.core.k1.j> jProvider2;
        private Provider<com.bitmovin.player.core.k1.l> lProvider;
        private Provider<com.bitmovin.player.core.k1.n> nProvider;
        private Provider<i0> i0Provider;
        private Provider<com.bitmovin.player.core.z.c> cProvider;
        private Provider<com.bitmovin.player.core.l0.h> hProvider2;
        private Provider<com.bitmovin.player.core.j.u> uProvider;
        private Provider<com.bitmovin.player.core.j.n> nProvider2;
        private Provider<com.bitmovin.player.core.a1.f> fProvider3;
        private Provider<String> stringProvider;
        private Provider<com.bitmovin.player.core.a1.d0> d0Provider;
        private Provider<com.bitmovin.player.core.o.v> vProvider;
        private Provider<com.bitmovin.player.core.i1.m> mProvider;
        private Provider<com.bitmovin.player.core.o.f> fProvider4;
        private Provider<com.bitmovin.player.core.d1.a> aProvider5;
        private Provider<com.bitmovin.player.core.a0.a> aProvider6;
        private Provider<com.bitmovin.player.core.d1.q> qProvider;
        private Provider<com.bitmovin.player.core.a0.s> sProvider;
        private Provider<com.bitmovin.player.core.d1.k> kProvider;
        private Provider<com.bitmovin.player.core.t.m> mProvider2;
        private Provider<com.bitmovin.player.core.b1.d> dProvider2;
        private Provider<com.bitmovin.player.core.l.g> gProvider2;
        private Provider<com.bitmovin.player.core.b1.n> nProvider3;
        private Provider<com.bitmovin.player.core.a1.d> dProvider3;
        private Provider<com.bitmovin.player.core.b1.j> jProvider3;
        private Provider<com.bitmovin.player.core.v.c> cProvider2;
        private Provider<com.bitmovin.player.core.c1.d> dProvider4;
        private Provider<com.bitmovin.player.core.i1.e> eProvider3;
        private Provider<com.bitmovin.player.core.a1.a> aProvider7;
        private Provider<com.bitmovin.player.core.a1.k> kProvider2;
        private Provider<com.bitmovin.player.core.l.c1> c1Provider;
        private Provider<com.bitmovin.player.core.d1.g> gProvider3;
        private Provider<com.bitmovin.player.core.c1.h> hProvider3;
        private Provider<com.bitmovin.player.core.b1.f> fProvider5;
        private Provider<com.bitmovin.player.core.b1.h> hProvider4;
        private Provider<com.bitmovin.player.core.a1.h> hProvider5;
        private Provider<com.bitmovin.player.core.l0.d> dProvider5;
        private Provider<com.bitmovin.player.core.j.j> jProvider4;
        private Provider<com.bitmovin.player.core.j.l> lProvider2;
        private Provider<com.bitmovin.player.core.a1.m> mProvider3;
        private Provider<com.bitmovin.player.core.l0.v> vProvider2;
        private Provider<com.bitmovin.player.core.e1.h> hProvider6;
        private Provider<com.bitmovin.player.core.e1.c> cProvider3;
        private final SourceComponentImpl sourceComponent = this;
        /**
         * Both parents are read throughout initialize. Their fields are already assigned because
         * parent components finish initializing inside their constructors.
         */
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Same ordering rule as the parent levels. The file path and HTTP client are wrapped first
         * because many bindings below depend on them, either directly or through fProvider4 and
         * sProvider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final String filePath, final com.bitmovin.player.core.a0.a androidHttpClient) {
            // The file path is exposed as stringProvider. Many source bindings receive it
            // directly, starting with vProvider on the next statement.
            this.stringProvider = InstanceFactory.create(filePath);
            // fProvider4 combines the playlist's bProvider2 with vProvider, which comes from the
            // file path. This extends a chain across all three levels: player dProvider, then
            // playlist bProvider2 (built with both configs), then source fProvider4.
            this.vProvider = DoubleCheck.provider(com.bitmovin.player.core.o.x.a(stringProvider));
            this.fProvider4 = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(playlistComponent.bProvider2, vProvider));
            // The HTTP client passed to the factory becomes aProvider6. The l1 binding combines it
            // with the player's fProvider3 into sProvider, which is passed to many source
            // bindings.
            this.aProvider6 = InstanceFactory.create(androidHttpClient);
            this.sProvider = DoubleCheck.provider(l1.a(aProvider6, playerComponent.fProvider3));
            this.mProvider2 = DoubleCheck.provider(com.bitmovin.player.core.t.n.a(playerComponent.scopeProvider, (Provider) fProvider4,
                    sProvider));
            this.gProvider2 = DoubleCheck.provider(com.bitmovin.player.core.l.h.a(stringProvider, sProvider, (Provider) fProvider4,
                    playlistComponent.mProvider));
            this.dProvider3 = DoubleCheck.provider(com.bitmovin.player.core.a1.e.a(playerComponent.bProvider2));
            // This cProvider2 (v.c) is built from the context and sProvider. It is not the
            // player's cProvider2 (u0.c), and some bindings below, such as vProvider2, eProvider2
            // and the root d1 binding, receive one or both of them.
            this.cProvider2 = DoubleCheck.provider(com.bitmovin.player.core.v.d.a(playerComponent.contextProvider, sProvider));
            this.eProvider3 = DoubleCheck.provider(com.bitmovin.player.core.i1.f.a(stringProvider, playlistComponent.mProvider,
                    (Provider) dProvider3, (Provider) cProvider2));
            this.kProvider2 = DoubleCheck.provider(com.bitmovin.player.core.a1.l.a());
            this.gProvider3 = DoubleCheck.provider(com.bitmovin.player.core.d1.h.a(playerComponent.playerConfigProvider, stringProvider,
                    playlistComponent.mProvider, (Provider) kProvider2));
            this.hProvider3 = DoubleCheck.provider(com.bitmovin.player.core.c1.i.a(stringProvider, playlistComponent.mProvider,
                    (Provider) dProvider3, (Provider) cProvider2));
            this.fProvider5 = DoubleCheck.provider(com.bitmovin.player.core.b1.g.a());
            this.hProvider4 = DoubleCheck.provider(com.bitmovin.player.core.b1.i.a(stringProvider, playlistComponent.mProvider,
                    (Provider) hProvider3, (Provider) cProvider2, (Provider) fProvider5));
            // hProvider5 needs eProvider3, gProvider3 and hProvider4. Those in turn need
            // dProvider3, kProvider2, hProvider3 and fProvider5, which is why those are assigned
            // first.
            this.hProvider5 = DoubleCheck.provider(com.bitmovin.player.core.a1.i.a(stringProvider, (Provider) fProvider4,
                    (Provider) eProvider3, (Provider) gProvider3, (Provider) hProvider4, sProvider));
            this.dProvider5 = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(playerComponent.bProvider2));
            this.jProvider4 = DoubleCheck.provider(com.bitmovin.player.core.j.k.a(stringProvider, (Provider) fProvider4,
                    (Provider) dProvider5));
            this.lProvider2 = DoubleCheck.provider(com.bitmovin.player.core.j.m.a(stringProvider, (Provider) fProvider4,
                    playerComponent.scopeProvider, (Provider) jProvider4, playerComponent.eProvider3, sProvider,
                    playerComponent.oProvider));
            this.mProvider3 = DoubleCheck.provider(com.bitmovin.player.core.a1.n.a(stringProvider, (Provider) fProvider4,
                    (Provider) fProvider5));
            // vProvider2 takes ten providers, including gProvider2, hProvider5, lProvider2 and
            // mProvider3 from this scope and the player's cProvider2. It must follow all of them.
            this.vProvider2 = DoubleCheck.provider(com.bitmovin.player.core.l0.x.a(stringProvider, playerComponent.scopeProvider,
                    (Provider) fProvider4, playerComponent.eProvider3, (Provider) gProvider2, (Provider) hProvider5,
                    (Provider) lProvider2, (Provider) mProvider3, playerComponent.cProvider2, sProvider));
            this.hProvider6 = DoubleCheck.provider(com.bitmovin.player.core.e1.i.a());
            // cProvider3 is the source binding that uses the player's AssetManager. The h1.g and
            // g1.c bindings below both receive it.
            this.cProvider3 = DoubleCheck.provider(com.bitmovin.player.core.e1.d.a(playerComponent.assetManagerProvider,
                    playerComponent.scopeProvider));
            // The media3 WebvttParser is created with no inputs and wrapped by the h1.b binding.
            // That result reaches eProvider2 only through the h1.g binding, eProvider.
            this.webvttParserProvider = DoubleCheck.provider(p1.a());
            this.aProvider = DoubleCheck.provider(com.bitmovin.player.core.h1.b.a(webvttParserProvider));
            this.eProvider = DoubleCheck.provider(com.bitmovin.player.core.h1.g.a((Provider) cProvider3, (Provider) aProvider,
                    (Provider) cProvider2));
            this.aProvider2 = DoubleCheck.provider(com.bitmovin.player.core.g1.c.a(playerComponent.scopeProvider, (Provider) cProvider3,
                    (Provider) cProvider2, playlistComponent.hProvider2));
            // The media3 BaseUrlExclusionList is memoized once per source. It is shared by the
            // n0.i binding here and the p0.h binding below, so both see the same list.
            this.baseUrlExclusionListProvider = DoubleCheck.provider(k1.a());
            this.hProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(baseUrlExclusionListProvider));
            // eProvider2 takes fifteen providers from all three levels. Among them are the
            // playlist's aProvider3 and hProvider2, the player's eProvider2 and eProvider3, and
            // this scope's cProvider2.
            this.eProvider2 = DoubleCheck.provider(com.bitmovin.player.core.e1.g.a(stringProvider, playerComponent.scopeProvider,
                    (Provider) fProvider4, sProvider, playlistComponent.mProvider, playerComponent.playerConfigProvider,
                    playerComponent.eProvider3, playerComponent.eProvider2, (Provider) cProvider2, (Provider) hProvider6,
                    eProvider, aProvider2, playlistComponent.aProvider3, playlistComponent.hProvider2, (Provider) hProvider));
            // These three providers share one generic type, so the compiler cannot catch them
            // being swapped. xProvider3 goes to j1.c, xProvider to j1.g and xProvider2 to k1.o,
            // and all three are combined by y.y0 in the order xProvider, xProvider2, xProvider3.
            this.xProvider = DoubleCheck.provider(com.bitmovin.player.core.y.x0.a());
            this.xProvider2 = DoubleCheck.provider(com.bitmovin.player.core.y.v0.a());
            this.xProvider3 = DoubleCheck.provider(com.bitmovin.player.core.y.w0.a());
            this.f0Provider = DoubleCheck.provider(com.bitmovin.player.core.y.y0.a(xProvider, xProvider2, (Provider) xProvider3));
            // dProvider is the source binding that reads the player's aProvider4. gProvider on the
            // next statement reads the player's fProvider2 and the shared BaseUrlExclusionList.
            this.dProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.e.a(playerComponent.contextProvider,
                    playerComponent.bProvider2, playerComponent.aProvider4));
            this.gProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(playerComponent.bProvider2, playerComponent.fProvider2,
                    dProvider5, baseUrlExclusionListProvider, sProvider));
            this.jProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.k.a((Provider) cProvider2, playerComponent.eProvider3));
            this.oProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.q.a(stringProvider, (Provider) fProvider4, sProvider));
            // fProvider (p0.i) depends on vProvider2, dProvider, gProvider, jProvider and
            // oProvider, so it must follow all five.
            this.fProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.i.a(stringProvider, playerComponent.playerConfigProvider,
                    playerComponent.handlerProvider, playlistComponent.mProvider, (Provider) vProvider2,
                    (Provider) dProvider, (Provider) gProvider, (Provider) jProvider, oProvider));
            this.aProvider3 = DoubleCheck.provider(com.bitmovin.player.core.i1.b.a(playerComponent.scopeProvider, (Provider) fProvider4,
                    sProvider));
            this.aProvider4 = DoubleCheck.provider(com.bitmovin.player.core.j1.c.a(playerComponent.scopeProvider, stringProvider,
                    (Provider) fProvider4, sProvider, playerComponent.eProvider3, xProvider3));
            this.fProvider2 = DoubleCheck.provider(com.bitmovin.player.core.j1.g.a(stringProvider, playerComponent.scopeProvider,
                    (Provider) fProvider4, sProvider, playerComponent.eProvider3, xProvider));
            // pProvider is built from the playlist's hProvider2. pProvider and jProvider2 feed
            // lProvider, which k1.o then combines with xProvider2 and this scope's cProvider2.
            this.pProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.q.a(playlistComponent.hProvider2));
            this.jProvider2 = DoubleCheck.provider(com.bitmovin.player.core.k1.k.a());
            this.lProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.m.a((Provider) pProvider, (Provider) jProvider2));
            this.nProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.o.a(stringProvider, playerComponent.scopeProvider,
                    (Provider) fProvider4, sProvider, playerComponent.eProvider3, xProvider2, (Provider) lProvider,
                    (Provider) cProvider2));
            this.i0Provider = DoubleCheck.provider(com.bitmovin.player.core.t.k0.a(stringProvider, (Provider) fProvider4, sProvider,
                    playerComponent.eProvider3));
            this.cProvider = DoubleCheck.provider(com.bitmovin.player.core.z.e.a(stringProvider, playerComponent.scopeProvider,
                    (Provider) fProvider4, sProvider, playerComponent.eProvider3));
            // This hProvider2 (l0.h) is not the playlist's hProvider2 (x1.h). It reads the
            // playlist's bProvider2, mProvider and fProvider, the last being the z.g binding.
            this.hProvider2 = DoubleCheck.provider(com.bitmovin.player.core.l0.i.a(stringProvider, playerComponent.playerConfigProvider,
                    playlistComponent.bProvider2, playlistComponent.mProvider, playlistComponent.fProvider, sProvider));
            this.uProvider = DoubleCheck.provider(com.bitmovin.player.core.j.v.a(stringProvider, (Provider) fProvider4,
                    playerComponent.bProvider4));
            this.nProvider2 = DoubleCheck.provider(com.bitmovin.player.core.j.o.a((Provider) fProvider4, (Provider) uProvider));
            this.fProvider3 = DoubleCheck.provider(com.bitmovin.player.core.a1.g.a(stringProvider, (Provider) fProvider4));
            this.d0Provider = DoubleCheck.provider(com.bitmovin.player.core.a1.e0.a(stringProvider, (Provider) fProvider4,
                    (Provider) hProvider5, playerComponent.eProvider3));
            // i1.o and d1.r receive the same four providers in the same order, and b1.k receives
            // three of them. In all three the cProvider2 argument is the player's, not this
            // scope's.
            this.mProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.o.a((Provider) fProvider4, sProvider,
                    playerComponent.cProvider2, playerComponent.scopeProvider));
            this.aProvider5 = DoubleCheck.provider(com.bitmovin.player.core.d1.b.a(playerComponent.scopeProvider, (Provider) fProvider4,
                    sProvider));
            this.qProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.r.a((Provider) fProvider4, sProvider,
                    playerComponent.cProvider2, playerComponent.scopeProvider));
            this.kProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.m.a(stringProvider, (Provider) fProvider4,
                    playerComponent.scopeProvider));
            this.dProvider2 = DoubleCheck.provider(com.bitmovin.player.core.b1.e.a(playerComponent.scopeProvider, (Provider) fProvider4,
                    sProvider));
            this.nProvider3 = DoubleCheck.provider(com.bitmovin.player.core.b1.o.a(playerComponent.scopeProvider, (Provider) fProvider4,
                    sProvider));
            this.jProvider3 = DoubleCheck.provider(com.bitmovin.player.core.b1.k.a((Provider) fProvider4, playerComponent.cProvider2,
                    playerComponent.scopeProvider));
            this.dProvider4 = DoubleCheck.provider(com.bitmovin.player.core.c1.e.a(stringProvider, (Provider) fProvider4,
                    playerComponent.scopeProvider));
            this.aProvider7 = DoubleCheck.provider(com.bitmovin.player.core.a1.c.a(stringProvider, playerComponent.scopeProvider,
                    playlistComponent.mProvider, (Provider) fProvider4, sProvider, playerComponent.eProvider3));
            // The root binding of the source scope takes thirty-one providers from all three
            // levels, including the playlist's zProvider. Its object is what a() returns, so this
            // statement must stay last in initialize.
            this.c1Provider = DoubleCheck.provider(d1.a(playerComponent.eProvider3, (Provider) fProvider4, playlistComponent.zProvider,
                    mProvider2, (Provider) vProvider2, (Provider) eProvider2, f0Provider, (Provider) fProvider, aProvider3,
                    aProvider4, (Provider) fProvider2, (Provider) nProvider, i0Provider, (Provider) cProvider,
                    (Provider) hProvider2, dProvider5, (Provider) nProvider2, oProvider, (Provider) fProvider3, d0Provider,
                    mProvider, aProvider5, qProvider, kProvider, (Provider) fProvider5, dProvider2, nProvider3, jProvider3,
                    dProvider4, (Provider) cProvider2, aProvider7));
        }

        private SourceComponentImpl(
                PlayerComponentImpl playerComponent,
                PlaylistComponentImpl playlistComponent,
                String filePath,
                com.bitmovin.player.core.a0.a androidHttpClient) {
            // Both parents are stored before initialize runs, because initialize dereferences
            // their provider fields. Reordering these statements would throw a
            // NullPointerException.
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(filePath, androidHttpClient);
        }

        /**
         * The first call runs the root factory, and DoubleCheck caches it. Later calls on this
         * source component return the same object.
         */
        @Override
        public com.bitmovin.player.core.l.c1 a() {
            return c1Provider.get();
        }

    }

    /**
     * A playlist component's a() creates this factory. It holds both parents, so every source
     * component it builds reads the same player and playlist providers.
     */
    private static final class SourceComponentFactoryImpl implements r.a {

        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * A null file path or HTTP client throws a NullPointerException before any source provider
         * is created. Each call creates a new component, so two calls with the same path still
         * yield separate memoized objects.
         */
        @Override
        public r a(String filePath, com.bitmovin.player.core.a0.a androidHttpClient) {
            Preconditions.checkNotNull(filePath);
            Preconditions.checkNotNull(androidHttpClient);
            return new SourceComponentImpl(playerComponent, playlistComponent, filePath, androidHttpClient);
        }

        private SourceComponentFactoryImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }
    }

    /**
     * A player component's a() creates this factory. It holds that player, so every playlist
     * component it builds shares the player's providers.
     */
    private static final class PlaylistComponentFactoryImpl implements h.a {

        private final PlayerComponentImpl playerComponent;

        @Override
        public h a(PlaylistConfig playlistConfig) {
            // A null config throws a NullPointerException here. Each successful call creates a new
            // playlist component with its own memoized objects under the same player.
            Preconditions.checkNotNull(playlistConfig);
            return new PlaylistComponentImpl(playerComponent, playlistConfig);
        }

        private PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }
    }
    //endregion

}
