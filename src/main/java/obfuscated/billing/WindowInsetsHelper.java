/*
 * Static wrappers over window insets APIs available from API level 30. They set or clear light
 * system bar appearance on a WindowInsetsController, choose swipe-revealed transient bars, build
 * insets animations, bounds and builder insets, and read the SDK extension version.
 */
package obfuscated.billing;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void clearAllAppearance(WindowInsetsController controller) {
        // Writing 0 under the mask 8 | 16 clears both APPEARANCE_LIGHT_STATUS_BARS (8) and
        // APPEARANCE_LIGHT_NAVIGATION_BARS (16) and leaves other appearance flags unchanged.
        controller.setSystemBarsAppearance(0, 8 | 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static int getSdkExtensionVersion() {
        // 30 is Build.VERSION_CODES.R, so this returns the extension level for that release.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void noOp() {
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // When the value equals the mask, only that flag is set and other appearance flags stay as
        // they are.
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void setTransientBarsBehavior(WindowInsetsController controller) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so hidden bars reappear on a swipe and are
        // shown only temporarily.
        controller.setSystemBarsBehavior(2);
    }
}
