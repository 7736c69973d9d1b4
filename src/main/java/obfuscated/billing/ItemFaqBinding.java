/*
 * Shows one FAQ entry. setItem stores the Faq, raises dirty bit 1 and requests a rebind, and
 * executeBindings then copies the question and the answer into their two text views. Rows are
 * created through inflate.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/**
 * The binding of item_faq, a question and its answer. Variable item (a Faq, dirty bit 1):
 * executeBindings shows its question and answer.
 */
public class ItemFaqBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.questionMark, 3);
        viewsWithIds.put(R.id.answerMark, 4);
        viewsWithIds.put(R.id.faqDivider, 5);
    }

    public final AppCompatTextView answerView;
    public final AppCompatTextView questionView;
    protected Faq mItem;

    /**
     * Takes the answer view before the question view. Both are AppCompatTextView, so swapped
     * arguments would still compile and show each text in the other's place.
     */
    public ItemFaqBinding(Object bindingComponent, View root, AppCompatTextView answerView, AppCompatTextView questionView) {
        super(bindingComponent, root, 0);
        this.answerView = answerView;
        this.questionView = questionView;
    }

    public Faq getItem() {
        return mItem;
    }

    public void setItem(Faq item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads mItem once, so both texts come from the same Faq. dirtyFlags is never checked, so
        // each rebind rewrites both texts, and a null item clears them both.
        Faq item = mItem;
        questionView.setText(item == null ? null : item.question);
        answerView.setText(item == null ? null : item.answer);
    }

    public static ItemFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_faq, root, attachToRoot);
    }
}
