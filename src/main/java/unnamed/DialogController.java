/*
 * Shows a programme card in a dialog: a title, a summary line, a picture, a date-grouped list of
 * every airing of one archive entry, a description and a row of action buttons. show2 sets up the
 * window and listeners, shows the dialog and calls postRefresh. postRefresh schedules
 * CardStateLoader with a fresh generation number. StateApplier installs a CardState through
 * applyState only while that number is current, and dismisses the dialog for a null state.
 * layoutCard inflates the narrow or wide layout, and updateMeta then fills the list, the
 * description and the buttons. Programme details are loaded lazily through getProgramme into
 * cache, and ItemLoadedRunnable feeds the results back through refreshItem.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class DialogController extends ThemedDialog {
    /**
     * Replaced by each applied CardState; createState compares its playlist with the current one
     * to decide whether eventId still holds.
     */
    public FilteredIndex source;
    public int eventId;
    /** The id of the action button that had focus last (GlobalFocusListener), View.NO_ID before any. */
    public int focusedButtonId = View.NO_ID;
    public Activity activity;
    public View card;
    public ViewGroup cardHost;
    public LayoutInflater inflater;
    public CardState state;
    /**
     * Key of the last built button set (see buildButtons). Null forces a full rebuild and marks
     * the next build as fresh, which decides where focus goes.
     */
    public String lastKey;
    public final String titleKey;
    public final String title;
    /**
     * Stable id of the entry, taken once in the constructor. createState uses it to find the entry
     * again with indexOfStart after the playlist is replaced, and buildButtons uses it as the
     * follow key.
     */
    public final long followKey;
    /**
     * Null until layoutCard has inflated a layout, and applyState skips updateMeta while it is
     * null. TRUE means the narrow layout; FALSE means the wide one with grid buttons.
     */
    public Boolean lastNarrow;
    /**
     * Set from ViewSizes.isShort. In the wide layout it puts the buttons in two grid columns, and
     * layoutCard uses it for the smaller vertical padding.
     */
    public boolean twoColumns;
    public Pair3<Integer, Integer> lastSize;
    public boolean inTouchMode;
    public View progCard;
    /**
     * Bumped by postRefresh and onShow. A StateApplier whose generation no longer matches drops
     * its state, so only the newest load is applied.
     */
    public final AtomicInteger generation;
    /**
     * Playlist index of the airing that the buttons and description refer to. It is -1 until
     * applyState picks one, and reset to -1 when the playlist changes.
     */
    public int selectedIndex;
    /**
     * Programme details per playlist index, filled by ItemLoadedRunnable. It may hold null values,
     * which still count as answered in getProgramme.
     */
    public final HashMap<Integer, EpgProgram> cache;
    /**
     * Indices whose lookup has been scheduled, so getProgramme starts each one only once; cleared
     * together with cache.
     */
    public final HashSet<Integer> pending;
    /**
     * Playlist that cache and pending belong to; applyState clears both when a state with a
     * different playlist object arrives.
     */
    public Playlist archive;
    public boolean isFirstLoad;
    public CardWindowFocusListener windowFocusListener;
    public GlobalFocusListener globalFocusListener;
    public DpadListController<RowItem> programmeList;
    public int counter;
    /** Set when the card is being closed on purpose (ActionTask2 kind 0), just before its dialog is dismissed. */
    public boolean closing;

    @Override
    public final boolean hasDecorStyle() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vod_card_widget;
    }

    /**
     * title and followKey are read once from the starting playlist. selectedIndex starts at -1 so
     * that applyState makes the first choice.
     */
    public DialogController(FilteredIndex source, int eventId, String titleKey) {
        super(27);
        this.source = source;
        this.eventId = eventId;
        this.titleKey = titleKey;
        this.forceOrientation = Boolean.FALSE;
        this.followKey = source.index.idOf(eventId);
        this.title = this.source.index.titleOf(this.eventId);
        this.generation = new AtomicInteger();
        this.selectedIndex = -1;
        this.cache = new HashMap<>();
        this.pending = new HashSet<>();
    }

    /**
     * Called after a programme lookup lands in the cache. A row is redrawn only when the programme
     * has a non-blank subtitle, since that is what the row name adds. Its position is found by
     * scanning the list items for the index, and the description is redrawn if the index is the
     * selected one.
     */
    public static final void refreshItem(DialogController controller, int index) {
        EpgProgram programme = controller.cache.get(index);
        if (TextUtil.nonBlankOrNull(programme != null ? programme.subtitle : null) != null) {
            DpadListController<RowItem> list = controller.programmeList;
            if (list != null) {
                Iterator iterator = list.getItems().iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (((RowItem) iterator.next()).index == index) {
                        break;
                    }
                    position++;
                }
                if (position >= 0) {
                    list.notifyItemChangedAt(position);
                }
            }
        }
        if (index == controller.selectedIndex) {
            controller.updateDescription();
        }
    }

    /**
     * Installs a new CardState. Indices in cache and pending only mean something within one
     * playlist, so both are cleared when the playlist object changes. selectedIndex is reset only
     * if a playlist was set before.
     */
    public static final void applyState(DialogController controller, CardState newState) {
        CardState prevState = controller.state;
        controller.state = newState;
        FilteredIndex newSource = newState.source;
        int[] indices = newState.indices;
        controller.source = newSource;
        controller.eventId = newState.eventId;
        Playlist previousArchive = controller.archive;
        Playlist newArchive = newSource.index;
        if (previousArchive != newArchive) {
            if (previousArchive != null) {
                controller.selectedIndex = -1;
            }

            controller.cache.clear();
            controller.pending.clear();
            controller.archive = newArchive;
        }

        // A selection that is no longer among the airings falls back to the resume airing, or to
        // the first airing when resumeIndex is -1. indices is not empty, because createState
        // returns null when there are no matches.
        if (!ArrayUtils.containsInt(controller.selectedIndex, indices)) {
            int resumeIndex = newState.resumeIndex;
            controller.selectedIndex = resumeIndex < 0 ? indices[0] : resumeIndex;
        }

        // Before the first layout there is nothing to fill. The update is incremental when the
        // playlist object and the airing array equal the previous state's, for example when a
        // refresh only changed watch ratios.
        if (controller.lastNarrow != null) {
            controller.updateMeta(prevState != null && prevState.source.index == newArchive
                    && Arrays.equals(prevState.indices, indices));
        }
    }

    @Override
    public final void onShow() {
        // Bumping the generation makes any pending StateApplier discard its result. The two focus
        // listeners added in show2 are then removed, but only while the card's observer is still
        // alive.
        this.generation.incrementAndGet();

        CardWindowFocusListener focusListener = this.windowFocusListener;
        if (focusListener != null) {
            ViewTreeObserver observer = this.card.getViewTreeObserver();
            if (!observer.isAlive()) {
                observer = null;
            }
            if (observer != null) {
                observer.removeOnWindowFocusChangeListener(focusListener);
            }
        }

        this.windowFocusListener = null;
        GlobalFocusListener focusChangeListener = this.globalFocusListener;
        if (focusChangeListener != null) {
            ViewTreeObserver observer = this.card.getViewTreeObserver();
            if (!observer.isAlive()) {
                observer = null;
            }
            if (observer != null) {
                observer.removeOnGlobalFocusChangeListener(focusChangeListener);
            }
        }

        this.globalFocusListener = null;
    }

    @Override
    public final boolean onKey(int keyCode, KeyEvent event) {
        // Reacts only to the down event of the menu key (code 82). It opens the menu for the
        // selected airing and consumes the key even when nothing is selected.
        if (event.getAction() == 0 && keyCode == 82) {
            int selected = this.selectedIndex;
            if (selected >= 0) {
                this.showMenu(selected);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void show2(Activity activity) {
        // The order matters: views and the inflater are set up first, then listeners are attached
        // to the card, then the dialog is shown, and only then does postRefresh start loading the
        // state.
        super.show2(activity);
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.dialog.getContext());
        this.card = this.dialog.findViewById(R.id.vod_card);
        this.cardHost = (ViewGroup) this.dialog.findViewById(R.id.vod_card_host);
        // OR-ing with 0xff000000 forces full alpha, so the card background is opaque whatever
        // alpha the attribute holds.
        this.card.setBackgroundColor((int) (UiHelper.getCachedColor(R.attr.bg_dark, activity) | 0xff000000L));
        this.dialog.findViewById(R.id.content_wrapper).addOnLayoutChangeListener(new LayoutChangeHandler2(2, this));

        Window window = this.dialog.getWindow();
        if (window != null) {
            try {
                // Draws edge to edge; on API 28 and later, cutout mode 1 (short edges) is set as
                // well. Any failure here is logged and the card still opens.
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    attrs.layoutInDisplayCutoutMode = 1;
                    window.setAttributes(attrs);
                }

                // Immersive mode is applied only when the host is a BaseTopLevelActivity.
                if ((activity instanceof BaseTopLevelActivity ? (BaseTopLevelActivity) activity : null) != null) {
                    BaseTopLevelActivity.applyImmersiveMode(window);
                }
            } catch (Exception e) {
                Clock.logException(e, null);
            }
        }

        BitmapUtils.setInsetsListener(this.cardHost, new CompositeCallback(21));
        // Both listeners are kept in fields so that onShow can remove them again.
        this.windowFocusListener = new CardWindowFocusListener(this);
        this.card.getViewTreeObserver().addOnWindowFocusChangeListener(this.windowFocusListener);
        TouchModeListener3 touchListener = new TouchModeListener3(0, this);
        TouchModeUtils.attach(this.card, touchListener);
        this.globalFocusListener = new GlobalFocusListener(1, this);
        this.card.getViewTreeObserver().addOnGlobalFocusChangeListener(this.globalFocusListener);
        this.dialog.show();
        this.postRefresh();
    }

    public final void postRefresh() {
        // Each refresh gets a new generation. StateApplier applies its state only if that number
        // is still current, so an older, slower load cannot overwrite a newer one.
        int gen = this.generation.incrementAndGet();
        Clock.schedule((long) 1, new CardStateLoader(this, gen));
    }

    /**
     * Opens the archive menu for one airing through ArchiveHelper.openArchive, passing
     * PlaySelectionAction, MenuClosedAction and MenuActivityAction.
     */
    public final void showMenu(int index) {
        Activity activity = this.activity;
        ArchiveHelper.openArchive(activity, this.source, index, new PlaySelectionAction(23, this),
                new MenuClosedAction(26, this), new MenuActivityAction(0, activity));
    }

    /**
     * Same entry point as showMenu, but the last argument is an ArchiveShowOpener built from the
     * source, the index, the activity and a CardRefreshAction.
     */
    public final void showMenuWithDialog(int index) {
        Activity activity = this.activity;
        FilteredIndex source = this.source;
        TaskLambda playAction = new TaskLambda(18, this);
        CardMenuAction menuAction = new CardMenuAction(this, 1);
        CardRefreshAction refreshAction = new CardRefreshAction(this, 1);
        ArchiveHelper.openArchive(activity, source, index, playAction, menuAction,
                new ArchiveShowOpener(source, index, activity, refreshAction));
    }

    /**
     * Returns true only for a premium user. Otherwise the PremiumHooks callback handles the
     * request when one is set; without it, the request is tracked and a message is shown. Both of
     * these paths return false.
     */
    public final boolean checkPremium() {
        if (App.appContext.isPremium()) {
            return true;
        }
        kotlin.jvm.functions.Function2<Activity, Object, kotlin.Unit> callback = PremiumHooks.onPremiumRequired;
        if (callback != null) {
            callback.invoke(this.activity, null);
            return false;
        }
        UsageTracker.getInstance().trackPremiumRequest();
        UiHelper.showMessageNoDuration(UiHelper.instance, this.activity,
                App.appContext.getString(R.string.feature_requires_premium));
        return false;
    }

    /**
     * Builds a CardState from the current index. It returns null when there is no index, the entry
     * or the title key cannot be found, or there is no airing; a null state makes StateApplier
     * dismiss the card.
     */
    public final CardState createState() {
        FilteredIndex current = IconCache.currentIndex();
        if (current != null) {
            Playlist playlist = current.index;
            int eventId;
            // The stored eventId is valid only within the playlist it came from. For a replaced
            // playlist the entry is looked up again by followKey, and a negative result means it
            // is gone.
            if (playlist == this.source.index) {
                eventId = this.eventId;
            } else {
                eventId = playlist.indexOfStart(this.followKey);
            }

            if (eventId >= 0) {
                int resumeIndex = -1;
                String titleKey = this.titleKey;
                int keyIndex;
                // A title key must resolve in the playlist, otherwise no state is built. Without a
                // key, keyIndex -1 is passed to findMatches.
                if (titleKey != null) {
                    int found = IconCache.indexOfKey(playlist, titleKey);
                    if (found < 0) {
                        return null;
                    }
                    keyIndex = found;
                } else {
                    keyIndex = -1;
                }

                int[] matches = CodeValidator.findMatches(current, eventId, keyIndex);
                if (matches.length != 0) {
                    // A capacity of twice the match count keeps the map at half load with every
                    // match stored.
                    HashMap<Integer, Float> progress = new HashMap<>(matches.length * 2);
                    for (int match : matches) {
                        progress.put(match, ArchivePicks.watchRatio(current, match));
                    }

                    // resumeIndex becomes the first top channel id whose group is this entry, or
                    // stays -1 if there is none.
                    int[] topIds = ArchivePicks.topChannelIds(current);
                    for (int candidate : topIds) {
                        if (playlist.groupOf(candidate) == eventId) {
                            resumeIndex = candidate;
                            break;
                        }
                    }

                    // Airings of this entry found in the schedule list become laterIndices, which
                    // buildButtons reads to show the later button as set.
                    int[] scheduled = ArchivePicks.scheduleChannelIndices(current);
                    ArrayList<Integer> later = new ArrayList<>();
                    for (int candidate : scheduled) {
                        if (playlist.groupOf(candidate) == eventId) {
                            later.add(Integer.valueOf(candidate));
                        }
                    }
                    Set laterSet = CollectionUtils.toSet(later);

                    // at most three distinct channels carrying the airings
                    LinkedHashMap channels = new LinkedHashMap<>();
                    // The loop ends once three channels are stored. Channels are keyed by
                    // playlist.keyAt, so repeat airings on one channel add nothing, and a null
                    // channel is skipped.
                    for (int match : matches) {
                        if (channels.size() > 2) {
                            break;
                        }
                        if (!channels.containsKey(playlist.keyAt(match))) {
                            Channel2 channel = IconCache.channelAt(playlist, match);
                            if (channel != null) {
                                channels.put(playlist.keyAt(match), channel);
                            }
                        }
                    }

                    // Only the first two channel names are shown; whether a third channel was
                    // stored picks the suffix appended after them.
                    Iterable shown = (Iterable) CollectionUtils.take((Iterable) channels.values(), 2);
                    ArrayList names = new ArrayList<>(IterableUtils.sizeOf(shown, 10));
                    for (Channel2 channel : (Iterable<Channel2>) shown) {
                        names.add(channel.displayName());
                    }

                    String movieLabel;
                    // Type 1 is labelled as a movie; buildButtons also omits the first-airing
                    // button for this type.
                    if (playlist.typeOf(eventId) == 1) {
                        movieLabel = App.appContext.getString(R.string.archive_kind_movie);
                    } else {
                        movieLabel = null;
                    }

                    long mask = playlist.genreMask(eventId);
                    ArrayList genres = new ArrayList<>(3);
                    // Each pass takes the lowest set bit: numberOfTrailingZeros gives its position
                    // in genreNames, and mask & (mask - 1) clears it. For example, mask 10 (binary
                    // 1010) yields genreNames[1] and then genreNames[3]. At most three genres are
                    // kept.
                    for (; mask != 0L && genres.size() < 3; mask &= mask - 1L) {
                        genres.add(StringUtils.capitalize(playlist.genreNames[Long.numberOfTrailingZeros(mask)]));
                    }

                    // Seconds from the first match's start to the end given by the index, rounded
                    // to whole days by adding half a day. For 5 days 14 hours: 482400 + 43200 =
                    // 525600, and 525600 / 86400 gives 6.
                    int keptDays = (current.getEnd(matches[0]) - playlist.startOf(matches[0]) + 43200) / 86400;
                    String channelText = StringConcat.concat(
                            CollectionUtils.joinToString(names, StringTableThree.lookup(4), null, null, null, 62),
                            channels.size() > 2 ? StringTableFour.lookup(4) : StringTableOne.lookup(0));
                    String channelPart = channelText.length() > 0 ? channelText : null;
                    String genreText = CollectionUtils.joinToString(genres, StringTableThree.lookup(4), null, null, null, 62);
                    String genrePart = genreText.length() > 0 ? genreText : null;
                    int year = playlist.yearOf(eventId);
                    String yearPart = year > 0 ? String.valueOf(year) : null;
                    String airings = String.format(App.appContext.getString(R.string.archive_tile_airings),
                            Arrays.copyOf(new Object[]{Integer.valueOf(matches.length)}, 1));
                    String kept;
                    if (keptDays > 0) {
                        kept = String.format(App.appContext.getString(R.string.archive_card_kept),
                                Arrays.copyOf(new Object[]{Integer.valueOf(keptDays)}, 1));
                    } else {
                        kept = null;
                    }

                    // nonNullList drops every part that is null, so a missing channel, genre, year
                    // or kept count leaves no empty gap in the summary.
                    String summary = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{channelPart,
                            movieLabel, genrePart, yearPart, airings, kept}), CharTableDecoder3.decode(4), null, null, null, 62);
                    // The channel is the first one stored, or null; updateMeta shows its picture
                    // when no frame path resolves.
                    return new CardState(current, eventId, matches, progress, resumeIndex, laterSet, summary,
                            (Channel2) CollectionUtils.firstOrNull((Iterable) channels.values()));
                }
            }
        }
        return null;
    }

    /**
     * Returns cached details, or null while they are unknown. The first request for an index
     * schedules a SearchTask when the index has a channel; later requests find the index in
     * pending and just return null. An index without a channel stays in pending, so it is not
     * tried again until the playlist changes.
     */
    public final EpgProgram getProgramme(int index) {
        Integer key = index;
        // containsKey is used rather than a null check on get, because a stored null means the
        // lookup has already finished.
        if (this.cache.containsKey(key)) {
            return this.cache.get(index);
        } else {
            CardState current = this.state;
            if (current != null) {
                Playlist playlist = current.source.index;
                if (this.pending.add(index)) {
                    Channel2 channel = IconCache.channelAt(playlist, index);
                    if (channel != null) {
                        Clock.schedule((long) 1, new SearchTask(index, 0, playlist, channel, this));
                        return null;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Fills the card from the current state. With incremental true and an unchanged row count, the
     * existing rows are only redrawn. Otherwise the whole row list is rebuilt and the selection
     * moved to selectedIndex.
     */
    public final void updateMeta(boolean incremental) {
        View progCard = this.progCard;
        if (progCard != null) {
            CardState st = this.state;
            if (st != null) {
                int[] indices = st.indices;
                String header = st.summary;
                FilteredIndex current = st.source;
                Playlist playlist = current.index;
                TextView metaView = (TextView) progCard.findViewById(R.id.prog_card_meta);
                CharSequence metaText = metaView.getText();
                if (!ObjectUtils.equal(metaText != null ? metaText.toString() : null, header)) {
                    metaView.setText(header);
                }

                ChannelIconView icon = (ChannelIconView) progCard.findViewById(R.id.prog_card_icon);
                // Picture order: a resolved frame path first, then the state's channel picture,
                // else a fixed icon.
                String framePath = FrameArchiver.INSTANCE.resolveFramePath(playlist, st.eventId);
                if (framePath != null) {
                    icon.loadUrl(framePath);
                } else {
                    Channel2 channel = st.channel;
                    if (channel != null) {
                        icon.loadChannelPicture(channel);
                    } else {
                        icon.showIcon(729);
                    }
                }

                DpadListController<RowItem> list = this.programmeList;
                if (list != null) {
                    if (!incremental || list.items.size() != indices.length) {
                        // limit is in seconds. The today label is the date of limit, and
                        // yesterday's is 86400000 ms earlier; dates are compared as formatted
                        // strings.
                        long limitMillis = current.limit * 1000L;
                        String todayLabel = TimeFormatUtils.formatLongDate(limitMillis);
                        String yesterdayLabel = TimeFormatUtils.formatLongDate(limitMillis - 86400000L);
                        ArrayList<RowItem> rows = new ArrayList<>(indices.length);
                        String last = null;

                        for (int index : indices) {
                            String date = TimeFormatUtils.formatLongDate(playlist.startOf(index) * 1000L);
                            String dateLabel;
                            // Only the first of consecutive rows with the same date gets a
                            // heading. The rest get null, which hides the day view in the row
                            // binder.
                            if (ObjectUtils.equal(date, last)) {
                                dateLabel = null;
                            } else {
                                if (ObjectUtils.equal(date, todayLabel)) {
                                    dateLabel = App.appContext.getString(R.string.today);
                                } else if (ObjectUtils.equal(date, yesterdayLabel)) {
                                    dateLabel = App.appContext.getString(R.string.yesterday);
                                } else {
                                    dateLabel = date;
                                }

                                // Upper-cases the first character in the default locale, so
                                // "monday" would become "Monday".
                                if (dateLabel.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = dateLabel.charAt(0);
                                    dateLabel = builder.append(Character.isLowerCase(first)
                                                    ? Preconditions2.toUpperCaseChar(first, Locale.getDefault())
                                                    : String.valueOf(first)).append(dateLabel, 1, dateLabel.length()).toString();
                                }
                            }

                            rows.add(new RowItem(index, dateLabel));
                            last = date;
                        }

                        list.setItems((java.util.List) rows, false);
                        int position = -1;
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).index == this.selectedIndex) {
                                position = i;
                                break;
                            }
                        }
                        // If the selected airing has no row, the list's selection is left as it
                        // is.
                        Integer pick = position >= 0 ? position : null;
                        if (pick != null) {
                            list.selectPosition(pick);
                        }
                    } else {
                        list.notifyItemsChanged();
                    }

                    // The description and buttons depend on selectedIndex, so both paths refresh
                    // them.
                    this.updateDescription();
                    this.buildButtons();
                }
            }
        }
    }

    /**
     * Fills one button row. enabled picks the highlight colour for the icon, the label is set only
     * when it changed, and a click runs the button's action through ClickHandler2.
     */
    public final void bindButton(View row, ButtonItem button) {
        MaterialIconView iconView = (MaterialIconView) row.findViewById(R.id.vod_btn_icon);
        int iconCode = button.iconCode;
        String labelText = button.label;
        iconView.setIcon(iconCode);
        int colorAttr = button.enabled ? R.attr.fg_highlight : R.attr.fg_normal;
        iconView.setColor(UiHelper.getCachedColor(colorAttr, this.activity));
        TextView labelView = (TextView) row.findViewById(R.id.vod_btn_text);
        CharSequence current = labelView.getText();
        if (!ObjectUtils.equal(current != null ? current.toString() : null, labelText)) {
            labelView.setText(labelText);
        }

        row.setOnClickListener(new ClickHandler2(6, button));
    }

    /**
     * Builds the action buttons for the current state: play (continue or latest), first airing,
     * follow, later, and save as a recording when allowed. Existing views are rebound when their
     * ids match in order; otherwise the buttons are rebuilt and focus is put back.
     */
    public final void buildButtons() {
        View progCard = this.progCard;
        ViewGroup container = progCard == null ? null : (ViewGroup) progCard.findViewById(R.id.prog_card_buttons);
        if (container != null) {
            CardState st = this.state;
            if (st != null) {
                int[] indices = st.indices;
                Playlist playlist = st.source.index;
                ArrayList<ButtonItem> buttons = new ArrayList<>(4);
                int continueIndex = st.resumeIndex;
                int position = 0;
                // With a resume airing, the label names its series number, or its start time when
                // it has none, plus the time left from formatLeft.
                if (continueIndex >= 0) {
                    String series = ArchiveHelper.seriesNumberOf(playlist, continueIndex);
                    String what = series == null ? ArchiveHelper.formatTimestamp(playlist.startOf(continueIndex)) : series;
                    String label = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{
                            String.format(App.appContext.getString(R.string.archive_card_continue),
                                    Arrays.copyOf(new Object[]{what}, 1)),
                            formatLeft(st, continueIndex)}), CharTableDecoder3.decode(4), null, null, null, 62);
                    buttons.add(new ButtonItem(R.id.btn_prog_play, 1033, label, true, true,
                            new SwitchableTask(continueIndex, 1, this)));
                } else {
                    buttons.add(new ButtonItem(R.id.btn_prog_play, 1033,
                            App.appContext.getString(R.string.archive_card_latest), true, true,
                            new SwitchedAction(this, st, 15)));
                }

                // Shown only when there is more than one airing and the type is not 1; it plays
                // the last entry of indices.
                if (indices.length > 1 && playlist.typeOf(st.eventId) != 1) {
                    int firstIndex = indices[indices.length - 1];
                    buttons.add(new ButtonItem(R.id.btn_prog_first, 1197,
                            App.appContext.getString(R.string.archive_card_first), false,
                            new PlayIndexAction(firstIndex, 2, this), 24));
                }

                long key = this.followKey;
                FollowConfig config = ConfigStore.INSTANCE.getConfig();
                boolean followActive;
                int followIcon;
                int followLabel;
                // The follow state is read while holding the lock of the followedChannels map.
                synchronized (config.followedChannels) {
                    followActive = config.followedChannels.containsKey(key);
                    followIcon = followActive ? 1229 : 1233;
                    followLabel = followActive ? R.string.archive_list_following : R.string.archive_card_follow;
                }
                // Flags 16 lack bit 8, so followActive passes through as the enabled state and
                // colours the icon.
                buttons.add(new ButtonItem(R.id.btn_prog_follow, followIcon, App.appContext.getString(followLabel),
                        followActive, new ObfuscatedTask(19, this), 16));

                int selected = this.selectedIndex;
                if (selected >= 0) {
                    // Whether the selected airing is in laterIndices picks the later button's icon
                    // and colour.
                    boolean later = st.laterIndices.contains(selected);
                    buttons.add(new ButtonItem(R.id.btn_prog_later, later ? 299 : 335,
                            App.appContext.getString(R.string.archive_card_later), later,
                            new ActivityDialogAction(this, selected, later), 16));
                }

                Channel2 channel;
                if (selected >= 0) {
                    channel = IconCache.channelAt(playlist, selected);
                } else {
                    channel = null;
                }

                if (channel != null) {
                    long startMillis = playlist.startOf(selected) * 1000L;
                    long endMillis = playlist.endOf(selected) * 1000L;
                    // The save button needs recording support, at least one recorder, a channel
                    // without a DRM scheme, and no recording stored for this start time on this
                    // channel.
                    if (App.appContext.isRecordingCapable()) {
                        if (!RecorderRegistry.recorders.isEmpty()) {
                            if (ChannelDrm.drmScheme(channel) == null) {
                                // finished programme still inside the channel's archive window
                                if (RecordingStore.findByStart(startMillis, channel.id) == null
                                        && (endMillis <= System.currentTimeMillis() && channel.isMarked
                                        && startMillis >= channel.getExpiryMillis())) {
                                    buttons.add(new ButtonItem(R.id.btn_prog_save, 473,
                                            App.appContext.getString(R.string.recording_save_archive), false,
                                            new SaveRecordingAction(selected, 0, this), 24));
                                }
                            }
                        }
                    }
                }

                // The key joins the button keys with the selection, the resume index and the
                // identity hash of the state. Each new CardState object therefore yields a new
                // key, even when its contents are equal.
                String buttonsKey = CollectionUtils.joinToString(buttons, CharTableDecoder.decode(0), null, null,
                        new ButtonKeyFunction(28), 30);
                int identityHash = System.identityHashCode(st);
                String stateKey = StringBuilders.of(buttonsKey).append(StringTableTwo.lookup(0)).append(selected)
                        .append(StringTableTwo.lookup(0)).append(continueIndex).append(StringTableTwo.lookup(0))
                        .append(identityHash).toString();
                // Nothing is done when the key is unchanged and buttons already exist.
                if (!stateKey.equals(this.lastKey) || container.getChildCount() <= 0) {
                    // same buttons in the same order: rebind the existing views
                    rebind:
                    {
                        // Rebinding needs a previous build, the same number of children, and each
                        // child id equal to the button id at that position. Any mismatch leaves
                        // this block and rebuilds.
                        if (this.lastKey != null && container.getChildCount() == buttons.size()) {
                            IntProgression range = ListUtils.indices(buttons);
                            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                                Iterator iterator = range.iterator();
                                while (((IntProgressionIterator) iterator).hasNext) {
                                    int index = ((IntIteratorNext) iterator).nextInt();
                                    if (container.getChildAt(index).getId() != buttons.get(index).id) {
                                        break rebind;
                                    }
                                }
                            }

                            for (ButtonItem button : buttons) {
                                this.bindButton(container.getChildAt(position), button);
                                position++;
                            }

                            this.lastKey = stateKey;
                            return;
                        }
                    }

                    // wasFresh is true on the first build or right after layoutCard cleared
                    // lastKey. focusedId remembers the focused button only if it is a direct child
                    // of the container.
                    boolean wasFresh = this.lastKey == null;
                    View currentFocus = this.dialog.getCurrentFocus();
                    Integer focusedId;
                    if (currentFocus != null) {
                        if (currentFocus.getParent() != container) {
                            currentFocus = null;
                        }
                        if (currentFocus != null) {
                            focusedId = currentFocus.getId();
                        } else {
                            focusedId = null;
                        }
                    } else {
                        focusedId = null;
                    }

                    // Views are inflated anew, and each gets the id from ButtonItem.id so the next
                    // rebind check can compare them.
                    container.removeAllViews();
                    for (ButtonItem button : buttons) {
                        View view = this.inflater.inflate(R.layout.vod_card_button, container, false);
                        boolean highlighted = button.highlighted;
                        view.setId(button.id);
                        this.bindButton(view, button);
                        if (highlighted) {
                            TextView textView = (TextView) view.findViewById(R.id.vod_btn_text);
                            textView.setTypeface(UiHelper.getTypeface(true));
                        }

                        // Only in the wide layout: the column count is set on the empty grid
                        // before the first child is added. Each button gets width 0 with weight 1,
                        // so it shares the column width, plus a 4 dp gap.
                        if (ObjectUtils.equal(this.lastNarrow, Boolean.FALSE)) {
                            int columns = this.twoColumns ? 2 : 1;
                            GridLayout grid = container instanceof GridLayout ? (GridLayout) container : null;
                            if (grid != null && grid.getChildCount() == 0) {
                                grid.setColumnCount(columns);
                            }

                            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(Integer.MIN_VALUE),
                                    GridLayout.spec(Integer.MIN_VALUE, 1.0F));
                            params.width = 0;
                            params.topMargin = UiHelper.dpToPx(4);
                            if (columns > 1) {
                                params.setMarginEnd(UiHelper.dpToPx(4));
                            }
                            view.setLayoutParams(params);
                            LinearLayout rowLayout = view instanceof LinearLayout ? (LinearLayout) view : null;
                            if (rowLayout != null) {
                                rowLayout.setGravity(8388627);
                            }
                        }

                        view.setBackground(ButtonBackgrounds.create(this.activity, highlighted ? 120 : 56, false, 150));
                        View[] views = {view};
                        UiHelper.applyFocusAnimator(views);
                        view.setOnKeyListener(new GridKeyNavigator(container, view, this));
                        container.addView(view);
                    }

                    this.lastKey = stateKey;
                    View firstChild = container.getChildAt(0);
                    // On API 26 and later, the first button becomes the window's default focus.
                    if (Build.VERSION.SDK_INT >= 26 && firstChild != null) {
                        firstChild.setFocusedByDefault(true);
                    }

                    // Focus is moved only outside touch mode. On a fresh build the first button
                    // takes focus unless the programme list already has it. Otherwise focus
                    // returns to the button with the remembered id, or to the first button when
                    // that id is gone.
                    if (!this.card.isInTouchMode()) {
                        if (wasFresh) {
                            DpadListController<RowItem> list = this.programmeList;
                            View listView;
                            if (list == null || (listView = list.recyclerView) == null || !listView.hasFocus()) {
                                if (firstChild != null) {
                                    firstChild.requestFocus();
                                    return;
                                }
                                return;
                            }
                        }

                        if (focusedId != null) {
                            View focused = container.findViewById(focusedId);
                            if (focused != null) {
                                firstChild = focused;
                            }
                            if (firstChild != null) {
                                firstChild.requestFocus();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the selected airing's description. getProgramme may only start the lookup; in that
     * case the fallback text is shown until refreshItem calls this again.
     */
    public final void updateDescription() {
        View progCard = this.progCard;
        if (progCard != null) {
            TextView descView = (TextView) progCard.findViewById(R.id.prog_card_desc);
            if (descView != null) {
                int selected = this.selectedIndex;
                CharSequence description;
                if (selected >= 0) {
                    EpgProgram programme = this.getProgramme(selected);
                    description = TextUtil.nonBlankOrNull(programme != null ? programme.description : null);
                } else {
                    description = null;
                }

                if (description == null) {
                    description = StringTableOne.lookup(0);
                }

                CharSequence current = descView.getText();
                if (!ObjectUtils.equal(current != null ? current.toString() : null, description)) {
                    descView.setText(description);
                }

                // Only the narrow layout hides an empty description (8 is GONE); the wide layout
                // keeps the view in place.
                if (ObjectUtils.equal(this.lastNarrow, Boolean.TRUE)) {
                    descView.setVisibility(description.length() > 0 ? 0 : 8);
                }
            }
        }
    }

    /**
     * Returns remaining-time text for a partly watched airing. It returns null when there is no
     * ratio, or the ratio is 0 or less, or 0.95 or more. Time left is (1 - ratio) times the
     * duration in minutes times 60, at least 60 seconds; ratio 0.25 of a 40-minute airing gives
     * 1800.
     */
    public final String formatLeft(CardState s, int index) {
        Float value = s.progressByIndex.get(index);
        if (value != null) {
            float ratio = value;
            if (!(ratio <= 0.0F) && !(ratio >= 0.95)) {
                int leftSeconds = (int) ((1.0F - ratio) * s.source.index.durationMinutes(index) * 60.0F);
                String what = TimeFormatUtils.formatDuration(this.activity.getResources(), Math.max(60, leftSeconds));
                if (what != null) {
                    return String.format(App.appContext.getString(R.string.archive_card_left),
                            Arrays.copyOf(new Object[]{what}, 1));
                }
            }
        }

        return null;
    }

    /**
     * Does nothing until the parent has a width. It rebuilds the card only when narrowness,
     * shortness, touch mode or the parent size changed since the last build.
     */
    public final void layoutCard() {
        View parent = (View) this.card.getParent();
        if (parent.getWidth() > 0) {
            boolean narrow = ViewSizes.isNarrow(this.card);
            boolean compactPad = ViewSizes.isShort(this.card);
            boolean touch = DeviceProfiles.resolveMode().enabled || this.card.isInTouchMode();
            Pair3<Integer, Integer> size = new Pair3<>(parent.getWidth(), parent.getHeight());
            if (!ObjectUtils.equal(this.lastNarrow, narrow) || this.twoColumns != compactPad
                    || this.inTouchMode != touch || !size.equals(this.lastSize)) {
                this.lastSize = size;
                DpadListController<RowItem> previousList = this.programmeList;
                View previousView;
                // Whether the old list held focus is read before the views are removed, so focus
                // can be handed to the new list at the end.
                boolean listFocused = previousList != null && (previousView = previousList.recyclerView) != null
                        && previousView.hasFocus();
                this.lastNarrow = narrow;
                this.twoColumns = compactPad;
                this.inTouchMode = touch;
                this.cardHost.removeAllViews();
                int layoutId = narrow ? R.layout.programme_card_narrow : R.layout.programme_card_wide;
                View view = this.inflater.inflate(layoutId, this.cardHost, false);
                this.cardHost.addView(view);
                this.progCard = view;
                int pad = DeviceProfiles.resolveMode().wide ? UiHelper.dpToPx(16) : UiHelper.dpToPx(32);
                int verticalPad = compactPad ? UiHelper.dpToPx(8)
                        : (DeviceProfiles.resolveMode().wide ? UiHelper.dpToPx(16) : UiHelper.dpToPx(24));
                view.setPadding(pad, verticalPad, pad, verticalPad);
                // Clearing lastKey makes buildButtons create the buttons in the new layout instead
                // of rebinding old views.
                this.lastKey = null;
                View back = view.findViewById(R.id.prog_card_back);
                // The back button is visible only in touch mode.
                back.setVisibility(touch ? 0 : 8);
                back.setOnClickListener(new ClickListener(5, this));
                ((TextView) view.findViewById(R.id.prog_card_title)).setText(this.title);
                // Only the wide layout's description gets a LayoutChangeListener2.
                if (!narrow) {
                    View desc = (TextView) view.findViewById(R.id.prog_card_desc);
                    desc.addOnLayoutChangeListener(new LayoutChangeListener2(1, desc));
                }

                RecyclerView recycler = (RecyclerView) view.findViewById(R.id.prog_card_list);

                // Binds one airing row from the current state, and returns early when there is no
                // state yet.
                final class ProgrammeRowBinder extends AbstractViewBinder<RowViewHolder, RowItem> {
                    public ProgrammeRowBinder() {
                        super(R.layout.programme_card_row, new ItemMapper(8));
                    }

                    @Override
                    public final void bind(RecyclerView.ViewHolder holder, Object item) {
                        RowViewHolder row = (RowViewHolder) holder;
                        RowItem rowItem = (RowItem) item;
                        CardState st = DialogController.this.state;
                        if (st == null) {
                            return;
                        }
                        FilteredIndex current = st.source;
                        Playlist playlist = current.index;
                        int index = rowItem.index;
                        // A null label means the row continues the previous date, so the day view
                        // is hidden.
                        row.dayView.setVisibility(rowItem.label != null ? 0 : 8);
                        row.dayView.setText(rowItem.label == null ? StringTableOne.lookup(0) : rowItem.label);
                        row.timeView.setText(TimeFormatUtils.formatHourMinute(playlist.startOf(index) * 1000L,
                                TimeFormatUtils.use12HourClock));
                        String series = ArchiveHelper.seriesNumberOf(playlist, index);
                        EpgProgram programme = DialogController.this.getProgramme(index);
                        String name = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{series,
                                TextUtil.nonBlankOrNull(programme != null ? programme.subtitle : null)}),
                                CharTableDecoder3.decode(4), null, null, null, 62);
                        // The name joins the series number and the subtitle. When both are
                        // missing, the channel name is used, and after that the fallback text.
                        if (name.length() == 0) {
                            Channel2 channel = IconCache.channelAt(playlist, index);
                            if (channel == null || (name = channel.displayName()) == null) {
                                name = StringTableOne.lookup(0);
                            }
                        }
                        row.nameView.setText(name);

                        Float stored = st.progressByIndex.get(index);
                        float progress = stored != null ? stored : 0.0F;
                        double progressValue = progress;
                        String watchState;
                        // A ratio of 0.95 or more counts as watched, matching formatLeft's upper
                        // bound; below it, formatLeft gives the time left or null.
                        if (progressValue >= 0.95) {
                            watchState = App.appContext.getString(R.string.archive_card_watched);
                        } else {
                            watchState = DialogController.this.formatLeft(st, index);
                        }
                        String leavesToday = null;
                        // Marks airings whose end is at most 86400 seconds after the index limit.
                        if (current.getEnd(index) - current.limit <= 86400) {
                            leavesToday = App.appContext.getString(R.string.archive_card_leaves_today);
                        }
                        row.stateView.setText(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{watchState, leavesToday}), CharTableDecoder3.decode(4), null, null, null, 62));
                        row.stateView.setVisibility(row.stateView.getText().length() > 0 ? 0 : 8);

                        // The bar shows only for ratios above 0 and below 0.95. Clamping to 1..100
                        // keeps a tiny ratio visible: 0.004 gives 0, which becomes 1.
                        boolean partlyWatched = progress > 0.0F && progressValue < 0.95;
                        row.progressView.setVisibility(partlyWatched ? 0 : 8);
                        if (partlyWatched) {
                            row.progressView.setProgress(MathUtils.clamp((int) (progress * 100.0F), 1, 100));
                        }
                        row.moreView.setVisibility(DialogController.this.inTouchMode ? 0 : 8);
                        row.moreView.setOnClickListener(new RowMoreClickListener(index, 1, DialogController.this));
                        row.itemView.setOnClickListener(new RowClickListener(DialogController.this, index));
                        row.itemView.setOnLongClickListener(new PositionLongClickListener(DialogController.this, index));
                    }
                }

                ProgrammeRowBinder binder = new ProgrammeRowBinder();
                KeyEventHandler keyHandler = new KeyEventHandler(1, this);
                DpadListController list = new DpadListController(recycler, binder, null, keyHandler,
                        new ItemCountAction(13, this), null, null, 0, new ResolverFunction(24), 0, 0, null, 7396);
                list.updateScrollSpeed(1, false);
                list.hasPendingState = true;
                list.ignoredPositions = Collections.singleton(R.id.prog_row_more);
                list.onKeyNavigation = new FocusRequestLambda(narrow, this);
                this.programmeList = list;
                // Fills the new list, description and buttons from the current state with a full
                // rebuild.
                this.updateMeta(false);
                // Focus returns to the list only when it had focus before and the card is not in
                // touch mode.
                if (listFocused) {
                    if (!this.card.isInTouchMode()) {
                        DpadListController<RowItem> current = this.programmeList;
                        if (current != null) {
                            current.requestInitialFocus();
                        }
                    }
                }
            }
        }
    }
}
