/*
 * Completes the message row binding. setItem stores the item, raises dirty bit 1 and requests a
 * rebind, and executeBindings passes the whole binding to ChatScreenBindings.bindMessageOther. The
 * numbered bound fields are second names for views the base class already holds.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import kr.co.norvebex.preview.R;

/** item_message_other's binding as the chat room mapper builds it; variable item (dirty bit 1). */
public class ItemMessageOtherBindingImpl extends ItemMessageOtherBinding {
    /**
     * Pairs the guideline and content layout ids with slots 8 and 9. The table is static, so all
     * rows share it.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentGuideline, 8);
        viewsWithIds.put(R.id.contentLayout, 9);
    }

    public final AppCompatImageView boundImageView4;
    public final AppCompatEditText boundEditText3;
    public final AppCompatImageView boundImageView7;
    public final TextView boundTextView2;
    public final ImageView boundImageView1;
    public final TextView boundTextView5;
    public final TextView boundTextView6;

    public ItemMessageOtherBindingImpl(Object bindingComponent, View root, AppCompatImageView contentImage,
            AppCompatEditText messageBubble, AppCompatImageView messageTypeIcon, TextView nameText, ImageView profileImage,
            TextView timeText, TextView unreadMarkText) {
        // Passes 0 as localFieldCount, so no observable fields are watched.
        super(bindingComponent, root, 0, contentImage, messageBubble, messageTypeIcon, nameText, profileImage, timeText,
                unreadMarkText);
        // Each bound field is the same object as its base field; for example, boundEditText3 is
        // messageBubble. Writing through either name changes the same view.
        this.boundImageView4 = contentImage;
        this.boundEditText3 = messageBubble;
        this.boundImageView7 = messageTypeIcon;
        this.boundTextView2 = nameText;
        this.boundImageView1 = profileImage;
        this.boundTextView5 = timeText;
        this.boundTextView6 = unreadMarkText;
    }

    @Override
    public void setItem(Object item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ChatScreenBindings.bindMessageOther(this);
    }
}
