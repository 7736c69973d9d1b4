package obfuscated.billing;

/** The androidx.lifecycle.Lifecycle.Event values a service dispatches. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_STOP,
    ON_DESTROY,
}
