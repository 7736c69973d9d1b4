package obfuscated.billing;

import android.content.Context;
import android.content.Intent;

/** Opens the main screen, the list of rooms. [kind] is always 17, the only kind. */
public final class MainNavigator {
    public static final String MAIN_ACTIVITY = "kr.co.norvebex.preview.feature.main.ui.MainActivity";

    private final int kind;

    public MainNavigator(int kind) {
        this.kind = kind;
    }

    public Intent intent(Context context) {
        return new Intent().setClassName(context, MAIN_ACTIVITY);
    }
}
