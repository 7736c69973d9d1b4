// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not on Maven Central), under
// another name the code uses.
package obfuscated.app.core.common;

public abstract class DataBinding extends obfuscated.billing.ViewDataBinding {
    protected DataBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
