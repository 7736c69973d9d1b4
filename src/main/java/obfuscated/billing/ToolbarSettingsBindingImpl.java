package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.norvebex.preview.R;

/** toolbar_settings' binding: its views by id (slots 1-2); the layout has no variables (the screens set the title). */
public class ToolbarSettingsBindingImpl extends IncludedSettingsToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public ToolbarSettingsBindingImpl(Object bindingComponent, View root, AppCompatImageView btnBack, TextView tvTitle,
            ConstraintLayout toolbarLayout) {
        super(bindingComponent, root, 0, btnBack, tvTitle, toolbarLayout);
    }
}
