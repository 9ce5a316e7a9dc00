/*
 * Builds a BaseSigner from an X.509 certificate's signature info and public key; any failure
 * reading the certificate escapes the constructor.
 */
package crypto.keys;

import java.security.cert.X509Certificate;

import crypto.cert.CertificateInfo;

import crypto.pubkey.PublicKeyHolder;

import crypto.core.BaseSigner;

public class X509CertificateProvider extends BaseSigner {

  public X509CertificateProvider(final X509Certificate certificate) throws Exception {
    super(new CertificateInfo(certificate).getSignatureInfo(), new PublicKeyHolder(certificate.getPublicKey()));
  }
}
