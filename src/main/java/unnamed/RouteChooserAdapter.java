/*
 * Adapts a list of media routes into chooser rows showing a name, an optional description and an
 * icon. Clicking an enabled row swaps its icon for a progress bar and selects the route. Fallback
 * icons are read once from the theme at construction. The list it shows is the one it is given, so
 * the owner changes rows by editing that list and calling notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import java.io.IOException;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.R;

public final class RouteChooserAdapter extends ArrayAdapter<MediaRouter.RouteInfo> implements AdapterView.OnItemClickListener {
    public final LayoutInflater inflater;
    public final Drawable defaultIcon;
    public final Drawable tvIcon;
    public final Drawable speakerIcon;
    public final Drawable speakerGroupIcon;

    public RouteChooserAdapter(Context context, ArrayList<MediaRouter.RouteInfo> routes) {
        super(context, 0, routes);
        inflater = LayoutInflater.from(context);

        // The four theme attributes are read in array order, so indexes 0 to 3 in the lines below
        // map to default, TV, speaker and speaker-group icons.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(new int[] {
                R.attr.mediaRouteDefaultIconDrawable,
                R.attr.mediaRouteTvIconDrawable,
                R.attr.mediaRouteSpeakerIconDrawable,
                R.attr.mediaRouteSpeakerGroupIconDrawable});

        defaultIcon = styledAttributes.getDrawable(0);
        tvIcon = styledAttributes.getDrawable(1);
        speakerIcon = styledAttributes.getDrawable(2);
        speakerGroupIcon = styledAttributes.getDrawable(3);

        // The drawables are already retrieved, so the TypedArray can be recycled here; reading
        // from it after this call is not allowed.
        styledAttributes.recycle();
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the ListView ask isEnabled for each row, so disabled routes are
        // not clickable.
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as is, so every field set below must also be reset in the
        // other branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mr_chooser_list_item, parent, false);
        }

        MediaRouter.RouteInfo route = getItem(position);
        TextView nameView = (TextView) convertView.findViewById(R.id.mr_chooser_route_name);
        TextView descView = (TextView) convertView.findViewById(R.id.mr_chooser_route_desc);

        nameView.setText(route.getName());
        String desc = route.getDescription();
        int type = route.getConnectionState();

        // The description is shown only while the route is connecting (1) or connected (2) and has
        // non-empty text; the name then sits at the bottom above it.
        if ((type == 2 || type == 1) && !TextUtils.isEmpty(desc)) {
            nameView.setGravity(Gravity.BOTTOM);
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        } else {
            nameView.setGravity(Gravity.CENTER_VERTICAL);
            descView.setVisibility(View.GONE);
            // The description is cleared and hidden so that a recycled row does not keep a
            // previous route's text.
            descView.setText("");
        }

        convertView.setEnabled(route.isEnabled());
        ImageView iconView = (ImageView) convertView.findViewById(R.id.mr_chooser_route_icon);
        if (iconView != null) {
            Uri iconUri = route.getIconUri();
            Drawable icon = null;
            if (iconUri != null) {
                // If the icon URI cannot be opened, a warning is logged and the row falls back to
                // a themed icon.
                try {
                    icon =
                            Drawable.createFromStream(
                                    getContext().getContentResolver().openInputStream(iconUri), null);
                } catch (IOException e) {
                    Log.w("MediaRouteChooserDialog", "Failed to load " + iconUri, e);
                }
            }

            // Fallback by device type: 1 uses the TV icon, 2 the speaker icon, and any other type
            // uses the group icon for groups or the default icon.
            if (icon == null) {
                switch (route.getDeviceType()) {
                    case 1:
                        icon = tvIcon;
                        break;
                    case 2:
                        icon = speakerIcon;
                        break;
                    default:
                        icon = route.isGroup() ? speakerGroupIcon : defaultIcon;
                        break;
                }
            }

            iconView.setImageDrawable(icon);
        }

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Row enablement follows the route itself, matching the enabled flag set on the row view.
        return getItem(position).isEnabled();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaRouter.RouteInfo route = getItem(position);
        // Only enabled routes react. Selection is shown by hiding the icon and showing the
        // progress bar, then calling select(); RouteChooserDialog's callback dismisses the dialog
        // once the route reports as selected.
        if (route.isEnabled()) {
            ImageView iconView = (ImageView) view.findViewById(R.id.mr_chooser_route_icon);
            ProgressBar progressBar =
                    (ProgressBar) view.findViewById(R.id.mr_chooser_route_progress_bar);
            iconView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            route.select();
        }
    }
}
