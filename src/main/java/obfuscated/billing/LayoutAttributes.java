/*
 * Holds four values read from a view's XML attributes through the ConstraintLayout PropertySet
 * styleable. readAttributes walks only the attributes actually present, matches each by its
 * styleable index, and leaves fields for absent ones unchanged.
 */
package obfuscated.billing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R;

public final class LayoutAttributes {
   public float weight;
   public int mode;
   public int flags;
   public float offset;

   public final void readAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PropertySet);
      int count = array.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = array.getIndex(i);
         if (index == 1) {
            this.weight = array.getFloat(index, this.weight);
         } else if (index == 0) {
            // The raw int is used as an index into VISIBILITY_FLAGS, so mode ends up holding the
            // table entry rather than the value written in XML.
            this.mode = array.getInt(index, this.mode);
            this.mode = ConstraintSet.VISIBILITY_FLAGS[this.mode];
         } else if (index == 4) {
            this.flags = array.getInt(index, this.flags);
         } else if (index == 3) {
            this.offset = array.getFloat(index, this.offset);
         }
      }

      // The TypedArray is recycled only after the loop, once every value has been copied into the
      // fields.
      array.recycle();
   }
}
