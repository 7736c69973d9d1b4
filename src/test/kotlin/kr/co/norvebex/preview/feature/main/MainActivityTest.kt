/*
 * Exercises MainActivity under Robolectric with native graphics, seeding the Room database
 * directly with SQL instead of posting notifications. @Before meets every condition that
 * MainActivity checks on resume, and single tests undo one condition to see its dialog or panel.
 * @After stops StubServerProcess, which some tests start to answer the app's request to the
 * server. Writes go through sql() and reads through roomColumn and count, all on a separate
 * thread. The rows, laidOut and sheetOf helpers turn the RecyclerView and the long-press bottom
 * sheet into views and data the assertions can read.
 */
package kr.co.norvebex.preview.feature.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import kotlin.concurrent.thread
import androidx.recyclerview.widget.RecyclerView
import kr.co.norvebex.preview.PreviewApplication
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.StubServerProcess
import kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity
import kr.co.norvebex.preview.core.database.database.SumTalkDatabase
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import kr.co.norvebex.preview.idleUntil
import androidx.appcompat.app.AlertDialog
import obfuscated.billing.ActivityMainBinding
import obfuscated.billing.AppHelpers
import obfuscated.billing.ChatRoom
import obfuscated.billing.PreferenceStore
import obfuscated.billing.SingletonComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * The cast to PreviewApplication gives access to the generated component and its database
     * provider.
     */
    private val app = RuntimeEnvironment.getApplication() as PreviewApplication
    /**
     * The database handle comes from the application's component, the same source KakaoTalkRooms
     * uses.
     */
    private val db: SumTalkDatabase = (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get()

    @Before
    fun allConditionsMet() {
        // KakaoTalk installed, overlay, listener access and battery exemption granted: no dialog on resume.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.kakao.talk" })
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/kr.co.norvebex.preview.service.NotiListener")
        // With AlarmYn at N, the wake-up service stays off, as wakeUpAlarmFollowsTheAlarmSetting
        // shows.
        PreferenceStore.prefs().edit().putString("AlarmYn", "N").apply()
        // Granting the battery exemption up front keeps the battery dialog away unless a test
        // takes it back.
        power(ignoring = true)
    }

    @After
    fun stopServer() = StubServerProcess.stop()

    /**
     * Sets, for this package only, what PowerManager reports about battery optimisation.
     */
    private fun power(ignoring: Boolean) =
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, ignoring)

    /**
     * Returns null when there is no dialog or no message view. A dialog that is not an AppCompat
     * AlertDialog fails the cast.
     */
    private fun message(dialog: Any?) = (dialog as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Reads only the latest dialog, so an earlier dialog's text is not seen.
     */
    private fun dialogMessage() = message(ShadowDialog.getLatestDialog())

    /** A write as the app's DAOs make it (in a Room transaction, so that Room's observers hear of it). */
    private fun sql(statement: String, vararg args: Any?) = thread { db.runInTransaction { db.openHelper.writableDatabase.execSQL(statement, args) } }.join()

    /**
     * Columns are filled by position. favoriteOrder defaults to Long.MAX_VALUE for an ordinary
     * room, and a smaller value such as 0 sorts the room ahead of ordinary rooms in the list.
     */
    private fun room(id: String, name: String, favoriteOrder: Long = Long.MAX_VALUE, hidden: Boolean = false) =
        sql("INSERT INTO ChatRoom VALUES (?, ?, NULL, ?, 1, ?, 0, 0, 0)", id, name, favoriteOrder, if (hidden) 1 else 0)

    private fun message(roomId: String, text: String, time: Long, unread: Boolean = false) {
        // OR IGNORE lets a second message in the same room go in without failing on the user row
        // the first message already inserted.
        sql("INSERT OR IGNORE INTO User VALUES (?, ?, '김', NULL, 0)", "u-$roomId", roomId)
        sql("INSERT INTO Message (chat_room_id, user_id, content_type, content_text, timestamp) VALUES (?, ?, 'TEXT', ?, ?)", roomId, "u-$roomId", text, time)
        // The joined writes run one after another, so MAX(message_id) is the message just
        // inserted, and the unread mark points at it.
        if (unread) sql("INSERT INTO UnReadMessage (chat_room_id, message_id) VALUES (?, (SELECT MAX(message_id) FROM Message))", roomId)
    }

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun rows(activity: MainActivity): List<ChatRoom> {
        val list = (activity.binding as ActivityMainBinding).rvChatRoom
        // Rows are read from the adapter's current list up to itemCount; each entry is cast to
        // ChatRoom.
        return (0 until list.adapter!!.itemCount).map { activity.chatRoomListAdapter.currentList[it] as ChatRoom }
    }

    @Test
    fun listShowsRoomsFavouritesFirstWithUnreadCounts() {
        room("a", "가족방")
        // Room b is a favourite and has the oldest message (1000), yet it must come first.
        room("b", "회사", favoriteOrder = 0)
        // Hidden rooms are left out of the list, so only two of the three rooms appear.
        room("c", "숨긴방", hidden = true)
        message("a", "밥 먹자", 2_000, unread = true)
        message("a", "어디야", 3_000, unread = true)
        message("b", "회의", 1_000)
        message("c", "비밀", 4_000)
        val activity = start().get()
        idleUntil { activity.chatRoomListAdapter.itemCount == 2 }
        val rows = rows(activity)
        assertEquals(listOf("회사", "가족방"), rows.map { it.name })
        // The row shows room a's newest message, the one at time 3000.
        assertEquals("어디야", rows[1].lastMessage)
        // Both of room a's messages are unread, so the count text is 2.
        assertEquals("2", rows[1].unreadCountText)
        val list = (activity.binding as ActivityMainBinding).rvChatRoom
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun emptyTextWithoutRooms() {
        val activity = start().get()
        val binding = activity.binding as ActivityMainBinding
        idleUntil { binding.tvEmptyChatRooms.visibility == View.VISIBLE }
        // With no rooms, the empty text shows and the list is gone.
        assertEquals(View.GONE, binding.rvChatRoom.visibility)
    }

    @Test
    fun listFollowsNewMessages() {
        room("a", "가족방")
        message("a", "밥 먹자", 2_000)
        val activity = start().get()
        idleUntil { activity.chatRoomListAdapter.itemCount == 1 }
        room("b", "새방")
        // The new room's message at time 5000 is the newest, so the room must move to the top.
        message("b", "안녕", 5_000, unread = true)
        idleUntil { activity.chatRoomListAdapter.itemCount == 2 }
        assertEquals("새방", rows(activity)[0].name)
    }

    private fun laidOut(activity: MainActivity): RecyclerView {
        val list = (activity.binding as ActivityMainBinding).rvChatRoom
        // Laying out the whole window at 1080 × 1920 px gives the list its row views, which
        // getChildAt needs.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return list
    }

    private fun roomColumn(id: String, column: String): Long {
        var value = -1L
        // The column name is placed straight into the SQL text, so callers pass only fixed column
        // names. The read runs on a worker thread, as sql() writes do.
        thread { db.query("SELECT $column FROM ChatRoom WHERE chat_room_id = ?", arrayOf(id)).use { it.moveToFirst(); value = it.getLong(0) } }.join()
        return value
    }

    /** Rooms a (newer message) and b, listed. */
    private fun twoRoomsListed(): MainActivity {
        room("a", "가족방")
        room("b", "회사")
        // Room a's message at 2000 is newer than room b's at 1000, so row 0 is room a and row 1 is
        // room b.
        message("a", "밥 먹자", 2_000)
        message("b", "회의", 1_000)
        val activity = start().get()
        idleUntil { activity.chatRoomListAdapter.itemCount == 2 }
        return activity
    }

    private fun sheetOf(activity: MainActivity, row: Int): View {
        // A long press on a row opens the sheet fragment tagged ChatRoomBottomSheet. The wait ends
        // once the fragment has a view.
        laidOut(activity).getChildAt(row).performLongClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ChatRoomBottomSheet")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("ChatRoomBottomSheet")!!.requireView()
    }

    private fun count(table: String): Int {
        var n = 0
        // The table name is placed straight into the SQL text, so callers pass only the fixed
        // table names.
        thread { db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); n = it.getInt(0) } }.join()
        return n
    }

    @Test
    fun tapOpensTheRoom() {
        room("a", "가족방")
        message("a", "밥 먹자", 2_000)
        val activity = start().get()
        idleUntil { activity.chatRoomListAdapter.itemCount == 1 }
        laidOut(activity).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity", started.component!!.className)
        // The room id travels in the chat_room_id extra.
        assertEquals("a", started.getStringExtra("chat_room_id"))
    }

    @Test
    fun longPressSheetTurnsFavouriteOnAndTheListFollows() {
        val activity = twoRoomsListed()
        // Row 1 is room b, the room with the older message.
        val sheet = sheetOf(activity, 1)
        assertEquals("회사", sheet.findViewById<TextView>(R.id.tvChatRoomName).text.toString())
        sheet.findViewById<View>(R.id.btnUpdateFavoriteStatus).performClick()
        // Favouriting gives the room a favorite_order below Long.MAX_VALUE, and the list moves it
        // to the top.
        idleUntil { roomColumn("b", "favorite_order") != Long.MAX_VALUE && rows(activity).first().name == "회사" }
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "즐겨찾기에 추가했습니다." }
    }

    @Test
    fun sheetTurnsTheAlarmOffAndHidesTheRoom() {
        val activity = twoRoomsListed()
        sheetOf(activity, 0).findViewById<View>(R.id.btnUpdateAlarmStatus).performClick()
        // Turning the alarm off writes 0 to is_alarm_on and shows its toast.
        idleUntil { roomColumn("a", "is_alarm_on") == 0L && ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_chat_room_notifications_disabled) }
        // The sheet has to be gone before the next long press, or sheetOf would find the old
        // sheet.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ChatRoomBottomSheet") == null }
        sheetOf(activity, 0).findViewById<View>(R.id.btnHideChatRoom).performClick()
        // Hiding writes 1 to is_hidden and drops the room from the list.
        idleUntil { roomColumn("a", "is_hidden") == 1L && rows(activity).map { it.name } == listOf("회사") }
        assertEquals(app.getString(R.string.toast_chat_room_moved_to_hidden), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sheetDeleteAsksFirstThenDeletesTheRoom() {
        room("a", "가족방")
        message("a", "밥 먹자", 2_000, unread = true)
        // Files are placed where this room's message pictures and thumbnail live, so the test can
        // check that deleting the room removes them.
        val picture = java.io.File(app.filesDir, "message-images/chatroom-a/p.png").apply { parentFile!!.mkdirs(); writeText("png") }
        val icon = java.io.File(app.filesDir, "chatroom-thumbnails/chatroom-a.png").apply { parentFile!!.mkdirs(); writeText("png") }
        val activity = start().get()
        idleUntil { activity.chatRoomListAdapter.itemCount == 1 }
        val view = sheetOf(activity, 0)
        val confirm = view.findViewById<View>(R.id.btnDeleteChatRoomConfirmContainer)
        view.findViewById<View>(R.id.btnDeleteChatRoom).performClick()
        // The first delete click only shows the confirm row.
        assertEquals(View.VISIBLE, confirm.visibility)
        view.findViewById<View>(R.id.btnDeleteChatRoomConfirmNo).performClick()
        assertEquals(View.GONE, confirm.visibility)
        // Answering no hides the confirm row and keeps the room.
        assertEquals(1, count("ChatRoom"))
        view.findViewById<View>(R.id.btnDeleteChatRoom).performClick()
        view.findViewById<View>(R.id.btnDeleteChatRoomConfirmYes).performClick()
        val binding = activity.binding as ActivityMainBinding
        // Yes removes the room and its messages, and the empty text shows.
        idleUntil { count("ChatRoom") == 0 && count("Message") == 0 && binding.tvEmptyChatRooms.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.rvChatRoom.visibility)
        assertFalse(picture.exists() || icon.exists())
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val activity = start().get()
        val binding = activity.binding as ActivityMainBinding
        // The subscribe button stays hidden unless InAppOpen is Y.
        assertEquals(View.GONE, binding.btnSubscribe.visibility)
        binding.btnHelp.performClick()
        assertEquals("kr.co.norvebex.preview.feature.tutorial.TutorialActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        binding.btnNotice.performClick()
        val noticeIntent = shadowOf(activity).nextStartedActivity
        assertEquals("kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity", noticeIntent.component!!.className)
        // The notice intent is launched to check its toolbar: the title shows, the start layout is
        // gone and the back arrow finishes the screen.
        val notice = Robolectric.buildActivity(CommonWebViewActivity::class.java, noticeIntent).setup().get()
        val title = notice.findViewById<View>(R.id.toolbar_title) as TextView
        assertEquals("공지사항", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.toolbar_start_layout).visibility)
        val arrow = notice.findViewById<View>(R.id.toolbar_arrowLayout)
        assertEquals(View.VISIBLE, arrow.visibility)
        arrow.performClick()
        assertTrue(notice.isFinishing)
        binding.btnShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        binding.btnOverlayPermission.performClick()
        // The overlay button starts the settings screen for a result, so it is recorded with
        // nextStartedActivityForResult.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        binding.btnSettings.performClick()
        assertTrue(activity.settingsMenu!!.popup!!.isShowing)
        val menu = activity.settingsMenu!!.menu!!
        // Picking the FAQ item from the settings popup starts FaqActivity.
        menu.performItemAction(menu.findItem(R.id.menu_faq), 0)
        assertEquals("kr.co.norvebex.preview.feature.faq.FaqActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun subscribeButtonOnlyWhileSubscriptionsAreOpen() {
        // InAppOpen set to Y before start makes the subscribe button visible.
        PreferenceStore.prefs().edit().putString("InAppOpen", "Y").apply()
        val binding = start().get().binding as ActivityMainBinding
        assertEquals(View.VISIBLE, binding.btnSubscribe.visibility)
    }

    @Test
    fun resumeShowsOverlayPanelWithoutThePermissionAndItsResultHidesIt() {
        // Taking the overlay permission back shows the panel on resume.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = start().get()
        val binding = activity.binding as ActivityMainBinding
        assertEquals(View.VISIBLE, binding.overlayPermissionLayout.visibility)
        binding.btnOverlayPermission.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The permission is granted before the result arrives, so handling the result finds it and
        // hides the panel.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(View.GONE, binding.overlayPermissionLayout.visibility)
    }

    @Test
    fun batteryDialogAsksTheSystemThenOpensTheTutorial() {
        power(ignoring = false)
        val controller = start()
        val activity = controller.get()
        // Finds the shown dialog that carries the battery text, taps its positive button and idles
        // the main looper so the system request is started. It then checks the request's action
        // and answers it with code.
        fun confirmAndAnswer(code: Int) {
            val text = app.getString(R.string.activity_batteryPemissionText)
            val dialog = ShadowDialog.getShownDialogs().last { message(it) == text } as AlertDialog
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, code, null)
        }
        confirmAndAnswer(Activity.RESULT_CANCELED)
        // A cancelled request shows a toast asking for the permission.
        assertEquals("배터리 최적화 권한을 허용해주세요.", ShadowToast.getTextOfLatestToast())
        // Resuming again brings the battery dialog back while the exemption is still missing.
        controller.pause().resume()
        power(ignoring = true)
        confirmAndAnswer(Activity.RESULT_OK)
        // Once the exemption is granted and the result is OK, the tutorial opens.
        assertEquals("kr.co.norvebex.preview.feature.tutorial.TutorialActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePackageNameReachesTheServerAndItsAnswerIsKept() {
        StubServerProcess.start()
        start()
        // The server's answer is logged under the MainActivity tag as an adMap that contains an
        // ad_url entry.
        idleUntil { ShadowLog.getLogsForTag("MainActivity").any { it.msg.startsWith("adMap = {") && "ad_url=" in it.msg } }
        // A successful answer leaves no dialog.
        assertEquals(null, dialogMessage())
    }

    @Test
    fun noServerShowsTheCommunicationError() {
        start()
        idleUntil { dialogMessage() != null }
        // Without the server, the request fails and the dialog shows the comm_error text.
        assertEquals(app.getString(R.string.comm_error), dialogMessage())
    }

    @Test
    fun wakeUpAlarmFollowsTheAlarmSetting() {
        PreferenceStore.prefs().edit().putString("AlarmYn", "Y").apply()
        start()
        // With AlarmYn at Y, start() leaves the service running; with N, the next start() stops
        // it.
        assertTrue(AppHelpers.isServiceRunning(app))
        PreferenceStore.prefs().edit().putString("AlarmYn", "N").apply()
        start()
        assertFalse(AppHelpers.isServiceRunning(app))
    }

    @Test
    fun resumeAsksForListenerAccessThenKakaoTalk() {
        // With listener access removed and the package deleted, both checks fail on resume.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        shadowOf(app.packageManager).deletePackage("com.kakao.talk")
        start()
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        val texts = dialogs.map { (it as androidx.appcompat.app.AlertDialog).findViewById<TextView>(android.R.id.message)?.text.toString() }
        // Both dialogs have been shown, so all shown dialogs are searched rather than only the
        // latest.
        assertTrue(texts.toString(), texts.any { it == app.getString(R.string.alertMsg) })
        assertTrue(texts.toString(), texts.any { it == "카카오톡을 설치해주세요." })
    }

    @Test
    fun backPressClosesTheScreen() {
        val activity = start().get()
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press finishes the main screen itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerForUnsubscribedUserFailsToFillAndHides() {
        PreferenceStore.prefs().edit().putString("ShowBanner", "Y").apply()
        val activity = start().get()
        val binding = activity.binding as ActivityMainBinding
        // For an unsubscribed user with ShowBanner at Y, the banner area ends up hidden, and the
        // full-screen ad controller still exists.
        idleUntil { binding.bannerLayout.visibility == View.GONE }
        assertTrue(activity.fullAdController != null)
    }

    @Test
    fun subscriberGetsNoAds() {
        PreferenceStore.prefs().edit().putString("ShowBanner", "Y").putBoolean("Subscribed", true).apply()
        val activity = start().get()
        // A subscriber gets no full-screen ad controller and no banner views.
        assertEquals(null, activity.fullAdController)
        assertEquals(0, (activity.binding as ActivityMainBinding).bannerAds.childCount)
    }
}
