/*
 * Consent-information update success listener that keeps a reference to the ConsentFlow it was
 * created for.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentFlow host;

    public ConsentUpdateListener(ConsentFlow activity) {
        this.host = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
