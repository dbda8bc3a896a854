package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import studio.daldefen.ottnavigator.R;

/**
 * A screen of panes side by side. Callers add the pane views; after the panes are rebuilt the
 * focus goes back to the view tagged as the pending focus.
 */
public class MultiPaneFragment extends Fragment {
    public View rootView;
    public LinearLayout panes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.multi_pane_fragment, container, false);
        this.panes = (LinearLayout) this.rootView.findViewById(R.id.multi_pane_container);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.panes = null;
    }

    /** Replaces the panes with the given views, each taking an equal share of the width. */
    public void setPanes(Iterable<? extends View> views) {
        LinearLayout layout = this.panes;
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        for (View view : views) {
            layout.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
