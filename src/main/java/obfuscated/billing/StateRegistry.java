package obfuscated.billing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.flow.StateFlow;

/** androidx.lifecycle.LifecycleRegistry: hands on to the registry of a ServiceLifecycleDispatcher. */
public final class StateRegistry extends Repository {
    private final Lifecycle registry;

    StateRegistry(Lifecycle registry) {
        this.registry = registry;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        registry.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        registry.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return registry.getCurrentState();
    }

    @Override
    public StateFlow<State> getCurrentStateFlow() {
        return registry.getCurrentStateFlow();
    }
}
