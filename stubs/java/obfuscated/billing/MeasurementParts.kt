// Stand-in for Google Analytics for Firebase (play-services-measurement-impl) component base
// classes that LocaleTimeProvider.java extends. No path of the app reaches them: no behaviour.
package obfuscated.billing

class ComponentHost

abstract class InitializableComponent(host: ComponentHost) {
    abstract fun updateLocaleInfo(): Boolean

    fun checkInitialized() {
    }
}
