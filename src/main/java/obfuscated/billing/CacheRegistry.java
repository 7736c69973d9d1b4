/*
 * Holds one process-wide concurrent map, shared through a static field.
 */
package obfuscated.billing;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap<>();
}
