package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.R;

/**
 * Editing a provider: one of its servers is chosen (ActivityTask3's last kind sets the index),
 * the server row then shows it and takes the focus.
 */
public final class ProviderEditFragment extends Fragment {
    /** The provider's servers, by the names shown. */
    public final List<String> servers = new ArrayList<>();
    public int selectedIndex;
    /** The row that holds the server field (R.id.provider_edit_server). */
    public LinearLayout serverLayout;

    /** Shows the chosen server in the server field. */
    public final void refreshUi() {
        LinearLayout layout = this.serverLayout;
        if (layout == null) {
            return;
        }
        View field = layout.findViewById(R.id.provider_edit_server);
        if (field instanceof TextView && this.selectedIndex >= 0 && this.selectedIndex < this.servers.size()) {
            ((TextView) field).setText(this.servers.get(this.selectedIndex));
        }
    }
}
