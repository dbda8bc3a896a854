package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The link fields of a provider account form: one row per field in the container, showing the
 * value the user entered (values). After an entry the form is refreshed and the row of the edited
 * field is focused again (ActionJob kind 12), or, when that field is gone, nothing is focused.
 */
public final class LinkManager {
    public final ProviderType provider;
    public final LinearLayout container;
    public final HashMap<LinkField, String> values = new HashMap<>();
    public List<LinkInfo> links = new ArrayList<>();
    public List pendingList = new ArrayList();

    /** One row of the form: the field it edits (its target is the field as a key). */
    public static final class LinkInfo {
        public final LinkField element;
        public final Object target;

        public LinkInfo(LinkField element) {
            this.element = element;
            this.target = element;
        }
    }

    public LinkManager(ProviderType provider, LinearLayout container) {
        this.provider = provider;
        this.container = container;
    }

    /** The row whose target is target, null when the form has none. */
    public final LinkInfo findLink(Object target) {
        for (LinkInfo link : this.links) {
            if (ObjectUtils.equal(link.target, target)) {
                return link;
            }
        }
        return null;
    }

    /** Rebuilds the rows from the fields that have a row (every field of LinkField). */
    public final void refresh() {
        ArrayList<LinkInfo> rows = new ArrayList<>();
        for (LinkField field : LinkField.values()) {
            LinkInfo old = findLink(field);
            rows.add(old != null ? old : new LinkInfo(field));
        }
        this.links = rows;
        render(null);
    }

    /** Shows the rows in the container, focusing the row of focus when it is given. */
    public final void render(LinkInfo focus) {
        LinearLayout container = this.container;
        container.removeAllViews();
        for (LinkInfo link : this.links) {
            TextView row = new TextView(container.getContext());
            String value = this.values.get(link.element);
            row.setText(value != null ? value : "");
            row.setTag(link);
            row.setFocusable(true);
            container.addView(row);
        }
        if (focus != null) {
            attachLink(focus);
        }
    }

    public final boolean isAttached() {
        return this.container.isAttachedToWindow();
    }

    /** Focuses the row of link. */
    public final void attachLink(LinkInfo link) {
        View row = this.container.findViewWithTag(link);
        if (row != null) {
            row.requestFocus();
        }
    }

    /**
     * For a provider that imports its accounts from the address: whether the import took over
     * the entry. How it imports is lost.
     */
    public final boolean tryImport(String address, ActionJob next) {
        throw new IllegalStateException("import from " + this.provider.providerName);
    }

    /** For a provider that reads its settings from the address. How it reads them is lost. */
    public final void applyAddress(String address) {
        throw new IllegalStateException("address of " + this.provider.providerName);
    }
}
