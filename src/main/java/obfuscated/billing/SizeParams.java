package obfuscated.billing;

import androidx.appcompat.widget.LinearLayoutCompat;

/** LinearLayoutCompat's layout params under the name DateToastView uses. */
public final class SizeParams extends LinearLayoutCompat.LayoutParams {
    public static final int WRAP_CONTENT = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;

    public SizeParams(int width, int height) {
        super(width, height);
    }
}
