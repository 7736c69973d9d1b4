/*
 * Creates Handler objects on a given Looper, and on first use of the object also wraps a
 * main-looper handler in a coroutine HandlerContext, discarding any failure. On API 28 and up the
 * handler comes from Handler.createAsync, looked up and invoked by reflection. Below that, the
 * three-argument constructor is tried with the flag TRUE. If that constructor is not found, a
 * plain Handler is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated.billing

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Creates the main-thread dispatcher eagerly; a failure yields null.
        val dispatcher = runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    /** Returns an asynchronous handler for [looper], falling back to a plain one. */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val cs = arrayOf<Class<*>>(Looper::class.java)
            val o = Handler::class.java.getDeclaredMethod("createAsync", *cs).invoke(null, looper)
            return o as Handler
        }
        val declaredConstructor: Constructor<Handler>
        try {
            val cs = arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
            // Only NoSuchMethodException is caught here. A constructor that is found but fails in
            // newInstance throws to the caller.
            declaredConstructor = Handler::class.java.getDeclaredConstructor(*cs)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return declaredConstructor.newInstance(looper, null, java.lang.Boolean.TRUE)
    }
}
