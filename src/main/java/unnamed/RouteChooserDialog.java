/*
 * A dialog listing the media routes that match a selector, using RouteChooserAdapter for rows.
 * onCreate builds the shared route list and adapter, and it must run before any refresh or
 * setTitle call. While the dialog is attached to a window, a router callback registered with
 * active scanning calls updateRoutes on each add, remove or change. That method filters and sorts
 * the routes and publishes them at most every 300 ms, deferring quicker updates through a handler.
 * Selecting a route dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.R;

public final class RouteChooserDialog extends AppCompatDialog {
    public TextView titleView;
    public ArrayList<MediaRouter.RouteInfo> routes;
    public RouteChooserAdapter adapter;
    public ListView listView;
    public MediaRouteSelector selector;
    public boolean attached;
    public long lastUpdateTime;

    /**
     * Uses the theme named by the mediaRouteTheme attribute; a result of 0 means none resolved, so
     * the default theme is taken instead.
     */
    private static int themeIdFor(ContextThemeWrapper wrapper) {
        int theme = RouterThemeHelper.getThemeResource(R.attr.mediaRouteTheme, wrapper);
        return theme == 0 ? RouterThemeHelper.getDefaultTheme(wrapper) : theme;
    }

    /**
     * A single callback instance is kept so the same object can be removed from the router that
     * was added.
     */
    public final RouteCallback callback = new RouteCallback();

    final class RouteCallback extends MediaRouter.Callback {
        @Override
        public final void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo route) {
            updateRoutes();
        }

        @Override
        public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo route) {
            updateRoutes();
        }

        @Override
        public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo route) {
            updateRoutes();
        }

        @Override
        public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            // Reaching a selected state closes the chooser, finishing the click started in the
            // adapter.
            dismiss();
        }
    }
    public final MediaRouter router;

    public RouteChooserDialog(Context context) {
        // The caller's context is wrapped in a media-router themed context before the dialog is
        // built on it.
        this(RouterThemeHelper.createThemedContext(context, false));
    }

    private RouteChooserDialog(ContextThemeWrapper wrapper) {
        super(wrapper, themeIdFor(wrapper));

        // Starts with the EMPTY selector; setSelector replaces it with the selector that filters
        // the list.
        selector = MediaRouteSelector.EMPTY;
        router = MediaRouter.getInstance(getContext());
    }

    /**
     * Applies a deferred list. Message 1 carries a sorted list from updateRoutes, which replaces
     * the adapter's contents and marks the time of the update.
     */
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<MediaRouter.RouteInfo> routes = (List<MediaRouter.RouteInfo>) msg.obj;
                    lastUpdateTime = SystemClock.uptimeMillis();
                    // The list is cleared and refilled in place because the adapter holds this
                    // same ArrayList instance.
                    RouteChooserDialog.this.routes.clear();
                    RouteChooserDialog.this.routes.addAll(routes);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public final void updateRoutes() {
        // Does nothing while detached; onAttachedToWindow calls this again once attached.
        if (!attached) {
            return;
        }

        // Works on a copy so that filtering does not touch the router's own list.
        ArrayList<MediaRouter.RouteInfo> routes = new ArrayList<>(router.getRoutes());
        // Walks backwards so that removing an entry does not shift indexes still to be visited.
        for (int i = routes.size(); --i >= 0; ) {
            MediaRouter.RouteInfo route = routes.get(i);
            // Drops default or Bluetooth routes, disabled routes, and routes that do not match the
            // current selector.
            if (route.isDefaultOrBluetooth() || !route.isEnabled() || !route.matchesSelector(selector)) {
                routes.remove(i);
            }
        }
        Collections.sort(routes, RouteNameComparator.INSTANCE);

        // The list is refreshed at most every 300 ms; quicker updates are posted for later.
        if (SystemClock.uptimeMillis() - lastUpdateTime >= 300) {
            // Example: with the last update at 1000 and a call at 1200, the gap of 200 is under
            // 300, so the list is posted for 1300. A further call at 1250 replaces that message,
            // so at 1300 only the newest list is applied.
            lastUpdateTime = SystemClock.uptimeMillis();
            this.routes.clear();
            this.routes.addAll(routes);
            adapter.notifyDataSetChanged();
        } else {
            // Any pending list is discarded first so that only the latest one is applied.
            handler.removeMessages(1);
            handler.sendMessageAtTime(handler.obtainMessage(1, routes), lastUpdateTime + 300);
        }
    }

    public final void setSelector(MediaRouteSelector selector) {
        // A null selector is rejected; an equal selector changes nothing and triggers no refresh.
        if (selector != null) {
            if (!this.selector.equals(selector)) {
                this.selector = selector;
                if (attached) {
                    // When attached, the callback is re-registered so scanning uses the new
                    // selector. When detached, onAttachedToWindow registers it with the stored
                    // selector later.
                    router.removeCallback(callback);
                    router.addCallback(selector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
                }
                updateRoutes();
            }
        } else {
            throw new IllegalArgumentException("selector must not be null");
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before updateRoutes so that the refresh below is not skipped.
        attached = true;
        router.addCallback(selector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        updateRoutes();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_chooser_dialog);

        // The route list is created here and handed to the adapter, so updateRoutes and the
        // handler must not run before onCreate.
        routes = new ArrayList<>();
        adapter = new RouteChooserAdapter(getContext(), routes);

        listView = (ListView) findViewById(R.id.mr_chooser_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        // The android.R.id.empty view is shown while no route passes the filter.
        listView.setEmptyView(findViewById(android.R.id.empty));
        titleView = (TextView) findViewById(R.id.mr_chooser_title);

        // The width comes from DialogWidthHelper.computeWidth; the height wraps the content.
        getWindow().setLayout(DialogWidthHelper.computeWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears the flag, unregisters the callback and drops any pending list, so no update
        // reaches the views after detaching.
        attached = false;
        router.removeCallback(callback);
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    @Override
    public final void setTitle(int resId) {
        // Uses the title view found in onCreate, so the title can only be set after onCreate has
        // run.
        titleView.setText(resId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
