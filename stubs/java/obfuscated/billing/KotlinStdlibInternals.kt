// Stand-in for kotlin-stdlib internals that R8 merged into AppHelpers.kt (the SDK version read by
// reflection, PlatformImplementations' addSuppressed method). No path of the app reaches them.
package obfuscated.billing

import java.lang.reflect.Method

object AndroidPlatform {
    @JvmField
    val sdkInt: Int? = null
}

object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? = null
}
