/*
 * Packs many small callbacks into one Function1: the selector given to the constructor picks one
 * branch of invoke, and each branch receives an ActionContext. Most branches return a localized
 * string from the App context, a fixed number or label, or a key-to-label map of choices. Others
 * read shared state from Settings2, AppGlobals, PremiumStore or RecordingFiles. Cases 11, 12 and
 * 24 act on the activity held in the context and return Unit.INSTANCE. The instance keeps no state
 * besides the selector, so it can be invoked repeatedly and each call recomputes its result.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * One Function1 whose behaviour is fixed at construction by selector. Every branch casts p1 to
 * ActionContext, even branches that never use it, so any other argument type throws
 * ClassCastException whatever the selector.
 */
public final class OptionsProvider2 implements kotlin.jvm.functions.Function1 {
    /**
     * Set once and read on every invoke. Values 0 through 28 each have their own branch. Any other
     * value, negatives included, falls to the default branch, which builds the same kind of result
     * as case 26.
     */
    public final int selector;

    /**
     * Accepts any int without checking it, because an unknown selector is absorbed by the default
     * branch rather than rejected.
     */
    public OptionsProvider2(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object p1) {
        final int selector = this.selector;
        // These two locals stay null unless case 11 or 12 finds a non-null view on the
        // PlayerActivity; every other branch ignores them.
        PlayerLayerOverlayView overlayView = null;
        PlayerHud playerHud = null;

        // Each case casts p1 as its first step, so a wrong argument type fails before any resource
        // lookup, settings read or side effect takes place.
        switch (selector) {
            case 0: {
                final ActionContext actionContext = (ActionContext) p1;
                Settings2.INSTANCE.getClass();
                // Each key in supplierMap maps to a Function0 that produces that key's value, and
                // this branch calls every one of them to take a snapshot.
                final Map map = (Map) Settings2.supplierMap.getValue();

                // The list is sized to the map, so it never grows while pairs are added. An empty
                // supplier map gives an empty list, which is then passed to toMap.
                final Collection<Pair3> list = new ArrayList<Pair3>(map.size());
                final Iterator iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final Map.Entry mapEntry = (Map.Entry) next;
                    final Object key = mapEntry.getKey();
                    final Function0 callback5 = (Function0) mapEntry.getValue();

                    // The supplier runs during this call, so two calls can return different values
                    // if the underlying settings change between them.
                    final Object value = callback5.invoke();
                    list.add(new Pair3(key, value));
                }
                return ListUtils.toMap((List) list);
            }
            case 1: {
                final ActionContext actionContext2 = (ActionContext) p1;
                final App appContext = App.appContext;

                final Context app = appContext != null ? appContext : null;

                // The heading is the localized track language text with a fixed note about the
                // accepted code standards appended to it.
                final String label = app.getString(R.string.track_language_list).concat(" (IETF BCP 47 / ISO3)");
                // The stored language list is read with read(true) and passed through nullIfBlank
                // before it is combined with the heading.
                final String languages = StringUtils2.nullIfBlank(Settings2.trackLanguages.read(true));
                final List<String> nonNull = ArrayUtils.nonNullList(new String[]{label, languages});
                final String separator = "\n";
                // Joins the heading and the language list with a newline, so a stored value
                // appears on its own line under the heading. The remaining arguments are passed as
                // three nulls and 62.
                return CollectionUtils.joinToString(nonNull, separator, null, null, null, 62);
            }
            case 2: {
                final ActionContext actionContext3 = (ActionContext) p1;
                final App appContext2 = App.appContext;

                final App app = appContext2 != null ? appContext2 : null;

                // The text is looked up on each call, so it follows the App context's current
                // resources rather than a cached copy. The other string branches work the same
                // way.
                return app.getString(R.string.opacity);
            }
            case 3: {
                final ActionContext actionContext4 = (ActionContext) p1;
                // Returns a fixed Integer. Because invoke returns Object, the int is boxed on
                // every call, as in the other numeric branches.
                return 2580;
            }
            case 4: {
                final ActionContext actionContext5 = (ActionContext) p1;
                final App appContext3 = App.appContext;

                final App app = appContext3 != null ? appContext3 : null;

                return app.getString(R.string.cfg_video_retry);
            }
            case 5: {
                final ActionContext actionContext6 = (ActionContext) p1;
                final App appContext4 = App.appContext;

                final App app = appContext4 != null ? appContext4 : null;

                return app.getString(R.string.black_screen_on_ch_switch);
            }
            case 6: {
                final ActionContext actionContext7 = (ActionContext) p1;
                return 2185;
            }
            case 7: {
                final ActionContext actionContext8 = (ActionContext) p1;
                final App appContext5 = App.appContext;

                final App app = appContext5 != null ? appContext5 : null;

                return app.getString(R.string.cfg_background_audio_desc);
            }
            case 8: {
                final ActionContext actionContext9 = (ActionContext) p1;
                Settings2.INSTANCE.getClass();
                // Unlike case 0, this returns the map held by valueMap as is, without invoking any
                // suppliers or building a new map.
                return (Map) Settings2.valueMap.getValue();
            }
            case 9: {
                final ActionContext actionContext10 = (ActionContext) p1;
                Logger5 state = Clock.state;
                // Returns the inverse of the app's enabled flag (its ApplicationInfo), so true means it is disabled.
                return !((android.content.pm.ApplicationInfo) AppGlobals.appInfo.getValue()).enabled;
            }
            case 10: {
                final ActionContext actionContext11 = (ActionContext) p1;
                final App appContext6 = App.appContext;

                final App app = appContext6 != null ? appContext6 : null;

                return app.getString(R.string.cfg_t_clock_seconds);
            }
            case 11: {
                final ActionContext actionContext12 = (ActionContext) p1;
                final Activity activity = actionContext12.activity;
                // Any activity other than PlayerActivity makes this a no-op, and so does a missing
                // overlay or HUD info view. In every case the branch returns Unit.INSTANCE.
                final PlayerActivity playerActivity = activity instanceof PlayerActivity ? ((PlayerActivity) activity) : null;

                final PlayerActivity playerActivity2 = playerActivity;

                if (playerActivity2 != null) {
                    final PlayerLayerOverlayView layerOverlay = playerActivity2.overlayView;

                    if (layerOverlay != null) {
                        overlayView = layerOverlay;
                    }

                    if (overlayView != null) {
                        // The HUD info view is checked for null separately from the overlay, so an
                        // overlay without one is skipped quietly.
                        final HudInfoView hudInfoView = overlayView.getHudInfo();

                        if (hudInfoView != null) {
                            hudInfoView.applyPosition();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final ActionContext actionContext13 = (ActionContext) p1;
                final Activity activity2 = actionContext13.activity;
                // Has the same shape as case 11 but refreshes the PlayerHud instead of
                // repositioning the HUD info view. A non-player activity or a null hud does
                // nothing, and the branch still returns Unit.INSTANCE.
                final PlayerActivity playerActivity3 = activity2 instanceof PlayerActivity ? ((PlayerActivity) activity2) : null;

                final PlayerActivity playerActivity4 = playerActivity3;

                if (playerActivity4 != null) {
                    final PlayerHud hud = playerActivity4.hud;

                    if (hud != null) {
                        playerHud = hud;
                    }

                    if (playerHud != null) {
                        playerHud.refresh();
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final ActionContext actionContext14 = (ActionContext) p1;
                final App appContext7 = App.appContext;

                final App app = appContext7 != null ? appContext7 : null;

                return app.getString(R.string.cfg_player_hide_menu);
            }
            case 14: {
                final ActionContext actionContext15 = (ActionContext) p1;
                final App appContext = App.appContext;
                // Returns whatever current() reports on the PremiumStore singleton, read fresh on
                // each call.
                return PremiumStore.getInstance().current();
            }
            case 15: {
                final ActionContext actionContext16 = (ActionContext) p1;
                final App appContext8 = App.appContext;

                final App app = appContext8 != null ? appContext8 : null;

                return app.getString(R.string.cfg_t_preview_codec);
            }
            case 16: {
                final ActionContext actionContext17 = (ActionContext) p1;
                // Builds eleven choices whose keys read as milliseconds, each labelled with the
                // matching fraction or count of seconds plus the localized word for seconds. For
                // example, key "333" gets "1/3 " followed by that word, and key "1500" gets "1.5
                // ".
                final StringBuilder sb = new StringBuilder("1/10 ");

                final App appContext9 = App.appContext;

                final App app100 = appContext9 != null ? appContext9 : null;

                sb.append(app100.getString(R.string.seconds));
                final String label100 = sb.toString();
                final Pair3 pair100 = new Pair3("100", label100);
                final StringBuilder sb2 = new StringBuilder("1/5 ");

                final App appContext10 = App.appContext;

                final App app200 = appContext10 != null ? appContext10 : null;

                sb2.append(app200.getString(R.string.seconds));
                final String label200 = sb2.toString();
                final Pair3 pair200 = new Pair3("200", label200);
                final StringBuilder sb3 = new StringBuilder("1/3 ");

                final App appContext11 = App.appContext;

                final App app333 = appContext11 != null ? appContext11 : null;

                sb3.append(app333.getString(R.string.seconds));
                final String label333 = sb3.toString();
                final Pair3 pair333 = new Pair3("333", label333);
                final StringBuilder sb4 = new StringBuilder("1/2 ");

                final App appContext12 = App.appContext;

                final App app500 = appContext12 != null ? appContext12 : null;

                sb4.append(app500.getString(R.string.seconds));
                final String label500 = sb4.toString();
                final Pair3 pair500 = new Pair3("500", label500);
                final StringBuilder sb5 = new StringBuilder("3/4 ");

                final App appContext13 = App.appContext;

                final App app750 = appContext13 != null ? appContext13 : null;

                sb5.append(app750.getString(R.string.seconds));
                final String label750 = sb5.toString();
                final Pair3 pair750 = new Pair3("750", label750);
                final StringBuilder sb6 = new StringBuilder("1 ");

                final App appContext14 = App.appContext;

                final App app1000 = appContext14 != null ? appContext14 : null;

                sb6.append(app1000.getString(R.string.seconds));
                final String label1000 = sb6.toString();
                final Pair3 pair1000 = new Pair3("1000", label1000);
                final StringBuilder sb7 = new StringBuilder("1.5 ");

                final App appContext15 = App.appContext;

                final App app1500 = appContext15 != null ? appContext15 : null;

                sb7.append(app1500.getString(R.string.seconds));
                final String label1500 = sb7.toString();
                final Pair3 pair1500 = new Pair3("1500", label1500);
                final StringBuilder sb8 = new StringBuilder("2 ");

                final App appContext16 = App.appContext;

                final App app2000 = appContext16 != null ? appContext16 : null;

                sb8.append(app2000.getString(R.string.seconds));
                final String label2000 = sb8.toString();
                final Pair3 pair2000 = new Pair3("2000", label2000);
                final StringBuilder sb9 = new StringBuilder("3 ");

                final App appContext17 = App.appContext;

                final App app3000 = appContext17 != null ? appContext17 : null;

                sb9.append(app3000.getString(R.string.seconds));
                final String label3000 = sb9.toString();
                final Pair3 pair3000 = new Pair3("3000", label3000);
                final StringBuilder sb10 = new StringBuilder("4 ");

                final App appContext18 = App.appContext;

                final App app4000 = appContext18 != null ? appContext18 : null;

                sb10.append(app4000.getString(R.string.seconds));
                final String label4000 = sb10.toString();
                final Pair3 pair4000 = new Pair3("4000", label4000);
                final StringBuilder sb11 = new StringBuilder("5 ");

                final App appContext19 = App.appContext;

                final App app5000 = appContext19 != null ? appContext19 : null;

                sb11.append(app5000.getString(R.string.seconds));
                final String label5000 = sb11.toString();
                final Pair3 pair5000 = new Pair3("5000", label5000);
                // The pairs are passed in ascending key order, from "100" to "5000", and ofPairs
                // receives them in exactly that order.
                return ListUtils.ofPairs(pair100, pair200, pair333, pair500, pair750, pair1000, pair1500, pair2000, pair3000, pair4000, pair5000);
            }
            case 17: {
                final ActionContext actionContext18 = (ActionContext) p1;
                final App appContext20 = App.appContext;

                final App app = appContext20 != null ? appContext20 : null;

                return app.getString(R.string.cfg_section_channel_processing);
            }
            case 18: {
                final ActionContext actionContext19 = (ActionContext) p1;
                final App appContext21 = App.appContext;

                final App app = appContext21 != null ? appContext21 : null;

                return app.getString(R.string.cfg_ch_remove_dups);
            }
            case 19: {
                final ActionContext actionContext20 = (ActionContext) p1;
                final App appContext22 = App.appContext;

                final App app = appContext22 != null ? appContext22 : null;

                return app.getString(R.string.reuse_cache_for_quick_start);
            }
            case 20: {
                final ActionContext actionContext21 = (ActionContext) p1;
                return 2336;
            }
            case 21: {
                final ActionContext actionContext22 = (ActionContext) p1;
                final App appContext23 = App.appContext;

                final App app = appContext23 != null ? appContext23 : null;

                return app.getString(R.string.cfg_freq_live);
            }
            case 22: {
                final ActionContext actionContext23 = (ActionContext) p1;
                // Returns the boxed boolean from isStorageAvailable, which is checked anew on each
                // call.
                return RecordingFiles.isStorageAvailable();
            }
            case 23: {
                final ActionContext actionContext24 = (ActionContext) p1;

                // The choices are minute counts. A value of 0 stands for none and is labelled with
                // the localized "no" string instead of a duration.
                final Iterable iterable2 = (Iterable) Arrays.asList(new Integer[]{0, 1, 2, 5, 10, 15, 30, 60});
                // The capacity comes from the list's size, with 10 passed as the fallback. The
                // next line raises it to at least 16, so the eight entries fit without the table
                // resizing.
                final int capacity = MapCapacity.capacity(IterableUtils.sizeOf(iterable2, 10));
                // A LinkedHashMap keeps insertion order, so the keys come out "0", "1", "2", "5",
                // "10", "15", "30", "60" in the order of the array.
                final Map<String, Comparable> map2 = new LinkedHashMap<String, Comparable>(capacity < 16 ? 16 : capacity);
                final Iterator iterator2 = iterable2.iterator();

                while (iterator2.hasNext()) {
                    final Object next2 = iterator2.next();
                    final int intValue = ((Number) next2).intValue();
                    final String key2 = String.valueOf(intValue);
                    // Minutes are multiplied by 60 before formatting, so key "15" is formatted
                    // from 900 using the activity's resources. This branch needs a non-null
                    // activity in the context, whereas cases 11 and 12 tolerate any activity.
                    map2.put(key2, (intValue == 0) ? (App.appContext.getString(R.string.no)) : (TimeFormatUtils.formatDuration(actionContext24.activity.getResources(), intValue * 60)));
                }
                return map2;
            }
            case 24: {
                final ActionContext actionContext25 = (ActionContext) p1;
                final Activity activity3 = actionContext25.activity;
                // The context is wrapped in a callback and handed to the storage location chooser
                // (ActivityActionInvoker 3, run off the main thread) instead of being acted on here. The branch returns Unit.INSTANCE as soon as the action is
                // posted.
                final ProxyCallback proxyCallback = new ProxyCallback(actionContext25, 2);
                final Logger5 state = Clock.sharedState;
                // The wrapped context and the activity are handed to Clock.execute together, and
                // this branch does not wait for the action to run.
                Clock.execute(new ActivityActionInvoker(3, proxyCallback, activity3));
                return Unit.INSTANCE;
            }
            case 25: {
                final ActionContext actionContext26 = (ActionContext) p1;
                return 713;
            }
            case 26: {
                final ActionContext actionContext27 = (ActionContext) p1;
                // A new IntResult is created on every call, so two calls never return the same
                // instance. The default branch builds an identical value.
                return new IntResult(47);
            }
            case 27: {
                final ActionContext actionContext28 = (ActionContext) p1;
                // These fixed labels pair a symbol with a key name and, unlike the resource-based
                // branches, they are not localized.
                return "\u25BD PgDown";
            }
            case 28: {
                final ActionContext actionContext29 = (ActionContext) p1;
                return "\u23EA RW";
            }
            // Reached for every selector outside 0 to 28. It still casts p1, so a wrong argument
            // type fails here too.
            default: {
                final ActionContext actionContext30 = (ActionContext) p1;
                return new IntResult(47);
            }
        }
    }
}
