package obfuscated.billing;

import android.app.Activity;
import android.view.View;

/**
 * Click actions of several screens, by kind. 8: the intro's "deny" button closes the app.
 */
public final class ClickHandler implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                ((Activity) owner).finishAffinity();
                break;
            // The back buttons of the alarm (1), FAQ (6), hidden-room (7) and photo gallery (11)
            // screens, and the tutorial's start button (14): the screen closes.
            case 1:
            case 6:
            case 7:
            case 11:
            case 14:
                ((Activity) owner).finish();
                break;
        }
    }
}
