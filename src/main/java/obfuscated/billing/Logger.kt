/*
 * Sends messages to android.util.Log at a fixed priority per method, each tagged with the simple
 * class name of the object passed as caller or scope.
 */
package obfuscated.billing

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/** android.util.Log with the caller's class name as tag. */
object Logger {
    /**
     * A null caller, or an empty simple name as an anonymous class gives, falls back to the tag
     * "Logger".
     */
    private fun tag(caller: Any?): String = caller?.javaClass?.simpleName?.ifEmpty { null } ?: "Logger"

    @JvmStatic fun log(msg: String, caller: Any?) { Log.d(tag(caller), msg) }

    @JvmStatic fun info(msg: String, caller: Any?) { Log.i(tag(caller), msg) }

    @JvmStatic fun debug(msg: String, caller: Any?) { Log.d(tag(caller), msg) }

    @JvmStatic fun warn(msg: String, caller: Any?) { Log.w(tag(caller), msg) }

    @JvmStatic fun error(msg: String, caller: Any?) { Log.e(tag(caller), msg) }

    @JvmStatic fun log(scope: CoroutineScope, message: String) { Log.d(tag(scope), message) }

    @JvmStatic fun logWithPriority(priority: Int, scope: CoroutineScope, message: String) { Log.println(priority, tag(scope), message) }
}
