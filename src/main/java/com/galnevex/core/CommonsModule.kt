/*
 * Koin module registering core helpers: a new QRGenerator on every injection, and one shared
 * instance of each work manager.
 */
package com.galnevex.core

import android.app.Application
import android.content.Context
import androidx.work.WorkerParameters
import com.galnevex.core.utils.QRGenerator
import com.galnevex.core.workManager.CustomWorkManager
import com.galnevex.core.workManager.RefreshTokenWorkManager
import org.koin.dsl.module

val commonsModule = module {
  factory { QRGenerator() }
  single { CustomWorkManager(get<Application>()) }
  single {
    // Built once on first request, with its Context and WorkerParameters taken from the Koin
    // graph.
    RefreshTokenWorkManager(
      get<Context>(),
      get<WorkerParameters>()
    )
  }
}
