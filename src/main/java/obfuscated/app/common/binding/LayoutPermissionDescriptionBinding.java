/*
 * Binds the intro screen's permission panel layout. The static table gives each id-bearing view a
 * slot number, and the constructor keeps the three views the code exposes. inflate goes through
 * DataBindingUtil and returns the binding registered for this layout.
 */
package obfuscated.app.common.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.norvebex.preview.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout_permission_description, the intro screen's permission panel: the panel's
 * divider (view9), the divider between its buttons (view12) and its root. No variables.
 */
public class LayoutPermissionDescriptionBinding extends ViewDataBinding {
    /**
     * The slots run from 1 to 13. The field names follow these numbers: view9 is the view at slot
     * 9, permissionDivider, and view12 is the one at slot 12, permissionButtonDivider.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.permissionPanel, 1);
        viewsWithIds.put(R.id.permissionContent, 2);
        viewsWithIds.put(R.id.permissionTitle, 3);
        viewsWithIds.put(R.id.permissionRequired, 4);
        viewsWithIds.put(R.id.permissionRequiredDescription, 5);
        viewsWithIds.put(R.id.permissionOptional, 6);
        viewsWithIds.put(R.id.permissionOptionalDescription, 7);
        viewsWithIds.put(R.id.permissionDescription2, 8);
        viewsWithIds.put(R.id.permissionDivider, 9);
        viewsWithIds.put(R.id.permissionButtons, 10);
        viewsWithIds.put(R.id.btn_permission_negative, 11);
        viewsWithIds.put(R.id.permissionButtonDivider, 12);
        viewsWithIds.put(R.id.btn_permission_positive, 13);
    }

    public final View view9;
    public final View view12;
    public final ConstraintLayout rootLayout;

    public LayoutPermissionDescriptionBinding(Object bindingComponent, View root, View view9, View view12, ConstraintLayout rootLayout) {
        // The last argument, 0, is the number of observed fields, since the layout has no
        // variables to watch.
        super(bindingComponent, root, 0);
        this.view9 = view9;
        this.view12 = view12;
        this.rootLayout = rootLayout;
    }

    /**
     * The binding type is inferred from the return type. With attachToRoot true, the inflated
     * layout is also added to root.
     */
    public static LayoutPermissionDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_permission_description, root, attachToRoot);
    }
}
