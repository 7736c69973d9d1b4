package obfuscated.billing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity

/**
 * A picture message: the photo viewer's page, and (as ListItem) a row of the gallery. [info] is
 * the gallery row's click, on photo rows only.
 */
open class ImageMessage(
    @JvmField val id: Long,
    val senderId: String,
    val text: String,
    val createdAt: Long,
    @JvmField val imageUrl: String,
    val size: Long?,
) {
    @JvmField
    var info: ImageMessageInfo? = null

    override fun equals(other: Any?): Boolean =
        other is ImageMessage && other.javaClass == javaClass && other.id == id && other.imageUrl == imageUrl && other.createdAt == createdAt

    override fun hashCode(): Int = id.hashCode() * 31 + imageUrl.hashCode()
}

/** A gallery photo's click: [onClick] gets the photo's message. */
class ImageMessageInfo(private val message: ImageMessage) {
    @JvmField
    var onClick: ((ImageMessage) -> Unit)? = null

    fun click() {
        onClick?.invoke(message)
    }
}

/** Who sent a picture. */
data class Member(val id: String, val name: String, val profile: String?)

/** A picture of the room as the gallery shows it; [order] groups it by day (newest day first). */
data class PhotoEntry(val member: Member, val id: Long, val path: String, val createdAt: Long) {
    val date: Date get() = Date(createdAt)

    val order: Int get() = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(date).toInt()

    /** The click of the gallery row that shows this photo. */
    @Transient
    var info: ImageMessageInfo? = null
}

/** A row of the gallery grid: a day's header ([title]) or a photo. */
class ListItem(val type: Type, val title: String?, val photo: PhotoEntry?) :
    ImageMessage(photo?.id ?: 0L, photo?.member?.id.orEmpty(), "", photo?.createdAt ?: 0L, photo?.path.orEmpty(), null) {

    enum class Type { DATETIME, PHOTO }

    init {
        if (photo != null) {
            info = ImageMessageInfo(this)
            photo.info = info
        }
    }

    override fun equals(other: Any?): Boolean = other is ListItem && other.type == type && other.title == title && other.photo == photo

    override fun hashCode(): Int = (type.hashCode() * 31 + (title?.hashCode() ?: 0)) * 31 + (photo?.hashCode() ?: 0)
}

/** A room and its photos as the gallery loads them. */
class ChatRoomPhotos(val room: ChatRoomModel, val photos: List<PhotoEntry>)

/** A stored picture: its message id, file and time. */
class PhotoFile(val id: Long, val path: String?, val createdAt: Long)

/** A stored picture and its sender. */
class PhotoRow(val member: Member, val photo: PhotoFile)

/** A room's row and its pictures (oldest first), as the gallery's view model reads them. */
class RoomPhotos(val room: ChatRoomEntity, val photos: List<PhotoRow>)

fun ChatRoomEntity.toModel(): ChatRoomModel = EntityMappers.toChatRoomModel(this)

/** The gallery's content: the room ([id], [room]), every room, and the grid's rows ([photos]). */
class PhotoPage(val id: String, val room: ChatRoomModel, val rooms: List<ChatRoomModel>, @JvmField val photos: List<ListItem>) {
    /** What the gallery's binding shows (its items variable): this page, whose room names the title. */
    @JvmField
    val items: PhotoPage = this
}

/** The photo gallery's state: loading, the grid (opened at [position]), no photo, or a room that failed to load. */
sealed class PhotoState {
    companion object {
        /** PhotoListLoader's name for a page. */
        operator fun invoke(id: String, room: ChatRoomModel, rooms: List<ChatRoomModel>, photos: List<ListItem>) = PhotoPage(id, room, rooms, photos)
    }
}

object PhotoLoading : PhotoState()

class PhotoLoaded(@JvmField val position: Int?, @JvmField val page: PhotoPage) : PhotoState()

class PhotoEmpty(@JvmField val data: PhotoPage) : PhotoState()

object PhotoError : PhotoState()

/** The photo viewer's state: loading, the pages, or an error that closes it. */
sealed class ViewerState

object ViewerLoading : ViewerState()

class ViewerPages(@JvmField val data: ChatRoomAndImages) : ViewerState()

class ViewerError(@JvmField val message: String) : ViewerState()

/** A state that Java and a suspend lambda's body set ([emit]) without suspending. */
class StateEmitter(initial: ViewerState) {
    private val state = MutableStateFlow(initial)
    val flow: StateFlow<ViewerState> get() = state

    fun emit(value: ViewerState) {
        state.value = value
    }
}

/** The room of the photo viewer. */
class ChatRoomKey(val id: String, val name: String)

/** The viewer's pages: the room's pictures and the message ([timestamp]) it opens on. */
class ChatRoomAndImages(val room: ChatRoomKey, @JvmField val images: List<ImageMessage>, val timestamp: Long)
