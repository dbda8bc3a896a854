/*
 * Callback that takes an entered content-restriction code as a String. A code that passes the
 * checks is logged, stored and followed by the success callback; any other code shows an error
 * message and may schedule another entry attempt.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class CodeEntryHandler2 implements Function1 {

    public final Activity activity;
    public final int retryCount;
    public final Function0 onSuccess;

    public CodeEntryHandler2(int retryCount, Function0 onSuccess, Activity activity) {
        this.activity = activity;
        this.retryCount = retryCount;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a String: any other type throws ClassCastException, and null throws at
        // length().
        String code = (String) input;
        int codeLen = code.length();
        Function0 callback = this.onSuccess;
        // only a four character code is accepted
        boolean valid = (codeLen == 4) && CodeValidator.isNumeric(code);
        if (valid) {
            String restrictCode = code;
            AnalyticsLogger.log(Settings2.analyticsCategory, Settings2.analyticsAction, restrictCode);
            CodeRequest response = new CodeRequest(restrictCode, 0);

            // The new store replaces any earlier PinManager.pinStore, and lastAttempt is reset to
            // 0 along with it.
            PinManager.pinStore = new Logger5(response);
            PinManager.lastAttempt = 0;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            String label = App.appContext.getString(R.string.cfg_set_content_restricted_code);
            String message = Helpers2.concat5(label, ": ", code, ": ", App.appContext.getString(R.string.error_occurred));
            UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, message);
            int retry = this.retryCount;
            // Retries only while retryCount is 1 or 2; a count of 0 or of 3 and above ends the
            // flow after the message.
            if (1 <= retry && retry < 3) {
                // The retry runs on Clock's handler 1500 ms later and carries the same count,
                // callback and activity.
                ContentCodeEntryRetry r = new ContentCodeEntryRetry(retry, callback, this.activity);
                ((Handler)Clock.handler.getValue()).postDelayed(r, 1500);
            }

        }

        return Unit.INSTANCE;
    }
}
