/*
 * Serves as the continuation for a suspending call made by ContinuationOwner. On resumption it
 * stores the result in value and re-enters owner.resume with itself, so the owner can read label
 * and value to carry on.
 */
package obfuscated.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final ContinuationOwner owner;
    public int label;
    public Object value;
    
    public ContinuationWrapper(ContinuationOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        // sign bit marks this continuation as resumed for the owner's state machine
        label |= Integer.MIN_VALUE;
        // The first argument is null because the owner is meant to take its input from this
        // wrapper's fields.
        return owner.resume(null, this);
    }
}
