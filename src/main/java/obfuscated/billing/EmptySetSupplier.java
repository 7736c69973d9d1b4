/*
 * Provider whose get() returns an immutable empty set when kind is 0, and null for every other
 * kind.
 */
package obfuscated.billing;

import java.util.Collections;

public final class EmptySetSupplier implements Provider {

    public final int kind;

    public EmptySetSupplier(int i) {
        this.kind = i;
    }

    @Override // obfuscated.billing.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.emptySet();
            default:
                return null;
        }
    }
}
