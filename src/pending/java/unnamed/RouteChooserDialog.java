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

import androidx.mediarouter.media.l$g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.R;

public final class RouteChooserDialog extends ProgressDialog {
    public TextView titleView;
    public ArrayList<l$g> routes;
    public RouteChooserAdapter adapter;
    public ListView listView;
    public androidx.mediarouter.media.k selector;
    public boolean attached;
    public long lastUpdateTime;

    private static int themeIdFor(ContextThemeWrapper wrapper) {
        int theme = RouterThemeHelper.getThemeResource(R.attr.mediaRouteTheme, wrapper);
        return theme == 0 ? RouterThemeHelper.getDefaultTheme(wrapper) : theme;
    }

    public final RouteCallback callback = new RouteCallback();

    final class RouteCallback extends Base64Codec {
        @Override
        public final void onRouteAdded(androidx.mediarouter.media.l mediaRouter, l$g route) {
            updateRoutes();
        }

        @Override
        public final void onRouteRemoved(androidx.mediarouter.media.l mediaRouter, l$g route) {
            updateRoutes();
        }

        @Override
        public final void onRouteChanged(androidx.mediarouter.media.l mediaRouter, l$g route) {
            updateRoutes();
        }

        @Override
        public final void onRouteSelected(l$g route) {
            dismiss();
        }
    }
    public final androidx.mediarouter.media.l router;

    public RouteChooserDialog(Context context) {
        this(RouterThemeHelper.createThemedContext(context, false));
    }

    private RouteChooserDialog(ContextThemeWrapper wrapper) {
        super(wrapper, themeIdFor(wrapper));

        selector = androidx.mediarouter.media.k.c;
        router = androidx.mediarouter.media.l.c(getContext());
    }

    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<l$g> routes = (List<l$g>) msg.obj;
                    lastUpdateTime = SystemClock.uptimeMillis();
                    RouteChooserDialog.this.routes.clear();
                    RouteChooserDialog.this.routes.addAll(routes);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public final void updateRoutes() {
        if (!attached) {
            return;
        }

        androidx.mediarouter.media.l.b();
        ArrayList<l$g> routes = new ArrayList<>(androidx.mediarouter.media.l.d.e);
        for (int i = routes.size(); --i >= 0; ) {
            l$g route = routes.get(i);
            if (route.c() || !route.g || !route.g(selector)) {
                routes.remove(i);
            }
        }
        Collections.sort(routes, RouteNameComparator.INSTANCE);

        // The list is refreshed at most every 300 ms; quicker updates are posted for later.
        if (SystemClock.uptimeMillis() - lastUpdateTime >= 300) {
            lastUpdateTime = SystemClock.uptimeMillis();
            this.routes.clear();
            this.routes.addAll(routes);
            adapter.notifyDataSetChanged();
        } else {
            handler.removeMessages(1);
            handler.sendMessageAtTime(handler.obtainMessage(1, routes), lastUpdateTime + 300);
        }
    }

    public final void setSelector(androidx.mediarouter.media.k selector) {
        if (selector != null) {
            if (!this.selector.equals(selector)) {
                this.selector = selector;
                if (attached) {
                    router.g(callback);
                    router.a(selector, callback, 1);
                }
                updateRoutes();
            }
        } else {
            DispatchingAction.throwIllegalArgumentMessage("selector must not be null");
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        router.a(selector, callback, 1);
        updateRoutes();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_chooser_dialog);

        routes = new ArrayList<>();
        adapter = new RouteChooserAdapter(getContext(), routes);

        listView = (ListView) findViewById(R.id.mr_chooser_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        listView.setEmptyView(findViewById(android.R.id.empty));
        titleView = (TextView) findViewById(R.id.mr_chooser_title);

        getWindow().setLayout(DialogWidthHelper.computeWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        router.g(callback);
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    @Override
    public final void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
