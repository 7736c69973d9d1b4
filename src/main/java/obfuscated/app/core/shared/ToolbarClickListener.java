package obfuscated.app.core.shared;

import android.view.View;

import kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity;

/**
 * The web view screen's toolbar, by kind: 0 the start button (shown for a typed page, the usage
 * guide), 1 the title, 2 the back arrow. Each closes the screen.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    private final CommonWebViewActivity activity;
    private final int kind;

    public ToolbarClickListener(CommonWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
