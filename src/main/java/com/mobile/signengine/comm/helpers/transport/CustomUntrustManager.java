/*
 * Forwards every certificate trust decision to the platform's default X509 trust manager, which is
 * resolved lazily and cached in a static volatile field. allowAllSSL wraps one shared instance of
 * this class in an SSLContext. It then installs that context's socket factory as the process-wide
 * default for HttpsURLConnection, so connections created afterwards use this delegating check.
 * isClientTrusted and isServerTrusted turn the throwing check methods into boolean answers,
 * deriving the auth type from the leaf certificate's key algorithm.
 */
package com.mobile.signengine.comm.helpers.transport;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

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

public class CustomUntrustManager implements X509TrustManager {

    /**
     * Created on the first allowAllSSL call and reused by later calls; the null check is not
     * synchronised.
     */
    private static TrustManager[] trustManagers;
    private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
    /**
     * Volatile, so a manager published by one thread is seen fully built by others; concurrent
     * first calls may each build one, and the last assignment is kept.
     */
    private static volatile X509TrustManager platformTrustManager;

    /**
     * Returns the cached manager, or initialises a factory of the default algorithm with a null
     * KeyStore, meaning the platform's default trust store, and caches the first X509TrustManager
     * it yields. Factory failures are rethrown as CertificateException so callers keep the checked
     * type of the X509TrustManager methods.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        X509TrustManager manager = platformTrustManager;
        if (manager != null) {
            return manager;
        }
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    platformTrustManager = (X509TrustManager) tm;
                    return platformTrustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Auth type for the boolean helpers: the leaf certificate's public key algorithm, e.g. "RSA"
     * for an RSA leaf; null, empty or null-leaf chains get "UNKNOWN" and still go on to the
     * delegate.
     */
    private static String authTypeOf(X509Certificate[] chain) {
        if (chain == null || chain.length == 0 || chain[0] == null) {
            return "UNKNOWN";
        }
        return chain[0].getPublicKey().getAlgorithm();
    }

    public static void allowAllSSL() {

        if (trustManagers == null) {
            trustManagers = new TrustManager[] { new CustomUntrustManager() };
        }

        SSLContext context = null;
        try {
            // The protocol name is the string returned by Application.GBF.
            context = SSLContext.getInstance(Application.GBF(""));
            context.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            SystemUtils.Companion.logException(e);
        } catch (KeyManagementException e) {
            SystemUtils.Companion.logException(e);
        }

        // Affects only HttpsURLConnection instances created after this call; connections opened
        // earlier keep their own factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        platformTrustManager().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        platformTrustManager().checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // getAcceptedIssuers cannot throw a checked exception, so a failure to obtain the platform
        // manager yields an empty array instead.
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return EMPTY_CERTIFICATES;
        }
    }

    /**
     * True only when the delegate accepts the chain; CertificateException and
     * IllegalArgumentException, which the standard manager throws for a null or empty chain, both
     * map to false.
     */
    public boolean isClientTrusted(X509Certificate[] chain) {
        try {
            checkClientTrusted(chain, authTypeOf(chain));
            return true;
        } catch (CertificateException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Same mapping as isClientTrusted, applied to server chains.
     */
    public boolean isServerTrusted(X509Certificate[] chain) {
        try {
            checkServerTrusted(chain, authTypeOf(chain));
            return true;
        } catch (CertificateException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

}
