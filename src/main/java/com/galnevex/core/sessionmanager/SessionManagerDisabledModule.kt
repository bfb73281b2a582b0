package com.galnevex.core.sessionmanager

import org.koin.dsl.module

/** For clients without concurrent-stream control: playback opens and closes no server session. */
class DisabledSessionManager : SessionManagerInterface {
    override fun openSession(id: String, onError: (Int, String) -> Unit) = Unit
    override fun closeSession() = Unit
}

val sessionManagerDisabledModule = module {
    factory<SessionManagerInterface> { DisabledSessionManager() }
}
