/*
 * Adapts TLS handling to Android by keeping the socket adapters that are available when it is
 * built. Each socket or factory operation goes to the first adapter that matches. Cleartext
 * permission comes from NetworkSecurityPolicy, and chain cleaning uses X509TrustManagerExtensions
 * when the trust manager accepts it; otherwise it falls back to the superclass. isSupported is
 * computed once, in the static block.
 */
package net.ralmero;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import certificates.CertificateChainCleaner;
import collect.CollectionUtils;
import tls.platform.AndroidChainCleaner;
import sockets.AndroidSocketAdapter;
import tls.platform.BouncyCastleSocketAdapter;
import tls.platform.ConscryptSocketAdapter;
import sockets.FactorySocketAdapter;
import sockets.ProviderSocketAdapters;
import tls.platform.SocketAdapter;

public final class AndroidPlatform extends Protocols {

  public static final Shared instance = new Shared();
  public static final boolean isSupported;
  public final ArrayList<SocketAdapter> providers;

  public AndroidPlatform() {
    SocketAdapter[] adapters = new SocketAdapter[4];
    // The platform adapter is created only on Android at API 29 or above; otherwise the slot stays
    // null and filterNotNull drops it.
    adapters[0] = Protocols.ProtocolConverter.isAndroid() && Build.VERSION.SDK_INT >= 29
        ? new AndroidSocketAdapter() : null;
    adapters[1] = new FactorySocketAdapter(ProviderSocketAdapters.INSTANCE);
    adapters[2] = new FactorySocketAdapter(ConscryptSocketAdapter.FACTORY);
    adapters[3] = new FactorySocketAdapter(BouncyCastleSocketAdapter.FACTORY);
    ArrayList<SocketAdapter> srcList = CollectionUtils.filterNotNull(adapters);
    ArrayList<SocketAdapter> target = new ArrayList<>();
    // Only adapters available at construction are kept, and their order sets priority, because
    // every lookup below takes the first match.
    for (SocketAdapter a : srcList) {
      if (a.isAvailable()) target.add(a);
    }
    providers = target;
  }

  @Override
  public void configureTlsExtensions(SSLSocket socket,
      String hostname, List<? extends Protocol> protocols) {
    SocketAdapter provider = null;
    for (SocketAdapter p: providers) {
      if (p.matchesSocket(socket)) {
        provider = p;
        break;
      }
    }
    // If no adapter matches, the socket is left unconfigured and no error is raised.
    if (provider!=null) provider.configureSocket(socket,hostname,protocols);
  }

  @Override
  public String getSelectedProtocol(SSLSocket socket) {
    SocketAdapter provider = null;
    for (SocketAdapter p: providers) {
      if (p.matchesSocket(socket)) {
        provider = p;
        break;
      }
    }
    // Returns null when no adapter recognizes the socket.
    return provider==null ? null:provider.selectedProtocol(socket);
  }

  @Override
  @SuppressLint("NewApi")
  public boolean isCleartextPermitted(String hostname) {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  @Override
  public CertificateChainCleaner buildChainCleaner(X509TrustManager trustManager) {
    X509TrustManagerExtensions trustManagerExtensions = null;
    try {
      // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a trust
      // manager it does not support. That leaves the value null, so the superclass cleaner is
      // used.
      trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
    } catch (IllegalArgumentException illegalArgumentException) {
      // Unsupported trust manager: fall back to the default cleaner below.
    }
    CertificateChainCleaner target = null;
    if (trustManagerExtensions != null) {
      target = new AndroidChainCleaner(trustManager, trustManagerExtensions);
    }
    if (target != null)  return target;
    return super.buildChainCleaner(trustManager);
  }

  @Override
  public X509TrustManager trustManagerOf(SSLSocketFactory sslSocketFactory) {
    SocketAdapter provider = null;
    for (SocketAdapter a : providers) {
      if (a.matchesFactory(sslSocketFactory)) {
        provider = a;
        break;
      }
    }
    // Returns null when no adapter recognizes the factory.
    if (provider == null) {
      return null;
    } else {
      return provider.trustManager(sslSocketFactory);
    }
  }

  public static final class Shared {}

  static {
    // This uses the same condition that gates the platform adapter in the constructor.
    isSupported =
        Protocols.ProtocolConverter.isAndroid() && Build.VERSION.SDK_INT>=29;
  }
}
