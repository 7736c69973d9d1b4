package obfuscated.billing

import android.util.Log

/** android.util.Log tagged with the caller's class (a coroutine scope or a screen). */
object AppLog {
    private fun tag(caller: Any?): String = caller?.javaClass?.simpleName?.ifEmpty { null } ?: "AppLog"

    fun i(caller: Any?, msg: String) {
        Log.i(tag(caller), msg)
    }

    fun e(caller: Any?, msg: String) {
        Log.e(tag(caller), msg)
    }
}
