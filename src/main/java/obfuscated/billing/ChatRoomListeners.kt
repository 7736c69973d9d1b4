package obfuscated.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import kr.co.norvebex.preview.feature.chatroom.model.Item
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity
import obfuscated.app.shared.core.ActivityPhotoGalleryBinding

/**
 * The buttons of two screens, by kind. Chat room: 0 back, 1 search mode, 2 photo gallery, 3 open
 * KakaoTalk, 4 previous hit, 5 next hit. Photo viewer: 0 close, 1 share, 2 download.
 */
class ActivityClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewer = activity as? PhotoViewerActivity
        if (viewer != null) {
            when (kind) {
                0 -> viewer.finish()
                1 -> PhotoViewerActions.share(viewer)
                2 -> PhotoViewerActions.download(viewer)
            }
            return
        }
        val chatRoom = activity as ChatRoomActivity
        when (kind) {
            0 -> chatRoom.doOnBackPressed()
            1 -> chatRoom.viewModel.enterSearchMode()
            2 -> chatRoom.startActivity(
                Intent(chatRoom, PhotoGalleryActivity::class.java)
                    .putExtra("extra-chat-room-id", PreferenceStore.getChatRoomId(chatRoom))
            )
            3 -> chatRoom.packageManager.getLaunchIntentForPackage(KAKAO_TALK)?.let { chatRoom.startActivity(it) }
            4 -> chatRoom.viewModel.moveToPreviousSearchResult()
            5 -> chatRoom.viewModel.moveToNextSearchResult()
        }
    }

    companion object {
        const val KAKAO_TALK = "com.kakao.talk"
    }
}

/** The chat room's send and scroll buttons, by kind: 0 send the typed text, 1 and 2 (the two scroll buttons) go to the newest message. */
class ViewClickListener(private val binding: ChatRoomBinding, private val activity: ChatRoomActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val text = binding.edtSendMessage.text?.toString().orEmpty()
                if (text.isBlank()) return
                ChatRoomCallback(activity, text, 1).invoke()
                binding.edtSendMessage.setText("")
                activity.updateSendButtonState()
            }
            else -> {
                activity.messageListView.scrollToBottom()
                activity.hideScrollToBottomFabs()
            }
        }
    }
}

/** Send is possible only with text that is not blank (while input is possible at all). */
class TextWatcherAdapter(private val binding: ChatRoomBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.btnSendMessage.isEnabled = binding.edtSendMessage.isEnabled && !s.isNullOrBlank()
    }
}

/** The keyboard's search action runs the search. */
class EditorActionListener(private val activity: ChatRoomActivity, private val binding: ChatRoomBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false
        activity.viewModel.searchMessages(binding.edtSearchMessage.text?.toString().orEmpty())
        return true
    }
}

/** Kind 1: when the chat list gets shorter (the keyboard opens) while at the bottom, it stays at the bottom. */
class LayoutChangeListener(private val activity: ChatRoomActivity, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (kind == 1 && bottom - top < oldBottom - oldTop && activity.messageListView.prevScrollState == ScrollState.REACHED_BOTTOM) {
            activity.messageListView.post { activity.messageListView.scrollToBottom() }
        }
    }
}

/** The chat list's spacing: a wider gap above a message that starts a run, a narrow one inside a run. */
class AdapterObserver(
    private val context: Context,
    private val adapter: ChatRoomAdapter,
    private val itemSource: ChatRoomAdapter,
) : RecyclerView.ItemDecoration() {
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val message = itemSource.getItemList(position).firstOrNull() as Message?
        outRect.top = dp(if (message != null && message.branch == Item.Branch.CONTINUED) 2f else 8f)
        if (position == adapter.itemCount - 1) outRect.bottom = dp(8f)
    }
}

/** The chat list's item animator: no cross-fade when a row only changes. */
class ChatItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}

/** An OnBackPressedCallback that hands the press to [onBackPressed]. */
class BackCallback(enabled: Boolean, private val onBackPressed: (OnBackPressedCallback) -> Any?) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}

/** Hides the soft keyboard that [view]'s window shows. */
fun Activity.hideSoftKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** Kind 0: after the room's first list is shown, paging may start and the list opens where ChatRoomCallback branch 0 says. */
class ChatDataCallback(private val activity: ChatRoomActivity, private val data: ChatUiData, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.messageListView.setPagingEnded(activity.viewModel.isPagingEnded)
        ChatRoomCallback(activity, data, kind).invoke()
    }
}

/** After a page of older (0) or newer (1) messages is shown: the next page may be asked for, unless none is left. */
class ChatRoomTask(private val activity: ChatRoomActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val listView = activity.messageListView
        if (kind == 0) listView.setPagingEnded(activity.viewModel.isPagingEnded)
        listView.onPageLoaded()
        if (kind == 1 && listView.isReachedBottom()) activity.hideScrollToBottomFabs()
    }
}

/**
 * After a new message is shown: a list that was at the bottom (or the user's own message) goes to
 * the bottom again; otherwise the wide button previews the message.
 */
class MessageListCallback(private val data: ChatUiData, private val wasAtBottom: Boolean, private val activity: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        val newest = ChatItems.lastId(data.items)?.let { id -> data.items.lastOrNull { it is Message && it.messageId == id } as Message? }
        if (wasAtBottom || newest?.user?.isSelf == true) {
            activity.messageListView.scrollToBottom()
            activity.hideScrollToBottomFabs()
        } else if (newest != null && !data.isSearchMode) {
            activity.showScrollToBottomFab(newest)
        }
    }
}

/** Kind 2: after the room opens, the first unread message goes to the top of the list. */
class ChatRoomRunnable(private val activity: ChatRoomActivity, private val position: Int, private val data: ChatUiData, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            val messageList = activity.messageListView
            messageList.scrollToPosition(position)
            messageList.doOnNextLayout {
                messageList.layoutManager?.findViewByPosition(position)?.let { messageList.scrollBy(0, it.top - messageList.paddingTop) }
            }
        }
    }
}

/**
 * Work after a list was shown, by kind. 3: the chat room's current search hit is brought into view
 * and bounced. 9: the photo gallery opens at the photo it was asked for. 10: the photo viewer opens
 * on the chosen photo.
 */
class TaskRunnable(private val data: Any, private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val chatRoom = activity as ChatRoomActivity
                val position = (data as ChatUiData).findSearchIndex() ?: return
                if (position < 0) return
                chatRoom.messageListView.scrollToPosition(position, ScrollMode.SEARCH_RESULT)
                PagingListView.postDelayedScroll(chatRoom.messageListView, position)
            }
            9 -> (data as? PhotoLoaded)?.position?.takeIf { it >= 0 }?.let {
                ((activity as PhotoGalleryActivity).binding as ActivityPhotoGalleryBinding).photoGridView.scrollToPosition(it)
            }
            10 -> PhotoViewerActions.showTarget(activity as PhotoViewerActivity, data as ChatRoomAndImages)
        }
    }
}
