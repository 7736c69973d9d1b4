// Stand-in for protobuf-javalite's extension registry loading (ExtensionRegistryLite,
// GeneratedExtensionRegistryLoader and an R8 cast outline), as R8 merged it into AppHelpers.kt.
// No path of the app reaches it: names as called, no behaviour.
package obfuscated.billing

class ProtoExtensionRegistry

class ExtensionLoader

object Outlines {
    @JvmStatic
    fun rejectCast(value: Any?) {
    }
}
