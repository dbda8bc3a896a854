/*
 * Takes a string, builds a UrlComponents and a copied RecordingConfig from it and the stored
 * fields, tells the user a check is running and hands both to ActionTask6 through Clock.execute.
 * UrlComponents needs an id: config.id when set, otherwise one derived from the saved server list.
 * The loader and the error handler both receive onDone and the copied config.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class RecordingCheckAction implements Function1 {
    public final String address;
    public final String userName;
    public final Activity activity;
    public final String label;
    public final Function0 onDone;
    public final RecordingConfig config;

    public RecordingCheckAction(RecordingConfig recordingConfig, String str, String str2, Activity activity, String str3, Function0 callback) {
        this.config = recordingConfig;
        this.address = str;
        this.userName = str2;
        this.activity = activity;
        this.label = str3;
        this.onDone = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer maxOrNull;
        String str = (String) obj;
        Integer num = this.config.id;
        // Without an id, the largest port among the servers parsed from netServers plus one is
        // used, or 1 when the list is empty; ports 2 and 7 give 8.
        if (num == null) {
            MapCache<String, RemoteStorage> mapCache = NetFsServers.cache;
            Iterable servers = (Iterable) NetFsServers.parseServers(Settings2.netServers.getString(false));
            Iterator it = servers.iterator();
            if (!it.hasNext()) {
                maxOrNull = null;
            } else {
                Object next = it.next();
                while (true) {
                    maxOrNull = ((UrlComponents) next).port;
                    if (!it.hasNext()) {
                        break;
                    }
                    next = it.next();
                    Integer num2 = ((UrlComponents) next).port;
                    if (maxOrNull.compareTo(num2) < 0) {
                        maxOrNull = num2;
                    }
                }
            }
            num = Integer.valueOf((maxOrNull != null ? maxOrNull.intValue() : 0) + 1);
        }
        int intValue = num.intValue();
        RecordingConfig recordingConfig = this.config;
        String str2 = recordingConfig.name;
        // A blank user name and an empty argument become null rather than empty strings.
        String obj2 = kotlin.text.StringsKt.trim((CharSequence) this.userName).toString();
        if (obj2.length() == 0) {
            obj2 = null;
        }
        if (str.length() == 0) {
            str = null;
        }
        UrlComponents urlComponents = new UrlComponents(intValue, str2, this.address, obj2, str, null);
        // The copy keeps config.id, which may still be null, while urlComponents carries the
        // derived id.
        RecordingConfig recordingConfig2 = new RecordingConfig(recordingConfig.id, recordingConfig.name, this.address, obj2, str, recordingConfig.extra);
        Activity activity = this.activity;
        String str3 = this.label;
        ErrorHandler2 errorHandler2 = new ErrorHandler2(activity, recordingConfig2, str3, this.onDone, 1);
        CachedContentLoader cachedContentLoader = new CachedContentLoader(activity, urlComponents, this.onDone, recordingConfig2, str3);
        UiHelper uiHelper = UiHelper.instance;
        // The checking message is shown before the task is queued.
        UiHelper.showMessageNoDuration(uiHelper, activity, App.instance.getString(R.string.recording_net_checking));
        Logger5 logger5 = Clock.logger;
        Clock.execute(new ActionTask6(urlComponents, activity, cachedContentLoader, errorHandler2));
        return Unit.INSTANCE;
    }
}
