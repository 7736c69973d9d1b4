/*
 * Checks two chat room option screens under Robolectric and how they affect the main list. `room`
 * writes a room, its member and one message straight into the app's database, and `stored` reads a
 * room back from it. Screens are reached the way a user reaches them: main screen, settings menu,
 * settings screen row, then the option screen built from the recorded intent. In each list a row
 * is tapped and its OptionPickerDialog confirmed. The tests then check the stored flag, the
 * screen's list or empty label, and the main list, which updates while it stays open.
 */
package kr.co.norvebex.preview.feature.settings

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.ActivitySettingsBinding
import obfuscated.billing.AlarmOptionSettingsBinding
import obfuscated.billing.BaseActivity
import obfuscated.billing.ChatRoom
import obfuscated.billing.ComponentManagerOwner
import obfuscated.billing.HiddenChatRoomSettingsBinding
import obfuscated.billing.ItemChatRoomSettingsBinding
import obfuscated.billing.MessageType
import obfuscated.billing.OptionPickerDialog
import obfuscated.billing.SingletonComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatRoomOptionSettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The database comes from the application's generated singleton component, so the tests write
     * into the same instance the activities read.
     */
    private val db = ((app as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).databaseProvider.get()

    /** A room with a message from its member, as the capture path stores them. */
    private fun room(id: String, name: String, alarm: Boolean = true, hidden: Boolean = false) = runBlocking {
        // The alarm and hidden arguments go into the fifth and sixth positions; the tests later
        // read them back as alert and, after unhiding, as muted.
        db.chatRoomDao().upsertChatRoom(ChatRoomEntity(id, name, null, Long.MAX_VALUE, alarm, hidden, false, true, 1L))
        // The member's id is the room id followed by ":kim", so every room gets its own user, and
        // the message below is sent by that user.
        db.settingsDao().insertUser(UserEntity("$id:kim", id, "김", null, false))
        db.unreadDao().insertMessage(MessageEntity(chatRoomId = id, senderId = "$id:kim", contentType = MessageType.TEXT, contentText = "안녕"))
    }

    /**
     * The !! makes the test fail at once if the room is missing from the database.
     */
    private fun stored(id: String) = runBlocking { db.userDao().getChatRoomById(id)!! }

    /** The screen that the settings screen's row starts, the settings screen being opened from the main screen's menu. */
    private fun <T : BaseActivity<*>> openFromSettings(main: MainActivity, screen: Class<T>, row: (ActivitySettingsBinding) -> View): T {
        // MainSettingsMenu.open returns the intent that the menu item starts; the settings screen
        // is built from it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, MainSettingsMenu.open(main, R.id.menu_settings)).setup().get()
        row(settings.binding as ActivitySettingsBinding).performClick()
        // The intent is taken from the settings activity's shadow, so it is the one that screen
        // started for the tapped row.
        val intent: Intent = shadowOf(settings).nextStartedActivity
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The main list's rooms and whether each one's alarm is on (the row shows an alarm-off mark otherwise). */
    private fun mainAlarms(main: MainActivity) =
        main.chatRoomListAdapter.currentList.filterIsInstance<ChatRoom>().associate { it.name to it.alarmEnabled }

    private fun mainRows(main: MainActivity) = main.chatRoomListAdapter.currentList.filterIsInstance<ChatRoom>().map { it.name }

    private fun names(list: RecyclerView): List<String> {
        // A RecyclerView has no child views until it is measured and laid out, so the list is
        // given a fixed 1080×1920 size first. Only rows that fit in that area are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { name(list.getChildAt(it)) }
    }

    /**
     * Each row's binding is read from the view's dataBinding tag.
     */
    private fun name(row: View) = (row.getTag(R.id.dataBinding) as ItemChatRoomSettingsBinding).nameText.text.toString()

    /** Taps the row of [name] and confirms the dialog's action. */
    private fun choose(activity: BaseActivity<*>, list: RecyclerView, name: String) {
        // Only children that already exist are searched, so names must have laid the list out
        // first; the test always calls it before choosing.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { name(it) == name }
        row.performClick()
        // The dialog is found by its simple class name as the fragment tag, and the test waits
        // until its view exists before clicking.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(OptionPickerDialog::class.java.simpleName)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(OptionPickerDialog::class.java.simpleName) as OptionPickerDialog
        // Clicking actionText confirms the option the dialog offers.
        dialog.requireView().findViewById<View>(R.id.actionText).performClick()
    }

    @Test
    fun alarmOptionsTurnARoomsAlarmBackOn() {
        // Two rooms have the alarm off and one has it on, so the alarm screen should list only the
        // two that are off.
        room("r1", "가족", alarm = false)
        room("r2", "동창", alarm = false)
        room("r3", "회사")
        val main = MainSettingsMenu.main(app)
        idleUntil { mainAlarms(main) == mapOf("가족" to false, "동창" to false, "회사" to true) }
        val screen = openFromSettings(main, ChatRoomAlarmOptionSettingsActivity::class.java) { it.secondMenuLayout }
        val binding = screen.binding as AlarmOptionSettingsBinding
        idleUntil { binding.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(listOf("가족", "동창"), names(binding.recyclerView))
        assertEquals(View.GONE, binding.emptyChatRoomsLabel.visibility)

        // Turning 가족's alarm back on removes it from the screen's list, stores alert as true for
        // r1 only, and updates the main list.
        choose(screen, binding.recyclerView, "가족")
        idleUntil { binding.recyclerView.adapter!!.itemCount == 1 }
        assertTrue(stored("r1").alert)
        assertFalse(stored("r2").alert)
        assertEquals(listOf("동창"), names(binding.recyclerView))
        idleUntil { mainAlarms(main) == mapOf("가족" to true, "동창" to false, "회사" to true) }

        choose(screen, binding.recyclerView, "동창")
        // Once the last room is re-enabled, the empty label appears and the list is hidden.
        idleUntil { binding.emptyChatRoomsLabel.visibility == View.VISIBLE }
        assertTrue(stored("r2").alert)
        assertEquals(View.GONE, binding.recyclerView.visibility)

        binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun alarmOptionsShowTheEmptyLabelWithoutRooms() {
        // The only room has its alarm on, so the alarm screen has nothing to show.
        room("r3", "회사")
        val screen = openFromSettings(MainSettingsMenu.main(app), ChatRoomAlarmOptionSettingsActivity::class.java) { it.secondMenuLayout }
        val binding = screen.binding as AlarmOptionSettingsBinding
        idleUntil { binding.emptyChatRoomsLabel.visibility == View.VISIBLE }
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun hiddenRoomsAreShownAgainOnTheMainList() {
        room("h1", "비밀방", hidden = true)
        room("r3", "회사")
        val main = MainSettingsMenu.main(app)
        // The hidden room is left out of the main list until it is unhidden.
        idleUntil { mainRows(main) == listOf("회사") }
        val screen = openFromSettings(main, HiddenChatRoomSettingsActivity::class.java) { it.thirdMenuLayout }
        val binding = screen.binding as HiddenChatRoomSettingsBinding
        assertEquals("숨겨진 채팅방", binding.toolbar.tvTitle.text.toString())
        idleUntil { binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(listOf("비밀방"), names(binding.recyclerView))

        // Choosing the hidden room in this screen makes it visible again.
        choose(screen, binding.recyclerView, "비밀방")
        idleUntil { binding.emptyChatRoomsLabel.visibility == View.VISIBLE }
        assertFalse(stored("h1").muted)
        // The names are sorted before comparing, so the test does not depend on the order in which
        // the main list shows rooms.
        idleUntil { mainRows(main).sorted() == listOf("비밀방", "회사") }

        binding.toolbar.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
