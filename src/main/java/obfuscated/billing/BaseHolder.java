/*
 * Abstract base that passes null to AbstractHolder and defines NONE as zero.
 */
package obfuscated.billing;

public abstract class BaseHolder extends AbstractHolder implements HolderContract {
    
    protected BaseHolder() {
        super(null);
    }
    
    public static final int NONE = 0;
}
