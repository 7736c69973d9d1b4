// Stand-in for protobuf-javalite: its extension registry loading (ExtensionRegistryLite,
// GeneratedExtensionRegistryLoader and an R8 cast outline), as R8 merged it into AppHelpers.kt, and
// the generated-message runtime (GeneratedMessageLite, RawMessageInfo, a Builder, a generated message
// with one string field) that ProtoMessageSettings.java and DefaultStringHolder.java use.
// No path of the app reaches it: names as called, no behaviour.
package obfuscated.billing

class ProtoExtensionRegistry

class ExtensionLoader

object Outlines {
    @JvmStatic
    fun rejectCast(value: Any?) {
    }
}

abstract class GeneratedMessageLite {
    /** dynamicMethod. */
    abstract fun s(methodToInvoke: Int, arg: GeneratedMessageLite?): Any?

    companion object {
        /** registerDefaultInstance. */
        @JvmStatic
        fun o(type: Class<*>, defaultInstance: GeneratedMessageLite) {
        }
    }
}

class RawMessageInfo(defaultInstance: GeneratedMessageLite, info: String, objects: Array<Any?>)

/** GeneratedMessageLite.Builder. */
class ProtoWrapper(defaultInstance: GeneratedMessageLite)

object ProtoFieldTypes {
    @JvmField
    var n: Any? = null
}

class ProtoConfig

class ProtoPolicy

class ProtoMessage : GeneratedMessageLite() {
    override fun s(methodToInvoke: Int, arg: GeneratedMessageLite?): Any? = null

    companion object {
        /** newBuilder. */
        @JvmStatic
        fun V(): ProtoBuilder = ProtoBuilder()

        /** The string field's setter. */
        @JvmStatic
        fun I0(message: ProtoMessage, value: String) {
        }
    }
}

/** Builder: f is copyOnWrite, w the instance, c build. */
class ProtoBuilder {
    @JvmField
    var w: Any? = null

    fun f() {
    }

    fun c(): Any? = null
}
