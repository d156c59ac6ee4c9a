/*
 * Accepts a server chain only when it holds exactly two certificates. The second must carry the
 * same public key as ConfigStore2.loadCertificate's certificate, and the first must be signed by
 * that key and currently valid. Each failed check throws CertificateException.
 */
package com.zx.sdk.core;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import unnamed.StringDecoder;

public class PinnedTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // Index 0 is treated as the server's own certificate and index 1 as its issuer; a longer
        // or shorter chain is rejected.
        if (x509Certificates == null || x509Certificates.length != 2) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        X509Certificate trustedCert = ConfigStore2.loadCertificate();
        if (trustedCert == null) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        // Keys are compared as hex of their encoded bytes read as an unsigned BigInteger, which
        // applies the same conversion to both sides.
        BigInteger cer1Publickey = new BigInteger(1,trustedCert.getPublicKey().getEncoded());
        String cer1PublicStr=cer1Publickey.toString(16);
        PublicKey publickey2 = x509Certificates[1].getPublicKey();
        BigInteger cer2Publickey = new BigInteger(1,publickey2.getEncoded());
        String cer2PublicStr=cer2Publickey.toString(16);
        if (!cer1PublicStr.equals(cer2PublicStr)) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        try {
            // The signature is checked with the bundled key rather than with the key the server
            // sent.
            x509Certificates[0].verify(trustedCert.getPublicKey());
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        try {
            // Only the first certificate's dates are checked, against the current time.
            x509Certificates[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
