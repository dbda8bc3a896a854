package unnamed;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Keeps the consent flow it was constructed with, unchanged.
 */
public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentFlow factory;

    public ConsentFormFailureListener(ConsentFlow consentFlow) {
        this.factory = consentFlow;
    }
}
