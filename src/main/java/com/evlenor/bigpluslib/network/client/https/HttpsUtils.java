/*
 * Builds TLS settings from the platform defaults. getSslSocketFactory asks defaultTrustManager for
 * the first X509TrustManager of the default TrustManagerFactory, initialises a TLS SSLContext with
 * it, and returns the socket factory together with that same trust manager in an SslParams.
 * HOSTNAME_VERIFIER is the platform's default host check. Any setup failure is rethrown as an
 * AssertionError, so a caller never receives a half-filled SslParams.
 */
package com.evlenor.bigpluslib.network.client.https;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** SSL setup for the OkHttp client: uses the platform's default certificate and host checks. */
public class HttpsUtils {
    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Keeps the socket factory and the trust manager it was built from as a pair, so a client can
     * be given matching values.
     */
    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslSocketFactory() {
        X509TrustManager trustManager = defaultTrustManager();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is presented; only the default
            // trust manager decides which servers are accepted.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SslParams params = new SslParams();
            params.sslSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new AssertionError("No X509TrustManager available");
    }
}
