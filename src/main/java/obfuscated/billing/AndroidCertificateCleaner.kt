/*
 * Cleans a server certificate chain for OkHttp by passing it to X509TrustManagerExtensions, which
 * validates it for the host and returns the chain it trusts, and turns a validation failure into
 * SSLPeerUnverifiedException. Two cleaners are equal when they wrap the same trust manager
 * instance, and hashCode follows that identity.
 */
package obfuscated.billing

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateCleaner(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions) : CertificateChainCleaner() {

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // The chain is taken to hold only X509 certificates.
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            // The CertificateException is kept as the cause so its details survive the conversion.
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other.let { it as? AndroidCertificateCleaner }.let { it?.trustManager === trustManager }).or(
            (other == null) && (false))
    }

    override fun hashCode() = System.identityHashCode(trustManager)
}
