package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Kind 13: the OK action of the intro's server-message dialog, which closes the app.
 */
public final class TaggedWrapper implements RequestAction {
    private final Object owner;
    private final int kind;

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
