package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Typing in the editable query field: keeps the panel's query, shows the clear button only for a
 * non-empty query and runs the search 500 ms after the last key (an older pending request is
 * dropped by SearchRequestTask).
 */
public final class QueryTextWatcher implements TextWatcher {
    public final SearchPanel panel;
    public final SearchController controller;
    public final EditText editText;

    public QueryTextWatcher(SearchPanel panel, SearchController controller, EditText editText) {
        this.panel = panel;
        this.controller = controller;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        if (ObjectUtils.equal(text, this.panel.query)) {
            return;
        }
        this.panel.query = text;
        this.panel.clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        int requestId = this.panel.requestCounter.incrementAndGet();
        this.controller.rootView.postDelayed(new SearchRequestTask(requestId, this.panel, this.controller, text), 500L);
    }
}
