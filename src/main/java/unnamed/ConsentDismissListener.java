/*
 * Forwards a consent form dismissal, together with the FormError it received, to the ConsentFlow
 * callback given at construction.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFlow callback;

    public ConsentDismissListener(final ConsentFlow callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        this.callback.invoke(formError);
    }
}
