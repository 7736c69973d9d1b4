package obfuscated.billing

import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView

/** Delayed list actions by kind. 0: PagingListView.postDelayedScroll's bounce of the item at [position]. */
class ScrollRunnable(private val position: Int, private val kind: Int, private val listView: PagingListView) : Runnable {
    override fun run() {
        when (kind) {
            0 -> PagingListView.bounceItem(listView, position)
        }
    }
}
