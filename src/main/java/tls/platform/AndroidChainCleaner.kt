/*
 * Cleans a server certificate chain by passing it to the platform's X509TrustManagerExtensions,
 * which verifies it for the hostname and returns the trusted chain. A verification failure is
 * rethrown as SSLPeerUnverifiedException, with the original exception as its cause.
 */
package tls.platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * A CertificateChainCleaner for Android platform.
 */
class AndroidChainCleaner constructor(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is always passed as "RSA", whatever key the chain uses.
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            val pue = SSLPeerUnverifiedException(e.message)
            pue.initCause(e)
            throw pue
        }
    }

    /**
     * Equality and the hash both rest on the identity of the trust manager, so two cleaners over
     * the same instance match.
     */
    override fun equals(other: Any?): Boolean {
        return other is AndroidChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
