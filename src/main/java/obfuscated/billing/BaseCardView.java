package obfuscated.billing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/** Material's card view under the name InteractiveCardView extends. */
public class BaseCardView extends MaterialCardView {
    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
