package obfuscated.billing

/** The loaded rooms, typed. */
object ListUtils {
    /** The mapped rooms, typed. */
    @JvmStatic
    fun toResultList(list: List<Any?>): List<SettingsChatRoom> = list.map { it as SettingsChatRoom }
}
