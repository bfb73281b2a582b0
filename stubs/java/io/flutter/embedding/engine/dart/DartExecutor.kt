// Stand-in for io.flutter.embedding.engine.dart.DartExecutor: records the entrypoint it is told to run.
package io.flutter.embedding.engine.dart

class DartExecutor {
    var entrypoint: DartEntrypoint? = null
        private set

    fun executeDartEntrypoint(dartEntrypoint: DartEntrypoint) {
        entrypoint = dartEntrypoint
    }

    class DartEntrypoint(val dartEntrypointFunctionName: String) {
        companion object {
            @JvmStatic
            fun createDefault() = DartEntrypoint("main")
        }
    }
}
