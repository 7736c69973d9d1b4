// Stand-in for OkHttp 4's TLS platform internals (okhttp3.internal.platform: SocketAdapter,
// BouncyCastlePlatform, ConscryptPlatform, alpnProtocolNames) as BcAlpnProvider and
// ConscryptPlatform. The app's OkHttp is 3.14.9, which has none of them (AlpnSupport and
// AndroidCertificateCleaner use its Platform, Protocol and CertificateChainCleaner). No path of the
// app reaches them: members as those files call them, no behaviour.
package obfuscated.billing

import javax.net.ssl.SSLSocket

/**
 * SocketAdapter; its two copies declare matchesSocket and isSupported in different forms, so each
 * form has a default here.
 */
interface SocketAdapter {
    fun getSelectedProtocol(socket: SSLSocket): String?

    fun supportsSocket(sslSocket: SSLSocket?): Boolean = false

    fun getAlpnEnabled(): Boolean = false

    fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<String>) {
    }

    fun matchesSocket(socket: SSLSocket): Boolean = false

    val isSupported: Boolean
        get() = false
}

object AlpnFlags {
    val isSupported: Boolean = false
}

class BcAlpnFactory

object ConscryptSupport {
    val isAvailable: Boolean = false
}

/** MainActivity also declares an (unused) field of this type. */
class ProtocolListConverter {
    companion object {
        fun toAlpnNames(protocols: List<String>): List<String> = protocols
    }
}

object AlpnProtocols {
    fun names(protocols: List<String>): List<String> = protocols
}
