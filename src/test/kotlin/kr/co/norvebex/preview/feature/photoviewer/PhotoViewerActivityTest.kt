/*
 * Opens the photo viewer the way the chat room does and checks paging, the bars, sharing,
 * downloading and bad intents under Robolectric. Three pictures are posted to one room, the chat
 * room's message list is loaded, and one image message's clickPhoto records an intent that is used
 * to build the viewer. The subtitle has the form room name · position/count, and tests wait on it
 * as the sign that the viewer has loaded. The last test builds intents by hand to reach the error
 * paths.
 */
package kr.co.norvebex.preview.feature.photoviewer

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.isVisible
import java.io.File
import kr.co.norvebex.preview.PreviewApplication
import kr.co.norvebex.preview.feature.chatroom.KakaoTalkRooms
import kr.co.norvebex.preview.feature.chatroom.model.Item
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.ChatRoomNavigator
import obfuscated.billing.PhotoViewerBinding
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
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhotoViewerActivityTest {
    private val app = RuntimeEnvironment.getApplication() as PreviewApplication
    private val kakao = KakaoTalkRooms(app)

    @After
    fun tearDown() = kakao.close()

    /** The viewer as the chat room opens it: a tap on the [index]th picture of the room. */
    private fun openFromChatRoom(index: Int): PhotoViewerActivity {
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, ChatRoomNavigator(28).intent(app, ROOM)).setup().get()
        idleUntil { chat.messageListAdapter.currentList.isNotEmpty() }
        // Only image messages are counted, so index is the picture's position among pictures,
        // starting at 0, not its position among all messages.
        chat.messageListAdapter.currentList.filterIsInstance<Item.Message>().filter { it.isImage() }[index].clickPhoto()
        return open(shadowOf(app).nextStartedActivity)
    }

    private fun open(intent: Intent): PhotoViewerActivity = Robolectric.buildActivity(PhotoViewerActivity::class.java, intent).setup().get()

    private fun binding(viewer: PhotoViewerActivity) = viewer.binding as PhotoViewerBinding

    private fun postPictures() {
        // Posts pictures p1 to p3 with texts numbered 1 to 3, which gives the viewer a count of 3.
        for (i in 1..3) kakao.post(ROOM, "사진 $i", picture = kakao.picture("p$i.png"))
    }

    @Test
    fun opensOnTheChosenPictureAndSwipingUpdatesTheTitleAndTheCounter() {
        postPictures()
        val viewer = openFromChatRoom(1)

        // The position is shown one-based: picking index 1 shows 2/3 while the pager's currentItem
        // is 1.
        idleUntil { binding(viewer).subtitleText.text.toString() == "친구들 · 2/3" }
        assertEquals(1, binding(viewer).viewPager.currentItem)
        assertEquals(3, viewer.photoPageAdapter.itemCount)

        // The false argument switches pages without a smooth scroll, which matches a finished
        // swipe.
        binding(viewer).viewPager.setCurrentItem(2, false)
        idleUntil { binding(viewer).subtitleText.text.toString() == "친구들 · 3/3" }
        assertTrue(binding(viewer).titleText.text.isNotEmpty())
    }

    @Test
    fun singleTapHidesTheBarsAndShowsThemAgain() {
        postPictures()
        val viewer = openFromChatRoom(0)
        // The bars are toggled only once the subtitle is set, meaning the viewer has loaded.
        idleUntil { binding(viewer).subtitleText.text.isNotEmpty() }

        // The first tap hides both bars and the second shows the top bar again.
        tap(viewer)
        idleUntil { !binding(viewer).topBar.isVisible }
        assertFalse(binding(viewer).bottomBar.isVisible)
        tap(viewer)
        idleUntil { binding(viewer).topBar.isVisible }
    }

    private fun tap(viewer: PhotoViewerActivity) {
        val container = binding(viewer).photoContainer
        val time = SystemClock.uptimeMillis()
        // A down followed by an up at the same point 50 ms later forms a single tap on the photo
        // container.
        container.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
    }

    @Test
    fun shareSendsTheCurrentPictureThroughTheShareSheet() {
        postPictures()
        val viewer = openFromChatRoom(2)
        // Index 2 is the last picture, so the wait on 3/3 makes sure the share uses that page.
        idleUntil { binding(viewer).subtitleText.text.toString() == "친구들 · 3/3" }

        binding(viewer).shareButton.performClick()

        // The share sheet is a chooser that wraps an ACTION_SEND intent; the picture goes as
        // EXTRA_STREAM.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The picture is shared as a content URI from the app's FileProvider authority, not as a
        // file path.
        assertEquals("kr.co.norvebex.preview.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith(".png"))
    }

    @Test
    fun downloadCopiesThePictureIntoThePicturesFolderAndScansIt() {
        postPictures()
        val viewer = openFromChatRoom(0)
        idleUntil { binding(viewer).subtitleText.text.isNotEmpty() }

        binding(viewer).downloadButton.performClick()

        // The download goes into a "미리보기" folder under the public Pictures directory.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "미리보기")
        // The Robolectric media scanner shadow records scanned paths; single() also fails if more
        // than one file was scanned.
        idleUntil { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val saved = File(ShadowMediaScannerConnection.getSavedPaths().single())
        assertEquals(folder, saved.parentFile)
        // A non-empty file shows the picture's bytes were copied, not just an empty file created.
        assertTrue(saved.length() > 0)
    }

    @Test
    fun missingMessageIdOrUnknownRoomShowsItsMessageAndCloses() {
        // With a room id but no message id, the viewer shows the invalid-id toast and finishes.
        val noMessage = open(Intent(app, PhotoViewerActivity::class.java).putExtra("extra-chat-room-id", ROOM))
        idleUntil { noMessage.isFinishing }
        assertEquals("Invalid chat room id or message id", ShadowToast.getTextOfLatestToast())

        // With a room id that has no stored room and a message id present, the viewer gets past
        // the id check and fails while loading images, so it shows the load-failure toast.
        val unknownRoom = open(Intent(app, PhotoViewerActivity::class.java).putExtra("extra-chat-room-id", "없는 방").putExtra("extra-message-id", 7L))
        idleUntil { unknownRoom.isFinishing }
        assertEquals("Failed to load image messages", ShadowToast.getTextOfLatestToast())
    }

    private companion object {
        const val ROOM = "1001"
    }
}
