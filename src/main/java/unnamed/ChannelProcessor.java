package unnamed;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The user's own VOD sources (setting KEY_LIST: "name,url" entries joined by ';'), listed the way
 * the user EPG sources are: each source opens its own dialog (DeferredAction7 kind 6: address,
 * rename, delete), and a last row appends one (ClosureTask kind 8).
 */
public final class ChannelProcessor {
    private ChannelProcessor() {
    }

    /** Splits a stored "name,url" entry at its first ','; without one the whole entry is both. */
    public static StringPair parseSource(String entry) {
        StringPair pair = new StringPair();
        pair.first = StringUtils.splitFirst(',', entry, entry);
        pair.second = StringUtils.splitRest(',', entry, entry);
        return pair;
    }

    /**
     * The four-argument form SettingsLabelProvider kind 0x17 calls (target, activity, an optional
     * value, Kotlin default bits); no caller builds that case and its work is lost in this copy.
     */
    public static void process(Object target, android.app.Activity activity, Object extra, int defaults) {
        throw new IllegalStateException("ChannelProcessor.process(target, activity) is lost in this copy");
    }

    /** Shows the list of the user's VOD sources; closing it runs the context's callback. */
    public static void process(ActionContext context) {
        String title = App.appContext.getString(R.string.user_vod_sources);
        DialogBuilder dialogBuilder = new DialogBuilder(12, new DelayedAction(context, 0), title, false);
        ArrayList sources = new ArrayList();
        for (String entry : Settings2.KEY_LIST.split(';', true)) {
            sources.add(parseSource(entry));
        }
        int index = 0;
        for (Object obj : sources) {
            StringPair pair = (StringPair) obj;
            DialogBuilder.addItem(dialogBuilder, pair.first, pair.second, null, false, false, new IntResult(UiHelper.mapStyleIndex(index)), null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction7(context, pair, sources, 6), 524252);
            index++;
        }
        String append = App.appContext.getString(R.string.append_user_source);
        DialogBuilder.addItem(dialogBuilder, append, null, null, false, !sources.isEmpty(), new IntResult(96), null, null, null, null, null, false, null, null, false, null, null, null, new ClosureTask(context, sources, 8), 524238);
        dialogBuilder.show(context.activity);
    }
}
