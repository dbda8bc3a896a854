/*
 * A Runnable that does one of four unrelated jobs, chosen by type. The two fields are cast to
 * different classes in each branch. Type 0 passes a Task's exception to a failure listener, and
 * type 1 passes its result to a success listener; both run while holding the holder's lock. Type 2
 * builds an OAID statistics privacy statement URL and opens it in a web activity. Every other type
 * applies a Cast device status to a CastSession2, storing new values and firing listener callbacks
 * for those that changed. On the session's first update, the volume, active-input and standby
 * callbacks fire even without a change.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzar;
import com.google.android.gms.tasks.Task;
import com.huawei.opendevice.open.BaseWebActivity;
import com.huawei.opendevice.open.OAIDStatisticPrivacyActivity;

public final class DispatchRunnable13 implements Runnable {
    public final int type;
    public final Object first;

    public final Object second;

    /**
     * Generic form: run expects first and second to be whatever classes the chosen type casts them
     * to.
     */
    public DispatchRunnable13(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The holder is stored in second and the task in first, which is the layout the cases in run
     * cast back from.
     */
    public DispatchRunnable13(ResultCallback3 holder, Task result, int type) {
        this.type = type;
        this.second = holder;
        this.first = result;
    }

    /**
     * The listener runs inside the holder's lock, so it never overlaps other code that
     * synchronises on that same lock object.
     */
    private final void deliverSuccess() {
        SuccessCallbackHolder holder = (SuccessCallbackHolder) this.second;
        synchronized (holder.lock) {
            ((SuccessCallbackHolder) this.second).listener.onSuccess(((Task) this.first).getResult());
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ExecutorResultListener holder = (ExecutorResultListener) this.second;
                synchronized (holder.lock) {
                    ((ExecutorResultListener) this.second).listener.onFailure(((Task) this.first).getException());
                }
                return;
            case 1:
                deliverSuccess();
                return;
            case 2:
                OAIDStatisticPrivacyActivity activity = (OAIDStatisticPrivacyActivity) this.first;
                // The boolean returned here drives both the region suffix and which local default
                // path is used.
                boolean isChina = com.huawei.openalliance.ad.ppskit.r.a(activity).c();
                com.huawei.openalliance.ad.ppskit.ny.b("PrivacyUrlUtil", "config oaid statistics url, isChina: %s", Boolean.valueOf(isChina));
                // The key from resolveCountryCode is used twice: it seeds the request parameters
                // and it looks up the GRS base URL below.
                String grsKey = PrivacyUrlUtil.resolveCountryCode(activity, isChina);
                PrivacyRequest request = PrivacyUrlUtil.createUrlParams(grsKey);
                String region = isChina ? "CN" : "OVERSEA";
                if (isChina) {
                    com.huawei.openalliance.ad.ppskit.ny.c("PrivacyUrlUtil", "should never enter here, oaid statistics not available for china rom.");
                }
                // The path is a resource string with "CN" or "OVERSEA" appended.
                String statisticsPath = com.huawei.openalliance.ad.ppskit.utils.ec.a(activity, "hiad_statisticsPath") + region;
                // The base host lives in a static field. It is read from resources only while that
                // field is empty, and later runs reuse the stored value.
                if (TextUtils.isEmpty(PrivacyUrlUtil.statementBaseUrl)) {
                    PrivacyUrlUtil.statementBaseUrl = com.huawei.openalliance.ad.ppskit.utils.ec.a(activity, "hiad_privacyServer_host");
                }
                // This local URL is the fallback. It is overwritten when the GRS lookup returns a
                // non-empty base.
                String url = Joiner.join(PrivacyUrlUtil.statementBaseUrl, statisticsPath);
                String grsUrl = PrivacyUrlUtil.getH5BaseUrl(activity, grsKey);
                if (TextUtils.isEmpty(grsUrl)) {
                    com.huawei.openalliance.ad.ppskit.ny.b("PrivacyUrlUtil", "configOAIDStatisticsUrl grs url return null or empty, use local defalut url.");
                } else {
                    url = Joiner.join(grsUrl, statisticsPath);
                }
                // Parameters are filled into the request before the final URL is built from them,
                // so they appear in the query that openStatement receives.
                PrivacyUrlUtil.fillUrlParams(activity, request, "20240221");
                PrivacyUrlUtil.openStatement(PrivacyUrlUtil.buildUrlWithParams(url, request), (BaseWebActivity) this.second, request);
                return;
            default:
                // device status: each field is compared with the session's copy, and the session
                // is updated before any callback reads it.
                CastSession2 session = (CastSession2) this.first;
                zzy deviceStatus = (zzy) this.second;
                TagLogger logger = CastSession2.LOGGER;
                ApplicationMetadata applicationMetadata = deviceStatus.zze();
                zzar newInputState = deviceStatus.zzf();
                ApplicationMetadata currentMetadata = session.applicationMetadata;
                Cast.Listener forwarder = session.forwarder;
                // Metadata is replaced and reported only when SecureRandomHolder.equal says the
                // old and new values differ.
                if (!SecureRandomHolder.equal(applicationMetadata, currentMetadata)) {
                    session.applicationMetadata = applicationMetadata;
                    forwarder.onApplicationMetadataChanged(session.applicationMetadata);
                }
                double volume = deviceStatus.zzb();
                boolean volumeChanged;
                // NaN readings are ignored, and differences of 1e-7 or less count as unchanged.
                // For example, 0.5 to 0.50000005 changes by 5e-8 and leaves session.volume as it
                // was.
                if (!Double.isNaN(volume) && Math.abs(volume - session.volume) > 1.0E-7d) {
                    session.volume = volume;
                    volumeChanged = true;
                } else {
                    volumeChanged = false;
                }
                boolean muted = deviceStatus.zzg();
                // A mute toggle alone also counts as a volume change, so onVolumeChanged fires for
                // it.
                if (muted != session.muted) {
                    session.muted = muted;
                    volumeChanged = true;
                }
                Double.isNaN(deviceStatus.zza());
                TagLogger logger2 = CastSession2.LOGGER;
                logger2.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged, session.firstDeviceStatusUpdate);
                // firstDeviceStatusUpdate forces the callback on the first status even if the
                // volume matches the session's initial value.
                if (forwarder != null && (volumeChanged || session.firstDeviceStatusUpdate)) {
                    forwarder.onVolumeChanged();
                }
                int activeInput = deviceStatus.zzc();
                boolean activeInputChanged;
                // A differing active input is stored, and the callback is sent after the debug
                // log.
                if (activeInput != session.activeInput) {
                    session.activeInput = activeInput;
                    activeInputChanged = true;
                } else {
                    activeInputChanged = false;
                }
                logger2.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, session.firstDeviceStatusUpdate);
                if (forwarder != null && (activeInputChanged || session.firstDeviceStatusUpdate)) {
                    forwarder.onActiveInputStateChanged(session.activeInput);
                }
                int standbyState = deviceStatus.zzd();
                boolean standbyStateChanged;
                // Standby state follows the same store-then-notify rule as the active input.
                if (standbyState != session.standbyState) {
                    session.standbyState = standbyState;
                    standbyStateChanged = true;
                } else {
                    standbyStateChanged = false;
                }
                logger2.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyStateChanged, session.firstDeviceStatusUpdate);
                if (forwarder != null && (standbyStateChanged || session.firstDeviceStatusUpdate)) {
                    forwarder.onStandbyStateChanged(session.standbyState);
                }
                // Input state is only stored; no callback announces it.
                if (!SecureRandomHolder.equal(session.inputState, newInputState)) {
                    session.inputState = newInputState;
                }
                // The flag is cleared here, so later updates notify only on real changes.
                session.firstDeviceStatusUpdate = false;
                return;
        }
    }
}
