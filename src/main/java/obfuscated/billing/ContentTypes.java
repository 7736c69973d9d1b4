package obfuscated.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * The navigator injected into the screens: opens the main screen.
 */
public final class ContentTypes {
    public void openMain(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "kr.co.norvebex.preview.feature.main.ui.MainActivity"));
    }
}
