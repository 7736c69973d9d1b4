// Stand-in for Firebase Crashlytics' report encoding (firebase-encoders ObjectEncoder,
// FieldDescriptor, ObjectEncoderContext; CrashlyticsReport.Session.Event.Application.Execution and
// its AutoValue class) as CrashReportEncoder.java calls them. No path of the app reaches them:
// members as called, no behaviour.
package obfuscated.billing

import java.io.IOException

interface ValueEncoder {
    @Throws(IOException::class)
    fun encode(value: Any?, output: Any?)
}

class FieldKey private constructor(val name: String) {
    companion object {
        @JvmStatic
        fun named(name: String): FieldKey = FieldKey(name)
    }
}

interface EncoderContext {
    fun put(key: FieldKey, value: Any?)
}

abstract class ExecutionReport

class ExecutionReportImpl : ExecutionReport() {
    @JvmField
    var threads: Any? = null

    @JvmField
    var exception: Any? = null

    @JvmField
    var appExitInfo: Any? = null

    @JvmField
    var signal: Any? = null

    @JvmField
    var binaries: Any? = null
}
