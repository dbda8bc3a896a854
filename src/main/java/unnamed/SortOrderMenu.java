/*
 * Builds the sort-and-filter dialog and the view-options list for a catalogue screen.
 * showSortDialog reads the screen's current sort key and search query to mark the selected items,
 * and hands each item's action the dialog and one shared FilterTask. buildViewOptions returns the
 * display settings as dialog configs. resetFilters and hideDetails act on the screen directly.
 */
package unnamed;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SortOrderMenu {

    public final VodScreen settings;

    /**
     * Pairs of sort mode key and label string resource, in the order the dialog lists them;
     * Arrays.asList makes the list fixed-size.
     */
    public final List<Pair3<String, Integer>> sortOptions;

    public SortOrderMenu(VodScreen settings) {
        this.settings = settings;
        this.sortOptions = Arrays.asList(new Pair3("", Integer.valueOf(R.string.sort_order_abc)), new Pair3("", Integer.valueOf(R.string.sort_order_cba)), new Pair3("", Integer.valueOf(R.string.sort_order_uploaded)), new Pair3("prov", Integer.valueOf(R.string.settings_channel_sort_mode_prov)), new Pair3("year", Integer.valueOf(R.string.release_date)), new Pair3("rate", Integer.valueOf(R.string.highest_rated)));
    }

    public static final void showSortDialog(SortOrderMenu sortOrderMenu, Activity activity, List list) {
        boolean dirsFirstOption;
        VodScreen vodScreen = sortOrderMenu.settings;
        // The directories-first toggle is offered in the horizontal layout, or when the VOD_LAYOUT
        // setting is off.
        if (!vodScreen.isHorizontalLayout && Settings2.VOD_LAYOUT.getBoolean(true)) {
            dirsFirstOption = false;
        } else {
            dirsFirstOption = true;
        }
        DialogBuilder bottomDialogBuilder = new DialogBuilder(6, null, App.appContext.getString(R.string.select_sort_order), true);
        // One FilterTask serves every item below, carrying the genre list and whether the toggle
        // is shown.
        FilterTask filterTask = new FilterTask(1, sortOrderMenu, list, dirsFirstOption);
        String currentMode = vodScreen.settings.sortKey;
        for (Pair3 pair3 : sortOrderMenu.sortOptions) {
            String mode = (String) pair3.first;
            int intValue = ((Number) pair3.second).intValue();
            String text;
            // A resource id of 0 gives an empty label, which the capitalisation below skips.
            if (intValue == 0) {
                text = "";
            } else {
                text = App.appContext.getString(intValue);
            }
            // capitalise the first letter of the label
            if (text.length() > 0) {
                StringBuilder builder = new StringBuilder();
                char first = text.charAt(0);
                // Only a lowercase first character is titlecased in the default locale, and the
                // rest is appended unchanged, so a label year becomes Year.
                text = StringBuilders.appendTail(builder, Character.isLowerCase(first) ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault()) : String.valueOf(first), text, 1);
            }
            // selected and checked both hold when the screen's sort key equals this option's mode.
            boolean selected = ObjectUtils.areEqual(currentMode, mode);
            boolean markable = !ObjectUtils.areEqual(mode, "") && !ObjectUtils.areEqual(mode, "");
            boolean checked = ObjectUtils.areEqual(currentMode, mode);
            // Each option's SortSelectAction gets the menu, the option's mode, the dialog and the
            // shared FilterTask.
            DialogBuilder.addItem(bottomDialogBuilder, text, null, null, false, markable, null, null, null, null, null, selected, checked, null, null, false, null, null, null, new SortSelectAction(sortOrderMenu, mode, bottomDialogBuilder, filterTask, 7), 488430);
        }
        if (dirsFirstOption) {
            // The toggle's state is read from the DIRS_FIRST setting.
            DialogBuilder.addItem(bottomDialogBuilder, App.appContext.getString(R.string.dirs_should_be_first), null, null, false, false, null, null, null, null, null, SettingsDefaults2.DIRS_FIRST.get(), false, null, null, false, null, null, null, new DirsFirstToggleAction(sortOrderMenu, bottomDialogBuilder, filterTask), 490494);
        }
        // The genre section appears only when a non-empty genre list was given.
        if (!list.isEmpty()) {
            String selectedGenre = vodScreen.searchQuery;
            DialogBuilder.addText(bottomDialogBuilder, App.appContext.getString(R.string.vod_catalog_genre), null, 2);
            // The unsorted item is marked when the screen has no search query.
            DialogBuilder.addItem(bottomDialogBuilder, App.appContext.getString(R.string.category_by_unsorted), null, null, false, false, null, null, null, null, null, selectedGenre == null, false, null, null, false, null, null, null, new DeferredAction9(sortOrderMenu, bottomDialogBuilder, filterTask, 20), 490494);
            for (String genre : (List<String>) list) {
                // A genre is marked when StringAffixes.sameText matches it with the current query.
                DialogBuilder.addItem(bottomDialogBuilder, genre, null, null, false, false, null, null, null, null, null, StringAffixes.sameText(genre, selectedGenre), false, null, null, false, null, null, null, new CategorySelectAction(sortOrderMenu, genre, bottomDialogBuilder, filterTask, 7), 490494);
            }
        }
        bottomDialogBuilder.show(activity);
    }

    /**
     * Drops the catalogue's filter after the display choice changed (DispatchLambda 23): the
     * screen shows its catalogue without a genre, as the sort menu's "unsorted" item does.
     */
    public final void resetFilters() {
        this.settings.setSearchQuery(null);
    }

    public final void hideDetails() {
        VodScreen vodScreen = this.settings;
        // The details are the screen's description panel (0 is View.VISIBLE, 8 View.GONE).
        if (vodScreen.descriptionView != null && vodScreen.descriptionView.getVisibility() == 0) {
            vodScreen.descriptionView.setVisibility(8);
        }
    }

    public final List<DialogConfig> buildViewOptions() {
        // touchMode feeds several options: the gallery's customizer and summary, the card style's
        // customizer and the display option's filter.
        boolean touchMode = DeviceProfiles.resolveMode().enabled;
        String string = App.appContext.getString(R.string.vertical_gallery_view);
        Settings2 gallery = Settings2.VOD_VERTICAL_GALLERY;
        // There are seven configs in all, in list order: vertical gallery, layout, card style,
        // display, labels, badges, and a last entry with a long-click action.
        DialogConfig galleryConfig = new DialogConfig(new StringResFunction(11), new RequestCustomizer(string, touchMode, 2), null, new IconFunction(14), null, gallery, null, new SummaryFunction(string, touchMode, 1), null, null, null, null, new ValueAction(this, 0), null, null, 16760169);
        DialogConfig layoutConfig = new DialogConfig(new TitleFunction(14), null, null, null, null, Settings2.VOD_LAYOUT, null, null, null, null, new FlagPredicate2(this, 1), null, new ClickAction(this, 0), null, null, 16756605);
        Settings2 cardStyle = Settings2.VOD_CARD_STYLE;
        DialogConfig cardConfig = new DialogConfig(new LabelFunction(15), null, null, new PickerOptions(6), null, cardStyle, null, new PlayerMenuFunction(21), null, null, new RequestCustomizer(this, touchMode), null, new AncestorAdder(20, this), null, null, 16756077);
        CacheKeyInfo display = SettingsDefaults2.VOD_DISPLAY;
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove options.
        return Arrays.asList(new DialogConfig[]{galleryConfig, layoutConfig, cardConfig,
                new DialogConfig(new CaptionFunction(5), null, null, null, null, null, display, null, null, null, new VerticalFilter(touchMode), null, new DispatchLambda(23, this), null, null, 16690941),
                new DialogConfig(new NameFunction(13), null, null, null, null, Settings2.VOD_LABELS, null, null, null, null, null, null, null, null, null, 16777085),
                new DialogConfig(new TitleFunction(13), null, null, null, null, Settings2.VOD_BADGES, null, null, null, null, new FlagPredicate2(this, 0), null, null, null, null, 16772989),
                new DialogConfig(new PlayerMenuFunction(22), new SubtitleFunction(16), null, new OptionsFunction(18), null, null, null, null, null, null, new CaptionFunction(6), null, null, new LongClickAction(this, 0), null, 16674793)});
    }

    /** The screen's menu: its view options. */
    public final List getMenuItems() {
        return buildViewOptions();
    }
}
