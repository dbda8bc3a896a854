/*
 * Records consent SDK API calls as statistics requests and passes them to uploadStatistics, which
 * runs its work on AsyncExecutor. Each report method builds a request stamped with the reporter's
 * construction time and sets the API name; the consent status report also appends it to the
 * per-package confirm-result cache in ConsentPreferences, which
 * ConsentResultReporter.resendCachedConfirm reads back. Consent update and consent status reports
 * then hand the need-consent flag to ConsentResultReporter, which first resends that cache and
 * then reports to the kit.
 */
package com.huawei.hms.ads.consent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.ads.consent.bean.network.ApiStatisticsReq;
import com.huawei.hms.ads.consent.bean.network.ApiStatisticsRsp;
import com.huawei.hms.ads.consent.bean.network.ConfirmResultReq;
import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONObject;

public class ApiStatisticsReporter implements ApiStatisticsHandler {
    private Context context;
    private String packageName;
    /**
     * Set once at construction; every request from this instance uses it as call time and measures
     * cost from it.
     */
    private long callTime;

    public ApiStatisticsReporter(Context context, String packageName) {
        this.context = context.getApplicationContext();
        this.callTime = System.currentTimeMillis();
        this.packageName = packageName;
    }

    private void reportConsentToKit(boolean needConsent) {
        ConsentResultHandler consentResultReporter = new ConsentResultReporter(context, packageName);
        consentResultReporter.resendCachedConfirm();
        consentResultReporter.reportConsentToKit(needConsent);
    }

    /**
     * Cost runs from construction, not from this call: a reporter made at 1000 ms building a
     * request at 1250 ms gives callTime 1000 and costTime 250. A null params object leaves params
     * unset.
     */
    private ApiStatisticsReq buildStatisticsReq(int result, int resultCode, JSONObject paramsObj) {
        ApiStatisticsReq req = new ApiStatisticsReq();
        req.setService("consentsdk");
        req.setResult(result);
        req.setResultCode(resultCode);
        req.setCallTime(callTime);
        req.setCostTime(System.currentTimeMillis() - callTime);
        if (paramsObj != null) {
            req.setParams(paramsObj.toString());
        }
        return req;
    }

    /**
     * Appends to the list stored as the package's confirm result; a missing or unparsable value
     * starts a fresh ConfirmResultReq. At 50 or more entries only the oldest one is removed before
     * adding, so a list of 50 stays at 50.
     */
    private void cacheStatistics(ApiStatisticsReq apiStatisticsReq) {
        ConsentPreferences preferences = ConsentPreferences.getInstance(context);
        String confirmResultStr = preferences.getConfirmResult(packageName);
        ConfirmResultReq resultReq = null;
        if (!TextUtils.isEmpty(confirmResultStr)) {
            resultReq = JsonUtil.fromJson(confirmResultStr, ConfirmResultReq.class);
        }
        if (resultReq == null || resultReq.getCaches() == null) {
            resultReq = new ConfirmResultReq();
        }
        if (resultReq.getCaches().size() >= 50) {
            resultReq.getCaches().remove(0);
        }
        resultReq.getCaches().add(apiStatisticsReq);
        preferences.setConfirmResult(JsonUtil.toJson(resultReq), packageName);
    }

    @Override
    public void reportSetUnderAge(int result, int resultCode, JSONObject jsonObject) {
        ApiStatisticsReq req = buildStatisticsReq(result, resultCode, jsonObject);
        req.setApiName("setUnderAgeOfPromise");
        uploadStatistics(req);
    }

    @Override
    public void reportConsentUpdate(int result, int resultCode, JSONObject jsonObject, boolean needConsent) {
        ApiStatisticsReq req = buildStatisticsReq(result, resultCode, jsonObject);
        req.setApiName("requestConsentUpdate");
        uploadStatistics(req);
        reportConsentToKit(needConsent);
    }

    public void uploadStatistics(final ApiStatisticsReq apiStatisticsReq) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getContext(ApiStatisticsReporter.this);
                JsonUtil.toJson(apiStatisticsReq);
                new RemoteCallResultCallback<ApiStatisticsRsp>() {
                    @Override
                    public void onRemoteCallResult(String s, CallResult<ApiStatisticsRsp> callResult) {
                        if (callResult.getCode() != 200) {
                            Log.e("ApiStatisticsProcessor", "api statistics report to hms failed");
                        }
                    }
                };
            }
        });
    }

    @Override
    public void reportConsentStatus(int result, int resultCode, JSONObject jsonObject, boolean needConsent) {
        ApiStatisticsReq req = buildStatisticsReq(result, resultCode, jsonObject);
        req.setApiName("setConsentStatus");
        // Caching comes first, so the entry is already stored when reportConsentToKit below makes
        // ConsentResultReporter resend the cache.
        cacheStatistics(req);
        uploadStatistics(req);
        reportConsentToKit(needConsent);
    }

    public static Context getContext(ApiStatisticsReporter apiStatisticsReporter) {
        return apiStatisticsReporter.context;
    }
}
