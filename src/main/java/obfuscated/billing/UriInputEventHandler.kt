/*
 * When invoked, passes the stored input event and its Uri to the repository's handler.
 */
package obfuscated.billing

import android.net.Uri
import android.view.InputEvent

class UriInputEventHandler(
    private val repository: Repository,
    private val uri: Uri,
    private val event: InputEvent,
){
    suspend operator fun invoke() {
       repository.handler.handleInputEvent(uri, event)
    }
}
