// Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not on Maven Central), under
// another name the code uses.
package obfuscated.app.core.common;

public abstract class BinderMapper extends obfuscated.billing.DataBinderMapper {
}
