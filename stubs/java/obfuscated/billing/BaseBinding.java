// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not on Maven Central), under
// another name the code uses, with the layout's root as a field.
package obfuscated.billing;

public abstract class BaseBinding extends obfuscated.app.shared.core.LayoutBinding {
    public final android.view.View root;

    protected BaseBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }
}
