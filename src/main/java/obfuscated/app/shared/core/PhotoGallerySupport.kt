package obfuscated.app.shared.core

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity
import obfuscated.billing.ChatRepository
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import obfuscated.billing.ChatRoomModel
import obfuscated.billing.ComponentManagerOwner
import obfuscated.billing.DiffCallback
import obfuscated.billing.ListItem
import obfuscated.billing.Member
import obfuscated.billing.MessageType
import obfuscated.billing.MultiTypeAdapter
import obfuscated.billing.PhotoFile
import obfuscated.billing.PhotoLoading
import obfuscated.billing.PhotoRow
import obfuscated.billing.PhotoState
import obfuscated.billing.RoomPhotos
import obfuscated.billing.SingletonComponentImpl

/**
 * The photo gallery's view model: loads a room's pictures (PhotoListLoader) and holds the state
 * that the gallery renders (ViewStateHandler kind 2).
 */
class PhotoListViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: ChatRepository =
        ((application as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).chatRepository()

    /** Where PhotoListLoader posts the states. */
    val galleryState = GalleryState()

    /** The room the gallery shows, once loaded. */
    lateinit var targetChatRoom: ChatRoomModel

    suspend fun loadChatRooms(): List<ChatRoomEntity> = repository.chatRoomDao.getAllChatRooms()

    /** The room and its pictures (single-picture messages) with their senders; null for a room not stored. */
    suspend fun loadPhotos(chatRoomId: String): RoomPhotos? {
        val room = repository.getChatRoomEntity(chatRoomId) ?: return null
        val members = repository.getParticipants(chatRoomId).associateBy { it.id }
        val photos = repository.attachmentDao.getImagesForRoom(chatRoomId, MessageType.IMAGE_SINGLE).map { message ->
            val sender = members[message.senderId]
            PhotoRow(Member(message.senderId, sender?.name.orEmpty(), sender?.profileImagePath), PhotoFile(message.id, message.imageFile, message.timestamp))
        }
        return RoomPhotos(room, photos)
    }

    class GalleryState {
        private val state = MutableStateFlow<PhotoState>(PhotoLoading)
        val flow: StateFlow<PhotoState> get() = state

        fun post(value: PhotoState) {
            state.value = value
        }
    }
}

/** The gallery's diff: rows are the same when their photo (or their day's title) is. */
object PhotoGalleryDiffCallbacks {
    @JvmField
    val ITEM_CALLBACK: DiffCallback = object : DiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is ListItem && newItem is ListItem && oldItem.type == newItem.type &&
                (if (oldItem.type == ListItem.Type.PHOTO) oldItem.photo?.id == newItem.photo?.id else oldItem.title == newItem.title)

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}

/** A day's header takes the whole row of the gallery grid; a photo one cell. */
class PhotoGridSpanSizeLookup(private val adapter: MultiTypeAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == ListItem.Type.DATETIME.ordinal) SPAN_COUNT else 1

    companion object {
        const val SPAN_COUNT = 3
    }
}

/** Kind 1: scrolling the gallery shows the date of the first visible photo in the date chip. */
class RecyclerScrollListener(private val activity: PhotoGalleryActivity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 1 || dy == 0) return
        val manager = recyclerView.layoutManager as GridLayoutManager
        val adapter = recyclerView.adapter as MultiTypeAdapter
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        // A header dates the photos below it.
        val row = (first until adapter.itemCount).asSequence().map { adapter.currentList[it] as ListItem }.firstOrNull { it.photo != null }
        row?.photo?.let { (activity.binding as ActivityPhotoGalleryBinding).dateIndicator.updateTime(it.createdAt) }
    }
}

/** The retry row takes its clicks so that they don't reach the grid below (there is nothing to retry). */
class RetryClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
