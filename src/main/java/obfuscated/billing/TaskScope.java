package obfuscated.billing;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. */
public interface TaskScope extends CoroutineScope {
}
