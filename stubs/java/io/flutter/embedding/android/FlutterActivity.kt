// Stand-in for io.flutter.embedding.android.FlutterActivity: a plain Activity that shows, as text, the last route pushed to its cached engine.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import io.flutter.embedding.engine.FlutterEngineCache

open class FlutterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In this stub, an id that is not in the cache leaves the text "/". Flutter's
        // FlutterActivity throws when the requested cached engine is missing.
        val engine = intent.getStringExtra(EXTRA_CACHED_ENGINE_ID)?.let { FlutterEngineCache.getInstance().get(it) }
        setContentView(TextView(this).apply { text = engine?.navigationChannel?.routes?.lastOrNull() ?: "/" })
    }

    class CachedEngineIntentBuilder(private val cachedEngineId: String) {
        fun build(context: Context): Intent =
            Intent(context, FlutterActivity::class.java).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId)
    }

    companion object {
        private const val EXTRA_CACHED_ENGINE_ID = "cached_engine_id"

        @JvmStatic
        fun withCachedEngine(cachedEngineId: String) = CachedEngineIntentBuilder(cachedEngineId)
    }
}
