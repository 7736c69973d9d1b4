package obfuscated.billing;

/**
 * An object that holds a generated component: the application, each injected activity and
 * service.
 */
public interface ComponentManagerOwner {
    Object generatedComponent();
}
