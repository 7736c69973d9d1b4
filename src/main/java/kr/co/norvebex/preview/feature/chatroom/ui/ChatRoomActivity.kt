/*
 * Runs the chat room screen. It reads the stored chat room id, asks the view model to load the
 * room and its latest message, and renders four separately observed parts of the view model's UI
 * state into the layout: search mode, loading, the message list and the newest message. Message
 * lists go through submitMessages, which wires photo clicks before handing the list to the
 * adapter. PagingListView reports upward scrolling for older pages and reports reaching or leaving
 * the bottom, which drives the scroll-to-bottom buttons. setSearchMode swaps the header, input bar
 * and search bar together, and a back press steps out of search before it closes the screen.
 */
package kr.co.norvebex.preview.feature.chatroom.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.chatroom.model.Item
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity
import obfuscated.billing.ActivityClickListener
import obfuscated.billing.ActivityComponent
import obfuscated.billing.ActivityComponentManager
import obfuscated.billing.ActivityLambda
import obfuscated.billing.AdapterObserver
import obfuscated.billing.AppStatus
import obfuscated.billing.BackCallback
import obfuscated.billing.BaseActivity
import obfuscated.billing.ChatContext
import obfuscated.billing.ChatItemAnimator
import obfuscated.billing.ChatRoomAdapter
import obfuscated.billing.ChatRoomBinding
import obfuscated.billing.ChatRoomStateObserver
import obfuscated.billing.ComponentManagerOwner
import obfuscated.billing.ContentTypes
import obfuscated.billing.ContextAvailableCallback
import obfuscated.billing.DelayedTask
import obfuscated.billing.EditorActionListener
import obfuscated.billing.FullAdCounter
import obfuscated.billing.LayoutChangeListener
import obfuscated.billing.NewMessageNotifier
import obfuscated.billing.PagingListener
import obfuscated.billing.PreferenceStore
import obfuscated.billing.ScrollState
import obfuscated.billing.TextWatcherAdapter
import obfuscated.billing.ViewClickListener
import obfuscated.billing.ViewModelFactories
import obfuscated.billing.hideSoftKeyboard

/**
 * 채팅방 화면
 */
class ChatRoomActivity : BaseActivity<ChatRoomBinding>(R.layout.activity_chat_room),
    ComponentManagerOwner {
    /**
     * Created in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var messageListAdapter: ChatRoomAdapter

    private val lock = Any()

    /**
     * Volatile together with lock lets getActivityComponent read the field without locking once it
     * is set, while still creating it at most once.
     */
    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    var chatRoomComponent: ActivityComponent? = null

    var injected = false

    /** Opens the photo viewer (injected). */
    @JvmField
    var photoViewerNavigator: ContentTypes? = null

    /** Whether KakaoTalk is installed: its button shows outside search mode only then. */
    private var kakaoTalkInstalled = false

    /**
     * Uses double-checked creation. The unsynchronized check skips the lock once a manager exists.
     * The second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    fun getActivityComponent(): ActivityComponentManager {
        if (activityComponent == null) {
            synchronized(lock) {
                if (activityComponent == null) {
                    activityComponent = ActivityComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    override fun generatedComponent(): Any {
        return getActivityComponent().generatedComponent()
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again. When the application does
     * not implement ComponentManagerOwner it returns right after that, and chatRoomComponent stays
     * null. The session receives creation extras only when it reports that it needs them.
     */
    private fun setupComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application !is ComponentManagerOwner) {
            return
        }
        val chatRoomComponent = getActivityComponent().getSession()
        this.chatRoomComponent = chatRoomComponent
        if (chatRoomComponent.needsExtras()) {
            chatRoomComponent.creationExtras = defaultViewModelCreationExtras
        }
    }

    /**
     * Counterpart of setupComponent, called from onDestroy. It runs the base onDestroy and then
     * clears the extras that the session was given.
     */
    private fun releaseComponent() {
        super.onDestroy()
        val chatRoomComponent = this.chatRoomComponent
        if (chatRoomComponent != null) {
            chatRoomComponent.creationExtras = null
        }
    }

    init {
        addOnContextAvailableListener(ContextAvailableCallback(this, 1))
    }

    val viewModel: ChatContext by viewModels()

    private val handler = Handler(Looper.getMainLooper())
    private val delayedTask = DelayedTask(this, 2)

    /**
     * Wraps the superclass's default factory instead of replacing it, and viewModels() above
     * obtains ChatContext through the result.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private var fullAdCounter: FullAdCounter? = null

    override fun onInitialize() {
        super.onInitialize()
        // 저장값이 없거나 숫자가 아니면 -1
        val fullAdCount =
            PreferenceStore.prefs().getString("FullAdCount", "0")?.toIntOrNull()
                ?: -1
        // Built once here, then consulted on every onResume.
        fullAdCounter = FullAdCounter(fullAdCount, PreferenceStore.isPremium())
    }

    override fun setupListeners() {
        with(binding) {
            // 채팅창 자동포커싱 방지
            root.isFocusableInTouchMode = true
            root.requestFocus()

            // layoutTransition is null when the container does not animate layout changes, so the
            // duration is set only when a transition exists.
            messageContainer.layoutTransition?.setDuration(150L)

            // 채팅방 뒤로가기
            btnBack.setOnClickListener(ActivityClickListener(this@ChatRoomActivity, 0))
            onBackPressedDispatcher.addCallback(
                this@ChatRoomActivity,
                BackCallback(true, ActivityLambda(this@ChatRoomActivity, 1))
            )

            // 채팅방 돋보기
            btnSearch.setOnClickListener(ActivityClickListener(this@ChatRoomActivity, 1))

            // 채팅방 포토갤러리
            with(btnPhotoGallery) {
                // The gallery button needs API 30 (R) or later. setSearchMode repeats this test
                // when it shows the header again.
                isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                setOnClickListener(ActivityClickListener(this@ChatRoomActivity, 2))
            }

            // 카카오톡채팅방 열기 (카카오톡 설치 시에만 노출)
            with(btnOpenKakaoTalkApp) {
                // The button is visible only if the package lookup succeeds. API 33 and later pass
                // the flags through PackageInfoFlags, while older levels use the int overload. A
                // NameNotFoundException means the package is absent and hides the button.
                isVisible = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) packageManager.getPackageInfo(
                        "com.kakao.talk",
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                    ) else packageManager.getPackageInfo("com.kakao.talk", PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    false
                }
                setOnClickListener(ActivityClickListener(this@ChatRoomActivity, 3))
            }
            // Kept because setSearchMode rewrites this button's visibility and may bring it back
            // only when the lookup succeeded.
            kakaoTalkInstalled = btnOpenKakaoTalkApp.isVisible

            // 메시지 전송버튼 상태업데이트 < 초기화
            updateSendButtonState()

            // 메시지 전송
            btnSendMessage.setOnClickListener(ViewClickListener(this, this@ChatRoomActivity, 0))

            // 메시지 입력 변경 감지
            edtSendMessage.addTextChangedListener(TextWatcherAdapter(this))

            // 메시지 검색 내용변경 < onEditorAction
            edtSearchMessage.setOnEditorActionListener(EditorActionListener(this@ChatRoomActivity, this))

            // Fab: 메시지 최하단 스크롤
            fabScrollToBottom.setOnClickListener(ViewClickListener(this, this@ChatRoomActivity, 1))

            // Fab: 메시지 최하단 스크롤 (상시노출)
            wideFabScrollToBottomWhenNotAutoBottomScrolled.setOnClickListener(
                ViewClickListener(this, this@ChatRoomActivity, 2)
            )

            // 버튼: 메시지 검색내비 < Prev
            btnSearchPrev.apply {
                // Search navigation starts disabled, and setSearchMode disables both buttons again
                // on every mode switch.
                isEnabled = false
                setOnClickListener(ActivityClickListener(this@ChatRoomActivity, 4))
            }

            // 버튼: 메시지 검색내비 < Next
            btnSearchNext.apply {
                isEnabled = false
                setOnClickListener(ActivityClickListener(this@ChatRoomActivity, 5))
            }
        }
    }

    // UI 상태 구독
    override fun observeStates() {
        // Each collector maps the state to one field and drops repeats with distinctUntilChanged.
        // A change to isLoading alone therefore does not resubmit the message list or rerun
        // setSearchMode.
        ChatRoomStateObserver.repeatOnStarted(this) {
            launch {
                viewModel.uiStateHolder.uiState
                    .map { it.isSearchMode }
                    .distinctUntilChanged()
                    .collect { setSearchMode(it) }
            }
            launch {
                viewModel.uiStateHolder.uiState
                    .map { it.isLoading }
                    .distinctUntilChanged()
                    .collect { setLoading(it) }
            }
            // distinctUntilChanged compares lists with equals, so an equal list emitted again is
            // not resubmitted.
            launch {
                viewModel.uiStateHolder.uiState
                    .map { it.items }
                    .distinctUntilChanged()
                    .collect { submitMessages(it) {} }
            }
            // A null newMessage is ignored here, and hiding the buttons is left to the
            // scroll-state callback.
            launch {
                viewModel.uiStateHolder.uiState
                    .map { it.newMessage }
                    .distinctUntilChanged()
                    .collect { message -> if (message != null) showScrollToBottomFab(message) }
            }
        }
    }

    /**
     * setupComponent must come first, because it is where super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupComponent(savedInstanceState)

        // The same stored id is published both as a plain field and through chatRoomIdHolder. Only
        // currentChatRoomId is set back to null in onDestroy.
        NewMessageNotifier.currentChatRoomId = PreferenceStore.getChatRoomId(this)
        NewMessageNotifier.chatRoomIdHolder.update(PreferenceStore.getChatRoomId(this))

        messageListAdapter = ChatRoomAdapter(this)

        with(messageListView) {
            itemAnimator = ChatItemAnimator()
            adapter = messageListAdapter
            setOnPagingListener(object : PagingListener {
                override fun onPaging(page: Int) {
                    // The page number is not passed on; the view model decides what to load next.
                    viewModel.loadMoreMessages()
                }

                // PagingListView calls this only when the state flips. Reaching the bottom hides
                // both buttons, and leaving it calls showScrollToBottomFab(null).
                override fun onScrollStateChanged(state: ScrollState) {
                    when (state) {
                        ScrollState.REACHED_BOTTOM -> hideScrollToBottomFabs()
                        ScrollState.NOT_REACHED_BOTTOM -> showScrollToBottomFab(null)
                    }
                }

                // Message and DateHeader both carry a timestamp. Any other item type, or a
                // position past the current list (where getOrNull gives null), leaves the
                // indicator unchanged.
                override fun onFirstVisibleItemChanged(position: Int) {
                    // 최상단 메시지의 시각 표시
                    val item = messageListAdapter.currentList.getOrNull(position)
                    if (item is Item.Message) {
                        binding.dateIndicator.updateTime(item.timestamp)
                    } else if (item is Item.DateHeader) {
                        binding.dateIndicator.updateTime(item.timestamp)
                    }
                }
            })
            addItemDecoration(AdapterObserver(this@ChatRoomActivity, messageListAdapter, messageListAdapter))
            addOnLayoutChangeListener(LayoutChangeListener(this@ChatRoomActivity, 1))
        }

        // Both requests use the id read from PreferenceStore, and the room load is issued before
        // the latest-message fetch.
        viewModel.loadChatRoom(PreferenceStore.getChatRoomId(this))
        viewModel.fetchChatRoomLatestMessage(PreferenceStore.getChatRoomId(this))
    }

    // Fab 노출: 새 메시지가 있으면 넓은 Fab에 표시
    fun showScrollToBottomFab(message: Item.Message?) {
        with(binding) {
            // With no message, the plain button appears only while the wide one is hidden.
            // Scrolling away from the bottom therefore does not replace a wide button that is
            // announcing a new message.
            if (message == null) {
                if (!wideFabScrollToBottomWhenNotAutoBottomScrolled.isVisible) {
                    fabScrollToBottom.isVisible = true
                    wideFabScrollToBottomWhenNotAutoBottomScrolled.isVisible = false
                }
            } else {
                // A new message always switches to the wide button and binds latestMessage.
                // executePendingBindings applies that binding immediately instead of at the next
                // frame.
                fabScrollToBottom.isVisible = false
                wideFabScrollToBottomWhenNotAutoBottomScrolled.isVisible = true
                latestMessage = message
                executePendingBindings()
            }
        }
    }

    /**
     * Sets onPhotoClick on every message in the given list before submitting it, so adapter rows
     * open the photo viewer. commitCallback runs once ListAdapter has committed the list.
     */
    fun submitMessages(items: List<Item>, commitCallback: () -> Unit) {
        for (item in items) {
            if (item is Item.Message) {
                item.onPhotoClick = ::navigateToPhotoViewerActivity
            }
        }
        messageListAdapter.submitList(items) {
            commitCallback()
        }
    }

    // 검색모드 전환
    private fun setSearchMode(isSearchMode: Boolean) {
        with(binding) {
            // Every visibility here follows isSearchMode. The gallery and external-app buttons
            // come back only if their checks from setupListeners still hold.
            chatRoomThumbnailImage.isVisible = !isSearchMode
            chatRoomName.isVisible = !isSearchMode
            btnSearch.isVisible = !isSearchMode
            btnPhotoGallery.isVisible = !isSearchMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            btnOpenKakaoTalkApp.isVisible = !isSearchMode && kakaoTalkInstalled
            sendMessageContainer.isVisible = !isSearchMode
            edtSearchMessageContainer.isVisible = isSearchMode
            bottomSearchButtonContainer.isVisible = isSearchMode
            // Each switch, in either direction, clears the query, resets the counter to 0/0 and
            // disables prev/next, so no result from an earlier search carries over.
            edtSearchMessage.text?.clear()
            tvSearchResultCount.text = "0/0"
            btnSearchPrev.isEnabled = false
            btnSearchNext.isEnabled = false
            if (isSearchMode) {
                // Item animations are off while searching, and a fresh ChatItemAnimator is
                // installed on leaving search.
                messageListView.itemAnimator = null
                edtSearchMessage.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(edtSearchMessage, InputMethodManager.SHOW_IMPLICIT)
            } else {
                messageListView.itemAnimator = ChatItemAnimator()
                hideSoftKeyboard(edtSearchMessage)
            }
        }
    }

    // 로딩 중에는 shimmer 표시
    private fun setLoading(isLoading: Boolean) {
        // The list and the shimmer are never shown together, and the shimmer animation runs only
        // while it is visible.
        messageListView.isVisible = !isLoading
        binding.shimmerViewContainer.isVisible = isLoading
        if (isLoading) {
            binding.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerViewContainer.stopShimmer()
        }
    }

    private fun navigateToPhotoViewerActivity(message: Item.Message) {
        PhotoViewerActivity.start(this, message)
    }

    override fun onDestroy() {
        // Cleared before releaseComponent, which is where super.onDestroy runs.
        NewMessageNotifier.currentChatRoomId = null
        releaseComponent()
    }

    override fun onPause() {
        super.onPause()
        // Removes any pending run of delayedTask from the main-thread handler when the screen
        // pauses.
        handler.removeCallbacks(delayedTask)
    }

    override fun onResume() {
        super.onResume()
        // fullAdCounter stays null until onInitialize has run, and in that case nothing is shown.
        fullAdCounter?.showIfNeeded(this)
    }

    // 타이핑 버튼 활성화
    fun updateSendButtonState() {
        with(binding) {
            // Whether the room accepts messages is checked against the stored id on each call. The
            // send button also needs non-blank text, so this must be called again whenever the
            // text may have changed.
            val canSend = AppStatus.canSendMessage(PreferenceStore.getChatRoomId(this@ChatRoomActivity))
            sendMessageContainer.isEnabled = canSend
            edtSendMessage.isEnabled = canSend
            btnSendMessage.isEnabled =
                canSend && !edtSendMessage.text.isNullOrBlank()
            // 입력창 힌트 설정
            if (canSend) {
                edtSendMessage.hint = "\uba54\uc2dc\uc9c0\ub97c \uc785\ub825\ud558\uc138\uc694."
            } else {
                edtSendMessage.hint =
                    "\ud604\uc7ac \uba54\uc2dc\uc9c0 \uc804\uc1a1\uc774 \ubd88\uac00\ud55c \uc0c1\ud0dc\uc785\ub2c8\ub2e4."
            }
        }
    }

    /**
     * Shortcut to the binding's list, so it can only be read once binding exists.
     */
    val messageListView: PagingListView
        get() = binding.messageListView

    // 뒤로가기 처리: 검색모드면 검색어 삭제 또는 검색모드 종료
    fun doOnBackPressed() {
        when {
            // If search text is present, back only clears it: setText returns Unit, so the elvis
            // branch is skipped. If the text is empty, back leaves search mode, and outside search
            // mode it finishes the activity.
            viewModel.uiStateHolder.uiState.value.isSearchMode -> {
                binding.edtSearchMessage.text?.takeIf { it.isNotEmpty() }
                    ?.let { binding.edtSearchMessage.setText("") }
                    ?: viewModel.exitSearchMode()
            }

            else -> finish()
        }
    }

    // Fab 숨김
    fun hideScrollToBottomFabs() {
        // Hides both buttons, including a wide one announcing a new message.
        binding.fabScrollToBottom.isVisible = false
        binding.wideFabScrollToBottomWhenNotAutoBottomScrolled.isVisible = false
    }

    /** The calls of UiStateCollector and ChatRoomCallback. */
    companion object {
        @JvmStatic
        fun setLoadingState(activity: ChatRoomActivity, isLoading: Boolean) = activity.setLoading(isLoading)

        @JvmStatic
        fun setSearchMode(activity: ChatRoomActivity, isSearchMode: Boolean) = activity.setSearchMode(isSearchMode)

        /** The state's own list (not a copy), so that a second submission of it is recognised as the same. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun submitMessages(activity: ChatRoomActivity, items: List<*>, commitCallback: () -> Unit) =
            activity.submitMessages(items as List<Item>, commitCallback)
    }
}
