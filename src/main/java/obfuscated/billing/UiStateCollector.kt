/*
 * Turns emitted UI states into view changes on three Android screens, and in one mode relays
 * values to another collector. Each emit casts the value, receiver and argument to the types its
 * branch expects. A branch that does not match what was passed therefore fails on the first value
 * with ClassCastException. Chat room states update the binding, submit message lists with
 * completion callbacks and drive the search controls. Main screen states switch between progress,
 * list and empty label, and subscription states are logged and then rendered.
 */
package obfuscated.billing

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiState

/**
 * Shared collector for several screens; [branch] selects the behaviour:
 * 0 = chat room UI state, 1 = forwarding collector that records downstream failures,
 * 2 = main screen UI state, anything else = subscription UI state.
 */
class UiStateCollector(
    val receiver: Any,
    val branch: Int,
    val argument: Any
) : FlowCollector<Any?> {
    /**
     * Branch is a val, so a collector takes the same arm for every value. In branches 0 and 2, a
     * state that matches no case falls through with no effect.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Logging casts receiver to CoroutineScope, so this branch needs the collecting
                // scope as receiver, as ChatRoomStateObserver passes it.
                val data = value as ChatUiData
                Logger.log(receiver as CoroutineScope, "viewModel.ui.collect { data -> \n" + data)
                val state = data.state
                // This branch only ever turns loading on. No case below calls setLoadingState with
                // false.
                if (state is ChatLoading) {
                    ChatRoomActivity.setLoadingState(argument as ChatRoomActivity, true)
                } else if (state is ChatRoomLoaded) {
                    val activity = argument as ChatRoomActivity
                    val binding = activity.getBinding()
                    val chatRoom = state.chatRoom
                    val bindingImpl = binding as ChatRoomBindingImpl
                    bindingImpl.chatRoom = chatRoom
                    // Dirty bit 1 is ORed in while holding the binding's monitor, so another
                    // read-modify-write of dirtyFlags synchronized on the same object cannot lose
                    // it. notifyChange and requestRebind then ask for the views to be rebound with
                    // the new chatRoom.
                    synchronized(bindingImpl) {
                        bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
                    }
                    bindingImpl.notifyChange()
                    bindingImpl.requestRebind()
                    val targetActivity = argument as ChatRoomActivity
                    // The room is bound before its messages are submitted. The submission carries
                    // a ChatDataCallback built from this activity, the emitted data and 0.
                    ChatRoomActivity.submitMessages(targetActivity, data.items, ChatDataCallback(targetActivity, data, 0))
                } else if (state is ChatLoadFailed) {
                    val activity = argument as ChatRoomActivity
                    // A load failure ends the screen: after the toast the activity finishes.
                    Checks.toast(activity, "Failed to load chat room and messages.")
                    (argument as ChatRoomActivity).finish()
                } else if (state !is ChatUnchanged) {
                    // Previous and next page loads submit the same items and differ only in the
                    // ChatRoomTask argument, 0 here and 1 below.
                    if (state is PreviousPageLoaded) {
                        val activity = argument as ChatRoomActivity
                        ChatRoomActivity.submitMessages(activity, data.items, ChatRoomTask(activity, 0))
                    } else if (state is NextPageLoaded) {
                        val activity = argument as ChatRoomActivity
                        ChatRoomActivity.submitMessages(activity, data.items, ChatRoomTask(activity, 1))
                    } else if (state is MessagesUpdated) {
                        val activity = argument as ChatRoomActivity
                        // Whether the list is at the bottom is read before the new items are
                        // submitted, so MessageListCallback gets the position from before the
                        // update.
                        val reachedBottom = activity.messageListView.isReachedBottom()
                        val targetActivity = argument as ChatRoomActivity
                        ChatRoomActivity.submitMessages(targetActivity, data.items, MessageListCallback(data, reachedBottom, targetActivity))
                        if (data.isSearchMode) {
                            val resultCount = (argument as ChatRoomActivity).getBinding().tvSearchResultCount
                            val searchIndex = data.searchIndex
                            // The counter is 1-based. Index 2 of 5 hits shows "3/5", and a null
                            // index shows "0/5".
                            resultCount.setText("${if (searchIndex != null) searchIndex + 1 else 0}/${data.searchedMessageIds.size}")
                            val currentSearchIndex = data.searchIndex
                            // The nested test reduces to "index is non-null and not 0". In that
                            // case a disabled previous button is switched on. Index 0 or null
                            // leaves it as it is.
                            if (((if ((currentSearchIndex ?: 0) == 0) 1 else 0) == 0) && !(argument as ChatRoomActivity).getBinding().btnSearchPrev.isEnabled) {
                                (argument as ChatRoomActivity).getBinding().btnSearchPrev.isEnabled = true
                            }
                        }
                        (argument as ChatRoomActivity).updateSendButtonState()
                    } else if (state is SearchModeEntered) {
                        ChatRoomActivity.setSearchMode(argument as ChatRoomActivity, true)
                    } else if (state is SearchModeExited) {
                        // Leaving search mode also resubmits data.items straight to the adapter,
                        // with no completion callback.
                        ChatRoomActivity.setSearchMode(argument as ChatRoomActivity, false)
                        (argument as ChatRoomActivity).messageListAdapter.submitList(data.items)
                    } else if (state is SearchStarted) {
                        val activity = argument as ChatRoomActivity
                        // Only the progress indicator is shown here. SearchCompleted and
                        // SearchResultNotFound are the cases that hide it.
                        val progress = activity.getBinding().searchMessageProgressIndicator
                        progress.setVisibility(View.VISIBLE)
                    } else if (state is SearchCompleted) {
                        val activity = argument as ChatRoomActivity
                        val progress = activity.getBinding().searchMessageProgressIndicator
                        // Completion hides the progress, re-enables both navigation buttons and
                        // hides the keyboard for the search field, then writes the counter. For
                        // example, index 0 of 4 hits shows "1/4".
                        progress.setVisibility(View.GONE)
                        (argument as ChatRoomActivity).getBinding().btnSearchNext.isEnabled = true
                        (argument as ChatRoomActivity).getBinding().btnSearchPrev.isEnabled = true
                        val keyboardActivity = argument as ChatRoomActivity
                        val searchField: TextInputEditText = keyboardActivity.getBinding().edtSearchMessage
                        Checks.hideKeyboard(keyboardActivity, searchField)
                        val countView: TextView = (argument as ChatRoomActivity).getBinding().tvSearchResultCount
                        val searchIndex = data.searchIndex
                        val displayIndex: Int? = if (searchIndex != null) searchIndex + 1 else null
                        val size = data.searchedMessageIds.size
                        countView.setText("$displayIndex/$size")
                        val listActivity = argument as ChatRoomActivity
                        val items = data.items
                        val commitCallback = TaskRunnable(data, 3, listActivity)
                        // The list goes to the adapter's differ directly, with TaskRunnable(data,
                        // 3, activity) as the commit callback. That runnable therefore runs after
                        // the new list is applied, not when submitList returns.
                        listActivity.messageListAdapter.differ.submitList(items, commitCallback)
                    } else if (state is SearchMovedToNext) {
                        // findSearchIndex supplies the position to scroll to. When it returns
                        // null, nothing scrolls and neither the counter nor the buttons change.
                        val foundPosition = data.findSearchIndex()
                        if (foundPosition != null) {
                            val position = foundPosition
                            val activity = argument as ChatRoomActivity
                            val messageList = activity.messageListView
                            messageList.scrollToPosition(position, ScrollMode.SEARCH_RESULT)
                            // The list scrolls at once in SEARCH_RESULT mode, then PagingListView
                            // posts a delayed scroll to the same position.
                            PagingListView.postDelayedScroll((argument as ChatRoomActivity).messageListView, position)
                            val searchCountText = (argument as ChatRoomActivity).getBinding().tvSearchResultCount
                            val searchIndex = data.searchIndex
                            var displayIndex: Int? = null
                            if (searchIndex != null) {
                                displayIndex = searchIndex + 1
                            }
                            val size = data.searchedMessageIds.size
                            searchCountText.setText("$displayIndex/$size")
                            // After moving forward there is an earlier hit to go back to, so the
                            // previous button is switched on if it was off. The next button is
                            // left as it is here.
                            if (!(argument as ChatRoomActivity).getBinding().btnSearchPrev.isEnabled) {
                                (argument as ChatRoomActivity).getBinding().btnSearchPrev.isEnabled = true
                            }
                        }
                    } else if (state is SearchMovedToPrevious) {
                        // Mirrors SearchMovedToNext, except that moving back re-enables the next
                        // button instead of the previous one.
                        val foundPosition = data.findSearchIndex()
                        if (foundPosition != null) {
                            val position = foundPosition
                            val activity = argument as ChatRoomActivity
                            val messageList = activity.messageListView
                            messageList.scrollToPosition(position, ScrollMode.SEARCH_RESULT)
                            PagingListView.postDelayedScroll((argument as ChatRoomActivity).messageListView, position)
                            val searchCountText = (argument as ChatRoomActivity).getBinding().tvSearchResultCount
                            val searchIndex = data.searchIndex
                            var displayIndex: Int? = null
                            if (searchIndex != null) {
                                displayIndex = searchIndex + 1
                            }
                            val size = data.searchedMessageIds.size
                            searchCountText.setText("$displayIndex/$size")
                            if (!(argument as ChatRoomActivity).getBinding().btnSearchNext.isEnabled) {
                                (argument as ChatRoomActivity).getBinding().btnSearchNext.isEnabled = true
                            }
                        }
                    } else if (state is SearchResultNotFound) {
                        Checks.toast(argument as ChatRoomActivity, "검색 결과가 없습니다.")
                        val activity = argument as ChatRoomActivity
                        val progress = activity.getBinding().searchMessageProgressIndicator
                        // The progress is hidden only if it is currently visible. Either way, the
                        // buttons are checked next.
                        if (progress.getVisibility() == View.VISIBLE) {
                            val shownProgress = (argument as ChatRoomActivity).getBinding().searchMessageProgressIndicator
                            shownProgress.setVisibility(View.GONE)
                        }
                        val searchedIds = data.searchedMessageIds
                        val searchIndex = data.searchIndex
                        // At the last result the "next" button is disabled, at the first one the "previous" button.
                        if ((searchIndex ?: searchedIds.lastIndex) == searchedIds.lastIndex) {
                            (argument as ChatRoomActivity).getBinding().btnSearchNext.isEnabled = false
                        } else {
                            // The conditional yields 1 when the index is null or 0, but a null
                            // index never reaches here because the test above already took it.
                            // With 3 ids, index 2 disables next, index 0 disables previous, and
                            // index 1 changes neither.
                            val currentSearchIndex = data.searchIndex
                            if (((if ((currentSearchIndex ?: 0) != 0) 0 else 1)) != 0) {
                                (argument as ChatRoomActivity).getBinding().btnSearchPrev.isEnabled = false
                            }
                        }
                    }
                }
            }
            // Forwards each value to the receiving collector. Any Throwable, cancellation
            // included, is stored in the ObjectRef before being rethrown, so the owner of the ObjectRef can
            // see what stopped collection.
            1 -> {
                try {
                    (receiver as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (argument as Ref.ObjectRef<Any?>).element = e
                    // Rethrowing the same Throwable leaves upstream failure and cancellation
                    // behaviour as it was; the ObjectRef only records it.
                    throw e
                }
            }
            2 -> {
                val uiState = value as ChatListUiState
                val message = "uiState.collect: " + uiState
                // Every main-screen state is logged at ERROR priority before any view changes.
                Logger.logWithPriority(Log.ERROR, receiver as CoroutineScope, message)
                val state = uiState.state
                val isLoading = state is ChatRoomsLoading
                val activity = argument as MainActivity
                if (isLoading) {
                    val indicator: CircularProgressIndicator = activity.getBinding().progressIndicator
                    // With a positive showDelay, a pending show is removed and reposted, so
                    // repeated loading states restart the delay instead of queuing several shows.
                    // With 0 or less, the indicator shows at once. For example, a showDelay of 500
                    // shows it 500 ms after the last loading state.
                    val delayedShow = indicator.delayedShow
                    val showDelay = indicator.showDelay
                    if (showDelay > 0) {
                        indicator.removeCallbacks(delayedShow)
                        indicator.postDelayed(delayedShow, showDelay.toLong())
                    } else {
                        delayedShow.run()
                    }
                    // While loading, the room list and the empty label are both hidden, leaving
                    // only the indicator.
                    val roomList = activity.getBinding().rvChatRoom
                    roomList.setVisibility(View.GONE)
                    val emptyLabel = activity.getBinding().tvEmptyChatRooms
                    emptyLabel.setVisibility(View.GONE)
                } else if (state is ChatRoomsLoaded) {
                    activity.getBinding().progressIndicator.hide()
                    val emptyLabel = activity.getBinding().tvEmptyChatRooms
                    emptyLabel.setVisibility(View.GONE)
                    val roomList = activity.getBinding().rvChatRoom
                    // Visibility is set only when the list is not already visible.
                    if (roomList.getVisibility() != View.VISIBLE) {
                        val shownRoomList = activity.getBinding().rvChatRoom
                        shownRoomList.setVisibility(View.VISIBLE)
                    }
                    val list = uiState.items
                    // Click and long-click actions are attached before submitList, so bound rows
                    // already carry them. Entries that are not ChatRoom are passed through
                    // unchanged.
                    for (item in list) {
                        if (item is ChatRoom) {
                            // Click calls showFullScreenAdOrDirectlyNavigateToChatRoomActivity and
                            // long click calls showUpdateChatRoomStatusBottomSheet on this
                            // activity. Each loaded state replaces the actions set by the previous
                            // one.
                            item.onClickAction = ActivityCallback(1, activity, MainActivity::class.java, "showFullScreenAdOrDirectlyNavigateToChatRoomActivity", "showFullScreenAdOrDirectlyNavigateToChatRoomActivity(Lkr/co/norvebex/preview/feature/main/model/Item\$ChatRoom;)V", 0, 3)
                            item.onLongClickAction = ActivityCallback(1, activity, MainActivity::class.java, "showUpdateChatRoomStatusBottomSheet", "showUpdateChatRoomStatusBottomSheet(Lkr/co/norvebex/preview/feature/main/model/Item\$ChatRoom;)V", 0, 4)
                        }
                    }
                    // The adapter receives the same list whose ChatRoom entries were just given
                    // their actions.
                    activity.chatRoomListAdapter.submitList(list)
                } else if (state is ChatRoomsEmpty) {
                    activity.getBinding().progressIndicator.hide()
                    val roomList = activity.getBinding().rvChatRoom
                    roomList.setVisibility(View.GONE)
                    val emptyLabel = activity.getBinding().tvEmptyChatRooms
                    emptyLabel.setVisibility(View.VISIBLE)
                } else if (state is ChatRoomsError) {
                    activity.getBinding().progressIndicator.hide()
                    val roomList = activity.getBinding().rvChatRoom
                    roomList.setVisibility(View.GONE)
                    val emptyLabel = activity.getBinding().tvEmptyChatRooms
                    emptyLabel.setVisibility(View.VISIBLE)
                    // An error shows the empty label as ChatRoomsEmpty does, and adds a toast with
                    // the state's own message.
                    activity.showToast((state as ChatRoomsError).message)
                } else if (state is FavoriteAdded) {
                    activity.showToast(activity.getString(R.string.toast_chat_room_favorite_added))
                } else if (state is FavoriteRemoved) {
                    activity.showToast(activity.getString(R.string.toast_chat_room_favorite_removed))
                } else {
                    // Each of the remaining states shows its own string resource as a toast and
                    // passes its chatRoom to the notifier's notifyChanged. The notifier is fetched
                    // even when no case matches.
                    val isNotificationsEnabled = state is NotificationsEnabled
                    val notifier = NewMessageNotifier.instance
                    if (isNotificationsEnabled) {
                        activity.showToast(activity.getString(R.string.toast_chat_room_notifications_enabled))
                        notifier.notifyChanged((state as NotificationsEnabled).chatRoom)
                    } else if (state is NotificationsDisabled) {
                        activity.showToast(activity.getString(R.string.toast_chat_room_notifications_disabled))
                        notifier.notifyChanged((state as NotificationsDisabled).chatRoom)
                    } else if (state is ChatRoomHidden) {
                        activity.showToast(activity.getString(R.string.toast_chat_room_moved_to_hidden))
                        notifier.notifyChanged((state as ChatRoomHidden).chatRoom)
                    } else if (state is ChatRoomDeleted) {
                        activity.showToast(activity.getString(R.string.toast_chat_room_deleted))
                        notifier.notifyChanged((state as ChatRoomDeleted).chatRoom)
                    }
                }
            }
            else -> {
                val subscriptionState = value as ProductUiState
                // Builds a multi-line dump of the loading flag, the product count and each
                // product's details and purchase, then logs it at ERROR priority with the receiver
                // scope.
                val builder = StringBuilder("\n[SubscriptionUiState] ==========================\n")
                val isLoading = subscriptionState.isProductsAndPurchasesLoading
                builder.append(" isProductsAndPurchasesLoading: $isLoading")
                builder.append('\n')
                val products = subscriptionState.products
                builder.append(" products: size=" + products.size)
                builder.append('\n')
                if (products.isNotEmpty()) {
                    for (product in products) {
                        builder.append(StringBuilder("   - product[").append(product.id).append("]=").append(product.productDetails).toString())
                        builder.append('\n')
                        builder.append("   - purchase[" + product.id + "]=" + product.purchase)
                        builder.append('\n')
                    }
                }
                val stateText = builder.append("========================================\n").toString()
                val logMessage = "uiState: ".plus(stateText)
                Logger.logWithPriority(Log.ERROR, receiver as CoroutineScope, logMessage)
                val activity = argument as SubscriptionActivity
                // Loading shows and starts the shimmer. Otherwise the shimmer is stopped and
                // hidden and the product list is shown. The list is never hidden in this branch,
                // so once shown it stays visible through later loading states.
                if (isLoading) {
                    val shimmer = activity.binding.shimmer
                    shimmer.setVisibility(View.VISIBLE)
                    activity.binding.shimmer.startShimmer()
                } else {
                    val shimmer = activity.binding.shimmer
                    shimmer.setVisibility(View.GONE)
                    activity.binding.shimmer.stopShimmer()
                    val productList = activity.binding.productListView
                    productList.setVisibility(View.VISIBLE)
                }
                val statusLabel = activity.binding.subscribeStatusLabel
                // isSubscribed is read twice and sets the same visibility on the status label and
                // the touch-blocker view over the subscribe button.
                statusLabel.setVisibility(if (subscriptionState.isSubscribed()) View.VISIBLE else View.GONE)
                val touchBlocker = activity.binding.subscribeButtonTouchBlockerIfSubscribed
                touchBlocker.setVisibility(if (subscriptionState.isSubscribed()) View.VISIBLE else View.GONE)
                // Each product gets a buy action bound to this activity's launchBillingFlow before
                // the list is submitted, so bound rows already carry it.
                for (product in products) {
                    product.onBuyClick = ActivityCallback(1, argument as SubscriptionActivity, SubscriptionActivity::class.java, "launchBillingFlow", "launchBillingFlow(Lkr/co/norvebex/preview/feature/settings/subscription/model/ProductUiModel;)V", 0, 6)
                }
                activity.listAdapter.submitList(products)
                if (subscriptionState.isPurchaseCompleted) {
                    // DelayedTask(activity, 19) is posted on the main looper 250 ms later. This
                    // happens on every emission whose isPurchaseCompleted is true, so a repeated
                    // completed state posts it again.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedTask(activity, 19), 250L)
                }
            }
        }
    }
}
