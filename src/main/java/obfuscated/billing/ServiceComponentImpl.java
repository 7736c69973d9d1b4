package obfuscated.billing;

/**
 * One service's component; NotiListener takes its dependencies from the singleton component.
 */
public final class ServiceComponentImpl implements ServiceInjector {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
