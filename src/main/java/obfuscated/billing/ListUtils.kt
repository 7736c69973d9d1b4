package obfuscated.billing

/** The loaded rooms, typed. */
object ListUtils {
    /** The mapped rooms, typed. */
    @JvmStatic
    fun toResultList(list: List<Any?>): List<ChatRoom2> = list.map { it as ChatRoom2 }
}
