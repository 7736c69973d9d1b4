/*
 * A RecyclerView for the chat list that turns its own scroll events into three PagingListener
 * callbacks: a next-page request when the user scrolls up near the top, a flip between
 * reached-bottom and not, and a change of the first visible position. Paging is gated by
 * currentPage and pageLimit, so one request at a time is outstanding until onPageLoaded, and
 * setPagingEnded(true) stops requests entirely. It also scrolls to the bottom or to a position,
 * centring targets already on screen, and its companion bounces one row. It requires a
 * LinearLayoutManager and a ListAdapter, or the casts below throw.
 */
package kr.co.norvebex.preview.feature.chatroom.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import obfuscated.billing.BounceListener
import obfuscated.billing.PagingListener
import obfuscated.billing.ScrollLayoutListener
import obfuscated.billing.ScrollMode
import obfuscated.billing.ScrollRunnable
import obfuscated.billing.ScrollState

class PagingListView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {
    private var currentPage = 0
    private var pageLimit = 0
    private var pagingListener: PagingListener? = null
    /**
     * -1 means no scroll has happened yet, so the first onScrolled only records a position and
     * does not fire onFirstVisibleItemChanged.
     */
    private var lastFirstVisiblePosition = -1

    private var pagingEnded = false
    /**
     * Starts at REACHED_BOTTOM, so the first scroll away from the bottom fires NOT_REACHED_BOTTOM.
     */
    var prevScrollState =
        ScrollState.REACHED_BOTTOM
        private set

    fun setPagingEnded(pagingEnded: Boolean) {
        this.pagingEnded = pagingEnded
    }

    private val firstVisibleItemPosition: Int
        get() = linearLayoutManager.findFirstVisibleItemPosition()

    private val lastVisibleItemPosition: Int
        get() = linearLayoutManager.findLastVisibleItemPosition()

    private val linearLayoutManager: LinearLayoutManager
        get() = layoutManager as LinearLayoutManager

    private val listAdapter: ListAdapter<*, *>
        get() = adapter as ListAdapter<*, *>

    val canScrollVertical: Boolean
        // 세로 스크롤 가능여부
        get() = canScrollVertically(1) || canScrollVertically(-1)

    // 세로 스크롤 이벤트
    override fun onScrolled(dx: Int, dy: Int) {
        val firstVisibleItemPosition = firstVisibleItemPosition

        // 위로 스크롤하며 상단 근처에 오면 다음 페이지 요청
        if (!pagingEnded) {
            // Example: starting from 0/0, scrolling up while the first visible row is below 10
            // sends onPaging(1). With currentPage 1 and pageLimit 0, later scrolls send nothing
            // until onPageLoaded raises pageLimit to 1.
            if ((currentPage <= pageLimit) &&
                firstVisibleItemPosition < 10 &&
                (dy < 0)
            ) {
                currentPage = (currentPage + 1)

                pagingListener?.also { it.onPaging(currentPage) }
            }
        }

        val reachedBottom = isReachedBottom()
        val scrollState = if (reachedBottom) ScrollState.REACHED_BOTTOM else ScrollState.NOT_REACHED_BOTTOM
        if (prevScrollState != scrollState) {
            prevScrollState = scrollState

            pagingListener?.also { it.onScrollStateChanged(scrollState) }
        }

        if ((lastFirstVisiblePosition != -1) &&
            (lastFirstVisiblePosition != firstVisibleItemPosition)
        ) {
            pagingListener?.also { it.onFirstVisibleItemChanged(firstVisibleItemPosition) }
        }

        lastFirstVisiblePosition = firstVisibleItemPosition
    }

    // 메시지 끝 도달
    fun isReachedBottom(): Boolean {
        // With an empty adapter, itemCount - 1 is -1, which is also what
        // findLastVisibleItemPosition returns when there are no rows, so an empty list counts as
        // at the bottom.
        val lastVisibleItemPosition = lastVisibleItemPosition
        val lastAdapterPosition = listAdapter.itemCount - 1
        return lastVisibleItemPosition == lastAdapterPosition
    }

    // 메시지 하단 스크롤
    fun scrollToBottom() {
        val lastAdapterPosition = listAdapter.itemCount - 1
        scrollToPosition(lastAdapterPosition)
    }

    fun setOnPagingListener(pagingListener: PagingListener) {
        this.pagingListener = pagingListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        pagingListener = null
    }

    // 메시지 위치 이동: 화면에 보이면 가운데로 맞추고, 아니면 이동 후 레이아웃 완료 시 처리
    fun scrollToPosition(position: Int, callback: () -> Unit) {
        val firstVisibleItemPosition = firstVisibleItemPosition
        if (!(position <= lastVisibleItemPosition) || !(firstVisibleItemPosition <= position)) {
            scrollToPosition(position)
            addOnLayoutChangeListener(
                ScrollLayoutListener(this, position, callback)
            )
        } else {
            // If the row has no laid-out view, this returns without calling callback.
            val targetView = linearLayoutManager.findViewByPosition(position) ?: return

            val centerY = height / 2
            val targetY = (targetView.top + targetView.bottom) / 2

            // Example: with height 1000 and a target spanning 700 to 800, targetY is 750 and
            // offsetY is 250, so scrolling down by 250 centres the row.
            val offsetY = targetY - centerY
            scrollBy(0, offsetY)

            callback()
        }
    }

    /** A page asked for by onPaging has arrived: the next scroll near the top may ask for another. */
    fun onPageLoaded() {
        pageLimit = currentPage
    }

    /** Brings a search hit into the middle of the list (the bounce follows from postDelayedScroll). */
    fun scrollToPosition(position: Int, mode: ScrollMode) {
        if (position in 0 until listAdapter.itemCount) scrollToPosition(position) {}
    }

    companion object {
        fun postDelayedScroll(view: PagingListView, position: Int) {
            val handler = Handler(Looper.getMainLooper())
            val runnable =
                ScrollRunnable(position, 0, view)
            handler.postDelayed(runnable, 60)
        }

        fun bounceItem(view: PagingListView, position: Int) {
            val targetView = view.linearLayoutManager.findViewByPosition(position)
            if (targetView != null) {
                val property = View.TRANSLATION_Y
                // Animates from the current translation to 16 px. REVERSE with repeatCount 3 gives
                // four 120 ms passes that end back at the starting offset.
                val animator =
                    ObjectAnimator.ofFloat(targetView, property, *floatArrayOf(16.0f))
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.repeatMode = ObjectAnimator.REVERSE
                animator.repeatCount = 3
                animator.duration = 120
                animator.addListener(
                    BounceListener(targetView)
                )
                animator.start()
            }
        }
    }
}
