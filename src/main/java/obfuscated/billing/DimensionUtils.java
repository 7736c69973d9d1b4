package obfuscated.billing;

/**
 * Dimension helpers: a pixel size computed as a float (TypedValue.applyDimension), rounded to
 * whole pixels.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(float px) {
        return Math.round(px);
    }

    /** kotlin.math.roundToInt: the nearest whole pixel. */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
