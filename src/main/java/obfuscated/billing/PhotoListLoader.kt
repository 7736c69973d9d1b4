/*
 * Loads a chat room's photo gallery and posts the outcome to the repository's galleryState. The
 * room list and the room's photos are fetched at the same time on IO. The photos then become
 * entries grouped into sections, each headed by a formatted date, and are published as loaded,
 * empty or error. targetChatRoom is set first, and the new state reads the room back from it.
 */
package obfuscated.billing

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import obfuscated.app.shared.core.PhotoListViewModel

class PhotoListLoader(private val repository: PhotoListViewModel, private val targetMessageId: Long?, private val chatRoomId: String) : suspend (CoroutineScope) -> Unit {
    /** The gallery's launch form: the loader as the coroutine's block. */
    constructor(repository: PhotoListViewModel, targetMessageId: Long?, chatRoomId: String, completion: Continuation<*>?) :
        this(repository, targetMessageId, chatRoomId)

    /**
     * The scope argument is ignored; being a suspend (CoroutineScope) -> Unit lets the loader
     * itself serve as a coroutine's block.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load(): Unit = coroutineScope {

        // Both loads start before either is awaited, so they overlap; inside coroutineScope a
        // failure in one cancels the other and is rethrown from load.
        val chatRoomsLoad = async(Dispatchers.IO) { repository.loadChatRooms() }
        val photosLoad = async(Dispatchers.IO) { repository.loadPhotos(chatRoomId) }

        val chatRooms = chatRoomsLoad.await()
        val loadedPhotos = photosLoad.await()

        // Photos without a path are left out
        val chatRoom = loadedPhotos?.let { roomWithPhotos ->
            ChatRoomPhotos(roomWithPhotos.room.toModel(), roomWithPhotos.photos.mapNotNull { item ->
                val member = Member(item.member.id, item.member.name, item.member.profile)
                val photo = item.photo
                val path = photo.path
                if (path == null) null else PhotoEntry(member, photo.id, path, photo.createdAt)
            })
        }
        // A missing room posts PhotoError and returns before targetChatRoom is changed.
        if (chatRoom == null) {
            repository.galleryState.post(PhotoError)
            return@coroutineScope
        }
        repository.targetChatRoom = chatRoom.room

        // Sections are keyed by each photo's order and sorted in reverse, so orders 2, 5, 3 give
        // sections 5, 3, 2; photos within a section keep their loaded order.
        val dates = sortedMapOf<Int, MutableList<PhotoEntry>>(Comparator { o1, o2 ->  o2.compareTo(o1)})
        chatRoom.photos.forEach { photo ->
            dates.getOrPut(photo.order) { mutableListOf() }.add(photo)
        }
        val photoList = arrayListOf<ListItem>()
        for (item in dates) {
            val formatter = SimpleDateFormat("yyyy. MM. dd. E요일", Locale.KOREA)
            // The header text comes from the date of the first photo in its section.
            val dateStr = formatter.format(item.value.first().date)
            photoList.add(ListItem(ListItem.Type.DATETIME, dateStr, null))
            item.value.forEach {
                photoList.add(ListItem(ListItem.Type.PHOTO, null, it))
            }
        }
        // targetIndex is null when no targetMessageId was given, and -1 when no photo id matches it.
        val targetIndex = targetMessageId?.let { targetMessageId ->
            photoList.indexOfFirst { it.photo?.id == targetMessageId }
        }
        val room = repository.targetChatRoom
        val newState = PhotoState(room.id, room, chatRooms.map { it.toModel() }, photoList)
        // The list is empty only when no photo had a path, since headers are added only with
        // photos.
        if (photoList.isNotEmpty())
            repository.galleryState.post(PhotoLoaded(targetIndex, newState))
        else
            repository.galleryState.post(PhotoEmpty(newState))
    }
}
