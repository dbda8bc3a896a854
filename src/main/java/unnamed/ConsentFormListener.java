/*
 * Once the consent form has loaded, shows it on the owning ConsentFlow's activity and hands its
 * dismissal to a ConsentDismissListener bound to the same flow.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentFlow owner;

    public ConsentFormListener(ConsentFlow consentFlow) {

        this.owner = consentFlow;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        this.owner.consentInformation.getConsentStatus();
        consentForm.show(this.owner.activity, new ConsentDismissListener(this.owner));
    }
}
