/*
 * Builds an SSLSocketFactory whose TLS context checks servers against one X.509 certificate, read
 * from an asset at the path given to the constructor. The factory is built on the first
 * createSocketFactory call and kept in a field. Later calls return that same instance and do not
 * use the ResourceProvider passed to them. The certificate is parsed, stored as the only entry of
 * an empty key store, turned into trust managers, and those managers initialise a TLS SSLContext.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.ResourceProvider;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class CertificateSslFactory {

    private final String certificatePath;

    /**
     * Stays null until a build succeeds. An exception anywhere in the build leaves it null, so the
     * next call starts over.
     */
    private SSLSocketFactory sslSocketFactory;

    public CertificateSslFactory(String certificatePath) {
        this.certificatePath = certificatePath;
    }

    public SSLSocketFactory createSocketFactory(ResourceProvider resourceProvider)
            throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        if (sslSocketFactory == null) {
            // Loading CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = new BufferedInputStream(resourceProvider.openAsset(certificatePath));
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // Closing in finally releases the asset stream even when generateCertificate
                // throws a CertificateException.
                caInput.close();
            }

            // Creating a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty key store, and this must happen before
            // setCertificateEntry can be used.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Creating a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Creating an SSLSocketFactory that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is presented, and passing null
            // for the random source uses the default one.
            sslContext.init(null, tmf.getTrustManagers(), null);
            sslSocketFactory = sslContext.getSocketFactory();
        }
        return sslSocketFactory;
    }

}
