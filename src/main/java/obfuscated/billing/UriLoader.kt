/*
 * Invoking it asks the repository's handler to load the stored Uri.
 */
package obfuscated.billing

import android.net.Uri

class UriLoader(
    private val repository: Repository,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
       repository.handler.loadUri(uri)
    }
}
