package obfuscated.billing;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    /** io under the photo viewer's name. */
    public static final CoroutineDispatcher IO = io;
    public static final CoroutineDispatcher main = Dispatchers.getMain();
    /** Where NotiListener processes notifications: disk and database work. */
    public static final TaskDispatcher background = new TaskDispatcher(Dispatchers.getIO());

    /** The shared dispatcher under the name DataSyncCoroutine (a copy of library internals) reads. */
    public static final CoroutineDispatchers instance = new CoroutineDispatchers();
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private CoroutineDispatchers() {
    }
}
