package obfuscated.billing

/** Small list helpers of the standard library under the names their callers use. */
object ListUtils {
    /** list.getOrNull(position). */
    @JvmStatic
    fun <T> itemAt(position: Int, list: List<T>): T? = list.getOrNull(position)

    /** The list without the first element equal to [item] (list - item). */
    @JvmStatic
    fun <T> participantsFor(list: List<T>, item: T): List<T> = list - item

    /** The mapped rooms, typed. */
    @JvmStatic
    fun toResultList(list: List<Any?>): List<SettingsChatRoom> = list.map { it as SettingsChatRoom }
}
