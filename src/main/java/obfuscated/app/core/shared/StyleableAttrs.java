package obfuscated.app.core.shared;

import kr.co.norvebex.preview.R;

/** The native-ad template's styleable (R.styleable.TemplateView): index 0 is its layout. */
public final class StyleableAttrs {
    public static final int[] templateView = R.styleable.TemplateView;

    private StyleableAttrs() {
    }
}
