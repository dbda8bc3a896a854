package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A row of views that takes the focus together (Down moves it to the first visible one). */
public final class FocusGroup {
    public final ArrayList<View> children = new ArrayList<>();
}
