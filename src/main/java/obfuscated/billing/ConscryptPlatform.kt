/*
 * Handles TLS sockets that Conscrypt recognizes: it reads their negotiated application protocol
 * and, when configuring, turns on session tickets and sets the application protocol list, while
 * sockets from other providers are left alone.
 */
package obfuscated.billing

import javax.net.ssl.SSLSocket

class ConscryptPlatform : SocketAdapter {

    override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override val isSupported: Boolean
        get() = ConscryptSupport.isAvailable
    
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (matchesSocket(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            // A socket from another provider reports no selected protocol rather than failing.
            null
        }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket, 
        hostname: String?, 
        protocols: List<String>
    ) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            val protocolArray = AlpnProtocols.names(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(socket, protocolArray)
        }
    }

    companion object
}
