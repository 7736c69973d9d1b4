package obfuscated.billing;

import androidx.lifecycle.LifecycleOwner;

/** androidx.lifecycle.LifecycleOwner, as a service that drives its own lifecycle implements it. */
public interface LifecycleService extends LifecycleOwner {
}
