/*
 * Completes the own-message binding. setItem stores the item and raises dirty bit 1, then
 * requestRebind schedules executeBindings, which hands the binding to
 * ChatScreenBindings.bindMessageSelf.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kr.co.norvebex.preview.R;

/** item_message_self's binding as the chat room mapper builds it; variable item (dirty bit 1). */
public class ItemMessageSelfBindingImpl extends ItemMessageSelfBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentGuideline, 3);
    }

    public final AppCompatEditText boundEditText2;
    public final TextView boundTextView1;

    public ItemMessageSelfBindingImpl(Object bindingComponent, View root, AppCompatEditText messageBubble, TextView timeText) {
        super(bindingComponent, root, 0, messageBubble, timeText);
        this.boundEditText2 = messageBubble;
        this.boundTextView1 = timeText;
    }

    @Override
    public void setItem(Object item) {
        mItem = item;
        // Only the flag update is locked. OR-ing it under the binding's monitor stops concurrent
        // setters from losing each other's bits, while mItem itself is written before the lock is
        // taken.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ChatScreenBindings.bindMessageSelf(this);
    }
}
