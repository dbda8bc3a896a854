package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import studio.daldefen.ottnavigator.R;

/**
 * A list menu of the player screen (the side channel panel). Opening a sub-list (a group's
 * channels) keeps the list it came from, and Back returns to it.
 */
public final class MenuView extends FrameLayout {
    /** The level shown now and the levels Back returns to. */
    public static final class State {
        public Level current;
        public final ArrayList<Level> history = new ArrayList<>();
    }

    /** One list of items with what a click on an item does. */
    public static final class Level {
        public final String title;
        public final List<Object> items;
        public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> onClick;

        public Level(String title, List<Object> items, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onClick) {
            this.title = title;
            this.items = items;
            this.onClick = onClick;
        }
    }

    /** The rows of the current level; the rows on screen are kept under their position. */
    public final class Adapter extends RecyclerView.Adapter<MenuBinding<Object>> {
        public final HashMap<Integer, MenuBinding<Object>> bindings = new HashMap<>();
        public final MenuBinding.Binder<Object> binder;

        public Adapter(MenuBinding.Binder<Object> binder) {
            this.binder = binder;
        }

        @Override
        public int getItemCount() {
            Level level = state.current;
            return level != null ? level.items.size() : 0;
        }

        @Override
        public MenuBinding<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_menu_item, parent, false);
            view.setFocusable(true);
            MenuBinding<Object> binding = new MenuBinding<>(view, binder);
            view.setOnClickListener(v -> {
                Level level = state.current;
                int position = binding.getBindingAdapterPosition();
                if (level != null && position != RecyclerView.NO_POSITION && position < level.items.size()) {
                    level.onClick.invoke(level.items.get(position));
                }
            });
            return binding;
        }

        @Override
        public void onBindViewHolder(MenuBinding<Object> holder, int position) {
            bindings.put(position, holder);
            holder.bind(state.current.items.get(position));
        }

        @Override
        public void onViewRecycled(MenuBinding<Object> holder) {
            bindings.values().remove(holder);
        }
    }

    public final State state = new State();
    public final RecyclerView recycler;
    public final Adapter adapter;

    public MenuView(Context context, MenuBinding.Binder<Object> binder) {
        super(context);
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Adapter(binder);
        recycler.setAdapter(adapter);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows level; with keep the level shown now is kept for Back. */
    public final void open(Level level, boolean keep) {
        if (keep && state.current != null) {
            state.history.add(state.current);
        }
        state.current = level;
        adapter.bindings.clear();
        adapter.notifyDataSetChanged();
        recycler.scrollToPosition(0);
    }

    /** The items of the level shown now changed. */
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Back in the menu: returns to the level the current one was opened from. Returns false when
     * there is none, so Back goes on to the screen. With focus the list takes the focus again;
     * reason tells what asked (5: the Back key).
     */
    public static boolean back(MenuView menu, boolean focus, int reason) {
        ArrayList<Level> history = menu.state.history;
        if (history.isEmpty()) {
            return false;
        }
        menu.open(history.remove(history.size() - 1), false);
        if (focus) {
            menu.recycler.requestFocus();
        }
        return true;
    }
}
