package obfuscated.billing;

/** The OK action of a message dialog (ConfigCallback). */
public interface RequestAction {
    void requestIgnoreBatteryOptimizations();
}
