/*
 * Builds and shows the long-press option dialogs for catalog entries, one for a single entry and
 * one for a selection. showMenu applies the argument defaults and an optional PIN gate, then hands
 * a UiCallback to buildMenu. buildMenu picks a MenuKind for the entry and gathers its state flags
 * into a MenuState. MenuActionBuilder turns that state into the action list, and each action
 * becomes one DialogBuilder row. The subtitle combines a detail line, status chips and either the
 * ancestor path or the account name. showMultiMenu does the same for many entries, treating a flag
 * as set only when every selected entry has it; postAction schedules a callback's primary action
 * on the shared handler.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.os.Handler;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;

public final class ChannelUiUtil {
    /**
     * Formats ratings with exactly one decimal, so 8.0 prints as "8.0" and 7.46 as "7.5"; the
     * instance is shared across all buildMenu calls.
     */
    public static final DecimalFormat ratingFormat = new DecimalFormat("0.0");
    /**
     * Delay in milliseconds that postAction waits before running a callback's primary action.
     */
    public static final long postDelayMillis = ((long) 300);

    // Bits of defaultsMask replace the optional icon arguments with their defaults.
    public static void addMenuItem(MenuItemType itemType, DialogBuilder dialog, boolean isDefault, int titleRes, Integer iconId, IntResult icon, Function0<Unit> action, int defaultsMask) {
        // Bit 16 drops iconId and bit 32 drops icon. Callers set the bit for the icon kind they
        // leave out, so mask 32 with iconId 764 keeps 764 and passes a null IntResult.
        Integer iconIdOrDefault = (defaultsMask & 16) != 0 ? null : iconId;
        IntResult iconOrDefault = (defaultsMask & 32) != 0 ? null : icon;
        String title;
        // A zero resource id gives an empty title instead of a resource lookup.
        if (titleRes == 0) {
            title = "";
        } else {
            title = App.instance.getString(titleRes);
        }
        // The row is enabled or disabled according to the action type's own enabled flag, not
        // anything computed here.
        DialogBuilder.addItem(dialog, title, null, null, false, itemType.enabled, iconOrDefault, iconIdOrDefault, null, null, null, null, isDefault, null, null, false, null, null,
                null, action, 522126);
    }

    /**
     * Shows a message of the form "label: subject", so label "X" and subject "Y" produce "X: Y"; a
     * zero labelRes leaves the label empty, giving ": Y".
     */
    public static final void showActionMessage(Activity activity, UiCallback callback, String subject, int labelRes) {
        ContainerType mode = callback.mode;
        String label;
        if (labelRes == 0) {
            label = "";
        } else {
            label = App.instance.getString(labelRes);
        }
        String message = StringConcat.concat(label, ": ", subject);
        // In Card and Search modes no activity is passed to the message helper; every other mode
        // passes the calling activity.
        UiHelper.showMessageNoDuration(UiHelper.instance, mode == ContainerType.Card || mode == ContainerType.Search ? null : activity, message);
    }

    /**
     * Returns false while the app is not ready, without parsing the filter configuration.
     */
    public static final boolean isOnHomeScreen(String id) {
        return App.instance.isReady() && CategoryManager.parseFilterConfig().isPinned(id);
    }

    /**
     * True when any of the three main-screen slots refers to this id.
     */
    public static final boolean isOnMainScreen(String id) {
        Iterable slots = (Iterable) mainScreenSlots();
        // The Collection and isEmpty test is only a shortcut; the list from mainScreenSlots always
        // holds three entries, so the loop always runs.
        if (!(slots instanceof Collection) || !((Collection) slots).isEmpty()) {
            for (CacheKeyInfo slot : (Iterable<CacheKeyInfo>) slots) {
                if (Equality.areEqual(slot.getChannelId(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new three-element list on each call, so it reflects the current values of the three
     * settings fields.
     */
    public static List mainScreenSlots() {
        return Arrays.asList(new CacheKeyInfo[]{SettingsDefaults2.mainScreenCategory1, SettingsDefaults2.mainScreenCategory2, SettingsDefaults2.mainScreenCategory3});
    }

    /**
     * Appends text as a new line. Null or empty text is skipped, and a newline is added only when
     * the builder already has content, so appending "A" then "B" to an empty builder gives "A\nB".
     */
    public static final void appendLine(SpannableStringBuilder sb, CharSequence text) {
        if (text != null && text.length() != 0) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(text);
        }
    }

    // Runs the primary action later, only for the continue-watching row or suggested items.
    public static void postAction(UiCallback callback) {
        // The action is posted only when the mode is HomeContinue or the parent's kind is Suggest;
        // a null parent counts as not Suggest, so the method returns.
        if (callback.mode != ContainerType.HomeContinue) {
            ChapterNode parent = callback.parent;
            if ((parent != null ? parent.kind : null) != EntryKind.Suggest) {
                return;
            }
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Errors from the action are logged instead of being thrown from the handler's
                // run.
                try {
                    // The primary action is read when the runnable runs, and a null action does
                    // nothing.
                    Function0<Unit> primaryAction = callback.primaryAction;
                    if (primaryAction != null) {
                        primaryAction.invoke();
                    }
                } catch (Exception e) {
                    Clock.logError(e, null);
                }
            }
        };
        long delay = postDelayMillis;
        // A non-positive delay posts at once; with the 300 ms constant the postDelayed path is
        // taken.
        if (delay <= 0L) {
            ((Handler) Clock.handler.getValue()).post(runnable);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(runnable, delay);
    }

    public static void showMenu(Activity activity, ChapterNode item, ChapterNode parent, Function0<Unit> primaryAction, ContainerType mode, Function0<Unit> secondaryAction, int defaultsMask) {
        // Mask bits: 4 clears parent, 16 clears primaryAction, 32 clears mode and 64 clears
        // secondaryAction. Other bits have no effect here.
        ChapterNode parentOrDefault = (defaultsMask & 4) != 0 ? null : parent;
        Function0<Unit> primaryOrDefault = (defaultsMask & 16) != 0 ? null : primaryAction;
        ContainerType modeOrDefault = (defaultsMask & 32) != 0 ? null : mode;
        Function0<Unit> secondaryOrDefault = (defaultsMask & 64) != 0 ? null : secondaryAction;
        // The setting is read once and stored in ActivityExitHelper.cachedEnabled; later calls
        // reuse the stored value instead of reading the setting again.
        Boolean cachedEnabled = ActivityExitHelper.cachedEnabled;
        boolean enabled;
        if (cachedEnabled != null) {
            enabled = cachedEnabled;
        } else {
            enabled = AppSettings.favoritesEnabled.get(true);
            ActivityExitHelper.cachedEnabled = enabled;
        }
        // When the flag is true, no menu is shown at all.
        if (enabled) {
            return;
        }
        // If the entry or any ancestor matches ItemPredicate(11) and PIN level 1 is required, the
        // menu is not built now. All resolved arguments are handed to a TaskLambda2 given to
        // requestPin.
        if (anyAncestor(item, new ItemPredicate(11))) {
            if (PinManager.isRequired(1)) {
                PinManager.requestPin(1, new TaskLambda2(activity, item, parentOrDefault, modeOrDefault, primaryOrDefault, secondaryOrDefault, 2), activity);
                return;
            }
        }
        // A missing mode defaults to Folders when a parent is known and to Catalog otherwise.
        buildMenu(activity, new UiCallback(item, parentOrDefault, modeOrDefault == null ? parentOrDefault != null ? ContainerType.Folders : ContainerType.Catalog : modeOrDefault, primaryOrDefault, secondaryOrDefault));
    }

    /**
     * Builds and shows the option dialog for callback.item. Its steps are: choose a MenuKind,
     * collect state flags, get the action list, build the title and subtitle, then add one row per
     * action in list order.
     */
    public static void buildMenu(Activity activity, UiCallback callback) {
        EmptyList noItems = EmptyList.INSTANCE;
        MenuKind rootKind = MenuKind.ProviderRoot;
        ChapterNode item = callback.item;
        // Mapping by EntryKind ordinal: 1 gives FavoriteLink, 3 gives Movie or Episode, 4 gives
        // ContinueFolder, and any other value except 0 and 2 gives None. Ordinals 0 and 2 fall
        // through to the repository's item kind below.
        int kindOrdinal = item.kind.ordinal();
        MenuKind menuKind;
        resolveKind: {
            if (kindOrdinal != 0) {
                if (kindOrdinal == 1) {
                    menuKind = MenuKind.FavoriteLink;
                    break resolveKind;
                }
                if (kindOrdinal != 2) {
                    if (kindOrdinal != 3) {
                        menuKind = kindOrdinal != 4 ? MenuKind.None : MenuKind.ContinueFolder;
                        break resolveKind;
                    }
                    // An entry with empty episode info is treated as a movie; otherwise it is an
                    // episode.
                    if (item.metadata.isEmptyInfo()) {
                        menuKind = MenuKind.Movie;
                        break resolveKind;
                    }
                    menuKind = MenuKind.Episode;
                    break resolveKind;
                }
            }
            TreeIndex repository = AppState2.contentController;
            // Repository item-kind ordinal 1 gives Series and 2 gives Season. Otherwise a direct
            // child of the repository root is ProviderRoot, a DeferredGroup is LazyFolder, and
            // anything else is Folder.
            int itemKindOrdinal = repository.kindOf(item).ordinal();
            if (itemKindOrdinal != 1) {
                if (itemKindOrdinal != 2) {
                    if (item.parent == repository.root) {
                        menuKind = rootKind;
                    } else if (item.kind == EntryKind.DeferredGroup) {
                        menuKind = MenuKind.LazyFolder;
                    } else {
                        menuKind = MenuKind.Folder;
                    }
                } else {
                    menuKind = MenuKind.Season;
                }
            } else {
                menuKind = MenuKind.Series;
            }
        }
        EntryKind kind = item.kind;
        EntryKind showKind = EntryKind.Show;
        CatalogEntry entry;
        // Only Show entries look up a CatalogEntry. For every other kind the entry stays null,
        // which leaves open false and pushes watched and duration onto their fallbacks.
        if (kind == showKind) {
            entry = CacheManager.INSTANCE.getEntry(item);
        } else {
            entry = null;
        }
        ContainerType mode = callback.mode;
        boolean isShow = item.kind == showKind;
        boolean inFolders = mode == ContainerType.Folders;
        // The setting counts as visible when getVisible returns zero or more.
        boolean sortFlagVisible = (int) AppSettings.channelSortFlag.getVisible(true) >= 0;
        TreeIndex repository = AppState2.contentController;
        boolean shown = repository.isShown(item);
        boolean favorite = repository.isFavorite(item);
        boolean watched;
        // Shows take watched from the entry's finished flag. Other kinds compare the repository
        // answer with TRUE, so a null answer counts as not watched.
        if (isShow) {
            watched = entry != null && entry.finished;
        } else {
            watched = Equality.areEqual(repository.isWatched(item), Boolean.TRUE);
        }
        boolean open = entry != null && entry.isOpen();
        boolean sortOrderVisible = (int) AppSettings.sortOrder.getVisible(true) >= 0;
        boolean inContinue = repository.isContinue(item);
        boolean hidden = repository.isHidden(item);
        boolean allowOpen;
        // allowOpen is false in HomeContinue and for locked shows. In Folders mode a show follows
        // hideEmptyCategories and other kinds need a parent that is not hidden. A show in Search
        // mode needs a MainActivity host, and every other case is true.
        resolveOpen: {
            if (mode != ContainerType.HomeContinue) {
                if (isShow) {
                    if (AppState2.treeIndex.isLocked(item)) {
                        allowOpen = false;
                        break resolveOpen;
                    }
                }
                if (inFolders && isShow) {
                    allowOpen = AppSettings.hideEmptyCategories.get(true);
                } else if (inFolders) {
                    allowOpen = item.parent == null || !AppState2.treeIndex.isHidden(item.parent);
                } else if (mode != ContainerType.Search || !isShow) {
                    allowOpen = true;
                } else {
                    allowOpen = activity instanceof MainActivity;
                }
            } else {
                allowOpen = false;
            }
        }
        ChapterNode parent = callback.parent;
        EntryKind parentKind;
        boolean showPath;
        // The path is hidden only when a parent exists whose kind is not enabled and is not
        // SearchGroup; with no parent the path is shown.
        if (parent != null && !(parentKind = parent.kind).enabled && parentKind != EntryKind.SearchGroup) {
            showPath = false;
        } else {
            showPath = true;
        }
        // Root lookup is skipped for shows, so hasRoot is always false for them.
        boolean hasRoot = !isShow && repository.findRoot(item, noItems) != null;
        // True only for a Group entry that the repository classes as a Folder while the view style
        // is anything other than "classic".
        boolean modernFolder = !Equality.areEqual(AppSettings.viewStyle.getValue(true), "classic") && item.kind == EntryKind.Group && repository.kindOf(item) == ItemKind.Folder;
        ChapterNode itemParent = item.parent;
        ItemStats stats;
        int count;
        // Sibling count comes from the parent's stats, or 0 when the parent or its stats are
        // missing; two or more siblings set multiple.
        if (itemParent != null && (stats = itemParent.getStats()) != null) {
            count = stats.count;
        } else {
            count = 0;
        }
        boolean multiple = count > 1;
        // MenuState takes its flags by position, so these arguments must stay in this order.
        ArrayList actions = MenuActionBuilder.buildActions(new MenuState(menuKind, mode, sortFlagVisible, shown, favorite, watched, open, sortOrderVisible, inContinue, hidden, allowOpen, showPath, hasRoot, modernFolder, multiple));
        // With no actions, no dialog is shown.
        if (actions.isEmpty()) {
            return;
        }
        // The first available action becomes the default row; when none is available the dialog is
        // marked noMenu.
        MenuItemType defaultAction = MenuActionBuilder.firstAvailable(actions);
        String title;
        // Shows use the formatted title, and every other kind uses the metadata prefix.
        if (item.kind == showKind) {
            title = item.metadata.formatTitle();
        } else {
            title = item.metadata.prefix;
        }
        DialogBuilder dialog = new DialogBuilder(6, null, title, true);
        EpgProgram metadata = item.metadata;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int durationSeconds;
        // Duration in seconds is 0 for non-shows. It is the entry's duration when that is
        // positive, and otherwise the metadata millis divided by 1000, so 5,400,000 ms gives 5400
        // s.
        if (item.kind != showKind) {
            durationSeconds = 0;
        } else if ((entry != null ? entry.duration : 0) > 0) {
            durationSeconds = entry.duration;
        } else {
            durationSeconds = (int) (metadata.getDurationMillis() / 1000L);
        }
        int menuKindOrdinal = menuKind.ordinal();
        String kindName;
        // MenuKind ordinals 4, 5 and 9 all read as folder, and 6 reads as provider. Ordinals 7 and
        // 8 give null and drop out of the detail line.
        if (menuKindOrdinal != 9) {
            switch (menuKindOrdinal) {
                case 0:
                    kindName = App.instance.getString(R.string.vod_menu_kind_movie);
                    break;
                case 1:
                    kindName = App.instance.getString(R.string.vod_menu_kind_episode);
                    break;
                case 2:
                    kindName = App.instance.getString(R.string.vod_menu_kind_series);
                    break;
                case 3:
                    kindName = App.instance.getString(R.string.vod_menu_kind_season);
                    break;
                case 4:
                case 5:
                    kindName = App.instance.getString(R.string.vod_menu_kind_folder);
                    break;
                case 6:
                    kindName = App.instance.getString(R.string.settings_provider);
                    break;
                default:
                    kindName = null;
                    break;
            }
        } else {
            kindName = App.instance.getString(R.string.vod_menu_kind_folder);
        }
        int year = metadata.releaseYear;
        Integer yearValue = year;
        // A release year of zero or less is left out.
        if (!(year > 0)) {
            yearValue = null;
        }
        String yearText = yearValue != null ? String.valueOf(yearValue.intValue()) : null;
        int age;
        // Adult entries show age 18 whatever their own rating is; otherwise the metadata rating is
        // used, and zero or less is left out.
        if (Equality.areEqual(item.adult, Boolean.TRUE)) {
            age = 18;
        } else {
            age = metadata.rating;
        }
        Number ageValue = age;
        if (!(age > 0)) {
            ageValue = null;
        }
        String ageText = ageValue != null ? SuffixFormat.format(ageValue.intValue(), "+") : null;
        // Durations under 60 seconds are left out, so 45 s gives no duration text.
        String durationText = durationSeconds >= 60 ? TimeFormatUtils.formatDuration(activity.getResources(), durationSeconds) : null;
        double ratingValue = metadata.ratingValue;
        Number ratingNumber = ratingValue;
        // Ratings of 1.0 or less are left out; 7.46 becomes "★ 7.5".
        if (!(ratingValue > 1.0)) {
            ratingNumber = null;
        }
        String ratingText;
        if (ratingNumber != null) {
            ratingText = StringConcat.concat("\u2605 ", ratingFormat.format(ratingNumber.doubleValue()));
        } else {
            ratingText = null;
        }
        // Null parts are removed before joining with " · ", so missing fields leave no empty
        // separators: three present parts A, B, C give "A · B · C".
        appendLine(sb, CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{kindName, yearText, ageText, durationText, ratingText}), " \u00b7 ", null, null, null, 62));
        Integer leftSeconds;
        if (entry != null) {
            // Time left is shown only for an open entry with a positive duration. It is duration
            // minus position and must be at least 60 s, so 3600−3500 gives 100 s, while 3600−3570
            // gives 30 s and is hidden.
            if (!(entry.isOpen() && entry.duration > 0)) {
                entry = null;
            }
            if (entry != null) {
                int left = entry.duration - entry.position;
                leftSeconds = left;
                if (!(left >= 60)) {
                    leftSeconds = null;
                }
            } else {
                leftSeconds = null;
            }
        } else {
            leftSeconds = null;
        }
        String favoriteText;
        if (favorite) {
            favoriteText = App.instance.getString(R.string.ch_manage_status_favorite);
        } else {
            favoriteText = null;
        }
        String watchedText;
        // The watched label takes precedence over time left.
        if (watched) {
            watchedText = App.instance.getString(R.string.vod_menu_status_watched);
        } else if (leftSeconds != null) {
            watchedText = String.format(App.instance.getString(R.string.vod_home_left),
                    Arrays.copyOf(new Object[]{TimeFormatUtils.formatDuration(activity.getResources(), leftSeconds.intValue())}, 1));
        } else {
            watchedText = null;
        }
        String continueText;
        if (inContinue) {
            continueText = App.instance.getString(R.string.cat_vr_continue);
        } else {
            continueText = null;
        }
        String hiddenText;
        if (hidden) {
            hiddenText = App.instance.getString(R.string.ch_manage_status_hidden);
        } else {
            hiddenText = null;
        }
        // Each status that applies becomes a chip, and the chip line is added only when at least
        // one status applies.
        List statuses = ArrayUtils.nonNullList(new String[]{favoriteText, watchedText, continueText, hiddenText});
        if (!statuses.isEmpty()) {
            appendLine(sb,
                    UiHelper.buildSpannedText(UiHelper.instance, statuses, " ", UiHelper.getCachedColor(R.attr.fg_normal, activity), UiHelper.getCachedColor(R.attr.bg_dark, activity), 0.6,
                    null, 144));
        }
        String accountName;
        // The account name is looked up only when several accounts are visible and grouping is
        // off; a missing provider or account leaves it null.
        if (AccountManager.hasMultipleVisible() && !AppSettings.groupingEnabled.get(true)) {
            StreamProvider provider = AccountManager.providerOfEntry(item);
            if (provider != null) {
                Account2 account = provider.account;
                if (account != null) {
                    accountName = account.name;
                } else {
                    accountName = null;
                }
            } else {
                accountName = null;
            }
        } else {
            accountName = null;
        }
        Object pathNames;
        // Ancestor prefixes form the path, and blank prefixes are skipped.
        if (showPath) {
            Iterable ancestors = item.getAncestors();
            ArrayList names = new ArrayList<>();
            pathNames = names;
            for (ChapterNode ancestor : (Iterable<ChapterNode>) ancestors) {
                String name = ancestor.metadata.prefix;
                if (StringChecks.isBlank(name)) {
                    name = null;
                }
                if (name != null) {
                    names.add(name);
                }
            }
        } else {
            pathNames = noItems;
        }
        // A non-empty path is shown in place of the account name. The account line appears only
        // when there is no path and the kind is not ProviderRoot, and appendLine drops a null
        // name.
        if (!((Collection) pathNames).isEmpty()) {
            appendLine(sb, CollectionUtils.joinToString((Iterable) pathNames, " / ", null, null, null, 62));
        } else if (menuKind != rootKind) {
            appendLine(sb, accountName);
        }
        dialog.subtitle = sb;
        dialog.noMenu = defaultAction == null;
        int size = actions.size();
        int index = 0;
        while (index < size) {
            Object next = actions.get(index);
            index++;
            MenuItemType action = (MenuItemType) next;
            boolean isDefault = action == defaultAction;
            String name;
            // The display name passed to the actions follows the same show/prefix rule as the
            // dialog title.
            if (item.kind == EntryKind.Show) {
                name = item.metadata.formatTitle();
            } else {
                name = item.metadata.prefix;
            }
            // Each action ordinal maps to one row. Ordinals 13 and 14 are checkbox rows, 19 shows
            // the history size, and any ordinal above 19 fails.
            switch (action.ordinal()) {
                case 0:
                    // A numeric icon is given, so mask 32 drops the IntResult argument; rows with
                    // an IntResult use 16 instead.
                    addMenuItem(action, dialog, isDefault, R.string.vod_home_details, 764, null, new DetailsAction(activity, item, callback, 14), 32);
                    break;
                case 1:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_go_to_series, 2034, null, new DeferredAction9(activity, item, callback, 16), 32);
                    break;
                case 2:
                    addMenuItem(action, dialog, isDefault, R.string.player_menu_favorite_on_details, null, new IntResult(100),
                            new MultiActionTask(item, activity, callback, name, 7), 16);
                    break;
                case 3:
                    addMenuItem(action, dialog, isDefault, R.string.player_menu_favorite_off_details, null, new IntResult(99),
                            new FavoriteOffAction(item, callback, activity, name), 16);
                    break;
                case 4:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_watched, 299, null, new WatchedAction(item, callback, activity, name, 4), 32);
                    break;
                case 5:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_unwatched, 303, null, new TaskRunnable3(item, activity, callback, name), 32);
                    break;
                case 6:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_all_watched, 300, null, new MarkAction(item, activity, callback, name), 32);
                    break;
                case 7:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_all_unwatched, 1595, null, new AllUnwatchedAction(item, activity, callback, name), 32);
                    break;
                case 8:
                    addMenuItem(action, dialog, isDefault, R.string.show_menu_add_to_cont_watching, 1676, null,
                            new ContinueWatchingAction(5, activity, item, callback, name), 32);
                    break;
                case 9:
                    addMenuItem(action, dialog, isDefault, R.string.vod_card_from_start, 1799, null, new FromStartAction(activity, item, 28), 32);
                    break;
                case 10:
                    addMenuItem(action, dialog, isDefault, R.string.play_switch_codec_ext, 1033, null, new TaskDispatcher4(activity, item, 26), 32);
                    break;
                case 11:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_choose_player, 1040, null, new ActionJob(activity, item, 20), 32);
                    break;
                case 12:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_open_folder, 1902, null, new DeferredAction10(activity, item, callback, 16), 32);
                    break;
                case 13:
                    {
                        // Home-screen key: "id:" followed by the content id, or the item path when
                        // there is no content id. The same key drives the checked state and the
                        // toggle.
                        String contentId = AppState2.contentController.findContentId(item);
                        String key;
                        if (contentId != null) {
                            key = "id:".concat(contentId);
                        } else {
                            key = item.getPath();
                        }
                        String label = App.instance.getString(R.string.vod_home_show);
                        boolean checked = isOnHomeScreen(key);
                        DialogBuilder.addItem(dialog, label, null, new HomeCheckState(key, 2), false, true, null, null, null, null, null, checked, isDefault,
                                null, null, false, null, null, null, new ProducerTask(key, 1), 521194);
                        break;
                    }
                case 14:
                    {
                        // Main-screen entries use the same key rule as the home-screen row. The
                        // checked state comes from the three main-screen slots.
                        String contentId = AppState2.contentController.findContentId(item);
                        String key;
                        if (contentId != null) {
                            key = "id:".concat(contentId);
                        } else {
                            key = item.getPath();
                        }
                        String label = App.instance.getString(R.string.vod_menu_app_main_screen);
                        boolean checked = isOnMainScreen(key);
                        DialogBuilder.addItem(dialog, label, null, new MainScreenCheckState(key, 2), false, true, null, null, null, null, null, checked, isDefault,
                                null, null, false, null, null, null, new TaskRunnable3(dialog, key, activity, callback), 521194);
                        break;
                    }
                case 15:
                    addMenuItem(action, dialog, isDefault, R.string.ch_manage_show, 1742, null, new ActionTask6(item, callback, activity, name), 32);
                    break;
                case 16:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_hide, 1743, null, new HideItemAction(item, callback, activity, name), 32);
                    break;
                case 17:
                    addMenuItem(action, dialog, isDefault, R.string.categories_visibility, 2154, null, new VisibilityAction(activity, item, callback, 16), 32);
                    break;
                case 18:
                    addMenuItem(action, dialog, isDefault, R.string.vod_menu_continue_remove, 1776, null, new DeferredAction(6, activity, item, callback, name),
                            32);
                    break;
                case 19:
                    {
                        String label = App.instance.getString(R.string.clear_list);
                        // The row's secondary text shows how many entries are in the history,
                        // wrapped in square brackets.
                        DialogBuilder.addItem(dialog, label, CountFormat.format(AppState2.contentController.history.size(), "[", "]"), null, false, true, null, 1512, null, null,
                                null, null, isDefault, null, null, false, null, null, null, new SwitchAction2(activity, callback, 26), 522156);
                        break;
                    }
                default:
                    // No row is defined for any ordinal beyond 19.
                    Unreachable.fail();
                    return;
            }
        }
        // The dialog is shown only after every row has been added.
        dialog.show(activity);
    }

    /**
     * Option dialog for several entries at once. A flag holds only when every entry has it, so an
     * empty selection counts as all favorite, all hidden and all shown.
     */
    public static void showMultiMenu(FragmentActivity activity, String dialogTitle, List selection, Function0 listener) {
        Iterable records = (Iterable) selection;
        boolean isCollection = records instanceof Collection;
        boolean allFavorite;
        checkFavorite: {
            favoriteLoop: {
                // The loop stops at the first entry that is not a favorite; reaching the end keeps
                // the flag true.
                if (!isCollection || !((Collection) records).isEmpty()) {
                    Iterator iterator = records.iterator();
                    ChapterNode record;
                    do {
                        if (!iterator.hasNext()) {
                            break favoriteLoop;
                        }
                        record = (ChapterNode) iterator.next();
                    } while (AppState2.contentController.isFavorite(record));
                    allFavorite = false;
                    break checkFavorite;
                }
            }
            allFavorite = true;
        }
        boolean allHidden;
        checkHidden: {
            hiddenLoop: {
                // Checks hidden with the same all-of rule as favorites.
                if (!isCollection || !((Collection) records).isEmpty()) {
                    Iterator iterator = records.iterator();
                    ChapterNode record;
                    do {
                        if (!iterator.hasNext()) {
                            break hiddenLoop;
                        }
                        record = (ChapterNode) iterator.next();
                    } while (AppState2.contentController.isHidden(record));
                    allHidden = false;
                    break checkHidden;
                }
            }
            allHidden = true;
        }
        boolean sortFlagVisible = (int) AppSettings.channelSortFlag.getVisible(true) >= 0;
        boolean allShown;
        checkShown: {
            shownLoop: {
                // Checks shown with the same all-of rule; the selection is iterated once per flag.
                if (!isCollection || !((Collection) records).isEmpty()) {
                    Iterator iterator = records.iterator();
                    ChapterNode record;
                    do {
                        if (!iterator.hasNext()) {
                            break shownLoop;
                        }
                        record = (ChapterNode) iterator.next();
                    } while (AppState2.contentController.isShown(record));
                    allShown = false;
                    break checkShown;
                }
            }
            allShown = true;
        }
        // The merged state fixes watched, open and continue to false, and allowOpen, hasRoot and
        // sortOrderVisible to true; only the three all-of flags vary.
        ArrayList actions = MenuActionBuilder.buildActions(new MenuState(MenuKind.Merged, ContainerType.Catalog, sortFlagVisible, allShown, allFavorite, false, false, true, false, allHidden, true, false,
                true, false, false));
        if (actions.isEmpty()) {
            return;
        }
        MenuItemType defaultAction = MenuActionBuilder.firstAvailable(actions);
        DialogBuilder dialog = new DialogBuilder(6, null, dialogTitle, true);
        dialog.noMenu = defaultAction == null;
        ArrayList accountNames = new ArrayList<>();
        // Each entry contributes its account name, or failing that the prefix of the element at
        // index 1 of its ancestors; duplicates are removed before joining with ", ".
        for (ChapterNode record : (Iterable<ChapterNode>) records) {
            StreamProvider provider = AccountManager.providerOfEntry(record);
            String name;
            resolveName: {
                if (provider != null) {
                    Account2 account = provider.account;
                    if (account != null) {
                        name = account.name;
                        if (name != null) {
                            break resolveName;
                        }
                    }
                }
                ChapterNode ancestor = (ChapterNode) CollectionUtils.getOrNull(1, record.getAncestors());
                if (ancestor != null) {
                    name = ancestor.metadata.prefix;
                } else {
                    name = null;
                }
            }
            if (name != null) {
                accountNames.add(name);
            }
        }
        List accounts = CollectionUtils.distinct(accountNames);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The first subtitle line formats the number of selected entries.
        sb.append(String.format(App.instance.getString(R.string.vod_menu_providers),
                Arrays.copyOf(new Object[]{Integer.valueOf(selection.size())}, 1)));
        if (!((Collection) accounts).isEmpty()) {
            sb.append("\n").append(CollectionUtils.joinToString((Iterable) accounts, ", ", null, null, null, 62));
        }
        String favoriteText;
        if (allFavorite) {
            favoriteText = App.instance.getString(R.string.ch_manage_status_favorite);
        } else {
            favoriteText = null;
        }
        String hiddenText;
        if (allHidden) {
            hiddenText = App.instance.getString(R.string.ch_manage_status_hidden);
        } else {
            hiddenText = null;
        }
        // Chips appear only for flags shared by the whole selection.
        List subText = ArrayUtils.nonNullList(new String[]{favoriteText, hiddenText});
        if (!subText.isEmpty()) {
            SpannableStringBuilder line = sb.append("\n");
            line.append(UiHelper.buildSpannedText(UiHelper.instance, subText, " ", UiHelper.getCachedColor(R.attr.fg_normal, activity), UiHelper.getCachedColor(R.attr.bg_dark, activity),
                    Double.valueOf(0.6), null, 144));
        }
        dialog.subtitle = sb;
        int size = actions.size();
        int index = 0;
        while (index < size) {
            Object next = actions.get(index);
            index++;
            MenuItemType action = (MenuItemType) next;
            boolean isDefault = action == defaultAction;
            int ordinal = action.ordinal();
            // Only ordinals 2, 3, 15 and 16 produce rows here; every other action in the list is
            // skipped without a row.
            if (ordinal != 2 && ordinal != 3) {
                if (ordinal != 15) {
                    if (ordinal == 16) {
                        DialogBuilder.addItem(dialog, App.instance.getString(R.string.vod_menu_hide), null, null, false, true, null, 1743, null, null,
                                null, null, isDefault, null, null, false, null, null, null, new DeferredAction(selection, listener, activity, dialogTitle, 7),
                                522158);
                    }
                    continue;
                }
                DialogBuilder.addItem(dialog, App.instance.getString(R.string.ch_manage_show), null, null, false, true, null, 1742, null, null, null,
                        null, isDefault, null, null, false, null, null, null, new DeferredAction3(selection, activity, dialogTitle, listener, 9), 522158);
            } else {
                boolean favoriteOn = action == MenuItemType.FavoriteOn;
                int labelRes = favoriteOn ? R.string.player_menu_favorite_on_details : R.string.player_menu_favorite_off_details;
                String label = App.instance.getString(labelRes);
                // Icons 100 for adding and 99 for removing match the single-entry menu, and one
                // action class handles both directions through favoriteOn.
                int iconId = favoriteOn ? 100 : 99;
                DialogBuilder.addItem(dialog, label, null, null, false, true, new IntResult(iconId), null, null, null, null, null, isDefault, null, null,
                        false, null, null, null, new FavoriteItemsAction(selection, activity, favoriteOn, dialogTitle), 522190);
            }
        }
        // The dialog is shown only after every row has been added.
        dialog.show(activity);
    }

    // True if the predicate holds for the item or any of its parents.
    public static boolean anyAncestor(ChapterNode item, Function1 predicate) {
        if (item == null) {
            return false;
        }
        if ((Boolean) predicate.invoke(item)) {
            return true;
        }
        return anyAncestor(item.parent, predicate);
    }
}
