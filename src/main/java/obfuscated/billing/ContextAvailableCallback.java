package obfuscated.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Injects an activity once its context is available; the kind names the activity.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    private final Object activity;
    private final int kind;

    public ContextAvailableCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 4: {
                IntroActivity intro = (IntroActivity) activity;
                ((ActivityComponentImpl) intro.generatedComponent()).injectIntroActivity(intro);
                break;
            }
        }
    }
}
