// Stand-in for io.flutter.embedding.engine (FlutterEngine, FlutterEngineCache): runs no Dart code, keeps the routes pushed to it.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.systemchannels.NavigationChannel

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val navigationChannel = NavigationChannel()

    /**
     * Releases nothing in this stub. Flutter's destroy shuts the engine down, and it cannot be
     * used afterwards.
     */
    fun destroy() {}
}

class FlutterEngineCache private constructor() {
    private val engines = HashMap<String, FlutterEngine>()

    fun put(engineId: String, engine: FlutterEngine?) {
        if (engine == null) engines.remove(engineId) else engines[engineId] = engine
    }

    fun get(engineId: String): FlutterEngine? = engines[engineId]

    fun remove(engineId: String) {
        engines.remove(engineId)
    }

    companion object {
        private val instance = FlutterEngineCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
