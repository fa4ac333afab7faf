/*
 * Builds an Apache HttpClient set to HTTP 1.1 with UTF-8 content and 10-second connect and read
 * timeouts. Plain sockets serve port 80, and TLS sockets from the nested socket factory serve port
 * 443, all pooled by a thread-safe connection manager. The nested factory makes its sockets from a
 * TLS context whose only trust manager is a PlatformTrustManager, then checks the host name on
 * each layered socket. If any setup step throws, createClient returns a DefaultHttpClient with
 * library defaults instead.
 */
package com.lenovo.masses.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public final class HttpClientFactory {

	public static DefaultHttpClient createClient() {
		DefaultHttpClient httpClient;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream gives an empty but initialised store; a store must be
			// loaded before it can be handed to the parent constructor.
			trustStore.load(null, null);

			SSLSocketFactory sf = new TrustAllSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			
			// Both values are in milliseconds: 10000 ms allows 10 seconds to connect and 10
			// seconds of silence between reads.
			HttpConnectionParams.setConnectionTimeout(params,10000);
			HttpConnectionParams.setSoTimeout(params,10000);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// One manager serves every request of this client, so the client may be used from
			// several threads at once.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			httpClient = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// Reached when any step above throws, e.g. a failed trust manager setup; this client
			// keeps library defaults, so it has neither the timeouts nor the custom https scheme.
			httpClient = new DefaultHttpClient();
		}

		return httpClient;
	}

	// Creates sockets from its own TLS context, whose trust manager checks against the platform trust store.
	static final class TrustAllSSLSocketFactory extends SSLSocketFactory {
		/**
		 * Runs as a field initializer after super(truststore) and before the constructor body, so
		 * the context exists but stays uninitialised until init is called below.
		 */
		SSLContext sslContext = SSLContext.getInstance("TLS");

		public TrustAllSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
				UnrecoverableKeyException {
			super(truststore);

			TrustManager tm = new PlatformTrustManager(this);
			// The context is given only the PlatformTrustManager instance, which defers to the
			// platform trust manager.
			sslContext.init(null, new TrustManager[] { tm }, null);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
			// Layered sockets wrap an already open connection; the BROWSER_COMPATIBLE verifier set
			// in createClient throws an IOException on a host mismatch, so the caller never
			// receives the socket.
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}

		@Override
		public Socket createSocket() throws IOException {
			// Unconnected sockets come from the same context; no host name check is done here,
			// since no host is known yet.
			return sslContext.getSocketFactory().createSocket();
		}
	}

}
