package obfuscated.billing

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity

/** The photo viewer's view model: its state, and the room's pictures once loaded. */
class ChatViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val uiState = StateEmitter(ViewerLoading)

    /** Where LoadImageMessagesContinuation reads the room's pictures. */
    val chatStore = ImageStore(((application as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).chatRepository())

    lateinit var chatRoomAndImageMessages: ChatRoomAndImages

    /** The page shown, and whether the bars are hidden. */
    var currentPage = 0
    var barsHidden = false

    val currentImage: ImageMessage?
        get() = if (::chatRoomAndImageMessages.isInitialized) chatRoomAndImageMessages.images.getOrNull(currentPage) else null
}

/** The viewer's source of pictures: [repository] is called with the caller's continuation. */
class ImageStore(chatRepository: ChatRepository) {
    val repository = RoomImageSource(chatRepository)
}

class RoomImageSource(private val chatRepository: ChatRepository) {
    /** The room's single-picture messages; null for a room that is not stored. */
    fun getRoomWithImages(chatRoomId: String, continuation: Continuation<Any?>): Any? =
        suspend { chatRepository.getRoomWithImages(chatRoomId) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The viewer's saved-state holder: the view-model creation extras while the viewer lives. */
class SavedStateHolder {
    @JvmField
    var creationExtras: CreationExtras? = null

    fun isValid(): Boolean = creationExtras != null
}

/** ActivityComponentManager under the viewer's name, with the viewer's saved-state holder. */
class ActivityComponentProvider(activity: Activity) {
    private val manager = ActivityComponentManager(activity)
    private val stateHolder = SavedStateHolder()

    fun generatedComponent(): Any = manager.generatedComponent()

    fun getStateHolder(): SavedStateHolder = stateHolder
}

/** The viewer's window: drawn behind the system bars, which come back with a swipe; light icons on the dark viewer. */
abstract class ContinuationFactory {
    protected abstract fun controller(): WindowInsetsControllerCompat

    protected abstract fun window(): Window

    fun applyInsets() {
        WindowCompat.setDecorFitsSystemWindows(window(), false)
        controller().systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun applyAppearance() {
        controller().isAppearanceLightStatusBars = false
        controller().isAppearanceLightNavigationBars = false
    }
}

/** API 30 and later: the window's insets controller ([window] is set right after construction). */
class ModernInsetsController(private val insetsController: WindowInsetsController?, private val root: TaggedWrapper) : ContinuationFactory() {
    @JvmField
    var window: Window? = null

    override fun controller() = WindowCompat.getInsetsController(window!!, root.view!!)

    override fun window() = window!!
}

/** Before API 30: the insets through the window itself. */
class LegacyInsetsController(private val window: Window, private val root: TaggedWrapper) : ContinuationFactory() {
    override fun controller() = WindowCompat.getInsetsController(window, root.view!!)

    override fun window() = window
}

/** The viewer's state into ViewStateHandler kind 3 while the viewer is started (nothing to do with ads). */
class LoadAdsCoroutine(private val activity: PhotoViewerActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.viewModel.value as ChatViewModel).uiState.flow.collect(ViewStateHandler(activity, 3))
    }
}

/** The viewer's pager: an empty list at first. */
object PhotoItems {
    @JvmField
    val EMPTY: DiffCallback = object : DiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ImageMessage).id == (newItem as ImageMessage).id

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}

/** Kind 2: the viewer's page changed: its title (the picture's time) and counter follow. */
class PageChangeCallback(private val activity: PhotoViewerActivity, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind == 2) showPage(activity, position)
    }

    companion object {
        private val timeFormat = SimpleDateFormat("yyyy. MM. dd. a h:mm", Locale.KOREA)

        fun showPage(activity: PhotoViewerActivity, position: Int) {
            val viewModel = activity.viewModel.value as ChatViewModel
            viewModel.currentPage = position
            val pages = viewModel.chatRoomAndImageMessages
            val image = pages.images.getOrNull(position) ?: return
            val binding = activity.binding as PhotoViewerBinding
            binding.titleText.text = timeFormat.format(image.createdAt)
            binding.subtitleText.text = "${pages.room.name} · ${position + 1}/${pages.images.size}"
        }
    }
}

/** The viewer's actions on the current picture. */
object PhotoViewerActions {
    /** After the pages are shown: the chosen picture (the message the viewer was opened on). */
    fun showTarget(activity: PhotoViewerActivity, pages: ChatRoomAndImages) {
        val index = pages.images.indexOfFirst { it.id == pages.timestamp }.coerceAtLeast(0)
        val binding = activity.binding as PhotoViewerBinding
        binding.viewPager.setCurrentItem(index, false)
        PageChangeCallback.showPage(activity, index)
    }

    /** A single tap hides the bars (and the system bars), or shows them again. */
    fun toggleBars(activity: PhotoViewerActivity) {
        val viewModel = activity.viewModel.value as ChatViewModel
        viewModel.barsHidden = !viewModel.barsHidden
        val binding = activity.binding as PhotoViewerBinding
        binding.topBar.isVisible = !viewModel.barsHidden
        binding.bottomBar.isVisible = !viewModel.barsHidden
        val controller = WindowCompat.getInsetsController(activity.window, binding.root)
        if (viewModel.barsHidden) controller.hide(WindowInsetsCompat.Type.systemBars()) else controller.show(WindowInsetsCompat.Type.systemBars())
    }

    /** Sends the current picture through the share sheet. */
    fun share(activity: PhotoViewerActivity) {
        val image = (activity.viewModel.value as ChatViewModel).currentImage ?: return
        val uri: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(image.imageUrl))
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        send.clipData = ClipData.newRawUri(null, uri)
        activity.startActivity(Intent.createChooser(send, "사진 공유"))
    }

    /** Copies the current picture into the Pictures folder (then the media scanner adds it to the gallery). */
    fun download(activity: PhotoViewerActivity) {
        val image = (activity.viewModel.value as ChatViewModel).currentImage ?: return
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "미리보기")
        val target = File(folder, "preview_${image.id}.${File(image.imageUrl).extension.ifEmpty { "jpg" }}")
        activity.lifecycleScope.launch(Dispatchers.IO) {
            folder.mkdirs()
            saveFileToGallery(image.imageUrl, target, activity)
        }
    }
}

/** The scan of a saved picture is done: the user hears so. */
class MediaScanListener(private val activity: Activity) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        activity.runOnUiThread { Toast.makeText(activity, "사진을 저장했습니다.", Toast.LENGTH_SHORT).show() }
    }
}

fun notifySaveFailed(activity: Activity) {
    Toast.makeText(activity, "사진을 저장하지 못했습니다.", Toast.LENGTH_SHORT).show()
}

fun notifySaveCancelled(activity: Activity) {
    Toast.makeText(activity, "사진 저장을 취소했습니다.", Toast.LENGTH_SHORT).show()
}
