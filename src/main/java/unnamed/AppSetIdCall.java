package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zzd;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.internal.appset.zzg;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

/**
 * The remote call of AppSetIdProvider.getAppSetIdInfo (as the library's own app set client does
 * it): asks the app set service for the id and completes the task with it, or with the status's
 * error.
 */
public final class AppSetIdCall implements RemoteCall<zzd, TaskCompletionSource<AppSetIdInfo>> {
    public final AppSetIdProvider provider;

    public AppSetIdCall(AppSetIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void accept(zzd client, TaskCompletionSource<AppSetIdInfo> completion) throws RemoteException {
        ((zzg) client.getService()).zzc(new zza(null, null), new zze() {
            @Override
            public final void zzb(Status status, zzc info) {
                TaskUtil.setResultOrApiException(status, info != null ? new AppSetIdInfo(info.zzb(), info.zza()) : null, completion);
            }
        });
    }
}
