package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Kind 13: the OK action of the intro's notice dialog (message 4), which goes on to the next
 * screen once the data is ready.
 */
public final class KakaoCallback implements RequestAction {
    private final Object owner;
    private final int kind;

    public KakaoCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void requestIgnoreBatteryOptimizations() {
        if (kind == 13) {
            ((IntroActivity) owner).startMainIfReady();
        }
    }
}
