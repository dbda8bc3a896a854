/*
 * Filters the (title, item) pairs by the typed query, lists the matching titles and offers the
 * characters that can come next as grid buttons. show inflates the dialog, stores its views and
 * adapters in fields and ends with updateResults(false). updateResults reads the query back from
 * searchValueView, narrows the items with filterItems, derives the buttons with nextCharacters,
 * then refreshes visibility, both adapters and focus. The view and adapter fields are assigned
 * only in show, so updateResults must not run before it. gridLayoutMode, also set in show, picks
 * the layout, the column count and whether an empty result list is hidden.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import kotlin.Pair;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.LayoutMode;

/**
 * Dialog that narrows items one character at a time. The buttons offer only the characters that
 * can follow the current query. Each item is a (title, item) pair whose title is matched and listed.
 */
public final class LetterSearchDialog {
    /**
     * Pairs whose first element is the title String that filterItems matches and updateResults
     * lists.
     */
    public final List items;
    public final String pathTitle;
    /**
     * Fixed by the constructor at true and 20: matching is case-insensitive prefix matching, and
     * at most 20 distinct titles are listed.
     */
    public final boolean prefixMatch;
    public final int maxResults;
    public final Function1 onSelected;
    /**
     * Set by show from LayoutMode.isVertical; false until then.
     */
    public boolean gridLayoutMode;
    /**
     * This and the view and adapter fields below stay null until show assigns them.
     */
    public TextView searchValueView;
    public GridView buttonGrid;
    public ListView blockResultsList;
    public ArrayAdapter<String> resultsAdapter;
    public ArrayAdapter<String> buttonsAdapter;
    public View backspaceButton;
    public View clearButton;
    public View hintView;

    public LetterSearchDialog(List list, String str, Function1 callback) {
        this.items = list;
        this.pathTitle = str;
        this.prefixMatch = true;
        this.maxResults = 20;
        this.onSelected = callback;
    }

    // Distinct characters that may follow the current query in the given items
    public static List nextCharacters(String str, List list) {
        // Items passing PrefixFilter for the query are mapped by ActionHandler2, deduplicated by
        // the firstSelector key, collected and sorted in natural order, then deduplicated again by
        // the settingsLambda2 key, so for each key the earliest element in sorted order survives.
        Iterable iterable = list;
        Sequence sequence = SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(iterable), new PrefixFilter(str, 1)), new ActionHandler2(3, str));
        ActionDispatcher2 firstSelector = new ActionDispatcher2(6);
        SettingsLambda2 settingsLambda2 = new SettingsLambda2(12);
        ArrayList arrayList = new ArrayList();
        Iterator distinct = SequencesKt.distinctBy(sequence, firstSelector).iterator();
        while (distinct.hasNext()) {
            arrayList.add(distinct.next());
        }
        // The collected candidates are sorted before being returned.
        CollectionsKt.sort(arrayList);
        Iterator it = arrayList.iterator();
        Iterator it2 = SequencesKt.distinctBy(SequencesKt.asSequence(it), settingsLambda2).iterator();
        // No candidates give the immutable EmptyList and one gives an immutable singleton list;
        // two or more come back in a new ArrayList.
        if (!it2.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it2.next();
        if (!it2.hasNext()) {
            return Collections.singletonList(next);
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(next);
        while (it2.hasNext()) {
            arrayList2.add(it2.next());
        }
        return arrayList2;
    }

    public final List filterItems(String str, List list) {
        // An empty query returns the passed list itself, not a copy.
        if (str.length() == 0) {
            return list;
        }
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        // Matching pairs are copied into a new list in their original order.
        for (Object obj : iterable) {
            Pair pair = (Pair) obj;
            boolean matches = this.prefixMatch;
            if (matches) {
                // startsWith with ignoreCase true: the query "ne" keeps "News" and "NEXT" but not
                // "Channel".
                matches = StringsKt.startsWith((String) pair.getFirst(), str, true);
            } else {
                if (matches) {
                    WhenBranches.unreachable();
                    return null;
                }
                matches = StringsKt.contains((CharSequence) pair.getFirst(), str, true);
            }
            if (matches) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * With autoComplete false the query is never extended; otherwise it grows while exactly one
     * next character exists.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateResults(boolean autoComplete) {
        TextView textView = this.searchValueView;
        if (textView == null) {
            textView = null;
        }
        // The query is read back from searchValueView on each call rather than kept in a field.
        String query = textView.getText().toString();
        List matches = filterItems(query, this.items);
        List nextChars = nextCharacters(query, matches);
        // Keep appending the only possible next character until some item matches the query exactly
        while (autoComplete && nextChars.size() == 1) {
            // An exact title match ends the extension even if one next character is still offered:
            // with titles "Sport" and "Sports", the loop stops once the query reaches "Sport".
            Iterable iterable = matches;
            boolean exactMatch = false;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (ObjectUtils.areEqual(((Pair) it.next()).getFirst(), query)) {
                        exactMatch = true;
                        break;
                    }
                }
            }
            if (exactMatch) {
                break;
            }
            query = query + nextChars.get(0);
            // Filtering the previous matches instead of all items gives the same result, since a
            // title starting with the longer query also starts with the shorter one.
            matches = filterItems(query, matches);
            nextChars = nextCharacters(query, matches);
        }
        TextView textView2 = this.searchValueView;
        if (textView2 == null) {
            textView2 = null;
        }
        // The text is rewritten only when the query differs from it, which happens only after
        // extension.
        if (!query.equals(textView2.getText().toString())) {
            TextView textView3 = this.searchValueView;
            if (textView3 == null) {
                textView3 = null;
            }
            textView3.setText(query);
        }
        View view6 = this.backspaceButton;
        if (view6 == null) {
            view6 = null;
        }
        // 0 is VISIBLE and 4 INVISIBLE, which keeps the button's space in the layout; backspace
        // shows for any non-empty query.
        view6.setVisibility(query.length() > 0 ? 0 : 4);
        View view7 = this.clearButton;
        if (view7 == null) {
            view7 = null;
        }
        // The clear button appears only from three characters on, e.g. for "abc" but not for "ab".
        view7.setVisibility(query.length() > 2 ? 0 : 4);
        View view8 = this.hintView;
        if (view8 == null) {
            view8 = null;
        }
        // The hint is hidden once the query is non-empty; nothing here shows it again.
        if (view8.getVisibility() == View.VISIBLE && query.length() > 0) {
            View view9 = this.hintView;
            if (view9 == null) {
                view9 = null;
            }
            view9.setVisibility(View.GONE);
        }
        ArrayAdapter arrayAdapter = this.resultsAdapter;
        if (arrayAdapter == null) {
            arrayAdapter = null;
        }
        arrayAdapter.clear();
        // A blank query, such as "" where filterItems returns every item, leaves the result list
        // empty.
        if (!StringsKt.isBlank(query)) {
            ArrayAdapter arrayAdapter2 = this.resultsAdapter;
            if (arrayAdapter2 == null) {
                arrayAdapter2 = null;
            }
            Iterable iterable2 = matches;
            // Titles are deduplicated before the maxResults cut, so pairs sharing a title take one
            // row and up to 20 distinct titles show.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                arrayList.add((String) ((Pair) it2.next()).getFirst());
            }
            arrayAdapter2.addAll((Collection) CollectionsKt.take(CollectionsKt.distinct(arrayList), this.maxResults));
        }
        // Only the vertical layout hides an empty result list; the other layout leaves its
        // visibility unchanged.
        if (this.gridLayoutMode) {
            View view10 = this.blockResultsList;
            if (view10 == null) {
                view10 = null;
            }
            ArrayAdapter arrayAdapter3 = this.resultsAdapter;
            if (arrayAdapter3 == null) {
                arrayAdapter3 = null;
            }
            view10.setVisibility(arrayAdapter3.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
        ArrayAdapter arrayAdapter4 = this.buttonsAdapter;
        if (arrayAdapter4 == null) {
            arrayAdapter4 = null;
        }
        arrayAdapter4.clear();
        ArrayAdapter arrayAdapter5 = this.buttonsAdapter;
        if (arrayAdapter5 == null) {
            arrayAdapter5 = null;
        }
        Iterable iterable3 = nextChars;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable3, 10));
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            String str = (String) it3.next();
            // A space is shown on its button as the visible "␣" label.
            if (ObjectUtils.areEqual(str, " ")) {
                str = "␣";
            }
            arrayList2.add(str);
        }
        arrayAdapter5.addAll(arrayList2);
        ArrayAdapter arrayAdapter6 = this.buttonsAdapter;
        // Focus goes to the button grid when any next character exists, otherwise to the result
        // list if it has entries.
        if ((arrayAdapter6 != null ? arrayAdapter6 : null).getCount() > 0) {
            GridView gridView = this.buttonGrid;
            if (gridView == null) {
                gridView = null;
            }
            gridView.requestFocus();
            ArrayAdapter arrayAdapter7 = this.buttonsAdapter;
            if (arrayAdapter7 == null) {
                arrayAdapter7 = null;
            }
            int count = arrayAdapter7.getCount();
            GridView gridView2 = this.buttonGrid;
            if (gridView2 == null) {
                gridView2 = null;
            }
            // Ceiling division giving the row count: 13 buttons in 6 columns give (6 + 13 - 1) / 6
            // = 3 rows.
            int numColumns = gridView2.getNumColumns() + count - 1;
            GridView gridView3 = this.buttonGrid;
            if (gridView3 == null) {
                gridView3 = null;
            }
            int numColumns2 = numColumns / gridView3.getNumColumns();
            GridView gridView4 = this.buttonGrid;
            if (gridView4 == null) {
                gridView4 = null;
            }
            // Touch mode selects the first button; outside it the selection goes to a central
            // button.
            if (gridView4.isInTouchMode()) {
                GridView gridView5 = this.buttonGrid;
                (gridView5 != null ? gridView5 : null).setSelection(0);
            } else {
                ArrayAdapter arrayAdapter8 = this.buttonsAdapter;
                if (arrayAdapter8 == null) {
                    arrayAdapter8 = null;
                }
                int count2 = arrayAdapter8.getCount();
                GridView gridView6 = this.buttonGrid;
                if (gridView6 == null) {
                    gridView6 = null;
                }
                // One row: the middle button, e.g. index 2 of 5.
                if (count2 <= gridView6.getNumColumns()) {
                    GridView gridView7 = this.buttonGrid;
                    if (gridView7 == null) {
                        gridView7 = null;
                    }
                    ArrayAdapter arrayAdapter9 = this.buttonsAdapter;
                    if (arrayAdapter9 == null) {
                        arrayAdapter9 = null;
                    }
                    gridView7.setSelection(arrayAdapter9.getCount() / 2);
                } else if (numColumns2 > 4) {
                    GridView gridView8 = this.buttonGrid;
                    if (gridView8 == null) {
                        gridView8 = null;
                    }
                    GridView gridView9 = this.buttonGrid;
                    (gridView8 != null ? gridView8 : null).setSelection((gridView9 != null ? gridView9 : null).getNumColumns() / 2);
                } else {
                    // Example: 13 buttons in 6 columns make 3 rows; row min(3 / 2, 2) = 1 and
                    // column 6 / 2 = 3 give index 3 + 1 * 6 = 9.
                    GridView gridView10 = this.buttonGrid;
                    if (gridView10 == null) {
                        gridView10 = null;
                    }
                    GridView gridView11 = this.buttonGrid;
                    // Middle column of the middle row
                    (gridView10 != null ? gridView10 : null).setSelection(((gridView11 != null ? gridView11 : null).getNumColumns() / 2) + ((numColumns2 / 2 > numColumns2 + (-1) ? numColumns2 - 1 : numColumns2 / 2) * (gridView11 != null ? gridView11 : null).getNumColumns()));
                }
            }
        } else {
            ArrayAdapter arrayAdapter10 = this.resultsAdapter;
            if ((arrayAdapter10 != null ? arrayAdapter10 : null).getCount() > 0) {
                ListView listView = this.blockResultsList;
                (listView != null ? listView : null).requestFocus();
            }
        }
    }

    /**
     * Builds and shows the full-screen dialog, assigns every view and adapter field, then makes
     * the first updateResults call.
     */
    @SuppressLint({"SetTextI18n"})
    public final void show(FragmentActivity fragmentActivity) {
        // With no items a not-found message is shown and no dialog is created, so the view fields
        // stay null.
        if (this.items.isEmpty()) {
            UiHelper uiHelper = UiHelper.instance;
            UiHelper.showMessageNoDuration(uiHelper, fragmentActivity, App.instance.getString(R.string.error_search_nothing_found));
            return;
        }
        AppDialog dialog = new AppDialog(fragmentActivity, 0);
        // Window flag 2 is FLAG_DIM_BEHIND, so with noDimBehind on, the activity behind the dialog
        // is not dimmed.
        if (Settings2.noDimBehind.getBoolean(true)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // A transparent window background leaves only content_wrapper's rounded background
            // visible.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(true);
        // Feature 1 is FEATURE_NO_TITLE; Android requires window features to be requested before
        // setContentView, so this call must stay above it.
        dialog.requestWindowFeature(1);
        boolean vertical = LayoutMode.isVertical(fragmentActivity);
        // Stored before updateResults runs, because it also sets the column count and the
        // empty-list rule there.
        this.gridLayoutMode = vertical;
        dialog.setContentView(vertical ? R.layout.w_letter_search_vert : R.layout.w_letter_search);
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // -1 is MATCH_PARENT for both width and height.
            window3.setLayout(-1, -1);
        }
        WindowStyler.applyImmersive(fragmentActivity, dialog.getWindow());
        Window window4 = fragmentActivity.getWindow();
        if (window4 != null) {
            View decorView = window4.getDecorView();
            if (decorView != null) {
                // The listener is attached to the activity's decor view, not to the dialog, and
                // the same view and listener are handed to the dismiss listener.
                LetterSearchLayoutListener layoutChangeListener = new LetterSearchLayoutListener(fragmentActivity, this, dialog, decorView);
                decorView.addOnLayoutChangeListener(layoutChangeListener);
                dialog.setOnDismissListener(new DismissListener(decorView, layoutChangeListener));
            }
        }
        View findViewById = dialog.findViewById(R.id.content_wrapper);
        if (findViewById != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(UiHelper.dpToPx(8));
            // ORing in 0xFF000000 sets the alpha byte, so the cached colour is drawn fully opaque.
            gradientDrawable.setColor((int) (4278190080L | UiHelper.getCachedColor(R.attr.bg_dark, fragmentActivity)));
            findViewById.setBackground(gradientDrawable);
        }
        View findViewById2 = dialog.findViewById(R.id.hide_button);
        if (findViewById2 != null) {
            UiHelper.prepareViews(findViewById2);
            findViewById2.setOnClickListener(new ClickDispatcher3(1, dialog));
            // Outside touch mode the hide button is removed from the layout.
            if (!findViewById2.isInTouchMode()) {
                findViewById2.setVisibility(View.GONE);
            }
        }
        this.hintView = dialog.findViewById(R.id.hint);
        View findViewById3 = dialog.findViewById(R.id.btn_backspace);
        this.backspaceButton = findViewById3;
        if (findViewById3 == null) {
            findViewById3 = null;
        }
        UiHelper.prepareViews(findViewById3);
        findViewById3.setOnClickListener(new BackspaceListener(1, this));
        View findViewById4 = dialog.findViewById(R.id.btn_clear);
        this.clearButton = findViewById4;
        if (findViewById4 == null) {
            findViewById4 = null;
        }
        UiHelper.prepareViews(findViewById4);
        findViewById4.setOnClickListener(new ClickListener(1, this));
        TextView textView = (TextView) dialog.findViewById(R.id.search_path);
        String str = this.pathTitle;
        // A null pathTitle hides the path line, 8 being GONE.
        if (str == null) {
            if (textView == null) {
                textView = null;
            }
            textView.setVisibility(8);
        } else {
            if (textView == null) {
                textView = null;
            }
            textView.setText(str);
        }
        this.searchValueView = (TextView) dialog.findViewById(R.id.search_current_value);
        this.blockResultsList = (ListView) dialog.findViewById(R.id.block_results);
        // Result rows and grid buttons use separate item layouts; both adapters are filled with
        // Strings by updateResults.
        ArrayAdapter arrayAdapter = new ArrayAdapter(fragmentActivity, R.layout.simple_list_item_c_nn);
        this.resultsAdapter = arrayAdapter;
        ListView listView = this.blockResultsList;
        if (listView == null) {
            listView = null;
        }
        listView.setAdapter(arrayAdapter);
        ListView listView2 = this.blockResultsList;
        if (listView2 == null) {
            listView2 = null;
        }
        listView2.setOnItemClickListener(new ResultItemListener(this, dialog));
        GridView gridView = (GridView) dialog.findViewById(R.id.block_buttons);
        this.buttonGrid = gridView;
        if (gridView == null) {
            gridView = null;
        }
        // Six columns in the vertical layout; otherwise five in touch mode and seven without.
        // updateResults reads this count for its selection math, so it must be set first.
        gridView.setNumColumns(this.gridLayoutMode ? 6 : (gridView == null ? null : gridView).isInTouchMode() ? 5 : 7);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(fragmentActivity, R.layout.simple_list_item_c_l);
        this.buttonsAdapter = arrayAdapter2;
        GridView gridView2 = this.buttonGrid;
        if (gridView2 == null) {
            gridView2 = null;
        }
        gridView2.setAdapter(arrayAdapter2);
        GridView gridView3 = this.buttonGrid;
        (gridView3 != null ? gridView3 : null).setOnItemClickListener(new ButtonItemListener(this));
        dialog.setOnKeyListener(new KeyInputListener(this));
        dialog.show();
        Clock.post(new DispatchingAction2(12, dialog));
        // autoComplete false, so the first fill shows buttons and results for the text already in
        // the search field without extending it.
        updateResults(false);
    }
}
