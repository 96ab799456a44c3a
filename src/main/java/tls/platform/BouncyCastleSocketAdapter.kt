/*
 * Adapts BouncyCastle JSSE sockets to the SocketAdapter interface, mainly to set and read ALPN
 * application protocols. FACTORY lets a DeferredSocketAdapter create an adapter once it sees a
 * socket that the factory accepts.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import net.ralmero.BouncyCastlePlatform
import net.ralmero.ProtocolConverter
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    class BouncyCastleSocketAdapterFactory : DeferredSocketAdapter.SocketAdapterFactory {
        override fun create(socket: SSLSocket): SocketAdapter {
            return BouncyCastleSocketAdapter()
        }

        override fun isSupported(socket: SSLSocket): Boolean {
            // Unlike the adapter's own isSupported, the factory also requires the BouncyCastle
            // platform to be available.
            return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
        }
    }

    companion object {
        @JvmField
        val FACTORY: DeferredSocketAdapter.SocketAdapterFactory = BouncyCastleSocketAdapterFactory()
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        // An empty protocol means none was negotiated, so it is reported as null, the same as a
        // missing one.
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // No trust manager is taken from a socket factory, and matchesSocketFactory refuses every
        // factory.
        return null
    }

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean {
        return false
    }

    override fun isSupportedPlatform(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupported(sslSocket)) {
            val socket = (sslSocket as BCSSLSocket)
            // The whole parameter object is read, its application protocols are replaced with the
            // converted names, and it is written back to the socket.
            val applicationProtocolSelector = socket.parameters
            applicationProtocolSelector.applicationProtocols =
                ProtocolConverter.convert(protocols).toTypedArray()
            socket.parameters = applicationProtocolSelector
        }
    }
}
