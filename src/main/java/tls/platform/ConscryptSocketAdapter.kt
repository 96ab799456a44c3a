/*
 * Adapts Conscrypt sockets to the SocketAdapter interface: it enables session tickets, sets ALPN
 * protocols and reads the negotiated one. FACTORY accepts a socket only when Conscrypt is
 * available and the socket is a Conscrypt socket.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import net.ralmero.ConscryptPlatform
import net.ralmero.ProtocolConverter
import okhttp3.Protocol
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    class ConscryptSocketAdapterFactory : DeferredSocketAdapter.SocketAdapterFactory {
        override fun create(socket: SSLSocket): SocketAdapter {
            return ConscryptSocketAdapter()
        }

        override fun isSupported(socket: SSLSocket): Boolean {
            return ConscryptPlatform.isConscryptAvailable() && Conscrypt.isConscrypt(socket)
        }
    }

    companion object {
        @JvmField
        val FACTORY: DeferredSocketAdapter.SocketAdapterFactory = ConscryptSocketAdapterFactory()
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        // Checks only the socket; whether Conscrypt is available is left to the factory and
        // isSupportedPlatform.
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Non-Conscrypt sockets yield null without calling into Conscrypt.
        return if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null
    }

    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // The trust manager is never taken from the socket factory, and no factory is matched.
        return null
    }

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean {
        return false
    }

    override fun isSupportedPlatform(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from other providers are left unchanged; for Conscrypt sockets, session tickets
        // are switched on before the protocol list is set.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                ProtocolConverter.convert(protocols).toTypedArray()
            )
        }
    }
}
