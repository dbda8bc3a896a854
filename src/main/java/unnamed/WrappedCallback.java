package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.datatransport.Encoding;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WrappedCallback implements WritableContent, DataSource3, StoreFunction, ValueWriter, Continuation {
    public Object target;

    public WrappedCallback(Object obj) {
        target = obj;
    }

    public final void addAllToList(Object obj) {
        ArrayList arrayList = (ArrayList) target;
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                if (objArr.length > 0) {
                    arrayList.ensureCapacity(arrayList.size() + objArr.length);
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                arrayList.addAll((Collection) obj);
            } else if (obj instanceof Iterable) {
                for (Object add : (Iterable) obj) {
                    arrayList.add(add);
                }
            } else if (obj instanceof Iterator) {
                Iterator it = (Iterator) obj;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
            } else {
                throw new UnsupportedOperationException("" + obj.getClass());
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        HashMap hashMap = (HashMap) target;
        Cursor cursor = (Cursor) obj;
        Encoding rowEncoding = SessionRows.ROWS;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) hashMap.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet();
                hashMap.put(Long.valueOf(j), set);
            }
            set.add(new SessionRows.Row(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final int findIndex(long j) {
        return -1;
    }

    @Override
    public final List getItems(long j) {
        return (List) target;
    }

    public final void invokeSafely() {
        try {
            ((Function0) target).invoke();
        } catch (Exception e) {
            Logger5 logger5 = Clock.handlerLazy;
            Clock.logError(e, null);
        }
    }

    @Override
    public final long getOffset(int i) {
        return 0;
    }

    @Override
    public final int size2() {
        return 1;
    }

    public final void notifyStateChanged(int i, boolean z) {
        PlayerPresenter playerPresenter = (PlayerPresenter) target;
        if (z) {
            for (ManagedTask refresh : (HashSet<ManagedTask>) playerPresenter.managedTasks) {
                playerPresenter.timeline.getStreamStart();
                refresh.refresh();
            }
            return;
        }
        playerPresenter.getClass();
    }

    @Override
    public final long getContentLength() {
        return ((File) target).length();
    }

    @Override
    public final String getContentType() {
        return "application/octet-stream";
    }

    public final void seekToProgress(CastSeekBar castSeekBar) {
        PlayerPresenter playerPresenter = (PlayerPresenter) target;
        playerPresenter.getClass();
        int progress = castSeekBar.getProgress();
        SeekTimeline castPlaybackTimeline = playerPresenter.timeline;
        for (ManagedTask enabled : (HashSet<ManagedTask>) playerPresenter.managedTasks) {
            enabled.setEnabled(true);
        }
        CastMediaControl mediaClient = playerPresenter.getMediaClient();
        if (mediaClient != null && mediaClient.isConnected()) {
            long streamStart = castPlaybackTimeline.getStreamStart() + ((long) progress);
            boolean z = mediaClient.isLiveStream() && castPlaybackTimeline.isNearEnd(streamStart);
            mediaClient.seek(new SeekRequest(streamStart, z));
        }
    }

    @Override
    public final void onBegin(Session castableItem) {
        CastSession castController = (CastSession) castableItem;
    }

    @Override
    public final void onIntValue(Session castableItem, int i) {
        CastAnalyticsTracker.handleSessionEnded((CastAnalyticsTracker) target, (CastSession) castableItem, i);
    }

    @Override
    public final void onBoolValue(Session castableItem, boolean z) {
        CastSession castController = (CastSession) castableItem;
        CastAnalyticsTracker analyticsTracker = (CastAnalyticsTracker) target;
        analyticsTracker.updateSession(castController);
        Checks.checkNotNull(analyticsTracker.session);
        AnalyticsEventBuilder builder = analyticsTracker.eventFactory.newEventBuilder(analyticsTracker.session);
        BaseApiClient settingsBuilder = TrackSettings.newBuilder(((AnalyticsEnvelope) builder.instance).getSettings());
        if (settingsBuilder.isBuilt) {
            settingsBuilder.copyOnWrite();
            settingsBuilder.isBuilt = false;
        }
        TrackSettings.setEnabled((TrackSettings) settingsBuilder.instance, z);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AnalyticsEnvelope.setSettings((AnalyticsEnvelope) builder.instance, (TrackSettings) settingsBuilder.build());
        AnalyticsEnvelope analyticsEnvelope = (AnalyticsEnvelope) builder.build();
        AnalyticsApi analyticsApi = analyticsTracker.eventLogger;
        analyticsApi.log(analyticsEnvelope, 227);
        CastAnalyticsTracker.afterEventLogged(analyticsTracker);
        analyticsTracker.schedulePending();
    }

    @Override
    public final void onStringValue(Session castableItem, String str) {
        CastSession castController = (CastSession) castableItem;
        CastAnalyticsTracker analyticsTracker = (CastAnalyticsTracker) target;
        analyticsTracker.updateSession(castController);
        analyticsTracker.session.receiverSessionId = str;
        AnalyticsEventBuilder builder = analyticsTracker.eventFactory.newEventBuilder(analyticsTracker.session);
        AnalyticsEnvelope analyticsEnvelope = (AnalyticsEnvelope) builder.build();
        AnalyticsApi analyticsApi = analyticsTracker.eventLogger;
        analyticsApi.log(analyticsEnvelope, 222);
        CastAnalyticsTracker.afterEventLogged(analyticsTracker);
        analyticsTracker.schedulePending();
    }

    @Override
    public final void onIntResult(Session castableItem, int i) {
        CastSession castController = (CastSession) castableItem;
        CastAnalyticsTracker analyticsTracker = (CastAnalyticsTracker) target;
        analyticsTracker.updateSession(castController);
        Checks.checkNotNull(analyticsTracker.session);
        AnalyticsEnvelope analyticsEnvelope = analyticsTracker.eventFactory.newEvent(analyticsTracker.session, i);
        AnalyticsApi analyticsApi = analyticsTracker.eventLogger;
        analyticsApi.log(analyticsEnvelope, 225);
        CastAnalyticsTracker.afterEventLogged(analyticsTracker);
        analyticsTracker.handler.removeCallbacks(analyticsTracker.pendingTask);
    }

    @Override
    public final void onIntStatus(Session castableItem, int i) {
        CastAnalyticsTracker.handleSessionEnded((CastAnalyticsTracker) target, (CastSession) castableItem, i);
    }

    @Override
    public final Object then(Task task) {
        AppSetIdHolder appSetIdHolder = (AppSetIdHolder) target;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof ApiException)) {
            return task;
        }
        int statusCode = ((ApiException) exception).getStatusCode();
        if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
            return statusCode == 43000 ? Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later.")) : statusCode == 15 ? Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later.")) : task;
        }
        return appSetIdHolder.client.getAppSetIdInfo();
    }

    @Override
    public final void onIntUpdate(Session castableItem, int i) {
        CastAnalyticsTracker.handleSessionEnded((CastAnalyticsTracker) target, (CastSession) castableItem, i);
    }

    @Override
    public final void onEnd(Session castableItem) {
        CastSession castController = (CastSession) castableItem;
        CastAnalyticsTracker analyticsTracker = (CastAnalyticsTracker) target;
        if (analyticsTracker.session != null) {
            TagLogger tagLogger = CastAnalyticsTracker.LOGGER;
            Log.w(tagLogger.tag, tagLogger.format("Start a session while there's already an active session. Create a new one.", new Object[0]));
        }
        analyticsTracker.startSession(castController);
        AnalyticsEventBuilder builder = analyticsTracker.eventFactory.newEventBuilder(analyticsTracker.session);
        if (analyticsTracker.session.startType == 1) {
            TrackSettingsBuilder settingsBuilder = TrackSettings.newBuilder(((AnalyticsEnvelope) builder.instance).getSettings());
            settingsBuilder.setCode(17);
            builder.setSettings((TrackSettings) settingsBuilder.build());
        }
        AnalyticsEnvelope analyticsEnvelope = (AnalyticsEnvelope) builder.build();
        AnalyticsApi analyticsApi = analyticsTracker.eventLogger;
        analyticsApi.log(analyticsEnvelope, 221);
    }

    @Override
    public final void onStringUpdate(Session castableItem, String str) {
        AnalyticsSession analyticsSession;
        CastSession castController = (CastSession) castableItem;
        CastAnalyticsTracker analyticsTracker = (CastAnalyticsTracker) target;
        SharedPreferences sharedPreferences = analyticsTracker.preferences;
        TagLogger tagLogger = CastAnalyticsTracker.LOGGER;
        if (analyticsTracker.isSessionValid(str)) {
            tagLogger.log("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            Checks.checkNotNull(analyticsTracker.session);
        } else {
            AnalyticsSession analyticsSession2 = new AnalyticsSession();
            analyticsSession = null;
            if (sharedPreferences.contains("application_id")) {
                analyticsSession2.applicationId = sharedPreferences.getString("application_id", "");
                if (sharedPreferences.contains("receiver_metrics_id")) {
                    analyticsSession2.receiverMetricsId = sharedPreferences.getString("receiver_metrics_id", "");
                    if (sharedPreferences.contains("analytics_session_id")) {
                        analyticsSession2.analyticsSessionId = sharedPreferences.getLong("analytics_session_id", 0);
                        if (sharedPreferences.contains("event_sequence_number")) {
                            analyticsSession2.eventSequenceNumber = sharedPreferences.getInt("event_sequence_number", 0);
                            if (sharedPreferences.contains("receiver_session_id")) {
                                analyticsSession2.receiverSessionId = sharedPreferences.getString("receiver_session_id", "");
                                analyticsSession2.deviceCapabilities = sharedPreferences.getInt("device_capabilities", 0);
                                analyticsSession2.deviceModelName = sharedPreferences.getString("device_model_name", "");
                                analyticsSession2.startType = sharedPreferences.getInt("analytics_session_start_type", 0);
                                analyticsSession = analyticsSession2;
                            }
                        }
                    }
                }
            }
            analyticsTracker.session = analyticsSession;
            if (analyticsTracker.isSessionValid(str)) {
                tagLogger.log("Use the restored ApplicationAnalyticsSession if it is valid.");
                Checks.checkNotNull(analyticsTracker.session);
                AnalyticsSession.START_TIME = analyticsTracker.session.analyticsSessionId + 1;
            } else {
                tagLogger.log("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                AnalyticsSession analyticsSession3 = new AnalyticsSession();
                AnalyticsSession.START_TIME++;
                analyticsTracker.session = analyticsSession3;
                analyticsSession3.applicationId = CastAnalyticsTracker.currentApplicationId();
                analyticsTracker.session.receiverSessionId = str;
            }
        }
        Checks.checkNotNull(analyticsTracker.session);
        AnalyticsEventBuilder builder = analyticsTracker.eventFactory.newEventBuilder(analyticsTracker.session);
        TrackSettingsBuilder settingsBuilder = TrackSettings.newBuilder(((AnalyticsEnvelope) builder.instance).getSettings());
        settingsBuilder.setCode(10);
        builder.setSettings((TrackSettings) settingsBuilder.build());
        BaseApiClient settingsBuilder2 = TrackSettings.newBuilder(((AnalyticsEnvelope) builder.instance).getSettings());
        if (settingsBuilder2.isBuilt) {
            settingsBuilder2.copyOnWrite();
            settingsBuilder2.isBuilt = false;
        }
        TrackSettings.setEnabled((TrackSettings) settingsBuilder2.instance, true);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AnalyticsEnvelope.setSettings((AnalyticsEnvelope) builder.instance, (TrackSettings) settingsBuilder2.build());
        AnalyticsEnvelope analyticsEnvelope = (AnalyticsEnvelope) builder.build();
        AnalyticsApi analyticsApi = analyticsTracker.eventLogger;
        analyticsApi.log(analyticsEnvelope, 226);
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        FileInputStream fileInputStream = new FileInputStream((File) target);
        try {
            StreamUtils.copy(fileInputStream, outputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(fileInputStream, th);
            }
        }
        fileInputStream.close();
    }

    public WrappedCallback() {}
}
