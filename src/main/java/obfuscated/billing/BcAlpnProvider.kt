/*
 * Reads and writes ALPN protocol negotiation on Bouncy Castle JSSE sockets. configureTlsExtensions
 * puts the converted protocol list into the socket's parameters, and getSelectedProtocol returns
 * the agreed name, or null when none was agreed.
 */
package obfuscated.billing

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BcAlpnProvider : SocketAdapter {

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // This cast is unchecked, so a socket that supportsSocket rejects throws
        // ClassCastException here.
        val bcSSLSocket = socket as BCSSLSocket
        val applicationProtocol = bcSSLSocket.applicationProtocol
        val alpnAvailable =
            !applicationProtocol.isNullOrEmpty() && !applicationProtocol.isEmpty()
        if (alpnAvailable) {
            return applicationProtocol
        }
        return null
    }

    override fun supportsSocket(sslSocket: SSLSocket?): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getAlpnEnabled(): Boolean {
        return AlpnFlags.isSupported
    }

    override fun configureTlsExtensions(socket: SSLSocket, host: String?, protocols: List<String>) {
        if (!supportsSocket(socket)) return

        val bcSocket = socket as BCSSLSocket
        val params = bcSocket.parameters

        params.applicationProtocols = ProtocolListConverter.toAlpnNames(protocols).toTypedArray()

        // The edited parameters take effect on the socket through this call.
        bcSocket.setParameters(params)
    }


    companion object {
        val factory = BcAlpnFactory()
    }
}
