/*
 * Wraps another coroutine dispatcher and forwards both the dispatch decision and the dispatch
 * itself to it, so blocks run where the wrapped dispatcher would run them.
 */
package obfuscated.billing;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A kotlinx.coroutines CoroutineDispatcher that hands its work on to another. */
public final class TaskDispatcher extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate;

    TaskDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }
}
