package obfuscated.billing;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** androidx's lifecycleScope, as a TaskScope. */
public final class LifecycleUtil {
    private LifecycleUtil() {
    }

    public static TaskScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner)::getCoroutineContext;
    }

    /** The owner's lifecycleScope itself (the FAQ screen's name). */
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
