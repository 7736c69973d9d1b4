package obfuscated.billing

/** What PagingListView reports to its screen: a page of older items wanted, the bottom reached or left, a new first visible item. */
interface PagingListener {
    fun onPaging(page: Int)

    fun onScrollStateChanged(state: ScrollState)

    fun onFirstVisibleItemChanged(position: Int)
}
