/*
 * Handles the editor action on the search field. On the search IME action, or on an Enter
 * key-down, it increments the panel's request counter, splits the panel's query on semicolons and
 * passes the parts to the controller's search. It then hides the soft keyboard. Other actions
 * return false so default handling continues.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final EditText inputField;
    public final SearchPanel state;
    public final SearchController presenter;

    public EditorActionListener(SearchPanel searchPanel, SearchController searchController, EditText editText) {
        this.state = searchPanel;
        this.presenter = searchController;
        this.inputField = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        // Action 0 with key code 66 (Enter) and key action 0 (ACTION_DOWN) counts as a hardware
        // Enter press. The matching key-up is ignored so one press searches once.
        if (i != 0 || keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
            z = false;
        } else {
            z = true;
        }
        // Action 3 is the platform's search IME action.
        if (i != 3 && !z) {
            return false;
        }
        SearchPanel searchPanel = this.state;
        searchPanel.requestCounter.incrementAndGet();
        List splitToList = StringUtils.split(searchPanel.query, new String[]{";"}, 0, 6);
        SearchController searchController = this.presenter;
        searchController.search(splitToList, false);
        Object systemService = searchController.activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        // The checked cast leaves the manager null if the service is absent or of another type,
        // and hiding the keyboard is then skipped.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
        }
        // Returning true marks the action as consumed.
        return true;
    }
}
