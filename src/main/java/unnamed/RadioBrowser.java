package unnamed;

import android.view.View;

/**
 * A list browsed by typing (HideViewRunnable): the typed query, the stamp of the last input and the
 * overlay that shows the query; the overlay hides once typing stopped with an empty query.
 */
public class RadioBrowser {
    public String query = "";
    public long inputStamp;
    public View overlayView;
}
