package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Programmes listed by sport: a list of sports (SportItem) beside the rows of the chosen sport's
 * programmes. Choosing another sport (ItemClickListener3 kind 4) empties the rows and fills them
 * again for it; choosing the sport shown does nothing.
 */
public final class ProgramListFragment extends Fragment {
    /** One entry of the sports list: the sport's number and its title. */
    public static final class SportItem {
        public final int sport;
        public final String title;

        public SportItem(int sport, String title) {
            this.sport = sport;
            this.title = title;
        }
    }

    public int selectedSport = -1;
    /** The programmes of the sport shown, in the order of their rows. */
    public final ArrayList<Object> listItems = new ArrayList<>();
    /** Holds one row view per programme. */
    public ViewGroup container;
    public DpadListController<SportItem> listController;
    /** The programmes of a sport. */
    public Function1<Integer, List<?>> programsOf;
    /** The row view of a programme. */
    public Function1<Object, View> rowFactory;

    /** Fills the rows with the programmes of the selected sport. */
    public final void refreshSports() {
        if (this.programsOf == null) {
            return;
        }
        List<?> programs = this.programsOf.invoke(this.selectedSport);
        if (programs == null) {
            return;
        }
        this.listItems.addAll(programs);
        if (this.container != null && this.rowFactory != null) {
            for (Object program : programs) {
                this.container.addView(this.rowFactory.invoke(program));
            }
        }
    }
}
