package obfuscated.billing

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView

/**
 * PagingListView.scrollToPosition's second half for an item that was off screen: on the next layout
 * it removes itself, centres the item as the visible case does, then runs the callback.
 */
class ScrollLayoutListener(
    private val listView: PagingListView,
    private val position: Int,
    private val callback: () -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        listView.removeOnLayoutChangeListener(this)
        val target = (listView.layoutManager as LinearLayoutManager).findViewByPosition(position)
        if (target != null) {
            listView.scrollBy(0, (target.top + target.bottom) / 2 - listView.height / 2)
        }
        callback()
    }
}
