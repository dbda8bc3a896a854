/*
 * Builds a consent sync request for one package and defines how its result updates
 * ConsentPreferences. The request carries the status, the provider ids and the stored
 * server-status timestamp; the result callback sets the within-sync-time flag and passes
 * successful responses on to the caller's ConsentSyncCallback.
 */
package com.huawei.hms.ads.consent;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.bean.ConsentSyncReq;
import com.huawei.hms.ads.consent.bean.ConsentSyncRsp;
import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ConsentStatusProcessor implements ConsentStatusHandler {
    private Context context;
    private String packageName;

    public ConsentStatusProcessor(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void syncConsentStatus(int status, List<AdProvider> list, final ConsentSyncCallback consentSyncCallback) {
        Log.i("ConsentStatusProcessor", "sync consent status, status: " + status);
        final ConsentSyncReq consentSyncReq;
        // A null or empty provider list sends null ids; otherwise ids are copied in list order
        // with duplicates kept, so providers A, B, A give [A, B, A].
        if (list == null || list.isEmpty()) {
            consentSyncReq = new ConsentSyncReq(null, status, packageName);
        } else {
            List<String> servicePartnerIds = new ArrayList<>();
            for (AdProvider adProvider : list) {
                servicePartnerIds.add(adProvider.getId());
            }
            consentSyncReq = new ConsentSyncReq(servicePartnerIds, status, packageName);
        }
        final ConsentPreferences preferences = ConsentPreferences.getInstance(context);
        Long timestamp = preferences.getServerConsentStatusTimestamp(packageName);
        // 0 is what ConsentPreferences returns for a missing timestamp, so it is sent as null
        // rather than as a zero time.
        consentSyncReq.setTimestamp(timestamp != 0 ? timestamp : null);
        Context syncContext = context;
        JsonUtil.toJson(consentSyncReq);
        new RemoteCallResultCallback<ConsentSyncRsp>() {
            @Override
            public void onRemoteCallResult(String methodName, CallResult<ConsentSyncRsp> callResult) {
                // Code 200 clears the within-sync-time flag and forwards a non-null response; 1300
                // sets the flag to true without calling the callback; any other code is only
                // logged.
                if (callResult.getCode() == 200) {
                    Log.i("ConsentStatusProcessor", "sync consent status success");
                    preferences.setWithinConsentSyncTime(packageName, false);
                    ConsentSyncRsp consentSyncRsp = callResult.getData();
                    if (consentSyncRsp != null) {
                        consentSyncCallback.onSyncResult(consentSyncRsp);
                    } else {
                        Log.w("ConsentStatusProcessor", "sync rsp is null");
                    }
                } else if (callResult.getCode() == 1300) {
                    preferences.setWithinConsentSyncTime(packageName, true);
                } else {
                    Log.w("ConsentStatusProcessor", "sync consent status failed, retCode: " + callResult.getCode());
                }
            }
        };
    }

    public static String getPackageName(ConsentStatusProcessor consentStatusProcessor) {
        return consentStatusProcessor.packageName;
    }
}
