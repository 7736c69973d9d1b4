// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not on Maven Central), under
// another name the code uses.
package obfuscated.app.shared.core;

public abstract class LayoutBinding extends obfuscated.billing.ViewDataBinding {
    protected LayoutBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
