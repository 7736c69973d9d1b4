// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that loads a room and its messages from the repository and keeps each
 * single-image attachment that has a URL as an ImageMessage. It then emits ViewerPages to the
 * model's uiState, or ViewerError when the room is missing or holds no such image.
 */
internal class LoadImageMessagesContinuation(
    val model: ChatViewModel,
    val roomId: String,
    val timestamp: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 = not started, 1 = resumed after the repository call
    var label = 0
    /**
     * Keeps the model across the suspension so that the resume branch can restore uiModel.
     */
    lateinit var holder: ChatViewModel
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = LoadImageMessagesContinuation(model, roomId, timestamp, completion as Continuation<Any?>)
        // Keeps the value passed to create, the CoroutineScope when started through invoke.
        continuation.scope = value
        return continuation
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LoadImageMessagesContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val owner = model
        val roomWithImages: RoomWithImages?
        val uiModel: ChatViewModel
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            uiModel = holder
            // On resume, the result carries the repository's return value, and a failure is
            // rethrown here.
            roomWithImages = result.getOrThrow() as RoomWithImages?
        } else {
            val chatManager = owner.chatStore
            holder = owner
            label = 1
            val loaded = chatManager.repository.getRoomWithImages(roomId, this)
            // A suspended call returns here; otherwise the loaded value is used at once on the
            // same path as a resume.
            if (loaded == coroutineSuspended) {
                return coroutineSuspended
            }
            uiModel = owner
            roomWithImages = loaded as RoomWithImages?
        }
        // A null room gives a null model, which leads to the error emit below.
        val loadedModel = if (roomWithImages == null) null else {
            val imagesList = ArrayList<ImageMessage>()
            for (item in roomWithImages.messages) {
                val pair = item as MessageWithAttachment
                // An attachment of type IMAGE_SINGLE with a non-null url becomes an ImageMessage
                // with its message text, or "" when the text is null. Any other attachment is
                // skipped.
                val image = if (pair.attachment.type != MessageType.IMAGE_SINGLE || pair.attachment.url == null) {
                    null
                } else {
                    ImageMessage(
                        pair.message.id,
                        pair.message.senderId,
                        pair.message.text ?: "",
                        pair.attachment.createdAt,
                        pair.attachment.url,
                        pair.attachment.size
                    )
                }
                if (image != null) {
                    imagesList.add(image)
                }
            }
            // A room whose messages yield no images is handled like a missing room and ends in
            // ViewerError.
            if (imagesList.isEmpty()) {
                null
            } else {
                val room = roomWithImages.chatRoom
                // The timestamp is the one passed to the constructor, not a value read from the
                // messages.
                ChatRoomAndImages(ChatRoomKey(room.id, room.name), imagesList, timestamp)
            }
        }
        if (loadedModel != null) {
            // Stored before the emit because ViewerPages reads the value back from owner, which is the
            // same model as uiModel.
            uiModel.chatRoomAndImageMessages = loadedModel
            val uiStateFlow = owner.uiState
            val imageMessages = owner.chatRoomAndImageMessages
            uiStateFlow.emit(ViewerPages(imageMessages))
            return Unit
        }
        // Reached only when the room was null or had no qualifying images.
        owner.uiState.emit(ViewerError("Failed to load image messages"))
        return Unit
    }
}
