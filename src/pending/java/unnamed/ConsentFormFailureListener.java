package unnamed;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Keeps the factory it was constructed with, unchanged.
 */
public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final CastSourceFactory factory;

    public ConsentFormFailureListener(CastSourceFactory castSourceFactory) {
        this.factory = castSourceFactory;
    }
}
