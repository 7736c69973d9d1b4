/*
 * Maps lifecycle events onto ServiceLifecycleDispatcher's pre-super callbacks, whose Lifecycle is
 * exposed as registry. ON_STOP posts nothing, and ON_RESUME, ON_PAUSE and ON_ANY match no case, so
 * those events are dropped.
 */
package obfuscated.billing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

/** androidx.lifecycle.ServiceLifecycleDispatcher, driven by event. */
public final class LifecycleDispatcher {
    private final ServiceLifecycleDispatcher dispatcher;
    public final Lifecycle registry;

    public LifecycleDispatcher(LifecycleOwner provider) {
        dispatcher = new ServiceLifecycleDispatcher(provider);
        // The dispatcher posts its events through a Handler, so registry's state changes after
        // dispatch returns, not during the call.
        registry = dispatcher.getLifecycle();
    }

    public void dispatch(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                dispatcher.onServicePreSuperOnCreate();
                break;
            case ON_START:
                dispatcher.onServicePreSuperOnStart();
                break;
            case ON_STOP:
                // The real dispatcher posts ON_STOP together with ON_DESTROY.
                break;
            case ON_DESTROY:
                dispatcher.onServicePreSuperOnDestroy();
                break;
        }
    }
}
