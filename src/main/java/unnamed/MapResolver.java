package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The list of a list dialog (BrowserDialog): a header with the adapter's title and the jump
 * button, and the adapter's items under it. The adapter is started here and stopped when the
 * list leaves the window. The jump (a premium feature, ClickActionHandler kind 1) keys the items
 * by their lower-cased names (ActionRunner kind 9) and narrows them one letter at a time
 * (resolve); a letter with one item selects it (MultiActionTask kind 3).
 */
public final class MapResolver {
    public final ViewGroup root;
    public final Activity activity;
    public final BaseAdapter adapter;
    public final TextView title;
    public final DpadListController<Object> listController;
    /** The open letter sheet of the jump, null before the first. */
    public DialogBuilder dialog;

    public MapResolver(ViewGroup root, Activity activity, BaseAdapter adapter) {
        this.root = root;
        this.activity = activity;
        this.adapter = adapter;
        Context context = root.getContext();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        this.title = new TextView(context);
        header.addView(this.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        IconView jumpButton = new IconView(context);
        jumpButton.setIcon(69);
        jumpButton.setFocusable(true);
        jumpButton.setOnClickListener(new ClickActionHandler(1, this));
        header.addView(jumpButton, new LinearLayout.LayoutParams(UiHelper.dpToPx(40), UiHelper.dpToPx(40)));
        column.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Factory given, no adapter, key listener, first-item or selection callbacks; default
        // spacing, one column, no column width, a new item list.
        this.listController = new DpadListController<>(recyclerView, adapter.getFactory(), null, null, null, null,
                adapter.onItemFocus, 0, null, 1, 0, null, 7356);
        RecyclerView list = this.listController.recyclerView;
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> onItem(v, adapter.onItemClick, false));
                view.setOnLongClickListener(v -> onItem(v, adapter.onItemLongClick, true));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // The adapter hands its title, items and selected item over through its section.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                title.setText(adapter.title);
                listController.setItems(adapter.items, false);
                if (adapter.selected != null) {
                    listController.findAndSelect(adapter.selected, null);
                }
            }
        });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                adapter.stop();
            }
        });
        adapter.start();
    }

    /** A click goes to the dialog's handler, else to the adapter; a long click only to the dialog's. */
    private boolean onItem(View view, Function1 handler, boolean longClick) {
        int position = this.listController.recyclerView.getChildAdapterPosition(view);
        List<Object> items = this.listController.getItems();
        if (position < 0 || position >= items.size()) {
            return false;
        }
        Object item = items.get(position);
        if (handler != null) {
            handler.invoke(item);
            return true;
        }
        if (!longClick) {
            this.adapter.onItemClick(item);
            return true;
        }
        return false;
    }

    /**
     * Offers the keys grouped by their first query.length() + 1 characters, each with its count;
     * a group is narrowed again, or selected when it holds one key. byId maps the keys to the items.
     */
    public final void resolve(Map byId, String query, List keys) {
        int depth = query.length();
        LinkedHashMap<String, ArrayList<String>> groups = new LinkedHashMap<>();
        for (Object k : keys) {
            String key = (String) k;
            String prefix = key.length() > depth ? key.substring(0, depth + 1) : key;
            ArrayList<String> group = groups.get(prefix);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(prefix, group);
            }
            group.add(key);
        }
        String jump = App.appContext.getString(R.string.vod_catalog_jump);
        DialogBuilder sheet = new DialogBuilder(12, null, depth == 0 ? jump : jump + " " + query.toUpperCase(Locale.ROOT), false);
        for (Map.Entry<String, ArrayList<String>> entry : groups.entrySet()) {
            String label = entry.getKey().toUpperCase(Locale.ROOT) + "  (" + entry.getValue().size() + ")";
            DialogBuilder.addItem(sheet, label, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null,
                    null, null, new MultiActionTask(entry.getValue(), this, byId, entry.getKey(), 3), 524286);
        }
        this.dialog = sheet;
        sheet.show(this.activity);
    }
}
