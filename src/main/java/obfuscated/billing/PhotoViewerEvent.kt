package obfuscated.billing

/** A tap on a picture message of the chat room: ActivityCallback kind 0 opens the photo viewer on [messageId]. */
class PhotoViewerEvent(@JvmField val messageId: Long)
