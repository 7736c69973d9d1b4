// Stand-in for protobuf-javalite: its extension registry loading (ExtensionRegistryLite,
// GeneratedExtensionRegistryLoader and a cast helper), as AppHelpers.kt holds it, and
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
    /** dynamicMethod, with its MethodToInvoke as an int. */
    abstract fun dynamicMethod(methodToInvoke: Int, arg: GeneratedMessageLite?): Any?

    companion object {
        @JvmStatic
        fun registerDefaultInstance(type: Class<*>, defaultInstance: GeneratedMessageLite) {
        }
    }
}

class RawMessageInfo(defaultInstance: GeneratedMessageLite, info: String, objects: Array<Any?>)

/** GeneratedMessageLite.Builder. */
class ProtoWrapper(defaultInstance: GeneratedMessageLite)

object ProtoFieldTypes {
    /** By its place among the field names, an enum field's Internal.EnumVerifier. */
    @JvmField
    var enumVerifier: Any? = null
}

class ProtoConfig

class ProtoPolicy

class ProtoMessage : GeneratedMessageLite() {
    override fun dynamicMethod(methodToInvoke: Int, arg: GeneratedMessageLite?): Any? = null

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoBuilder = ProtoBuilder()

        /** The string field's setter. */
        @JvmStatic
        fun setStringField(message: ProtoMessage, value: String) {
        }
    }
}

/** GeneratedMessageLite.Builder. */
class ProtoBuilder {
    @JvmField
    var instance: Any? = null

    fun copyOnWrite() {
    }

    fun build(): Any? = null
}
