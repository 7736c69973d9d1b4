// Stand-in for the Privacy Sandbox measurement API (androidx.privacysandbox.ads:ads-adservices, as
// the ads SDK calls it) that UriLoader.kt and UriInputEventHandler.kt use on the lifecycle type they
// name. No path of the app reaches them: members as those files call them, no behaviour.
package obfuscated.billing

import android.net.Uri
import android.view.InputEvent

interface MeasurementHandler {
    suspend fun loadUri(uri: Uri)

    suspend fun handleInputEvent(uri: Uri, event: InputEvent)
}

val Repository.handler: MeasurementHandler
    get() = throw UnsupportedOperationException()
