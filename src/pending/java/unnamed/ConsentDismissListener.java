package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final CastSourceFactory callback;

    public ConsentDismissListener(final CastSourceFactory callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        this.callback.invoke(formError);
    }
}
