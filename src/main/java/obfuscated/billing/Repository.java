package obfuscated.billing;

import androidx.lifecycle.Lifecycle;

/**
 * The lifecycle type that the library copies UriLoader, UriInputEventHandler and DataSyncCoroutine
 * name (NotiListener returns androidx.lifecycle.Lifecycle itself).
 */
public abstract class Repository extends Lifecycle {
}
