/*
 * Exercises IntroActivity along its start paths under Robolectric. These cover the permission
 * panel on a first run, allow and deny, and the full startup against the local server, ending in
 * MainActivity. They also cover the error dialogs when the token or the server is missing, the
 * one-time carry-over of a legacy notifications database into the chat tables, and the wake-up
 * launch marked by the appFinish extra.
 */
package kr.co.norvebex.preview.common.defaultpack

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.FirebaseMessaging
import com.gun0912.tedpermission.TedPermissionActivity
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.StubServerProcess
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.ComponentManagerOwner
import obfuscated.billing.PreferenceStore
import obfuscated.billing.ScreenReceiver
import obfuscated.billing.SingletonComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        StubServerProcess.stop()
        // The token failure is set statically on FirebaseMessaging, so it is cleared here to keep
        // it from reaching the next test.
        FirebaseMessaging.setTokenFailure(null)
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the controller
     * holds an activity already on screen.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<IntroActivity> =
        Robolectric.buildActivity(IntroActivity::class.java, intent).setup()

    /** Taps the panel's "allow" button and answers the system's permission request with a grant. */
    private fun allowPermissions(intro: IntroActivity) {
        intro.findViewById<View>(R.id.btn_permission_positive).performClick()
        // The allow tap is expected to start TedPermissionActivity; the permissions listed in its
        // extra are granted before that activity is built, so it reports a grant.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, request.component!!.className)
        shadowOf(app).grantPermissions(*request.getStringArrayExtra("permissions")!!)
        Robolectric.buildActivity(TedPermissionActivity::class.java, request).setup()
    }

    /**
     * Returns null until a dialog has been shown, which lets idleUntil wait for an error dialog to
     * appear.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun firstRunShowsThePermissionPanel() {
        val intro = launch().get()
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.permissionDescriptionLayout).visibility)
        val required = (intro.findViewById<View>(R.id.permissionRequiredDescription) as TextView).text.toString()
        // Passing the text as the assertion message shows the actual description whenever the
        // prefix check fails.
        assertTrue(required, required.startsWith("[ 알림 접근 ]\n\n카카오톡 알림으로"))
        assertTrue((intro.findViewById<View>(R.id.permissionOptionalDescription) as TextView).text.contains("[ 배터리 최적화 제외 ]"))
        // The version is expected to be stored as soon as the activity starts, before any
        // permission answer.
        assertEquals("1.2.1", PreferenceStore.prefs().getString("Version", null))
    }

    @Test
    fun allowAsksForThePhotoPermissionAndHidesThePanel() {
        val intro = launch().get()
        intro.findViewById<View>(R.id.btn_permission_positive).performClick()
        assertEquals(View.GONE, intro.findViewById<View>(R.id.permissionDescriptionLayout).visibility)
        // The read's default is true, so getting false proves the tap stored "ReadPermission" as
        // false.
        assertFalse(PreferenceStore.prefs().getBoolean("ReadPermission", true))
        val request = shadowOf(app).nextStartedActivity
        // Exactly one permission, READ_MEDIA_IMAGES, is expected in the request.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.getStringArrayExtra("permissions")!!.toList())
    }

    @Test
    fun denyClosesTheApp() {
        val intro = launch().get()
        intro.findViewById<View>(R.id.btn_permission_negative).performClick()
        assertTrue(intro.isFinishing)
    }

    @Test
    fun startupRegistersTheDeviceStoresTheSettingsAndOpensTheMainScreen() {
        StubServerProcess.start()
        val intro = launch().get()
        allowPermissions(intro)
        // The intro finishes only after startup work done off the test thread, so the main looper
        // is driven until it does.
        idleUntil { intro.isFinishing }
        val prefs = PreferenceStore.prefs()
        // Each value below is what startup stores once the local server has answered; a non-empty
        // NewFcmToken shows that a token was fetched and kept.
        assertTrue(prefs.getString("NewFcmToken", "")!!.isNotEmpty())
        assertEquals("미리보기 - 카카오톡 미리보기", prefs.getString("KakaoTitle", null))
        assertEquals(3000L, prefs.getLong("PushDelay", 0))
        assertEquals("preview_month,preview_year", prefs.getString("InAppProductIds", null))
        assertFalse(prefs.getBoolean("Subscribed", false))
        assertFalse(prefs.getBoolean("FirstRun", true))
        assertTrue(intro.isSubscriptionCheckFinished)
        assertEquals("kr.co.norvebex.preview.feature.main.ui.MainActivity", shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServerErrorShowsTheServersMessage() {
        StubServerProcess.start()
        // With token fetching made to fail, the dialog must show the message for a missing push
        // token, not the generic communication error; confirming the dialog then finishes the
        // intro.
        FirebaseMessaging.setTokenFailure(IllegalStateException("no Play services"))
        val intro = launch().get()
        allowPermissions(intro)
        idleUntil { dialogMessage() != null }
        assertEquals("푸시 토큰이 없어 기기를 등록할 수 없습니다.", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { intro.isFinishing }
    }

    @Test
    fun noServerShowsTheCommunicationError() {
        // No server is started here, so the request fails and the dialog is expected to show the
        // app's comm_error string.
        val intro = launch().get()
        allowPermissions(intro)
        idleUntil { dialogMessage() != null }
        assertEquals(app.getString(R.string.comm_error), dialogMessage())
    }

    @Test
    fun theOldDatabaseIsCarriedOverOnce() {
        writeLegacyDatabase(app)
        StubServerProcess.start()
        val intro = launch().get()
        allowPermissions(intro)
        idleUntil { intro.isFinishing }
        // This flag, kept in its own preferences file, marks the carry-over as done;
        // aSecondStartSkipsTheMigration sets it beforehand and expects nothing copied.
        assertTrue(app.getSharedPreferences("kr.co.norvebex.preview.temporary.preferences", Context.MODE_PRIVATE)
            .getBoolean("key_old_version_handling_completed", false))
        // Worked case: the three last_contents titles become rooms, in the same order as their
        // times 500, 2000 and 3000. The one title with no notification still becomes a room. The
        // only room whose notifications come from two senders is marked 1.
        assertEquals(listOf("옛날방|0", "가족방|1", "친구|0"), rows("SELECT name || '|' || is_group_chat FROM ChatRoom ORDER BY created_time"))
        // In the expected rows, a notification with a non-empty content_img becomes IMAGE_SINGLE
        // with that path, one with an empty content_img becomes TEXT with a null path, and
        // postTime becomes timestamp.
        assertEquals(listOf("가족방|엄마|TEXT|밥 먹었니?|null|1000", "가족방|아빠|IMAGE_SINGLE|사진|/files/p.png|2000", "친구|철수|TEXT|안녕|null|3000"),
            rows("SELECT m.chat_room_id || '|' || u.name || '|' || content_type || '|' || content_text || '|' || ifnull(content_image_path, 'null') || '|' || timestamp " +
                "FROM Message m JOIN User u ON u.user_id = m.user_id ORDER BY timestamp"))
        // Unread markers are expected only for the two notifications stored with isRead 0, at 2000
        // and 3000, and not for the one with isRead 1.
        assertEquals(listOf("2000", "3000"), rows("SELECT m.timestamp FROM UnReadMessage r JOIN Message m ON m.message_id = r.message_id ORDER BY 1"))
    }

    @Test
    fun aSecondStartSkipsTheMigration() {
        writeLegacyDatabase(app)
        app.getSharedPreferences("kr.co.norvebex.preview.temporary.preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_old_version_handling_completed", true).commit()
        StubServerProcess.start()
        val intro = launch().get()
        allowPermissions(intro)
        idleUntil { intro.isFinishing }
        // With the flag already set, startup leaves the legacy file alone, so ChatRoom stays
        // empty.
        assertEquals(emptyList<String>(), rows("SELECT name FROM ChatRoom"))
    }

    @Test
    fun theWakeUpLaunchOnlyClosesItself() {
        // With appFinish true, the intro is expected to keep the permission panel hidden, finish
        // on its own and start no other activity.
        val intro = launch(Intent(app, IntroActivity::class.java).putExtra("appFinish", true)).get()
        assertEquals(View.GONE, intro.findViewById<View>(R.id.permissionDescriptionLayout).visibility)
        idleUntil { intro.isFinishing }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theScreenTurningOnEndsTheWakeUpLaunchAndTheReceiverGoesWithTheScreen() {
        val controller = launch(Intent(app, IntroActivity::class.java).putExtra("appFinish", true))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        // After the screen-on broadcast ends the wake-up intro, destroying it must also unregister
        // its ScreenReceiver.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is ScreenReceiver })
    }

    private fun rows(sql: String): List<String> {
        // Reads through the app's singleton component, so queries hit the same database instance
        // that startup wrote to.
        val db = ((app as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).databaseProvider.get()
        // List(count) runs the lambda once per row in order, advancing the cursor before each read
        // of the first column.
        return db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    /** The old version's database file, as that version left it. */
    private fun writeLegacyDatabase(context: Context) {
        val file = context.getDatabasePath("app_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `notify_img` TEXT NOT NULL, `name` TEXT NOT NULL, `profile` TEXT, `content` TEXT NOT NULL, `content_img` TEXT NOT NULL, `postTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `last_contents` (`title` TEXT NOT NULL, `notify_img` TEXT NOT NULL, `content` TEXT NOT NULL, `postTime` INTEGER NOT NULL, PRIMARY KEY(`title`))")
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'cca48e3477c3bb779fad06a07cba6067')")
            // Three notifications, two of them in the same room with different senders and two
            // unread, plus a last_contents title with no notification, form the worked case
            // checked by theOldDatabaseIsCarriedOverOnce.
            val insert = "INSERT INTO notifications (title, notify_img, name, profile, content, content_img, postTime, isRead) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
            db.execSQL(insert, arrayOf("가족방", "/files/room.png", "엄마", null, "밥 먹었니?", "", 1000, 1))
            db.execSQL(insert, arrayOf("가족방", "/files/room.png", "아빠", "/files/dad.png", "사진", "/files/p.png", 2000, 0))
            db.execSQL(insert, arrayOf("친구", "", "철수", null, "안녕", "", 3000, 0))
            val last = "INSERT INTO last_contents VALUES (?, ?, ?, ?)"
            db.execSQL(last, arrayOf("가족방", "/files/room.png", "사진", 2000))
            db.execSQL(last, arrayOf("친구", "", "안녕", 3000))
            db.execSQL(last, arrayOf("옛날방", "", "오래된 대화", 500))
            db.version = 2
        }
    }
}
