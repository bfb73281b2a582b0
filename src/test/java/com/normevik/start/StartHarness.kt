package com.normevik.start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README's `start.sh`), not a test: surefire runs it only when named (-Dtest=StartHarness).
 * Launches the app, then runs the commands of the file -Dstart.commands names, printing the screen after each;
 * the transcript goes to -Dstart.out too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHarness {
    @Test
    fun start() {
        val dir = File(System.getProperty("start.dir") ?: ".")
        val transcript = System.getProperty("start.out")?.let { File(it).printWriter() }
        val driver = AppDriver { line -> println(line); transcript?.println(line); transcript?.flush() }
        driver.launch()
        driver.waitFor(3000)
        driver.print()
        System.getProperty("start.commands")?.let { File(it) }?.takeIf { it.exists() }?.readLines()
            ?.filter { it.isNotBlank() && !it.startsWith("#") }
            ?.forEach { command ->
                transcript?.println("> $command")
                driver.run(command, dir)
            }
        transcript?.close()
    }
}
