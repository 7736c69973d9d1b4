/*
 * Binds a loading placeholder row that carries no data: nothing is ever set and no view is kept as
 * a field, so callers get only the root from this binding.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/** The binding of item_chat_room_shimmer, a placeholder row shown while the rooms load: no fields, no variables. */
public class ItemChatRoomShimmerBinding extends ViewDataBinding {
    /**
     * Pairs the ids of the five shimmer shapes with slot indexes 1 to 5. The table is static, so
     * every instance shares it.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.shimmerThumbnail, 1);
        viewsWithIds.put(R.id.shimmerTitle, 2);
        viewsWithIds.put(R.id.shimmerTime, 3);
        viewsWithIds.put(R.id.shimmerMessage, 4);
        viewsWithIds.put(R.id.shimmerCount, 5);
    }

    public ItemChatRoomShimmerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemChatRoomShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_room_shimmer, root, attachToRoot);
    }
}
