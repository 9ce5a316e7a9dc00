/*
 * Installs certificate-based SSL settings on an OkHttp builder according to the host the base URL
 * points to. configure walks every SslProfile value and runs applySslConfig for each matching
 * profile. That method builds a socket factory from the profile's certificate and pairs it with
 * the platform's default trust manager.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.ResourceProvider;

import app.model3.SslProfile;

import app.util2.StringUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SslConfigurator {

    private final ResourceProvider config;

    public SslConfigurator(ResourceProvider config) {
        this.config = config;
    }

    /**
     * Matching is a plain substring test on the base URL, and profiles without a certificate path
     * are skipped. If several profiles match, each sets the socket factory again, so the last
     * match in enum order wins. Checked failures become IllegalStateException, which aborts client
     * setup.
     */
    private void applyMatchingConfigs(
            String baseUrl,
            ConfigAction configAction) {
        for (SslProfile sslProfile : SslProfile.values()) {
            if (baseUrl.contains(sslProfile.getHostPattern())
                    && !StringUtils.isEmpty(sslProfile.getCertificatePath())) {
                try {
                    configAction.apply(sslProfile);
                } catch (IOException | GeneralSecurityException exception) {
                    throw new IllegalStateException("SSL configuration failed for " + sslProfile, exception);
                }
            }
        }
    }

    /**
     * Initialising with a null KeyStore selects the platform's default trust store. Anything other
     * than exactly one X509TrustManager is rejected, because OkHttp's sslSocketFactory takes a
     * single X509TrustManager next to the factory.
     */
    private X509TrustManager defaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    private void applySslConfig(
            OkHttpClient.Builder builder,
            SslProfile config
    ) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The certificate path comes from the matched profile, and the resource provider is handed
        // to the factory that creates the socket factory.
        CertificateSslFactory sslFactory = new CertificateSslFactory(config.getCertificatePath());
        SSLSocketFactory socketFactory = sslFactory.createSocketFactory(this.config);
        builder.sslSocketFactory(socketFactory, defaultTrustManager());
    }

    public void configure(String baseUrl, OkHttpClient.Builder builder) {
        applyMatchingConfigs(baseUrl, config -> applySslConfig(builder, config));
    }

    /**
     * Lets the lambda in configure throw the checked exceptions of applySslConfig, which the
     * java.util.function interfaces do not allow.
     */
    private interface ConfigAction {
        void apply(SslProfile config) throws IOException,
                KeyManagementException,
                KeyStoreException,
                NoSuchAlgorithmException,
                CertificateException;
    }
}
