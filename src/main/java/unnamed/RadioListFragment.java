/*
 * Shows the radio stations as a vertical list of focusable text rows, one per station name. The
 * adapter is created by whichever runs first, onCreateView or setStations. Stations handed over
 * before the view exists are therefore kept and shown once the list is built. Each row's click
 * listener is given the fragment and the row's holder.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The list of radio stations. A click on a station plays it through RadioPlayer with the list as
 * its queue (ViewClickListener kind 3).
 */
public final class RadioListFragment extends Fragment {
    public StationAdapter adapter;
    /** When a station was last clicked (SystemClock.elapsedRealtime). */
    public long lastClickTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter is reused when the view is rebuilt, so the list keeps the stations it
        // already had.
        if (this.adapter == null) {
            this.adapter = new StationAdapter(this);
        }
        list.setAdapter(this.adapter);
        return list;
    }

    /** Shows stations as the list. */
    public final void setStations(List<RadioStation> stations) {
        // setStations may be called before onCreateView. Creating the adapter here keeps those
        // stations instead of dropping them.
        if (this.adapter == null) {
            this.adapter = new StationAdapter(this);
        }
        this.adapter.setItems(stations);
    }

    /** The activity the fragment is in, or null when it is not attached. */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public static final class StationAdapter extends ItemAdapter<RadioStation> {
        public final RadioListFragment fragment;

        public StationAdapter(RadioListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the row fills the list's width and is as
            // tall as its text.
            name.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // A focusable row can be reached by key navigation, not only by touch.
            name.setFocusable(true);
            // 12 dp is converted to pixels and used on all four sides.
            int padding = UiHelper.dpToPx(12);
            name.setPadding(padding, padding, padding, padding);
            StationHolder holder = new StationHolder(name);
            // The listener is set once, when the holder is created, not on each bind; it gets the
            // holder rather than a fixed station.
            name.setOnClickListener(new ViewClickListener(this.fragment, holder, 3));
            return holder;
        }

        /**
         * The cast holds because onCreateViewHolder only creates StationHolder rows.
         */
        @Override
        public void onBindViewHolder(ListViewHolder holder, int position) {
            ((StationHolder) holder).name.setText(this.items.get(position).name);
        }
    }

    public static final class StationHolder extends ListViewHolder {
        public final TextView name;

        public StationHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
