package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * One activity's component: injects the activity's fields from the singleton component.
 */
public final class ActivityComponentImpl {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public void injectIntroActivity(IntroActivity activity) {
        activity.contentTypes = new ContentTypes();
    }
}
