// Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not on Maven Central), under
// another name the code uses.
package obfuscated.app.common.core;

public abstract class BindingMapper extends obfuscated.billing.DataBinderMapper {
}
