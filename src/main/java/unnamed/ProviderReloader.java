/*
 * Drives a reload of one provider account behind a progress dialog. reload, which start and launch
 * both reach, first records whether the account's id is absent from AccountManager's list. It then
 * opens a LoadReportDialog on the shared EpgState and queues the background work through
 * AppState2.runAsync. showStatus writes the success or error text and phase into that same
 * EpgState and asks the provider-edit screen to refresh. isLikelyDuplicate reads the flag that
 * reload sets, so it returns false until reload has run.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ProviderReloader {
    public static final long RELOAD_DELAY_MS = ((Number) 500).longValue();
    public final Account2 provider;
    public final boolean isSilent;
    public final ProviderType store;
    public final Function0<Unit> onSuccess;
    public final Function1<EpgState, Unit> onCancel;
    public final Function1<LoadStatus, Unit> onFinish;
    /**
     * Progress state shared with the LoadReportDialog opened in reload and updated by showStatus.
     */
    public final EpgState status;
    /**
     * True when the last reload found no account with this provider's id in
     * AccountManager.accounts.
     */
    public boolean duplicateSource;
    /**
     * Set when the reload should refresh every provider's channels, not only this one
     * (SwitchAction2 kind 3); no caller in this copy sets it.
     */
    public boolean reloadAll;

    /**
     * Bits of mask select defaults. Bit 4 replaces the store with the account's typeDescriptor,
     * and bits 8, 16 and 32 drop the success, cancel and finish callbacks. isSilent is true unless
     * bit 2 is set. For example, mask 6 gives the account's store and a non-silent reload.
     */
    public ProviderReloader(Account2 accArg, ProviderType storeArg, Function0 successArg, ResultCallback cancelArg, SwitchLambda finishArg, int mask) {
        if ((mask & 4) != 0) {
            storeArg = accArg.typeDescriptor;
            if (storeArg == null) {
                storeArg = null;
            }
        }
        boolean silent = (mask & 2) == 0;
        if ((mask & 8) != 0) {
            successArg = null;
        }
        if ((mask & 16) != 0) {
            cancelArg = null;
        }
        if ((mask & 32) != 0) {
            finishArg = null;
        }

        this.provider = accArg;
        this.isSilent = silent;
        this.store = storeArg;
        this.onSuccess = successArg;
        this.onCancel = cancelArg;
        this.onFinish = finishArg;
        this.status = new EpgState();
    }

    /**
     * Returns true only when every gate passes. The account must be new, the reload not silent,
     * and the account active and not offline-capable. The favorites setting must be off and the
     * threshold zero or more. There must be at least 40 channels, at least one whose name the name
     * index knows, and fewer than one in ten carrying an EPG id.
     */
    public final boolean isLikelyDuplicate() {
        if (!this.duplicateSource) return false;
        if (this.isSilent) return false;
        Account2 acc = this.provider;
        if (!acc.active || acc.isOfflineCapable()) return false;

        boolean curveActive = studio.daldefen.ottnavigator.AppSettingsRegistry.enabled;
        boolean enabled;
        // The favorites setting is read once and cached in ActivityExitHelper.cachedEnabled; later
        // calls reuse that value.
        Boolean cached = ActivityExitHelper.cachedEnabled;
        if (cached != null) {
            enabled = cached;
        } else {
            enabled = Settings2.favoritesEnabled.getBoolean(true);
            ActivityExitHelper.cachedEnabled = enabled;
        }
        if (enabled) return false;
        if ((int) Settings2.thresholdSetting.getValue(true) < 0) return false;

        HashSet set = new HashSet<>();
        AppState2.INSTANCE.getClass();
        ChannelRepository chanStorage = AppState2.repository;
        chanStorage.forEachChannel(acc.id, new SetCollectorLambda(1, set));

        if (set.size() < 40) return false;

        NameIndex mapping = chanStorage.getNameIndex(chanStorage.index);
        if (set.isEmpty()) return false;

        // at least one channel has to be known to the mapping
        boolean anyMapped = false;
        for (Channel2 channel : (HashSet<Channel2>) set) {
            if (mapping.getName(channel.name) != null) {
                anyMapped = true;
                break;
            }
        }
        if (!anyMapped) return false;

        int count = 0;
        for (Channel2 channel : (HashSet<Channel2>) set) {
            if (channel.epgId != null && ++count < 0) {
                Checks.countOverflow();
                throw null;
            }
        }

        // Worked example: 50 channels with 4 EPG ids gives 40 < 50, which is true. With 5 ids, 50
        // < 50 is false, so the cut is strictly under 10 percent.
        return count * 10 < set.size();
    }

    /**
     * Sets the status text to the success or error string and the phase to OK or EMPTY, then
     * refreshes the provider-edit screen.
     */
    public final void showStatus(boolean ok) {
        EpgState sub = this.status;
        String msg;
        java.util.concurrent.atomic.AtomicReference<String> text = sub.message;
        Context context;
        if (ok) {
            context = App.appContext;
            if (context == null) {
                context = null;
            }

            msg = context.getString(R.string.settings_provider_select_status_success);
        } else {
            context = App.appContext;
            if (context == null) {
                context = null;
            }

            msg = context.getString(R.string.settings_provider_select_status_error);
        }

        text.set(msg);
        sub.setStatus(ok ? LoadPhase.OK : LoadPhase.EMPTY);
        Logger5 logger = Clock.mainHandler;
        // The delay is -1, so the refresher takes the post branch and runs on the next main-loop
        // pass rather than after a wait.
        long delayMs = Integer.valueOf(-1).longValue();
        EditActivityRefresher task = new EditActivityRefresher();
        if (delayMs <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delayMs);
        }
    }

    /**
     * start and launch are plain aliases of reload.
     */
    public final void start(Activity ctx) {
        reload(ctx);
    }

    public final void launch(Activity ctx) {
        reload(ctx);
    }

    public final void reload(Activity ctx) {
        AccountManager manager = AccountManager.INSTANCE;
        Iterable<Account2> accounts = (Iterable) AccountManager.accounts;
        boolean isNew = true;
        // An empty collection keeps isNew true without iterating. A non-collection iterable is
        // scanned, and it also leaves isNew true when it yields nothing or no matching id.
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            Iterator<Account2> iterator = accounts.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().id == this.provider.id) {
                    isNew = false;
                    break;
                }
            }
        }

        this.duplicateSource = isNew;
        Object sourceKinds = LoadReportDialog.SOURCE_KINDS;
        String title;
        // A silent reload shows the generic reload title; otherwise the dialog is titled with the
        // provider's name.
        if (this.isSilent) {
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }

            title = context.getString(R.string.reload_data);
        } else {
            title = this.provider.name;
        }

        EpgState state = this.status;
        // The dialog is shown on ctx before the background work is queued, and it watches the same
        // status object that showStatus later updates.
        new LoadReportDialog(title, state, new ReportCallbacks(new ConfigItemLambda(1), new SettingLabelProvider(3), new SettingsLabelLambda(4), new MultiActionFunction(2, (ProviderReloader) this), new TaskDispatcher(2, (ProviderReloader) this), null, 64)).show(ctx);
        AppState2.runAsync(AppState2.INSTANCE, new SwitchAction2(this, ctx, 3));
    }
}
