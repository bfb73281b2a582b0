/*
 * Registers player pieces as Koin factories, so each injection gets a new instance.
 */
package com.normevik.di

import com.galnevex.core.viewmodels.VideoActivityViewModel
import com.normevik.analytic.IPlayerAnalyticDataCollector
import com.normevik.analytic.PlayerAnalyticDataCollector
import com.normevik.players.IPlayer
import com.normevik.players.MediaKindImplementation
import com.normevik.players.manager.AdsPlayerManager
import com.normevik.players.manager.IPlayerProvider
import com.normevik.players.manager.VideoActivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val playerModule = module {
    factory<IPlayerAnalyticDataCollector> { PlayerAnalyticDataCollector(get()) }
    factory<IPlayer> { MediaKindImplementation(androidContext(), get(), get(), get(), get()) }
    // The provider receives a lambda rather than a player. Each time the lambda runs, Koin builds
    // a new MediaKindImplementation.
    factory { IPlayerProvider({ get<IPlayer>() }) }
    factory { AdsPlayerManager(get()) }
    // The caller must supply the view model as a parameter.
    factory { (viewModel: VideoActivityViewModel) -> VideoActivityManager(viewModel) }
}
