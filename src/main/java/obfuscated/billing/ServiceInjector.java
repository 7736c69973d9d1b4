package obfuscated.billing;

/** The injector interface of NotiListener's component; NotiListener does its injection itself. */
public interface ServiceInjector {
}
