package obfuscated.billing;

/**
 * Dimension helpers: a pixel size computed as a float (TypedValue.applyDimension), rounded to
 * whole pixels.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Gson's precondition under JsonAdapterFactory's name: a false argument is refused. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static int dpToPx(float px) {
        return Math.round(px);
    }

    /** kotlin.math.roundToInt: the nearest whole pixel. */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
