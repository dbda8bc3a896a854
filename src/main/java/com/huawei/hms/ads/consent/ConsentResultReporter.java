/*
 * Reports consent results for one package on a background executor. resendCachedConfirm reads the
 * confirm-result JSON that ApiStatisticsReporter caches in ConsentPreferences and passes it to
 * sendConfirmResult, whose callback clears the cache on code 200. reportConsentToKit gathers the
 * stored status, consented DSP and under-age flag into a JSON object along with the package name
 * and need-consent flag. The static accessors let the inner runnables reach the context and
 * package name.
 */
package com.huawei.hms.ads.consent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.ads.consent.bean.network.ConfirmResultReq;
import com.huawei.hms.ads.consent.bean.network.ConfirmResultRsp;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONObject;

public class ConsentResultReporter implements ConsentResultHandler {
    private Context context;
    private String packageName;

    public ConsentResultReporter(Context context, String packageName) {
        // The application context is kept rather than the caller's, so the reporter does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
        this.packageName = packageName;
    }

    @Override
    public void resendCachedConfirm() {
        // Nothing is sent when the stored value is missing, empty or does not parse into a
        // ConfirmResultReq.
        String confirmResultStr = ConsentPreferences.getInstance(context).getConfirmResult(packageName);
        if (!TextUtils.isEmpty(confirmResultStr)) {
            ConfirmResultReq confirmResultReq = JsonUtil.fromJson(confirmResultStr, ConfirmResultReq.class);
            if (confirmResultReq != null) {
                sendConfirmResult(confirmResultReq);
            }
        }
    }

    public void sendConfirmResult(final ConfirmResultReq confirmResultReq) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getContext(ConsentResultReporter.this);
                JsonUtil.toJson(confirmResultReq);
                new RemoteCallResultCallback<ConfirmResultRsp>() {
                    @Override
                    public void onRemoteCallResult(String s, CallResult<ConfirmResultRsp> callResult) {
                        // Storing an empty string clears the cache, since setConfirmResult skips
                        // only null, so the next resendCachedConfirm finds nothing to resend.
                        if (callResult.getCode() == 200) {
                            ConsentPreferences.getInstance(getContext(ConsentResultReporter.this)).setConfirmResult("", packageName);
                        }
                    }
                };
            }
        });
    }

    @Override
    public void reportConsentToKit(final boolean consented) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ConsentPreferences prefs = ConsentPreferences.getInstance(getContext(ConsentResultReporter.this));
                int consentStatus = prefs.getConsentResultStatus(getPackageName(ConsentResultReporter.this));
                String dspId = prefs.getConsentedDsp(getPackageName(ConsentResultReporter.this));
                boolean isUnderAge = prefs.isUnderAge(getPackageName(ConsentResultReporter.this));
                // When consent is not needed, the stored status is replaced by the PERSONALIZED
                // value; otherwise the stored status is sent unchanged.
                if (!consented) {
                    consentStatus = ConsentStatus.PERSONALIZED.getValue();
                }
                JSONObject obj = new JSONObject();
                // A failed put is logged and the object keeps whatever keys were added before the
                // failure.
                try {
                    obj.put("consent_result_status", consentStatus);
                    obj.put("consented_dsp", dspId);
                    obj.put("under_age_of_promise", isUnderAge);
                    obj.put("fast_app_package", getPackageName(ConsentResultReporter.this));
                    obj.put("need_consent", consented);
                } catch (Exception exception) {
                    Log.w("ApiStatisticsProcessor", "report consent to kit error: " + exception.getClass().getSimpleName());
                }
                getContext(ConsentResultReporter.this);
                obj.toString();
                new RemoteCallResultCallback<String>() {
                    @Override
                    public void onRemoteCallResult(String s, CallResult<String> callResult) {
                        if (callResult.getCode() == 200) {
                            Log.i("ApiStatisticsProcessor", "report to kit success");
                        }
                    }
                };
            }
        });
    }

    public static Context getContext(ConsentResultReporter consentResultReporter) {
        return consentResultReporter.context;
    }

    public static String getPackageName(ConsentResultReporter consentResultReporter) {
        return consentResultReporter.packageName;
    }
}
