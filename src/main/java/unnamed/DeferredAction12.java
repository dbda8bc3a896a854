/*
 * Runs one of many deferred actions on a single target, chosen by kind, so one Runnable class can
 * be posted for all of them. Each kind casts target to the type it needs, so a kind paired with a
 * target of another type fails with ClassCastException when run. Kind 14 rebuilds the now/next
 * program map from two cache entries, and kind 11 runs a callback and logs its failures. Kinds 15
 * to 18 and every unlisted kind forward the target to AppLovinCaseBridge.call with fixed class and
 * method names.
 */
package unnamed;

import android.view.View;


import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class DeferredAction12 implements Runnable {

    public final Object target;

    public final int kind;

    public DeferredAction12(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((com.google.android.exoplayer2.drm.DrmSession) target).release(null);
                return;
            case 1:
                ((TrackPeriod) target).maybeFinishPrepare();
                return;
            case 2:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return;
            case 3: {
                LoadReportDialog bld = (LoadReportDialog) target;
                // The tiles layout's tag is cleared before refreshTiles and rebuildButtons run, so
                // both see no tag.
                bld.tilesLayout.setTag(null);
                bld.refreshTiles();
                bld.rebuildButtons();
                return;
            }
            case 4:
                // The shipped app's MaterialButton task (renamed a) is not in the served
                // material 1.12.0, which posts no such task; nothing in this copy posts kind 4.
                throw new IllegalStateException("MaterialButton.a (not in material 1.12.0): " + (MaterialButton) target);
            case 5: {
                VodLibraryFragment frg = (VodLibraryFragment) target;
                // The fragment may have been detached or lost its view by the time this runs, so
                // the toolbar is updated only while both still hold.
                if (frg.isAdded() && frg.getView() != null) {
                    frg.updateToolbar();
                }
                return;
            }
            case 6:
                androidx.mediarouter.media.MediaRouterBridge.clearOptimisticVolume(target);
                return;
            case 7:
                ((ProvidersDialog) target).adapter.focusRecyclerView();
                return;
            case 8: {
                RadioCardView frg = (RadioCardView)target;
                frg.updateWavesPosition();
                return;
            }
            case 9: {
                SearchPanel frg = (SearchPanel) target;
                frg.updateDescription();
                return;
            }
            case 10: {
                Refreshable frg = (Refreshable)target;
                frg.refresh();
                return;
            }
            case 11: {
                Function0 action = (Function0) target;
                // Any Exception other than InterruptedException is logged through Clock.logError
                // and not rethrown, so the failure does not escape run; Errors are not Exceptions
                // and still propagate.
                try {
                    action.invoke();
                } catch (Exception error) {
                    // an interrupted action is dropped silently
                    if (!(error instanceof InterruptedException)) {
                        Clock.logError(error, null);
                    }
                }
                return;
            }
            case 12:
                ((MaterialIconView) target).setVisibility(View.GONE);
                return;
            case 13: {
                WallpaperGlow frg = (WallpaperGlow) target;
                // Only an inactive glow is hidden; one whose active flag is set at run time stays
                // visible.
                if (!frg.active) {
                    frg.setVisibility(View.GONE);
                }
                return;
            }
            case 14: {
                NowNextPrograms g = (NowNextPrograms) target;
                ObservableMap<String, NowNextPrograms.Item> list2 = g.items;
                CacheRecord record = AppCache.primary.get();
                List<EpgProgram> next = Collections.emptyList();
                List<EpgProgram> current = null;
                if (record != null) {
                    EpgsWriter data = (EpgsWriter) record.payload;
                    if (data != null) {
                        current = data.items;
                    }
                }
                // A missing record, payload or item list falls back to the empty list, so both
                // loops below get a non-null list.
                if (current == null) {
                    current = next;
                }

                CacheRecord nextRecord = AppCache.secondary.get();
                if (nextRecord != null) {
                    EpgsWriter data = (EpgsWriter) nextRecord.payload;
                    if (data != null) {
                        List<EpgProgram> nextItems = data.items;
                        if (nextItems != null) {
                            next = nextItems;
                        }
                    }
                }

                ArrayList<NowNextPrograms.Item> currentItems = new ArrayList<>(IterableUtils.sizeOf(current, 10));
                for (EpgProgram program : current) {
                    currentItems.add(new NowNextPrograms.Item(program, true));
                }
                // The map is presized from MapUtils.mapCapacity but never below 16, the default
                // LinkedHashMap capacity.
                int capacity = MapUtils.mapCapacity(IterableUtils.sizeOf(currentItems, 10));
                Map<String, NowNextPrograms.Item> currentMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (NowNextPrograms.Item item : currentItems) {
                    // A key repeated within one list keeps its first position in the LinkedHashMap
                    // but takes the later item.
                    currentMap.put(item.key(), item);
                }
                // Current items go into items before next ones, as two separate putAll calls.
                list2.putAll(currentMap);

                ArrayList<NowNextPrograms.Item> nextItemList = new ArrayList<>(IterableUtils.sizeOf(next, 10));
                for (EpgProgram program : next) {
                    nextItemList.add(new NowNextPrograms.Item(program, false));
                }
                int nextCapacity = MapUtils.mapCapacity(IterableUtils.sizeOf(nextItemList, 10));
                Map<String, NowNextPrograms.Item> nextMap = new LinkedHashMap<>(nextCapacity >= 16 ? nextCapacity : 16);
                for (NowNextPrograms.Item item : nextItemList) {
                    nextMap.put(item.key(), item);
                }
                list2.putAll(nextMap);
                return;
            }
            case 15:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.j0", "m", this.target);
                return;
            case 16:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.l", "j", this.target);
                return;
            case 17:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.o4", "a", this.target);
                return;
            case 18:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.q4", "r", this.target);
                return;
            // Default covers every kind not matched above, negative values included, not only 19.
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.z1", "F", this.target);
        }
    }
}
