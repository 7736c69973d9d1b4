// Stand-in for org.conscrypt.Conscrypt (conscrypt-android), as ConscryptPlatform.kt calls it. It
// cannot sit under its own name: Robolectric's test class path carries the real Conscrypt, which a
// stand-in in the app's classes would hide. No path of the app reaches it: no behaviour.
package obfuscated.billing

import javax.net.ssl.SSLSocket

object Conscrypt {
    fun isConscrypt(socket: SSLSocket): Boolean = false

    fun getApplicationProtocol(socket: SSLSocket): String? = null

    fun setUseSessionTickets(socket: SSLSocket, useSessionTickets: Boolean) {
    }

    fun setApplicationProtocols(socket: SSLSocket, protocols: Array<String>) {
    }
}
