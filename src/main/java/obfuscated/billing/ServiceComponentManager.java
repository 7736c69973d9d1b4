/*
 * Builds a service's component lazily from the application's singleton component on the first
 * call. Double-checked locking on a volatile field means that concurrent first calls build it only
 * once. Later calls return the stored component without taking the lock.
 */
package obfuscated.billing;

import android.app.Service;

/** Creates a service's component from the application's singleton component, once. */
public final class ServiceComponentManager {
    private final Service service;
    private final Object lock = new Object();
    private volatile ServiceComponentImpl component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    SingletonComponentImpl app = (SingletonComponentImpl) ((ComponentManagerOwner) service.getApplication()).generatedComponent();
                    component = app.serviceComponent();
                }
            }
        }
        return component;
    }
}
