/*
 * Builds a PageResult from a fetched list, the cached entries and a remote page, and returns null
 * when the fetch gives null. The cache decides how large the remote request is and where it
 * starts.
 */
package obfuscated.billing

class PagedListLoader(
    val apiService: ApiSource,
    val localStore: LocalStore,
    val pager: Pager
) {
    suspend fun loadPage(key: String, pageSize: Int) =
        apiService.source.fetch(key)?.let { list ->
            val cacheResult = localStore.store.read(key)
            if (cacheResult.isNotEmpty()) {
                // Tops up the last partial page: 25 cached with pageSize 10 gives 10 - 5 = 5,
                // while 20 cached gives a full 10.
                val lackSize = pageSize - (cacheResult.size % pageSize)
                val (_, localArticleEntity) = cacheResult.last()
                val (kiNumId, _) = localArticleEntity
                pager.source.load(key, lackSize, kiNumId).let { remoteArticlePage ->
                    PageResult(list, remoteArticlePage, cacheResult)
                }
            } else {
                pager.source.load(key, pageSize, Long.MAX_VALUE)
                    .let { remoteArticlePage ->
                        PageResult(list, remoteArticlePage, cacheResult)
                    }
            }
        }

}
