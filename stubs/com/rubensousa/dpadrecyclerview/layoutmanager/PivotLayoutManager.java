// Stand-in for dpadrecyclerview's PivotLayoutManager (com.rubensousa.dpadrecyclerview:dpadrecyclerview), which no
// registry here serves. The real one scrolls so that the selected item sits at the pivot; this one lays out as a
// GridLayoutManager and keeps the selected position, telling the selection listeners when it changes and the
// focus listeners when a child gains focus. The fields keep the shipped app's renamed names the code reads:
// w (selection: listener list j), s (focus: listener list i), q (scroll: k set while a selection scroll runs)
// and C (the selection is reset when the adapter changes). selector is the library's selection tracker as the
// app's copy of its recycle listener (SelectedItemReset) reads it, the app's FocusTracker3; this stand-in keeps its
// own selected position, so only that listener and attach touch the selector.
package com.rubensousa.dpadrecyclerview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import unnamed.FocusTracker3;
import unnamed.StateHost;

import java.util.ArrayList;

public class PivotLayoutManager extends GridLayoutManager {

    public static final class Selection {
        public final ArrayList<DpadRecyclerView.OnViewHolderSelectedListener> j = new ArrayList<>();
    }

    public static final class Focus {
        public final ArrayList<DpadRecyclerView.OnViewFocusedListener> i = new ArrayList<>();
        RecyclerView recyclerView;

        /** A view inside one of the list's items took the focus: the focus listeners hear it with that item's holder. */
        public final void e(View view) {
            RecyclerView list = recyclerView;
            RecyclerView.ViewHolder holder = list != null ? list.findContainingViewHolder(view) : null;
            if (holder == null) {
                return;
            }
            for (int index = i.size() - 1; index >= 0; index--) {
                i.get(index).onViewFocused(holder, view);
            }
        }
    }

    public static final class Scroll {
        public boolean k;
    }

    public final Selection w = new Selection();
    public final Focus s = new Focus();
    public final Scroll q = new Scroll();
    public boolean C = true;
    public final FocusTracker3 selector = new FocusTracker3(this, new StateHost(this));

    private DpadRecyclerView recyclerView;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public PivotLayoutManager(Context context) {
        super(context, 1, RecyclerView.VERTICAL, false);
    }

    public final void attach(DpadRecyclerView recyclerView) {
        s.recyclerView = recyclerView;
        selector.recyclerView = recyclerView;
        this.recyclerView = recyclerView;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void select(int position) {
        selectedPosition = position;
        scrollToPosition(position);
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
        for (int index = w.j.size() - 1; index >= 0; index--) {
            w.j.get(index).onViewHolderSelected(recyclerView, holder, position, 0);
        }
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        int position = holder.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            for (int index = w.j.size() - 1; index >= 0; index--) {
                w.j.get(index).onViewHolderSelected(parent, holder, position, 0);
            }
        }
        for (int index = s.i.size() - 1; index >= 0; index--) {
            s.i.get(index).onViewFocused(holder, focused);
        }
        return super.onRequestChildFocus(parent, state, child, focused);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        if (C) {
            selectedPosition = RecyclerView.NO_POSITION;
        }
    }
}
