/*
 * Checks HTTPS host names by handing each check to the default verifier that HttpsURLConnection
 * held when this class was first initialised.
 */
package com.lenovo.masses.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

 /*package*/ final class AllowAllHostnameVerifier implements HostnameVerifier {

    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Answers false when no verifier was captured or the captured one is itself this class.
        return platformVerifier != null && !(platformVerifier instanceof AllowAllHostnameVerifier)
                && platformVerifier.verify(hostname, session);
    }
}
