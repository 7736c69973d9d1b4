// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not on Maven Central), under
// another name the code uses.
package obfuscated.app.common.core;

public abstract class LayoutBinding extends obfuscated.billing.ViewDataBinding {
    /** The binding of the layout that includes this one (set by the including layout's mapper). */
    public obfuscated.billing.ViewDataBinding containingBinding;

    protected LayoutBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
