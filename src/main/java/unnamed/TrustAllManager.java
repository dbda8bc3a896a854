/*
 * X509TrustManager that hands every client check, server check and issuer query to the platform's
 * default X509 trust manager. Each call builds a fresh TrustManagerFactory with the default
 * algorithm, so no state is kept between calls.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager
{
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
        try
        {
            platformTrustManager().checkClientTrusted(chain, authType);
        }
        catch (CertificateException e)
        {
            // A failing chain is rethrown unchanged, so callers see the platform's
            // CertificateException.
            throw e;
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
        try
        {
            platformTrustManager().checkServerTrusted(chain, authType);
        }
        catch (CertificateException e)
        {
            throw e;
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return platformTrustManager().getAcceptedIssuers();
    }

    private static X509TrustManager platformTrustManager()
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust material.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers())
            {
                if (manager instanceof X509TrustManager)
                {
                    return (X509TrustManager) manager;
                }
            }
        }
        catch (GeneralSecurityException e)
        {
            // Lookup failures become an unchecked IllegalStateException, raised from whichever
            // check method asked for the manager.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
