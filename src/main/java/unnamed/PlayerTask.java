/*
 * Packs several small deferred actions into one Function0, chosen by kind, with each case casting
 * target to the type it needs. The actions pause or stop a player, build an SMB context, hand back
 * stored results, open a search dialog, measure the side menu, and reload screens. Other cases
 * tidy the watch history on a background-priority thread or parse a JSON value. Actions with
 * nothing to return yield Unit.INSTANCE, and checked exceptions escape unchanged through
 * sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import android.util.JsonReader;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import jcifs.CIFSContext;
import jcifs.config.PropertyConfiguration;
import jcifs.context.AbstractCIFSContext;
import jcifs.context.BaseContext;
import jcifs.smb.NtlmPasswordAuthenticator;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;

public final class PlayerTask implements Function0 {
    public final int kind;
    public final Object target;

    public PlayerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Object self = this.target;
            switch (kind) {
                case 0:
                    ((MediaPlayer) self).pause();
                    return Unit.INSTANCE;
                case 1:
                    return SmbStorage.buildContext((SmbStorage) self);
                case 2:
                    ChannelInfo info = (ChannelInfo) self;
                    Object value = info.value;
                    // Hands back the result field of the PendingValue held in the target's value;
                    // any other object there makes the cast fail.
                    return ((PendingValue) value).result;
                case 3:
                    ExpiringSession holder = (ExpiringSession) self;
                    {
                        // obtainSession must run first because its return value is what
                        // parseExpiry reads.
                        holder.parseExpiry(holder.obtainSession());

                        return Unit.INSTANCE;
                    }
                case 4:
                    StudioActivity context = (StudioActivity) self;

                    // The dialog is created only for the effects of its constructor, and the
                    // reference is not kept.
                    new SearchDialog(context, null, null, new SwitchFunction(context, null, 11), 14);
                    return Unit.INSTANCE;
                case 5:
                    HudUpdater updater = (HudUpdater) self;
                    // getDimensionPixelSize returns the side menu width already scaled to pixels
                    // for the screen density.
                    return updater.activity.getResources().getDimensionPixelSize(R.dimen.player_side_menu_width);
                case 6:
                    VlcPlayer resetter = (VlcPlayer) self;
                    {
                        MediaPlayer player = resetter.mediaPlayer;

                        // With no player there is nothing to stop, so the call does nothing.
                        if (player != null) {
                            player.stop();
                        }
                        return Unit.INSTANCE;
                    }
                case 7:
                    HostFragment host = (HostFragment) self;
                    ActiveDialog activeDialog = host.dialog;
                    boolean activeDialog1 = activeDialog.isShowing();
                    // The flag is boxed into a Boolean as the Function0 result.
                    return activeDialog1;
                case 8:
                    SortableCatalogScreen refresher = (SortableCatalogScreen) self;
                    {
                        List<kotlin.Pair<String, Integer>> sortOptions = SortableCatalogScreen.SORT_OPTIONS;

                        // Loading starts only while the fragment is attached and has its view, so
                        // a task that runs after the screen is gone does nothing.
                        if (refresher.isAdded() && refresher.getView() != null) {
                            refresher.beginLoading();
                        }
                        return Unit.INSTANCE;
                    }
                case 9:
                    TreeIndex self3 = (TreeIndex) self;

                    {
                        // Android thread priorities are Linux nice values, where a higher number
                        // means lower priority and 10 is the background level.
                        int outerPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                        boolean isLowerPriority = outerPriority < 10;

                        // Only a thread running above background level is demoted. For example, a
                        // thread at 0 drops to 10 for the work and returns to 0 in finally even if
                        // refresh throws, while a thread already at 19 is left as it is.
                        if (isLowerPriority) {
                            android.os.Process.setThreadPriority(10);
                        }
                        try {
                            self3.refresh();
                            SnapshotCache.sweepStorage();

                            // removeIf returns true when at least one cached watched record
                            // matched the adultInHistory check, and only then is a category
                            // rebuild requested.
                            boolean requiresRebuild = WatchedMarks.app.entryCache.removeIf(new TreeIndex.AdultInHistoryRef(1, self3, TreeIndex.class, "adultInHistory", "adultInHistory(Lstudio/daldefen/db/DbPayloadWatched$WatchedRec;)Z", 0));
                            boolean result = requiresRebuild;
                            boolean adultContentRemoved = result;
                            if (adultContentRemoved) {
                                CopyOnWriteArrayList listeners = CategoryManager.listeners;
                                CategoryManager.requestRebuildWithFlags(3, false);
                            }
                            Unit u = Unit.INSTANCE;
                        } finally {

                            if (isLowerPriority) {
                                android.os.Process.setThreadPriority(outerPriority);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 10:
                    SortOrderMenu menu = (SortOrderMenu) self;
                    VodScreen vod = menu.settings;
                    // As with kind 8, the catalog's root category opens only on a screen that is
                    // still attached and has its view.
                    if (vod.isAdded() && vod.getView() != null) {
                        AppState2.INSTANCE.getClass();
                        VodScreen.openCategoryDefault(vod, AppState2.vodCatalog.root, null, 6);
                    }
                    return Unit.INSTANCE;
                default:
                    JsonReader reader = (JsonReader) self;
                    // Any other kind reads and returns the next JSON value from the reader.
                    return JsonParser.readValue(reader, null, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
