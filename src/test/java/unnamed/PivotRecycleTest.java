package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list layout's recycling while it scrolls: what has left the screen goes, what is shown stays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PivotRecycleTest {

    @Test
    public void layingOutTowardsTheEndRecyclesWhatScrolledOffTheStart() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        PivotLayoutManager manager = new PivotLayoutManager(list.getContext());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 350);
        // Rows 0-3 are shown; scrolled by 150 px, row 0 lies wholly above the top.
        list.offsetChildrenVertical(-150);
        LayoutState state = new LayoutState();
        state.shouldRecycle = true;
        state.direction = 1;
        new PivotRecycleHelper(manager, new PivotLayoutInfo(manager, OrientationHelper.createVerticalHelper(manager)))
                .recycleForScroll(list.new Recycler(), state);
        assertEquals(3, manager.getChildCount());
        assertEquals(1, manager.getPosition(manager.getChildAt(0)));
    }

    /** A column grid laid out wide takes the columns its width holds (180 dp each), not the one it had at creation. */
    @Test
    @Config(qualifiers = "w1000dp-h600dp-mdpi")
    public void columnGridTakesItsColumnsOnceLaidOut() {
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ColumnGridFragment grid = new ColumnGridFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        java.util.List<View> cells = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cells.add(new View(activity));
        }
        grid.setCells(cells);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(5, grid.columnCount);
        assertEquals(2, grid.items.size());
    }
}
