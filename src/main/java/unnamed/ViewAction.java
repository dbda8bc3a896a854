package unnamed;

import android.view.View;

/** An action run on a view, such as an accessibility command; true when it was handled. */
public interface ViewAction {
    boolean perform(View view);
}
