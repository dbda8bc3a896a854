/*
 * Starts a backend sign-in with the account kit to obtain an access token, country code and user
 * id. It builds the sign-in options, adds two scopes read from string resources of the stored
 * context, and sends the request with a SignInCallback that receives the result. Any failure along
 * the way is logged and swallowed.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.account.sdk.AccountKitInnerApi;
import com.huawei.hms.account.sdk.entity.SignInBackendReq;
import com.huawei.hms.account.sdk.entity.SignInOptions;
import com.huawei.hms.account.sdk.internal.AccountKitInnerApiHelper;
import com.huawei.hms.core.common.CoreApiClient;
import com.huawei.openalliance.ad.ppskit.beans.server.OaidPortraitReq;

import java.util.Set;

import studio.daldefen.ottnavigator.R;

/**
 * Oaid Requester.
 *
 */
public final class OaidRequester {

    public com.huawei.openalliance.ad.ppskit.lq loader;


    /**
     * Must be set before loadAccessToken; when it is null, reading the scope strings throws and
     * the call ends in the error log.
     */
    public Context context;

    public OaidPortraitReq request;

    public final void loadAccessToken() {
        final Context currContext = context;
        try {
            Context ctx = CoreApiClient.getInstance().getContext();
            String packageName = "PPS";
            AccountKitInnerApi api = AccountKitInnerApiHelper.getApi(ctx, packageName);
            SignInOptions options = new SignInOptions.Builder()
                    .requestAccessToken()
                    .requestCountryCode()
                    .requestUid().build();
            Set scopeList = options.getScopes();
            scopeList.add(currContext.getString(R.string.hiad_account_list_scope));
            scopeList.add(currContext.getString(R.string.hiad_device_list_scope));

            api.signInBackend(new SignInBackendReq(CoreApiClient.getInstance().getAppID(),
                    CoreApiClient.getInstance().getPackageName(), options), new SignInCallback());

        } catch (Throwable th) {
            // Catches every Throwable, so callers get no signal of failure and no retry is made.
            com.huawei.openalliance.ad.ppskit.ny.c("OaidPortraitRequester", "load access token error.");
        }
    }
}
