package obfuscated.billing;

import kotlinx.coroutines.Dispatchers;

/** The dispatcher of the app's background work. */
public final class CoroutineDispatchers {
    /** Where NotiListener processes notifications: disk and database work. */
    public static final TaskDispatcher background = new TaskDispatcher(Dispatchers.getIO());

    private CoroutineDispatchers() {
    }
}
