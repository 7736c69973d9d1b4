package obfuscated.billing

/**
 * Material's BaseProgressIndicator keeps its delayed show and the delay (app:showDelay) in private
 * fields; UiStateCollector branch 2 reads them by these names.
 */
val com.google.android.material.progressindicator.BaseProgressIndicator<*>.delayedShow: Runnable
    get() = progressIndicatorField(this, "delayedShow") as Runnable

val com.google.android.material.progressindicator.BaseProgressIndicator<*>.showDelay: Int
    get() = progressIndicatorField(this, "showDelay") as Int

private fun progressIndicatorField(indicator: Any, name: String): Any? =
    com.google.android.material.progressindicator.BaseProgressIndicator::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(indicator)
