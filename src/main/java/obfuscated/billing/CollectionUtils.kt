package obfuscated.billing

/** kotlin.collections helpers called from PurchaseMappingCoroutine. */
object CollectionUtils {
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
