/*
 * Drives ChatRoomActivity under Robolectric against a room that KakaoTalkRooms fills by posting
 * message notifications to the app's listener service, then checks what the screen shows, stores
 * and starts. Tests post their messages first, then open the room in one of two ways: through
 * ChatRoomNavigator's intent (open) or by tapping the room's row in MainActivity
 * (openFromMainList). They wait with idleUntil for the list loads and database writes, which
 * finish later rather than at once. The shared kakao helper holds the listener service and the
 * database handle. tearDown closes it after every test so that NewMessageNotifier's current room
 * cannot carry over into the next test.
 */
package kr.co.norvebex.preview.feature.chatroom

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteConstraintException
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import kr.co.norvebex.preview.PreviewApplication
import kr.co.norvebex.preview.feature.chatroom.model.Item
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity
import kr.co.norvebex.preview.idleUntil
import kr.co.norvebex.preview.service.NotiListener
import obfuscated.billing.ActivityMainBinding
import obfuscated.billing.ChatRoomNavigator
import obfuscated.billing.FullAdCounter
import obfuscated.billing.MessageType
import obfuscated.billing.NewMessageNotifier
import obfuscated.billing.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * Under this runner, activities, services, settings, package manager and toasts are shadowed
 * inside the JVM. Started activities are recorded rather than launched, and tests read them back
 * with nextStartedActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomActivityTest {
    /**
     * The cast is needed because KakaoTalkRooms reaches the database through the application's
     * generated component.
     */
    private val app = RuntimeEnvironment.getApplication() as PreviewApplication
    /**
     * JUnit creates a new test object for each test method, so each test gets its own helper and
     * listener service.
     */
    private val kakao = KakaoTalkRooms(app)

    /**
     * Runs after every test, including a failed one, so the listener is destroyed and the current
     * room is reset before the next test builds its screens.
     */
    @After
    fun tearDown() = kakao.close()

    /** Opens the room as the main list and the app's notification do: ChatRoomNavigator's intent. */
    private fun open(roomId: String = ROOM): ActivityController<ChatRoomActivity> {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // returning the controller.
        val controller = Robolectric.buildActivity(ChatRoomActivity::class.java, ChatRoomNavigator(28).intent(app, roomId)).setup()
        val screen = controller.get()
        // Setup only starts the load. Waiting for a non-empty list and a hidden shimmer container
        // means the first page has been delivered and the placeholder is gone, so callers can read
        // items straight away.
        idleUntil { screen.messageListAdapter.currentList.isNotEmpty() && !screen.binding.shimmerViewContainer.isVisible }
        return controller
    }

    /** Opens the room as the user does: a tap on its row in the main list. */
    private fun openFromMainList(): ActivityController<ChatRoomActivity> {
        // Meets the permission and setting checks that MainActivity runs on resume, so no dialog
        // or panel sits in front of the list when its row is tapped.
        ShadowSettings.setCanDrawOverlays(true)
        // The secure setting holds component names in package/class form; listing NotiListener
        // here marks it as an enabled listener.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotiListener::class.java.name}")
        // With AlarmYn at N, MainActivity does not start its wake-up service (MainActivityTest's
        // alarm test checks this behaviour).
        PreferenceStore.prefs().edit().putString("AlarmYn", "N").apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Expects exactly the one room the test posted to; a second room would keep this wait from
        // ever ending.
        idleUntil { main.chatRoomListAdapter.itemCount == 1 }
        val list = (main.binding as ActivityMainBinding).rvChatRoom
        // A RecyclerView makes no row views until it is laid out. Measuring and laying out the
        // whole window at 1080 × 1920 px gives getChildAt(0) a row to click.
        main.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        list.getChildAt(0).performClick()
        // The intent that MainActivity started is launched by hand, so the room opens with exactly
        // the extras the main list put in.
        val controller = Robolectric.buildActivity(ChatRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // Unlike open(), this waits only for the list and does not check the shimmer.
        idleUntil { controller.get().messageListAdapter.currentList.isNotEmpty() }
        return controller
    }

    /**
     * items includes the date headers, and messages keeps only the Item.Message entries. Positions
     * used with the layout manager must therefore come from items.
     */
    private val ChatRoomActivity.items get() = messageListAdapter.currentList
    private val ChatRoomActivity.messages get() = items.filterIsInstance<Item.Message>()
    /**
     * The cast fails if the list uses any other layout manager, which the scroll assertions depend
     * on.
     */
    private val ChatRoomActivity.layout get() = messageListView.layoutManager as LinearLayoutManager

    /**
     * Reads the unread marks on the calling thread through runBlocking. An empty result means
     * opening the room cleared every mark.
     */
    private fun unread(roomId: String = ROOM) = runBlocking { kakao.db.messageDao().getUnreadMessageRange(roomId) }

    /**
     * Search happens in three steps, as a user does it: the search button switches the bottom bar
     * into search mode, then the word is typed, then the field gets the keyboard's search action.
     */
    private fun search(screen: ChatRoomActivity, word: String) {
        screen.binding.btnSearch.performClick()
        screen.binding.edtSearchMessage.setText(word)
        screen.binding.edtSearchMessage.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun openedRoomShowsItsMessagesInOrderAndIsRegisteredWhileOpen() {
        kakao.post(ROOM, "안녕", "Kim")
        kakao.post(ROOM, "반가워", "Lee")
        // The file name ends in .png, and the assertion below expects this picture to become
        // IMAGE_SINGLE.
        kakao.post(ROOM, "사진", "Lee", picture = kakao.picture("p1.png"))
        // The name has no extension, and the assertion below expects this picture to become EMOJI
        // rather than an image message.
        kakao.post(ROOM, "이모티콘", "Kim", picture = kakao.picture("e1"))
        // Four posts give four unread marks before the room is opened.
        assertEquals(4, unread().size)

        val controller = openFromMainList()
        val screen = controller.get()

        val items = screen.items
        // A date header comes before the first message of the day.
        assertTrue(items.first() is Item.DateHeader)
        assertEquals(listOf("안녕", "반가워", "사진", "이모티콘"), screen.messages.map { it.text })
        assertEquals(listOf("Kim", "Lee", "Lee", "Kim"), screen.messages.map { it.user.name })
        assertEquals(listOf(MessageType.TEXT, MessageType.TEXT, MessageType.IMAGE_SINGLE, MessageType.EMOJI), screen.messages.map { it.type })
        assertTrue(screen.messages[2].isImage() && screen.messages[3].isImage())
        // The room name comes from the conversation title that KakaoTalkRooms.post sets by
        // default.
        assertEquals("친구들", screen.binding.chatRoomName.text.toString())
        // Opening reads the room: its unread marks go, and the app posts nothing for it while it is open.
        assertTrue(unread().isEmpty())
        assertEquals(ROOM, NewMessageNotifier.currentChatRoomId)

        // Taking the controller through pause, stop and destroy mirrors leaving the room, which
        // clears the registered id.
        controller.pause().stop().destroy()
        assertNull(NewMessageNotifier.currentChatRoomId)
    }

    @Test
    fun roomOpensAtTheFirstUnreadMessageElseAtTheBottom() {
        // Thirty messages are more than one screen holds, so the scroll position can be checked.
        repeat(30) { kakao.post(ROOM, "메시지 $it") }
        // Opening and closing once clears all the unread marks.
        open().pause().stop().destroy() // read
        val read = open()
        idleUntil { read.get().layout.findLastVisibleItemPosition() == read.get().items.lastIndex }
        // A first visible position above 0 with the last item in view shows that the read room
        // opened scrolled to the bottom.
        assertTrue(read.get().layout.findFirstVisibleItemPosition() > 0)
        read.pause().stop().destroy()

        // Ten new messages, all unread, come after the thirty read ones.
        repeat(10) { kakao.post(ROOM, "새 메시지 ${it + 1}") }
        val screen = open().get()
        val firstUnread = screen.items.indexOfFirst { it is Item.Message && it.text == "새 메시지 1" }
        // The room must come to rest with the first of the new messages at the top of the screen,
        // not at the bottom.
        idleUntil { screen.layout.findFirstVisibleItemPosition() == firstUnread }
    }

    @Test
    fun scrollingUpLoadsOlderPagesUntilNoneIsLeft() {
        // 65 messages make pages of 30, 30 and 5, counted from the newest.
        repeat(65) { kakao.post(ROOM, "메시지 $it") }
        val screen = open().get()
        // Every message is unread, so the oldest message is the first unread one, and all 65 are
        // loaded to reach it.
        assertEquals(65, screen.messages.size) // all unread: the first unread one opens the list

        val second = open().get() // a room that has been read opens with one page
        // The room is read now, so it opens with only the newest page of 30.
        assertEquals(30, second.messages.size)
        // Each scroll near the top loads one older page: 30 + 30 = 60, then 60 + 5 = 65.
        for (expected in listOf(60, 65)) {
            scrollUpNearTheTop(second)
            idleUntil { second.messages.size == expected }
        }
        // The oldest message is now at the top, so every page has been loaded.
        assertEquals("메시지 0", second.messages.first().text)
        // The last page was short: scrolling up loads nothing more.
        scrollUpNearTheTop(second)
        // Scrolling up to position 0 shows that no further page comes once the short last page has
        // been loaded.
        second.messageListView.scrollBy(0, -2000)
        idleUntil { second.layout.findFirstVisibleItemPosition() == 0 }
        assertEquals(65, second.messages.size)
    }

    /** A scroll up that ends near the top of the list (as a finger's). */
    private fun scrollUpNearTheTop(screen: ChatRoomActivity) {
        // First jumps to position 8 without a drag. The 100 px scroll up then moves the list
        // upward while the first visible position is within 1..9, and the loop above relies on
        // this scroll to load the next older page.
        screen.messageListView.scrollToPosition(8)
        idleUntil { screen.layout.findFirstVisibleItemPosition() in 1..9 }
        screen.messageListView.scrollBy(0, -100)
    }

    @Test
    fun dateChipAndScrollButtonsFollowTheScrollAndANewMessageShowsInTheWideButton() {
        repeat(30) { kakao.post(ROOM, "메시지 $it") }
        // The first open only marks the thirty messages read, so the next open starts at the
        // bottom.
        open().get().finish()
        val screen = open().get()
        idleUntil { screen.layout.findLastVisibleItemPosition() == screen.items.lastIndex }
        // The scroll-to-bottom button stays hidden while the last item is in view.
        assertFalse(screen.binding.fabScrollToBottom.isVisible)

        // Scrolling 400 px up leaves the bottom, which shows the small button and the date chip.
        screen.messageListView.scrollBy(0, -400)
        idleUntil { screen.binding.fabScrollToBottom.isVisible }
        assertTrue(screen.binding.dateIndicator.isVisible)
        val dateText = (screen.binding.dateIndicator.getChildAt(0) as TextView).text.toString()
        // The chip must show a four-digit year, a month and day of one or two digits, and a
        // one-character weekday, each followed by its Korean unit.
        assertTrue(dateText, dateText.matches(Regex("\\d{4}년 \\d{1,2}월 \\d{1,2}일 .요일")))

        // A message that arrives while the list is scrolled up does not move the list. Instead,
        // the wide button shows the message text in place of the small button.
        kakao.post(ROOM, "새로 온 메시지", "Lee")
        idleUntil { screen.binding.wideFabScrollToBottomWhenNotAutoBottomScrolled.isVisible }
        assertFalse(screen.binding.fabScrollToBottom.isVisible)
        assertEquals("새로 온 메시지", (screen.binding.latestMessage as Item.Message).text)
        assertEquals("새로 온 메시지", screen.binding.wideFabMessageText.text.toString())

        // Tapping the wide button scrolls to the newest item, and the button hides once the bottom
        // is reached.
        screen.binding.wideFabScrollToBottomWhenNotAutoBottomScrolled.performClick()
        idleUntil { screen.layout.findLastVisibleItemPosition() == screen.items.lastIndex }
        assertFalse(screen.binding.wideFabScrollToBottomWhenNotAutoBottomScrolled.isVisible)
    }

    @Test
    fun searchCountsMarksAndMovesBetweenHits() {
        // Three of the five texts contain the search word: the first, the third and the fifth,
        // which is the newest.
        for (text in listOf("점심 뭐 먹지", "배고파", "점심은 국수", "좋아", "점심 먹자")) kakao.post(ROOM, text)
        val screen = open().get()

        search(screen, "점심")
        // The count starts at the newest hit, so 1/3 refers to the fifth message.
        idleUntil { screen.binding.tvSearchResultCount.text.toString() == "1/3" }
        // Search mode hides the send bar.
        assertFalse(screen.binding.sendMessageContainer.isVisible)
        // The marked list is diffed in the background, then shown.
        idleUntil { screen.messages.any { it.highlightedText != null } }
        assertEquals(listOf("점심 뭐 먹지", "점심은 국수", "점심 먹자"), screen.messages.filter { it.highlightedText != null }.map { it.text })
        // Next moves towards older hits.
        assertTrue(screen.binding.btnSearchNext.isEnabled)

        // Each click on next moves one hit older: 1/3, then 2/3, then 3/3, which is the oldest
        // hit.
        screen.binding.btnSearchNext.performClick()
        idleUntil { screen.binding.tvSearchResultCount.text.toString() == "2/3" }
        screen.binding.btnSearchNext.performClick()
        idleUntil { screen.binding.tvSearchResultCount.text.toString() == "3/3" }
        // Past the oldest hit: nothing more, and next is off.
        screen.binding.btnSearchNext.performClick()
        idleUntil { !screen.binding.btnSearchNext.isEnabled }
        // This is the same toast the screen shows for a word with no hits.
        assertEquals("검색 결과가 없습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("3/3", screen.binding.tvSearchResultCount.text.toString())

        // Previous moves back towards newer hits.
        screen.binding.btnSearchPrev.performClick()
        idleUntil { screen.binding.tvSearchResultCount.text.toString() == "2/3" }
        screen.binding.btnSearchPrev.performClick()
        idleUntil { screen.binding.tvSearchResultCount.text.toString() == "1/3" }
        // Before the newest hit: nothing more, and previous is off.
        screen.binding.btnSearchPrev.performClick()
        idleUntil { !screen.binding.btnSearchPrev.isEnabled }
        assertEquals("1/3", screen.binding.tvSearchResultCount.text.toString())
        // At 1/3 the newest hit must be on screen again, so its position must lie within the
        // visible range.
        val position = screen.items.indexOfFirst { it is Item.Message && it.text == "점심 먹자" }
        idleUntil { position in screen.layout.findFirstVisibleItemPosition()..screen.layout.findLastVisibleItemPosition() }
    }

    @Test
    fun wordWithoutHitSaysSoAndBackClearsTheQueryThenLeavesSearchThenTheRoom() {
        kakao.post(ROOM, "안녕")
        val screen = open().get()

        // The word appears in no message, so the toast comes and no message is marked.
        search(screen, "없는말")
        idleUntil { ShadowToast.getTextOfLatestToast() == "검색 결과가 없습니다." }
        assertTrue(screen.messages.none { it.highlightedText != null })

        // The first back press empties the query but stays in search mode.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals("", screen.binding.edtSearchMessage.text.toString())
        assertTrue(screen.binding.edtSearchMessageContainer.isVisible)
        // The second back press leaves search mode and brings the send bar back.
        screen.onBackPressedDispatcher.onBackPressed()
        idleUntil { !screen.binding.edtSearchMessageContainer.isVisible }
        assertTrue(screen.binding.sendMessageContainer.isVisible)
        assertFalse(screen.isFinishing)
        // Only the third back press finishes the activity.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun sendStoresTheTextAsTheUsersOwnMessageAndShowsItAtTheBottom() {
        kakao.post(ROOM, "안녕")
        val screen = open().get()

        screen.binding.edtSendMessage.setText("반가워요")
        // Non-blank text enables the send button.
        assertTrue(screen.binding.btnSendMessage.isEnabled)
        screen.binding.btnSendMessage.performClick()

        idleUntil { screen.messages.last().text == "반가워요" }
        // The sent message is shown as one of the user's own messages.
        assertTrue(screen.messages.last().user.isSelf)
        assertEquals("", screen.binding.edtSendMessage.text.toString())
        // The room's participant entry stands for the user. Its display name is the self person's
        // name that KakaoTalkRooms.post gives the notification style.
        val me = runBlocking { kakao.db.settingsDao().getParticipantsByChatRoom(ROOM) }!!
        assertEquals("나", me.displayName)
        // The stored row is the newest one from offset 0. The check pairs its text and sender id
        // with the text that was sent and that participant's id.
        val stored = runBlocking { kakao.db.sessionDao().getMessagesFrom(ROOM, 0) }.last()
        assertEquals("반가워요" to me.userId, stored.contentText to stored.senderId)
    }

    @Test
    fun sendInARoomNoLongerStoredFailsInsteadOfPassingAsSent() {
        // The app's notification of a room that has since been deleted from the main list.
        val failures = LinkedBlockingQueue<Throwable>()
        // The send fails as an uncaught exception rather than on the test thread. The default
        // handler is swapped for one that queues the throwable so the test can inspect it.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            // No notification was ever posted for room gone, so the database has no room row for
            // the message to refer to.
            val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, ChatRoomNavigator(28).intent(app, "gone")).setup().get()
            screen.binding.edtSendMessage.setText("반가워요")
            screen.binding.btnSendMessage.performClick()
            idleUntil { failures.isNotEmpty() }
            // The insert breaks a database constraint, and the failure comes through as
            // SQLiteConstraintException.
            assertTrue(failures.peek() is SQLiteConstraintException)
        } finally {
            // Restored in finally, so later tests get the normal handler back even when an
            // assertion above fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun blankTextCannotBeSent() {
        kakao.post(ROOM, "안녕")
        val screen = open().get()

        // An empty field keeps the button disabled.
        assertFalse(screen.binding.btnSendMessage.isEnabled)
        // Text made only of spaces counts as blank and keeps the button disabled.
        screen.binding.edtSendMessage.setText("   ")
        assertFalse(screen.binding.btnSendMessage.isEnabled)
        screen.binding.btnSendMessage.performClick()
        // The condition is already true, so this only gives the click's queued work a chance to
        // run before the count is checked.
        idleUntil { true }
        // Only the one posted message is stored; the clicked blank text adds no row.
        assertEquals(1, runBlocking { kakao.db.sessionDao().getMessagesFrom(ROOM, 0) }.size)
    }

    @Test
    fun kakaoTalkButtonNeedsKakaoTalkAndBothButtonsHideWhileSearching() {
        kakao.post(ROOM, "안녕")
        val without = open().get()
        // The package is not installed yet, so the open button stays hidden while the gallery
        // button shows.
        assertFalse(without.binding.btnOpenKakaoTalkApp.isVisible)
        assertTrue(without.binding.btnPhotoGallery.isVisible)
        without.binding.btnSearch.performClick()
        without.onBackPressedDispatcher.onBackPressed()
        idleUntil { without.binding.sendMessageContainer.isVisible }
        // Leaving search mode does not show the button of an app that is not installed.
        assertFalse(without.binding.btnOpenKakaoTalkApp.isVisible)
        without.finish()

        // The package is installed only after the first screen has finished, so the second screen
        // sees it when it opens.
        installKakaoTalk()
        val screen = open().get()
        assertTrue(screen.binding.btnOpenKakaoTalkApp.isVisible)
        screen.binding.btnSearch.performClick()
        // Search mode hides both buttons; the back press brings both back.
        assertFalse(screen.binding.btnOpenKakaoTalkApp.isVisible || screen.binding.btnPhotoGallery.isVisible)
        screen.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen.binding.btnOpenKakaoTalkApp.isVisible && screen.binding.btnPhotoGallery.isVisible }

        screen.binding.btnOpenKakaoTalkApp.performClick()
        // The started intent targets the installed package.
        assertEquals(KakaoTalkRooms.KAKAO, shadowOf(app).nextStartedActivity.component!!.packageName)
        screen.binding.btnPhotoGallery.performClick()
        val gallery = shadowOf(app).nextStartedActivity
        assertEquals(PhotoGalleryActivity::class.java.name, gallery.component!!.className)
        // The gallery receives the room id under its extra key.
        assertEquals(ROOM, gallery.getStringExtra("extra-chat-room-id"))
    }

    private fun installKakaoTalk() {
        // Installs the package together with a launcher activity that has an ACTION_MAIN and
        // CATEGORY_LAUNCHER filter, so that resolving a launcher intent for the package succeeds.
        // The package alone would resolve no activity.
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = KakaoTalkRooms.KAKAO })
        val main = ComponentName(KakaoTalkRooms.KAKAO, "com.kakao.talk.activity.SplashActivity")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun tappingAPictureOpensTheViewerOnThatMessage() {
        kakao.post(ROOM, "사진", picture = kakao.picture("p1.png"))
        val screen = open().get()
        val picture = screen.messages.single()
        // With only one message, its row is bound after setup, so the view holder exists. The !!
        // fails the test if it does not.
        val row = screen.messageListView.findViewHolderForAdapterPosition(screen.items.indexOf(picture))!!.itemView

        row.findViewById<View>(kr.co.norvebex.preview.R.id.contentImage).performClick()

        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(ROOM, viewer.getStringExtra("extra-chat-room-id"))
        // The default of -1 makes a missing message-id extra fail the comparison.
        assertEquals(picture.messageId, viewer.getLongExtra("extra-message-id", -1))
    }

    @Test
    fun everyResumeCountsTowardsTheFullScreenAdUnlessSubscribed() {
        kakao.post(ROOM, "안녕")
        // Sets the ad count preference before the screen opens.
        PreferenceStore.prefs().edit().putString("FullAdCount", "2").apply()
        // The counter keeps its value across tests, so the check is relative to the value read
        // here.
        val before = FullAdCounter.resumeCount
        val controller = open()
        // setup() resumes once and resume() once more: before + 2.
        controller.pause().resume()
        assertEquals(before + 2, FullAdCounter.resumeCount)
        controller.pause().stop().destroy()

        PreferenceStore.prefs().edit().putBoolean("Subscribed", true).apply()
        // Once Subscribed is true, the same two resumes leave the counter at before + 2.
        open().pause().resume()
        assertEquals(before + 2, FullAdCounter.resumeCount)
    }

    private companion object {
        /**
         * The single room id shared by every test and helper in this class.
         */
        const val ROOM = "1001"
    }
}
