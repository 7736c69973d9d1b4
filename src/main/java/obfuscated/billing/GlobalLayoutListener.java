/*
 * Runs once, after a layout pass of the chat-room sheet's root, to restyle the dialog's own sheet
 * container. It removes itself, finds the container, clears its background, insets it by a dp
 * margin and opens the sheet expanded. Any other kind returns and stays registered.
 */
package obfuscated.billing;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Layout-done actions by kind. 3: the main screen's long-press sheet opens fully expanded, as a
 * card floating marginDp above the bottom and sides, then stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object owner;
    private final int kind;

    public GlobalLayoutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 3) {
            return;
        }
        ChatRoomBottomSheet sheet = (ChatRoomBottomSheet) owner;
        View root = sheet.getBinding().mRoot;
        // Removed before any early return, so later layout passes, including the one the margin
        // change below requests, never run this again.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!(sheet.getDialog() instanceof BottomSheetDialog)) {
            return;
        }
        FrameLayout container = ((BottomSheetDialog) sheet.getDialog()).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (container == null) {
            return;
        }
        container.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Multiplies by density and truncates: 10 dp at density 2.75 gives 27.5, which becomes 27
        // px.
        int margin = (int) (sheet.marginDp * root.getResources().getDisplayMetrics().density);
        if (container.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // The top margin stays 0, while the sides and bottom get the same pixel margin.
            params.setMargins(margin, 0, margin, margin);
            container.setLayoutParams(params);
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(container);
        // With collapsed skipped, dragging the sheet down hides it instead of stopping at peek
        // height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
