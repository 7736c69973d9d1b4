package obfuscated.billing;

import android.graphics.drawable.Drawable;

/**
 * Acts as Drawable.Callback itself, and subclasses must supply the drawable they wrap.
 */
public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, DY {
    public abstract void setWrappedDrawable(Drawable drawable);
}
