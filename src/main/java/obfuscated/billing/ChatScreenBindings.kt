package obfuscated.billing

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.chatroom.model.Item.DateHeader
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message
import kr.co.norvebex.preview.feature.chatroom.model.Item.Notice
import obfuscated.app.shared.core.ActivityPhotoGalleryBinding

/**
 * What the generated executeBindings of the chat room's and the photo screens' layouts do with
 * their variables (the layouts' binding expressions).
 */
object ChatScreenBindings {
    private val dateFormat = SimpleDateFormat("yyyy년 M월 d일 E요일", Locale.KOREA)
    private val timeFormat = SimpleDateFormat("a h:mm", Locale.KOREA)

    private fun ImageView.load(path: String?, placeholder: Int) {
        if (path == null) {
            setImageResource(placeholder)
        } else {
            Glide.with(this).load(File(path)).placeholder(placeholder).into(this)
        }
    }

    /** activity_chat_room: the title bar's room, and the message that the wide scroll button previews. */
    @JvmStatic
    fun bindChatRoom(binding: ChatRoomBindingImpl) {
        (binding.chatRoom as? ChatRoomModel)?.let { room ->
            binding.chatRoomName.text = room.name
            binding.chatRoomThumbnailImage.load(room.thumbnailImagePath, R.drawable.chat_room_thumbnail_placeholder)
        }
        (binding.latestMessage as? Message)?.let { message ->
            binding.wideFabNameText.text = message.user.name
            binding.wideFabMessageText.text = message.displayText
            binding.wideFabProfileImage.load(message.user.profileImagePath, R.drawable.profile_placeholder)
        }
    }

    /** item_date_line: the day. */
    @JvmStatic
    fun bindDateLine(binding: ItemDateLineBinding) {
        (binding.item as? DateHeader)?.let { binding.dateText.text = dateFormat.format(it.timestamp) }
    }

    /** item_notice: the notice's text. */
    @JvmStatic
    fun bindNotice(binding: ItemNoticeBinding) {
        (binding.item as? Notice)?.let { binding.noticeText.text = it.text }
    }

    /**
     * item_message_other: the sender (profile and name) at the start of a run, the text (marked
     * while searching) or the picture, which opens the photo viewer, and the time at a run's end.
     */
    @JvmStatic
    fun bindMessageOther(binding: ItemMessageOtherBinding) {
        val message = binding.item as? Message ?: return
        val startsRun = message.branch.ordinal <= 2
        binding.profileImage.visibility = if (startsRun) View.VISIBLE else View.INVISIBLE
        binding.nameText.isVisible = startsRun
        binding.nameText.text = message.user.name
        if (startsRun) binding.profileImage.load(message.user.profileImagePath, R.drawable.profile_placeholder)
        val picture = message.isImage()
        binding.messageBubble.isVisible = !picture
        binding.messageBubble.setText(message.displayText)
        binding.contentImage.isVisible = picture
        if (message.type == MessageType.IMAGE_SINGLE) {
            binding.contentImage.setOnClickListener { message.clickPhoto() }
        } else {
            binding.contentImage.setOnClickListener(null)
            binding.contentImage.isClickable = false
        }
        binding.timeText.isVisible = message.showTime
        binding.timeText.text = timeFormat.format(message.timestamp)
        binding.unreadMarkText.text = ""
    }

    /** item_message_self: the user's own text and, at a run's end, the time. */
    @JvmStatic
    fun bindMessageSelf(binding: ItemMessageSelfBinding) {
        val message = binding.item as? Message ?: return
        binding.messageBubble.setText(message.displayText)
        binding.timeText.isVisible = message.showTime
        binding.timeText.text = timeFormat.format(message.timestamp)
    }

    /** activity_photo_gallery: the room's name as the title. */
    @JvmStatic
    fun bindPhotoGallery(binding: ActivityPhotoGalleryBinding) {
        (binding.items as? PhotoPage)?.let { binding.titleText.text = it.room.name }
    }

    /** item_photo_gallery: the photo; a tap opens the viewer on it. */
    @JvmStatic
    fun bindGalleryPhoto(binding: ItemPhotoGalleryBinding) {
        val photo = binding.item as? PhotoEntry ?: return
        binding.photoImage.load(photo.path, R.drawable.photo_placeholder)
        binding.root.setOnClickListener { photo.info?.click() }
    }

    /** item_photo: the viewer's page. */
    @JvmStatic
    fun bindViewerPhoto(binding: ItemPhotoBinding) {
        val image = binding.item as? ImageMessage ?: return
        Glide.with(binding.photoImage).load(File(image.imageUrl)).into(binding.photoImage)
    }
}
