/*
 * Plugs into OkHttp as a Platform that negotiates ALPN through the standard SSLSocket parameters
 * API: configureTlsExtensions writes the offered protocol names before the handshake,
 * getSelectedProtocol reads the agreed one back afterward, and alpnSupported tells callers whether
 * the running JVM has that API.
 */
package obfuscated.billing

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

class AlpnSupport : Platform() {

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = sslSocket.sslParameters
        // HTTP_1_0 is dropped from the offer and the rest keep their order; assigning the
        // parameters object back through the setter is what applies it to the socket.
        sslParameters.applicationProtocols = protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }.toTypedArray()
        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            // A null or empty name becomes null, and a socket that throws
            // UnsupportedOperationException also yields null.
            sslSocket.applicationProtocol.let { if (it == null || it.isEmpty()) null else it }
        } catch (exception: UnsupportedOperationException) { null }
    }

    companion object {
        /**
         * A version that parses as an integer decides directly ("11" gives true, "8" false); one
         * that does not, such as "1.8", falls back to a reflective lookup of
         * getApplicationProtocol.
         */
        val alpnSupported = System.getProperty("java.specification.version")?.toIntOrNull()?.let { it >= 9 } ?:
            try {
                SSLSocket::class.java.getMethod("getApplicationProtocol")
                true
            } catch (exception: NoSuchMethodException) {
                false
            }
    }
}
