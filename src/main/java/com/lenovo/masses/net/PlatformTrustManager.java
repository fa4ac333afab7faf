/*
 * Wraps the platform's default X.509 trust manager so that the TLS context of the nested socket
 * factory checks certificate chains against the default trust store; every check is forwarded
 * unchanged.
 */
package com.lenovo.masses.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PlatformTrustManager implements X509TrustManager {
	
	final HttpClientFactory.TrustAllSSLSocketFactory sslFactory;

	// Certificate checks are delegated to the platform's default trust manager.
	private final X509TrustManager platformTrustManager;
	
	PlatformTrustManager(HttpClientFactory.TrustAllSSLSocketFactory sslFactory) throws NoSuchAlgorithmException, KeyStoreException {
		this.sslFactory= sslFactory;
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default trust store.
		factory.init((KeyStore) null);
		X509TrustManager found = null;
		// Takes the first X509TrustManager returned. If there is none, the KeyStoreException
		// propagates through the socket factory constructor, and createClient falls back to a
		// default client.
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
				break;
			}
		}
		if (found == null) {
			throw new KeyStoreException("No X509TrustManager available");
		}
		this.platformTrustManager = found;
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Throws CertificateException when the server chain does not lead to a trusted root, which
		// ends the TLS handshake.
		platformTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}
}
