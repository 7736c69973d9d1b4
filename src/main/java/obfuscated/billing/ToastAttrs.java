package obfuscated.billing;

import kr.co.norvebex.preview.R;

/**
 * DateToastView's styleable: 0 text size, 1 text colour, 2 gravity, 3 background, 4 horizontal and
 * 5 vertical padding (the framework attributes of those names, in resource-id order).
 */
public final class ToastAttrs {
    public static final int[] attrs = R.styleable.DateToastView;

    private ToastAttrs() {
    }
}
