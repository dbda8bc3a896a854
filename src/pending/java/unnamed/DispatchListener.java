/*
 * Runs a two-argument callback whose job is picked by the $id fixed at construction. The jobs are
 * starting a task host, saving a channel list, and merging context elements. Others refresh or
 * open a link from a browse screen, update a launcher button for radio playback, or format a date
 * entry's month or zone label. Arguments arrive as Object and are cast in each case, so a wrong
 * type fails with ClassCastException. Cases 2, 6 and 7 return a computed value, any id outside 0
 * to 7 returns Boolean.TRUE, and the rest return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class DispatchListener implements EventListener {
    /**
     * This is final, so one instance always runs the same branch of invoke.
     */
    public final int $id;

    public DispatchListener(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object result;
        switch ($id) {
            case 0: {
                Activity activity = (Activity) arg1; // activity: Activity
                TaskCallback task = (TaskCallback) arg2; // task: TaskCallback
                // The TaskHost reference is not kept here.
                new TaskHost(task, activity);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                Collection channels = (Collection) arg1; // channels: Collection
                Collection recordings = (Collection) arg2; // recordings: Collection
                // Channels are saved as one comma-separated string; an empty collection saves an
                // empty string.
                SettingsDefaults2.store.apply(CollectionUtils.joinToString$default(channels, ",", null, null, null, 62));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                // Adds the element to the context, keeping the interceptor last.
                ContextBase acc = (ContextBase) arg1; // acc: ContextBase
                AbstractFieldElement en = (AbstractFieldElement) arg2; // en: AbstractFieldElement
                ContextBase combined = en;
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice. If nothing remains, the result is the new element
                // alone.
                ContextBase left = acc.minusKey(en.getKey());
                if (left != EmptyContext.INSTANCE) {
                    InterceptorKey key = InterceptorKey.KEY;
                    ContextElement interceptor = left.get(key);
                    if (interceptor == null) {
                        combined = new CombinedContext(left, en);
                    } else {
                        // The interceptor is taken out and wrapped outermost. For example, acc [A,
                        // I] plus B gives rest A, then ((A, B), I).
                        ContextBase rest = left.minusKey(key);
                        if (rest == EmptyContext.INSTANCE) {
                            combined = new CombinedContext(combined, interceptor);
                        } else {
                            CombinedContext inner = new CombinedContext(rest, en);
                            combined = new CombinedContext(inner, interceptor);
                        }
                    }
                }
                result = combined;
                break;
            }
            case 3: {
                Activity activity = (Activity) arg1; // activity: Activity
                ((BrowseFragment) arg2).refresh();
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                Activity activity = (Activity) arg1; // activity: Activity
                BrowseFragment f = (BrowseFragment) arg2; // f: BrowseFragment
                // Nothing happens when the feature is off, the payload is missing, or the header
                // does not parse.
                if (LauncherEntryConfig.enabled) {
                    String payload = ChannelParser2.defaultConfig.load();
                    ParsedHeader header = payload == null
                            ? null
                            : ChannelParser2.parseHeader(JsonParser.parse(payload));
                    if (header != null) {
                        if (header.description != null) {
                            // The description fetch is started before the group link is opened.
                            HttpUtils.fetchAsync(HttpUtils.instance, header.description, new ActionLambda(13), null, 22);
                        }
                        UiHelper.instance.openLink(Uri.parse(header.group), activity);
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                LauncherButtons.LauncherView holder = (LauncherButtons.LauncherView) arg1; // holder: LauncherView
                ButtonEntry button = (ButtonEntry) arg2; // button: ButtonEntry
                int[] stateIds = RetryController.states;
                Channel2 ch = RetryController.currentStation;
                // A station counts only while RetryController reports it active; otherwise the
                // button shows its own label and icon.
                if (ch == null || !RetryController.isActive()) {
                    ch = null;
                }
                TextView title = holder.getTitle();
                CharSequence label;
                if (ch == null || (label = ch.displayName()) == null) {
                    label = (CharSequence) button.labelProvider.invoke();
                }
                title.setText(label);
                // The drawable stored under this tag marks that the bars animation is showing.
                Object tag2 = holder.getTag(R.id.launcher_radio_eq);
                BouncingBarsDrawable drawable = tag2 instanceof BouncingBarsDrawable ? (BouncingBarsDrawable) tag2 : null;
                if (ch == null) {
                    if (drawable != null) {
                        drawable.stop();
                    }
                    // The default icon is restored only when bars were showing, so a holder
                    // without the tag keeps its current icon.
                    if (drawable != null) {
                        holder.setTag(R.id.launcher_radio_eq, null);
                        Object icon = button.iconProvider.invoke();
                        Integer iconRes = icon instanceof Integer ? (Integer) icon : null;
                        if (iconRes != null) {
                            int r = iconRes;
                            holder.getIcon().showIcon(r);
                        }
                    }
                } else {
                    if (drawable == null) {
                        Context ctx = holder.getContext();
                        // The drawable is created once per holder and reused on later binds.
                        drawable = new BouncingBarsDrawable(UiHelper.getCachedColor(R.attr.fg_normal, ctx));
                        holder.setTag(R.id.launcher_radio_eq, drawable);
                        ChannelIconView icon = holder.getIcon();
                        icon.loadToken = 0;
                        icon.reset();
                        // Visibility 0 is View.VISIBLE.
                        icon.pictureView.setVisibility(0);
                        icon.pictureView.setImageDrawable(drawable);
                    }
                    // The animation state is set on every bind, so it follows playback changes.
                    if (RetryController.state == RadioState.PLAYING) {
                        drawable.start();
                    } else {
                        drawable.stop();
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                DateEntry e = (DateEntry) arg1; // e: DateEntry
                String input = (String) arg2; // input: String
                // A null input means no shift; otherwise the parsed offset is added as seconds.
                int offsetSec = input == null ? 0 : ZoneParser.parseOffset(input);
                // The offset in seconds is added before converting to milliseconds. For example,
                // timestamp 1000 with offset 3600 gives 4,600,000 ms. The month is formatted in
                // UTC, since the offset has already been applied.
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.US);
                monthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                result = monthFormat
                        .format(Long.valueOf((e.timestamp + offsetSec) * 1000L));
                break;
            }
            case 7: {
                DateEntry e1 = (DateEntry) arg1; // e1: DateEntry
                String input1 = (String) arg2; // input1: String
                // The input string is not used here.
                result = e1.zone.label;
                break;
            }
            default: {
                String it = (String) arg1; // it: String
                CacheEntry p1 = (CacheEntry) arg2; // p1: CacheEntry
                // Arguments are still cast, so a non-String first argument throws even though the
                // result never depends on them.
                result = Boolean.TRUE;
                break;
            }
        }
        return result;
    }
}
