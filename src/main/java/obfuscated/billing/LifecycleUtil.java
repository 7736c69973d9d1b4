package obfuscated.billing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** androidx's lifecycleScope, as a TaskScope. */
public final class LifecycleUtil {
    private LifecycleUtil() {
    }

    public static TaskScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner)::getCoroutineContext;
    }
}
