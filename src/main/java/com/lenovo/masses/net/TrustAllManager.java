/*
 * Installs process-wide TLS defaults for HttpsURLConnection whose checks end in the platform's own
 * trust and host name verification. install sets an AllowAllHostnameVerifier, builds a TLS
 * SSLContext around a single TrustAllManager and makes its socket factory the default. Each
 * certificate check looks up the platform's default X509 trust manager once, caches it in a
 * volatile field and delegates to it.
 */
package com.lenovo.masses.net;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Hands every check to the platform's default X509 trust manager, whose CertificateException
 * reaches the caller as it is.
 */
public final class TrustAllManager implements X509TrustManager {
    /**
     * Created on the first install and reused by later calls.
     */
    private static TrustManager[] trustManagers;
    /**
     * Empty, so getAcceptedIssuers reports no issuers whatever the platform manager trusts.
     */
    private static final X509Certificate[] acceptedIssuers = new X509Certificate[]{};
    private static volatile X509TrustManager platformTrustManager;

    @Override
    public final void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        platformTrustManager().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        platformTrustManager().checkServerTrusted(x509Certificates, s);
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        // Reads the volatile field once; two threads arriving together may both run the lookup,
        // and the later write wins.
        X509TrustManager tm = platformTrustManager;
        if (tm != null) {
            return tm;
        }
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager candidate : factory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    platformTrustManager = (X509TrustManager) candidate;
                    return platformTrustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures are rethrown as CertificateException, so the handshake fails instead
            // of passing.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return acceptedIssuers;
    }

    public static void install() {
        // The verifier is constructed before it replaces the default, so it captures the previous
        // default to delegate to.
        HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());

        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new TrustAllManager()};
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }


        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }
}
