package obfuscated.billing;

import androidx.lifecycle.Lifecycle;

/** androidx.lifecycle.Lifecycle under the name NotiListener.getLifecycle() returns. */
public abstract class Repository extends Lifecycle {
}
