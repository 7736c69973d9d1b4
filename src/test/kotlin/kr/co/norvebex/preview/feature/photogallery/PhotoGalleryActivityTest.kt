/*
 * Drives the photo gallery under Robolectric along the path a user takes to reach it. Pictures and
 * text are posted to one room through `kakao`, the chat room activity is built and its gallery
 * button is tapped, and the intent that tap records is used to build the gallery. Each test then
 * waits with `idleUntil` and checks the gallery's adapter rows, its binding views and the intents
 * it starts. `tearDown` closes `kakao` after every test, so each test starts with a fresh store.
 */
package kr.co.norvebex.preview.feature.photogallery

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.norvebex.preview.PreviewApplication
import kr.co.norvebex.preview.feature.chatroom.KakaoTalkRooms
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity
import kr.co.norvebex.preview.idleUntil
import obfuscated.app.shared.core.ActivityPhotoGalleryBinding
import obfuscated.billing.ChatRoomNavigator
import obfuscated.billing.ListItem
import org.junit.After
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
class PhotoGalleryActivityTest {
    private val app = RuntimeEnvironment.getApplication() as PreviewApplication
    private val kakao = KakaoTalkRooms(app)

    @After
    fun tearDown() = kakao.close()

    /** The gallery as the chat room opens it (its gallery button). */
    private fun open(roomId: String = ROOM): PhotoGalleryActivity {
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, ChatRoomNavigator(28).intent(app, roomId)).setup().get()
        // The gallery button is tapped only after the chat room's message list has entries, so the
        // room is loaded before the gallery is asked for.
        idleUntil { chat.messageListAdapter.currentList.isNotEmpty() }
        chat.binding.btnPhotoGallery.performClick()
        // Under Robolectric the tap only records the started intent, so the gallery is built by
        // hand from it and carries exactly the extras the chat room set.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val gallery = Robolectric.buildActivity(PhotoGalleryActivity::class.java, intent).setup().get()
        // Rows are read only after the shimmer placeholder is hidden.
        idleUntil { !binding(gallery).photoGridShimmerView.isVisible }
        return gallery
    }

    private fun binding(gallery: PhotoGalleryActivity) = gallery.binding as ActivityPhotoGalleryBinding

    /**
     * Every adapter entry is cast to `ListItem`, so an entry of any other type throws
     * ClassCastException here.
     */
    private fun rows(gallery: PhotoGalleryActivity) = gallery.photoGridAdapter.currentList.map { it as ListItem }

    /** Moves a stored picture [days] days back. */
    private fun age(text: String, days: Int) {
        // The shift is days × 86,400,000 ms; for example, 2 days subtracts 172,800,000. It matches
        // on the message text, so every message with that exact text moves back.
        kakao.db.openHelper.writableDatabase.execSQL(
            "UPDATE Message SET timestamp = timestamp - ? WHERE content_text = ?", arrayOf<Any>(days * 86_400_000L, text)
        )
    }

    @Test
    fun picturesShowInAGridGroupedByDayNewestDayFirst() {
        kakao.post(ROOM, "첫 사진", picture = kakao.picture("p1.png"))
        kakao.post(ROOM, "글")
        kakao.post(ROOM, "둘째 사진", picture = kakao.picture("p2.png"))
        kakao.post(ROOM, "셋째 사진", picture = kakao.picture("p3.png"))
        // Only the first picture moves back two days; the other two keep the posting time, so the
        // pictures fall on two different days.
        age("첫 사진", 2)

        val gallery = open()

        val rows = rows(gallery)
        // Traced: today's group (p2, p3) comes first as a header and two photos, then the aged p1
        // forms a second header and one photo; the text-only message adds no row.
        assertEquals(listOf(ListItem.Type.DATETIME, ListItem.Type.PHOTO, ListItem.Type.PHOTO, ListItem.Type.DATETIME, ListItem.Type.PHOTO), rows.map { it.type })
        // Each header is checked against the formatted date of the photo directly below it, which
        // ties each header to its own day's group.
        val format = SimpleDateFormat("yyyy. MM. dd. E요일", Locale.KOREA)
        assertEquals(format.format(rows[1].photo!!.date), rows[0].title)
        assertEquals(format.format(rows[4].photo!!.date), rows[3].title)
        assertTrue(binding(gallery).photoGridView.isVisible)
        assertFalse(binding(gallery).photoEmptyContainer.isVisible)
        assertEquals("친구들", binding(gallery).titleText.text.toString())
        // A day's header spans the grid's row.
        val grid = binding(gallery).photoGridView.layoutManager as GridLayoutManager
        // A header takes every span of the grid, so it fills a whole line, while a photo takes one
        // span.
        assertEquals(grid.spanCount, grid.spanSizeLookup.getSpanSize(0))
        assertEquals(1, grid.spanSizeLookup.getSpanSize(1))
    }

    @Test
    fun roomWithoutPicturesShowsTheEmptyView() {
        kakao.post(ROOM, "글만 있어요")

        val gallery = open()

        assertTrue(binding(gallery).photoEmptyContainer.isVisible)
        assertFalse(binding(gallery).photoGridView.isVisible)
        assertTrue(rows(gallery).isEmpty())
    }

    @Test
    fun scrollingShowsTheDateAndTappingAPictureOpensTheViewerAndBackCloses() {
        // Twenty-four pictures give the grid enough rows to scroll by 300 pixels.
        repeat(24) { kakao.post(ROOM, "사진 $it", picture = kakao.picture("p$it.png")) }
        val gallery = open()

        binding(gallery).photoGridView.scrollBy(0, 300)
        // The date indicator is expected to appear as a result of the scroll.
        idleUntil { binding(gallery).dateIndicator.isVisible }

        val rows = rows(gallery)
        // The search skips the day header that opens the list, so this is the first picture's
        // adapter position.
        val position = rows.indexOfFirst { it.type == ListItem.Type.PHOTO }
        binding(gallery).photoGridView.scrollToPosition(position)
        // scrollToPosition only requests the scroll; the view holder exists only after a later
        // layout pass, which is why the test waits before clicking.
        idleUntil { binding(gallery).photoGridView.findViewHolderForAdapterPosition(position) != null }
        binding(gallery).photoGridView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(ROOM, viewer.getStringExtra("extra-chat-room-id"))
        // The viewer receives the room id and the tapped picture's message id under these extra
        // keys, the same keys PhotoViewerActivityTest sets by hand.
        assertEquals(rows[position].photo!!.id, viewer.getLongExtra("extra-message-id", -1))

        binding(gallery).backButton.performClick()
        // The back button finishes the gallery rather than starting another screen.
        assertTrue(gallery.isFinishing)
    }

    private companion object {
        const val ROOM = "1001"
    }
}
