/*
 * Packages one of four deferred actions as a Function0, so the work runs only when invoke is
 * called. Each constructor stores its arguments in the same six shared fields under a fixed kind,
 * and invoke casts them back according to that kind. A field's type therefore depends on which
 * constructor built the object. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

// Callback that runs one of four captured actions, selected by kind.
public final class DeferredAction4 implements Function0 {
    /**
     * Set only by the constructors, to a value from 0 to 3; invoke handles 3 in its default
     * branch.
     */
    public final int kind;
    public final Object subject, key, extra, target;
    public final boolean flag;

    /**
     * The provs list is kept by reference, so the replacement made in invoke changes the caller's
     * own list.
     */
    public DeferredAction4(ArrayList<String> provs, String oldTrim, boolean addNew, String newTrim, ActionContext ctx) {
        kind = 0; subject = provs; key = oldTrim; flag = addNew; extra = newTrim; target = ctx;
    }

    public DeferredAction4(boolean isEpg, String prefixedTrim, List epgItems, List accountItems, Activity activity) {
        kind = 1; flag = isEpg; key = prefixedTrim; subject = epgItems; extra = accountItems; target = activity;
    }

    public DeferredAction4(boolean isProvider, FilterConfig fs, String id, ArrayList<String> added, Function0 onDismiss) {
        kind = 2; flag = isProvider; extra = fs; key = id; subject = added; target = onDismiss;
    }

    public DeferredAction4(TreeIndex self, Account2 account, LoadContext ctx, EpgProgress progress, boolean caching) {
        kind = 3; subject = self; key = account; extra = ctx; target = progress; flag = caching;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ArrayList<String> provs = (ArrayList<String>) subject;
                String oldValue = (String) key;
                boolean addNew = flag;
                String newValue = (String) extra;
                ActionContext ctx = (ActionContext) target;
                // Only the first occurrence of oldTrim is replaced; when it is absent nothing is
                // saved, but the dialog still reopens.
                int idx = provs.indexOf(oldValue);
                if (idx != -1) {
                    String v = addNew ? newValue : StringConcat.join("-", newValue);
                    provs.set(idx, v);
                    // The whole edited list is joined with ";" between entries and stored again
                    // under epgSources.
                    Settings2.AnalyticsLogger.put(Settings2.instance, Settings2.epgSources, StringUtils2.toValue(CollectionUtils.join(provs, ";", null, null, null, 62)));
                }
                UserEpgSourcesKt.showUserEpgSourcesDialog(ctx);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean isEpg = flag;
                String prefixedTrim = (String) key;
                List epgItems = (List) subject;
                List accountItems = (List) extra;
                Activity activity = (Activity) target;
                ToggleState dlgRef = new ToggleState(24);
                // The heading group built from prefixedTrim is added only when isEpg is true and
                // prefixedTrim is non-null; otherwise the empty list adds nothing.
                List conditionalEpg = isEpg && prefixedTrim != null
                    ? Collections.singletonList(new SettingGroup(new TextLabel(prefixedTrim, 0)))
                    : EmptyLists.EMPTY;
                ArrayList merged = CollectionUtils.concat(conditionalEpg, epgItems);
                // The final list comes out in this order: optional heading, epgItems, the action
                // group (added only when isEpg), the common items, then accountItems.
                List conditionalAcc = isEpg
                    ? Collections.singletonList(new SettingGroup(new SettingsActionFunction(24)))
                    : EmptyLists.EMPTY;
                ArrayList items = CollectionUtils.concat(merged, conditionalAcc);
                ArrayList all = CollectionUtils.concat(items, CommonSettingItems.commonItems());
                all = CollectionUtils.concat(all, accountItems);
                DialogConfig cfg = new DialogConfig(dlgRef, null, null, null, null, null, null, null, null, null, null, all, null, null, null, 16769021);
                cfg.show(activity, null);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean isProvider = flag;
                FilterConfig fs = (FilterConfig) extra;
                Set<String> selected = (Set<String>) fs.hidden;
                String id = (String) key;
                ArrayList<String> added = (ArrayList<String>) subject;
                Function0 onDismiss = (Function0) target;
                if (isProvider) {
                    CopyOnWriteArrayList mgr = CategoryManager.providers;
                    // The first four characters of id are dropped before it is passed on, so id
                    // must be at least four characters long or substring throws.
                    FilterConfig newFs = fs.withCategory(id.substring(4), false);
                    CategoryManager.saveFilterConfig(newFs, true);
                } else {
                    CopyOnWriteArrayList mgr = CategoryManager.providers;
                    boolean alreadySelected = selected.contains(id);
                    List current = fs.applyTo(added);
                    // Toggles id in the hidden set: it is removed if present and added otherwise,
                    // e.g. hidden {x} with id x gives {}, and with id y gives {x, y}.
                    Set<String> newSelected = alreadySelected ? SetUtils.minus(selected, id) : SetUtils.plus(selected, id);
                    List items = (List) fs.pinned;
                    // The rebuilt config keeps fs.pinned and replaces the other two parts with the
                    // filtered list and the toggled set.
                    FilterConfig newFs = new FilterConfig(current, newSelected, items);
                    CategoryManager.saveFilterConfig(newFs, false);
                }
                // Runs after either save, so the dismiss callback fires whichever branch was
                // taken.
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default: {
                TreeIndex self = (TreeIndex) subject;
                Account2 account = (Account2) key;
                LoadContext ctx = (LoadContext) extra;
                EpgProgress progress = (EpgProgress) target;
                // The account is wrapped in a fresh AccountItem, and flag is passed through as the
                // caching argument.
                self.loadImporter(new AccountItem(account), ctx, progress, flag);
                return Unit.INSTANCE;
            }
        }
    }
}
