/*
 * Abstract Drawable that also acts as Drawable.Callback and WrappedDrawable, leaving
 * setWrappedDrawable to subclasses.
 */
package obfuscated.billing;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.WrappedDrawable;

public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, WrappedDrawable {
    public abstract void setWrappedDrawable(Drawable drawable);
}
