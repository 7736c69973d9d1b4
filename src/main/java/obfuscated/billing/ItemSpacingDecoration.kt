package obfuscated.billing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the main list: [horizontal] on both sides of each row, [vertical] between rows and at both ends. */
class ItemSpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (position == 0) vertical else vertical / 2
        outRect.bottom = if (position == state.itemCount - 1) vertical else vertical / 2
    }
}
