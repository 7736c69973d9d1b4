package kr.co.norvebex.preview

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.time.Duration

/** The stand-in server of stubs/server, started as the README starts it, on the port the app's server_url names. */
object StubServerProcess {
    const val PORT = 8765
    private var process: Process? = null

    fun start() {
        if (process != null || isUp()) return
        process = ProcessBuilder("java", "stubs/server/StubServer.java", PORT.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        val deadline = System.currentTimeMillis() + 30_000
        while (!isUp()) {
            check(System.currentTimeMillis() < deadline) { "stub server did not start" }
            Thread.sleep(100)
        }
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    private fun isUp() = try {
        Socket("127.0.0.1", PORT).use { true }
    } catch (e: Exception) {
        false
    }
}

/** Runs the main looper (and its delayed posts) until [done] holds, while other threads (network, IO) work. */
fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
