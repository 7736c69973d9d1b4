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
        }
    }
}
