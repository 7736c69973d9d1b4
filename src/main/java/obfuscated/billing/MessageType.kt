package obfuscated.billing

/** What a message holds; stored by name in `Message.content_type`. */
enum class MessageType {
    TEXT,
    IMAGE_SINGLE,
    IMAGE_MULTIPLE,
    EMOJI,
    VIDEO,
    VOICE,
}
