package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The consent step before ads are asked for: the activity the consent form shows on, the user's
 * consent state, and what runs once the form is closed (with its error, or null).
 */
public final class ConsentFlow {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final Function1<FormError, Unit> onDone;

    public ConsentFlow(Activity activity, ConsentInformation consentInformation, Function1<FormError, Unit> onDone) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.onDone = onDone;
    }

    public final void invoke(FormError formError) {
        this.onDone.invoke(formError);
    }
}
