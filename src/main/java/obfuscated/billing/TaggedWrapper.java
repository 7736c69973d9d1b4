package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Kind 13: the OK action of the intro's server-message dialog, which closes the app. Made with a
 * view: the photo viewer's root, whose window's insets the viewer sets.
 */
public final class TaggedWrapper implements RequestAction {
    private final Object owner;
    private final int kind;

    /** The view whose window's insets the photo viewer sets (WindowInsetsControllerCompat's view). */
    public TaggedWrapper(android.view.View view) {
        this(view, 0);
    }

    public android.view.View getView() {
        return owner instanceof android.view.View ? (android.view.View) owner : null;
    }

    public TaggedWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void requestIgnoreBatteryOptimizations() {
        if (kind == 13) {
            ((IntroActivity) owner).finishAffinity();
        }
    }
}
