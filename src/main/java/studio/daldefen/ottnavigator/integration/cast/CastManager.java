/*
 * Coordinates sending the current player's media to a TV, either through Chromecast routes
 * (MediaRouter and CastContext) or through DLNA renderers kept in DeviceRegistry, and keeps all
 * shared state in static fields. A player screen calls register with its Callback and activity,
 * which hooks castListener into DeviceRegistry and sessionCallback into CastContext; unregister
 * undoes this only for the same callback. startDiscovery starts an SSDP search, subscribes to
 * route changes and builds the send-to-TV dialog, which showDialog fills and refreshDialog
 * rebuilds whenever routes or the registry change. Picking an entry leads to selectRoute or
 * startDlnaCast, and setSession records the resulting PlaybackController before updateProxies
 * redraws the cast buttons and placard.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.CastProxy;

import unnamed.ActionRunner;
import unnamed.ActionTask4;
import unnamed.ActivityAction;
import unnamed.ArgTask;
import unnamed.BackgroundTask2;
import unnamed.ButtonAction;
import unnamed.CastHelper;
import unnamed.ChannelRecord;
import unnamed.ClickActionHandler;
import unnamed.Clock;
import unnamed.CollectionUtils;
import unnamed.ComparableUtils;
import unnamed.CompositeCallback;
import unnamed.DelayedInitializer;
import unnamed.DeviceProfiles;
import unnamed.DialogBuilder;
import unnamed.DispatchTask;
import unnamed.ErrorReporter;
import unnamed.IterableUtils;
import unnamed.ListSorter;
import unnamed.ListUtils;
import unnamed.MultiActionFunction;
import unnamed.ObjectUtils;
import unnamed.Pair3;
import unnamed.PremiumHooks;
import unnamed.UsageTracker;
import unnamed.ProxyComparator;
import unnamed.RouteAction;
import unnamed.Settings2;
import unnamed.SystemServices;
import unnamed.TaskAction;
import unnamed.UiHelper;

public final class CastManager {
    /**
     * The player screen that hands its media to a renderer and takes playback back.
     */
    public interface Callback {
        ChannelRecord getCurrentMedia();

        void onCastStarted();

        void restartPlayback(long position, boolean connected, boolean playing);
    }

    /**
     * The single registered player screen. It is held weakly so a destroyed screen is not kept
     * alive, and register, unregister and isCasting all compare the callback by identity against
     * it.
     */
    public static WeakReference<Callback> callbackRef;
    /**
     * Activity of the registered player. updatePlacard looks up its placard views through it,
     * showControls opens the dialog over it, and connectPendingDevice starts CastService from it.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Read and cleared by castListener: while true, a session that ends does not record its
     * renderer as the stopped device.
     */
    public static boolean selecting;
    /**
     * When non-null and nothing is actively casting, the placard shows the "stopped" text with
     * this name. register clears it when a different callback registers, and connectPendingDevice
     * and reset clear it as well.
     */
    public static String stoppedDeviceName;
    /**
     * getSelectedDeviceName reports this renderer only while a device with the same uuid is still
     * in DeviceRegistry.devices. reset and connectPendingDevice clear it.
     */
    public static Renderer selectedDevice;
    /**
     * Consumed by connectPendingDevice, which starts a session on it with the player's current
     * media and clears it even when there is no media.
     */
    public static Renderer pendingDevice;
    /**
     * Cleared whenever setSession installs a different controller.
     */
    public static CastManager cachedManager;
    /**
     * The controller last handed out through setSession. castListener inspects it to detect that
     * this manager's own session has ended.
     */
    public static PlaybackController session;
    public static boolean notified;
    /**
     * The send-to-TV dialog that startDiscovery created. refreshDialog rebuilds it while it is
     * open, and dismissDialog clears it only when given this same builder.
     */
    public static DialogBuilder sendDialog;
    /**
     * Activity the dialog is shown on. showDialog does nothing once it has been collected or is
     * finishing.
     */
    public static WeakReference<Activity> dialogActivityRef;
    /**
     * Time of the last full dialog rebuild, used by showDialog's 600 ms throttle.
     */
    public static long lastSearchTime;
    /**
     * Weak references to every cast button proxy that attachButton accepted; updateProxies
     * restyles each one that is still alive.
     */
    public static final ArrayList<WeakReference<CastProxy>> proxies = new ArrayList<>();
    /**
     * A change of the Chromecast state (devices found, connecting, connected) redraws the cast
     * buttons and the placard.
     */
    public static final CastStateListener sessionCallback = state -> updateProxies();
    /**
     * A change of the DLNA devices or of the send-to-TV playback redraws the cast buttons, the
     * placard and the open dialog. When the session this manager handed out has ended (the first
     * commit's listener, CastListener 9, is lost; judged from its fields and readers): unless the
     * user ended it by choosing this device (selecting, BackgroundTask2 18), its renderer's name
     * becomes the stopped-device name, so the placard reads "stopped on <device>" and the player
     * waits for the tap that restarts it here (hasStoppedSession, reset).
     */
    public static final Function0<Unit> castListener = () -> {
        PlaybackController ended = session;
        // Only a Stopped or Failed state counts as ended. Starting, Playing and Paused leave the
        // session in place.
        if (ended != null && (ended.state == PlaybackState.Stopped || ended.state == PlaybackState.Failed)) {
            if (!selecting && ended.renderer != null) {
                stoppedDeviceName = ended.renderer.friendlyName;
            }
            // The flag applies to a single ended session, so it is reset whether or not it was
            // set.
            selecting = false;
            // Clearing the session also redraws the buttons through setSession, and the call below
            // redraws them again along with the dialog.
            setSession(null);
        }
        updateProxies();
        refreshDialog();
        return Unit.INSTANCE;
    };
    /**
     * Route additions, removals and changes only rebuild the dialog when it is open.
     * startDiscovery registers this callback and dismissDialog removes it.
     */
    public static final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {
        @Override
        public final void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            CastManager.refreshDialog();
        }

        @Override
        public final void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            CastManager.refreshDialog();
        }

        @Override
        public final void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            CastManager.refreshDialog();
        }
    };

    /**
     * Without premium, checkPremium has already shown the upsell or message, so nothing is
     * selected.
     */
    public static final void selectRoute(Activity activity, MediaRouter.RouteInfo route) {
        if (!checkPremium(activity)) {
            return;
        }
        // Any DLNA playback is stopped first, so the phone does not keep driving a renderer while
        // Chromecast takes over.
        PlaybackController playbackController = DeviceRegistry.playback;
        if (playbackController != null) {
            playbackController.stop();
        }
        // On API 33 and above, notification permission is requested at most once, and the flag is
        // shared with RecordingMenus. A result other than 0 (PERMISSION_GRANTED) triggers the
        // request with code 2028. A failing request is swallowed so the route is still selected.
        if (Build.VERSION.SDK_INT >= 33 && !RecordingMenus.notificationPermissionAsked) {
            RecordingMenus.notificationPermissionAsked = true;
            if (SystemServices.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                try {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2028);
                } catch (Exception unused) {
                }
            }
        }
        ErrorReporter.sendEvent("chromecast", "event", "select");
        // The MediaRouter selection is what connects the Chromecast; sessionCallback then picks up
        // the state change.
        route.select();
    }

    public static final void refreshDialog() {
        DialogBuilder dialogBuilder = sendDialog;
        if (dialogBuilder != null && dialogBuilder.isOpen()) {
            // Not forced, so a rebuild within 600 ms of the previous one is postponed by
            // showDialog.
            showDialog(dialogBuilder, false);
        }
    }

    /**
     * Handles a volume key for an active DLNA session and returns true to consume it, even when
     * the renderer has no SetVolume action. An unknown volume (negative) is treated as 30, so down
     * gives 25, while a known 40 with up gives 45.
     */
    public static boolean adjustVolume(boolean up) {
        PlaybackController playbackController = DeviceRegistry.playback;
        if (playbackController != null) {
            if (!isActiveSession()) {
                playbackController = null;
            }
            if (playbackController != null) {
                UpnpService renderingControl = playbackController.renderer.renderingControl;
                if ((renderingControl != null ? renderingControl.getAction("SetVolume") : null) != null) {
                    playbackController.setVolume((playbackController.volume >= 0 ? playbackController.volume : 30) + (up ? 5 : -5));
                }
                return true;
            }
        }
        return false;
    }

    public static void register(BaseTopLevelActivity activity, Callback callback) {
        // Nothing is registered while casting is unsupported or disabled in the app config.
        if (isFeatureEnabled()) {
            WeakReference<Callback> weakReference = callbackRef;
            // A different player screen, or the first one, drops the stopped-device name so
            // another screen's "stopped on" placard does not carry over.
            if (!ObjectUtils.areEqual(weakReference != null ? weakReference.get() : null, callback)) {
                stoppedDeviceName = null;
            }
            callbackRef = new WeakReference<>(callback);
            activityRef = new WeakReference<>(activity);
            // addIfAbsent keeps repeated registrations from notifying castListener twice.
            DeviceRegistry.listeners.addIfAbsent(castListener);
            App context = App.appContext;
            // Cast state is only observed when the Cast helper initialized and the castEnabled
            // setting (default true) is on; a failing CastContext is logged and ignored.
            if (CastHelper.initialized && Settings2.castEnabled.get(true)) {
                try {
                    CastContext.getSharedInstance(context).addCastStateListener(sessionCallback);
                } catch (Exception e) {
                    Clock.log(e, null);
                }
            }
            // Off a TV, register calls setDiscovering(false). startDiscovery
            // is what sets it back to true.
            if (!DeviceProfiles.resolveMode().isTv) {
                DeviceRegistry.setDiscovering(false);
            }
        }
    }

    /**
     * On a phone, a proxy with a button gets the click handler and is added to proxies, then
     * styled at once by updateProxies.
     */
    public static void attachButton(Activity activity, CastProxy castProxy) {
        View button = castProxy != null ? castProxy.getButton() : null;
        if (button != null) {
            if (!DeviceProfiles.resolveMode().isTv) {
                button.setOnClickListener(new ClickActionHandler(8, activity));
                MultiActionFunction multiActionFunction = new MultiActionFunction(15, castProxy);
                ArrayList<WeakReference<CastProxy>> arrayList = proxies;
                ListSorter.sort(arrayList, multiActionFunction);
                arrayList.add(new WeakReference<>(castProxy));
                updateProxies();
                return;
            }
        }
        // Without a button, or on a TV, the proxy is hidden (visibility 8).
        if (castProxy != null) {
            castProxy.setVisibility(8);
        }
    }

    public static void dismissDialog(DialogBuilder dialogBuilder) {
        // A stale dialog closing must not clear a newer one, so only the current builder is torn
        // down.
        if (ObjectUtils.areEqual(sendDialog, dialogBuilder)) {
            sendDialog = null;
            WeakReference<Activity> weakReference = dialogActivityRef;
            if (weakReference != null) {
                Activity activity = weakReference.get();
                if (activity != null) {
                    MediaRouter.Callback callback = mediaRouterCallback;
                    // The router callback is removed under the same conditions startDiscovery used
                    // to add it.
                    if (CastHelper.isCastAvailable() && CastHelper.getMergedSelector(activity) != null) {
                        MediaRouter.getInstance(activity).removeCallback(callback);
                    }
                }
            }
            WeakReference<Callback> weakReference2 = callbackRef;
            // castListener stays registered while a player is registered, because register relies
            // on it too. It is removed here only for the dialog-only case.
            if ((weakReference2 != null ? weakReference2.get() : null) == null) {
                DeviceRegistry.listeners.remove(castListener);
            }
        }
    }

    public static void unregister(Callback callback) {
        WeakReference<Callback> weakReference = callbackRef;
        // A screen that has already been replaced by another leaves the newer registration
        // untouched.
        if (ObjectUtils.areEqual(weakReference != null ? weakReference.get() : null, callback)) {
            callbackRef = null;
            activityRef = null;
            DeviceRegistry.listeners.remove(castListener);
            App context = App.appContext;
            if (CastHelper.initialized && Settings2.castEnabled.get(true)) {
                try {
                    CastContext.getSharedInstance(context).removeCastStateListener(sessionCallback);
                } catch (Exception e) {
                    Clock.log(e, null);
                }
            }
        }
    }

    public static boolean isFeatureEnabled() {
        // Both conditions are needed: casting must be supported and must not be disabled in
        // AppConfig.
        return Mp4Boxes.castSupported && !AppConfig.castDisabled;
    }

    public static String getSelectedDeviceName() {
        Renderer renderer = selectedDevice;
        if (renderer == null) {
            return null;
        }
        // The renderer is checked against the current device list, so a renderer that dropped off
        // the network after a new search reports null.
        boolean found = false;
        for (Renderer device : DeviceRegistry.devices) {
            if (ObjectUtils.areEqual(device.uuid, renderer.uuid)) {
                found = true;
                break;
            }
        }
        if (!found) {
            return null;
        }
        return renderer.friendlyName;
    }

    public static void showDialog(DialogBuilder dialogBuilder, boolean force) {
        WeakReference<Activity> weakReference = dialogActivityRef;
        if (weakReference == null) {
            return;
        }
        Activity activity = weakReference.get();
        // A rebuild can arrive from a delayed post after the activity is gone, so a missing or
        // finishing activity ends it quietly.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Rebuilding too often is throttled: retry a little later instead.
        if (!force && currentTimeMillis - lastSearchTime < 600L) {
            long delayTime = 650;
            Runnable refresh = new Runnable() {
                @Override
                public final void run() {
                    try {
                        CastManager.refreshDialog();
                    } catch (Exception e) {
                        Clock.log(e, null);
                    }
                }
            };
            if (delayTime <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(refresh);
                return;
            }
            ((Handler) Clock.mainHandler.getValue()).postDelayed(refresh, delayTime);
            return;
        }
        lastSearchTime = currentTimeMillis;
        // The dialog is rebuilt from scratch each time: an open one is dismissed and refilled with
        // fresh listeners and items.
        if (dialogBuilder.isOpen()) {
            dialogBuilder.dismiss();
        }
        dialogBuilder.showListener = new DelayedInitializer(dialogBuilder, 1);
        dialogBuilder.dismissListener = new ButtonAction(dialogBuilder, 2);
        PlaybackController playbackController = DeviceRegistry.playback;
        // Only a Starting, Playing or Paused DLNA session counts; a stopped controller shows
        // nothing here.
        if (playbackController == null || !isActiveSession()) {
            playbackController = null;
        }
        // Name of the connected Chromecast device, or null when none is connected. When there is
        // no DLNA session, it selects the "playing" text and stop item below.
        String deviceName = CastHelper.getDeviceName(activity);
        if (playbackController != null) {
            DialogBuilder.addText(dialogBuilder, String.format(App.appContext.getString(R.string.send_to_tv_playing), playbackController.renderer.friendlyName), null, 2);
            // A paused session offers resume and any other active state offers pause, followed by
            // the item that brings playback back to the phone.
            if (playbackController.state == PlaybackState.Paused) {
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.send_to_tv_resume), null, null, false, false, null, 1033, null, null, null, null, true, null, null, false, null, null, null, new ArgTask(playbackController, dialogBuilder, 15), 522174);
            } else {
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.send_to_tv_pause), null, null, false, false, null, 995, null, null, null, null, true, null, null, false, null, null, null, new DispatchTask(playbackController, dialogBuilder, 23), 522174);
            }
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.send_to_tv_here), null, null, false, false, null, 283, null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask2(playbackController, dialogBuilder, 18), 524222);
        } else if (deviceName != null) {
            DialogBuilder.addText(dialogBuilder, String.format(App.appContext.getString(R.string.send_to_tv_playing), deviceName), null, 2);
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.send_to_tv_stop), null, null, false, false, null, 1242, null, null, null, null, true, null, null, false, null, null, null, new ActionRunner(activity, dialogBuilder, 22), 522174);
        }

        // Media routes that match the cast selector, apart from the default route
        Object routes = Collections.emptyList();
        // Without Cast support or a merged selector, the route list stays empty and only DLNA
        // devices are listed.
        if (CastHelper.isCastAvailable()) {
            MediaRouteSelector selector = CastHelper.getMergedSelector(activity);
            if (selector != null) {
                List<MediaRouter.RouteInfo> allRoutes = MediaRouter.getInstance(activity).getRoutes();
                ArrayList<MediaRouter.RouteInfo> matchingRoutes = new ArrayList<>();
                int size = allRoutes.size();
                int index = 0;
                while (index < size) {
                    MediaRouter.RouteInfo route = allRoutes.get(index);
                    index++;
                    MediaRouter.RouteInfo defaultRoute = MediaRouter.getInstance(activity).getDefaultRoute();
                    if (defaultRoute == null) {
                        // The media router cannot be queried before it has a default route, so
                        // building the dialog fails rather than listing a partial set.
                        throw new IllegalStateException("There is no default route.  The media router has not yet been fully initialized.");
                    }
                    if (defaultRoute == route || !route.isEnabled() || !route.matchesSelector(selector)) {
                        continue;
                    }
                    matchingRoutes.add(route);
                }
                routes = matchingRoutes;
            }
        }
        ArrayList<MediaRouter.RouteInfo> candidateRoutes = new ArrayList<>();
        for (Object route : (Iterable) routes) {
            // Default and Bluetooth routes are not TV targets and are dropped.
            if (!((MediaRouter.RouteInfo) route).isDefaultOrBluetooth()) {
                candidateRoutes.add((MediaRouter.RouteInfo) route);
            }
        }
        ArrayList<Pair3> routeAddresses = new ArrayList<>(IterableUtils.sizeOf(candidateRoutes, 10));
        for (MediaRouter.RouteInfo route : candidateRoutes) {
            InetAddress address;
            try {
                // The route's IP address is read from its CastDevice extras. An unreadable bundle
                // or a missing device gives a null address, which never pairs or gets filtered
                // below.
                CastDevice device = CastDevice.getFromBundle(route.getExtras());
                if (device != null) {
                    address = device.getInetAddress();
                } else {
                    address = null;
                }
            } catch (Exception e) {
                address = null;
            }
            routeAddresses.add(new Pair3(route, address));
        }
        // Skip the route of the device that is already playing
        ArrayList<Pair3> otherRoutes = new ArrayList<>();
        for (Pair3 pair : routeAddresses) {
            InetAddress address = (InetAddress) pair.second;
            if (address != null) {
                InetAddress sessionAddress;
                if (playbackController != null && playbackController.renderer != null) {
                    sessionAddress = playbackController.renderer.address;
                } else {
                    sessionAddress = null;
                }
                // A route at the same address as the playing DLNA renderer is the device already
                // receiving media, so it is hidden.
                if (address.equals(sessionAddress)) {
                    continue;
                }
            }
            otherRoutes.add(pair);
        }
        ArrayList<Renderer> otherDevices = new ArrayList<>();
        for (Renderer device : DeviceRegistry.devices) {
            String sessionUdn;
            if (playbackController != null && playbackController.renderer != null) {
                sessionUdn = playbackController.renderer.uuid;
            } else {
                sessionUdn = null;
            }
            // The playing renderer is excluded by uuid. With no session, the uuid compared against
            // is null.
            if (!ObjectUtils.areEqual(device.uuid, sessionUdn)) {
                otherDevices.add(device);
            }
        }
        // Pair cast routes with DLNA devices at the same address
        ArrayList<Pair3> routeDevicePairs = new ArrayList<>();
        for (Pair3 pair : otherRoutes) {
            MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) pair.first;
            InetAddress address = (InetAddress) pair.second;
            Renderer match = null;
            for (Renderer device : otherDevices) {
                // A route pairs with the first remaining DLNA device at its address, so one TV
                // offering both protocols appears once, as "Chromecast, DLNA".
                if (address != null && ObjectUtils.areEqual(device.address, address)) {
                    match = device;
                    break;
                }
            }
            Pair3 combined = match != null ? new Pair3(route, match) : null;
            if (combined != null) {
                routeDevicePairs.add(combined);
            }
        }
        Map map = ListUtils.toMap(routeDevicePairs);
        ArrayList<Renderer> unpairedDevices = new ArrayList<>();
        for (Renderer device : otherDevices) {
            // DLNA devices that paired with a route are listed only through that route. The rest
            // get entries of their own.
            if (!map.values().contains(device)) {
                unpairedDevices.add(device);
            }
        }
        if (!unpairedDevices.isEmpty() || !otherRoutes.isEmpty()) {
            dialogBuilder.title = App.appContext.getString(R.string.send_to_tv_devices);
            // When nothing is casting, the first entry is drawn highlighted and the flag is
            // cleared after it.
            boolean highlightFirst = playbackController == null && deviceName == null;
            ArrayList<Pair3> deviceEntries = new ArrayList<>(IterableUtils.sizeOf(unpairedDevices, 10));
            for (Renderer device : unpairedDevices) {
                deviceEntries.add(new Pair3(device.friendlyName, device));
            }
            ArrayList<Pair3> routeEntries = new ArrayList<>(IterableUtils.sizeOf(otherRoutes, 10));
            for (Pair3 pair : otherRoutes) {
                MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) pair.first;
                routeEntries.add(new Pair3(route.getName(), route));
            }
            // DLNA devices and routes are merged into one list sorted by name without case.
            // Locale.ROOT keeps the order independent of the user's language.
            for (Iterator iterator = CollectionUtils.sortedWith(CollectionUtils.plus(deviceEntries, routeEntries), new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    String firstName = (String) ((Pair3) first).first;
                    Locale locale = Locale.ROOT;
                    return ComparableUtils.compare(firstName.toLowerCase(locale), ((String) ((Pair3) second).first).toLowerCase(locale));
                }
            }).iterator(); iterator.hasNext(); ) {
                Pair3 entry = (Pair3) iterator.next();
                String name = (String) entry.first;
                Object target = entry.second;
                if (target instanceof Renderer) {
                    String service = ((Renderer) target).model;
                    // The renderer's model is the subtitle, falling back to "DLNA" when the device
                    // reports none.
                    if (service == null) {
                        service = "DLNA";
                    }
                    DialogBuilder.addItem(dialogBuilder, name, service, null, false, true, null, 1281, null, null, null, null, highlightFirst, null, null, false, null, null, null, new ActionTask4(dialogBuilder, activity, target, 11), 522156);
                } else if (target instanceof MediaRouter.RouteInfo) {
                    Renderer pairedDevice = (Renderer) map.get(target);
                    String subtitle = pairedDevice != null ? "Chromecast, DLNA" : "Chromecast";
                    // The paired DLNA device, or null, travels with the route so the action knows
                    // the TV also speaks DLNA.
                    DialogBuilder.addItem(dialogBuilder, name, subtitle, null, false, true, null, 279, null, null, null, null, highlightFirst, null, null, false, null, null, null, new RouteAction(dialogBuilder, activity, target, pairedDevice, 3), 522156);
                }
                highlightFirst = false;
            }
        }
        // The search and add-device items are appended on every rebuild, whatever was found.
        DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.send_to_tv_search), null, null, false, false, null, 1103, null, null, null, null, false, null, null, false, null, null, null, new ButtonAction(dialogBuilder, 1), 491454);
        String addText = App.appContext.getString(R.string.send_to_tv_add);
        DialogBuilder.addItem(dialogBuilder, addText, App.appContext.getString(R.string.send_to_tv_add_desc), null, false, false, null, 1044, null, null, null, null, false, null, null, false, null, null, null, new ArgTask(dialogBuilder, activity, 14), 524220);
        // Status text appears only when nothing is casting: "searching" during the 5 s window
        // after searchRenderers, otherwise "none" when no device or route was found.
        if (playbackController == null && deviceName == null) {
            if (DeviceRegistry.searching) {
                DialogBuilder.addText(dialogBuilder, App.appContext.getString(R.string.send_to_tv_searching), null, 2);
            } else if (unpairedDevices.isEmpty() && otherRoutes.isEmpty()) {
                DialogBuilder.addText(dialogBuilder, App.appContext.getString(R.string.send_to_tv_none), null, 2);
            }
        }
        dialogBuilder.show(activity);
    }

    /**
     * Returns true when casting took over from the player. A pending device starts a new session
     * with the current media; otherwise an active session is kept, and is restarted on the same
     * renderer when the media title changed.
     */
    public static boolean connectPendingDevice(Callback callback) {
        Renderer renderer = pendingDevice;
        if (renderer != null) {
            // The pending device is consumed before the media check, so with no current media it
            // is dropped and the method returns false.
            pendingDevice = null;
            selectedDevice = null;
            ChannelRecord channelRecord = callback.getCurrentMedia();
            if (channelRecord != null) {
                stoppedDeviceName = null;
                setSession(DeviceRegistry.createSession(renderer, channelRecord));
                WeakReference<Activity> weakReference = activityRef;
                if (weakReference != null) {
                    Activity activity = weakReference.get();
                    if (activity != null) {
                        try {
                            // CastService is started for the session; a failure to start it does
                            // not stop the cast.
                            SystemServices.startService(activity, new Intent(activity, CastService.class));
                        } catch (Exception e) {
                            // failing to start the service is ignored
                        }
                    }
                }
                callback.onCastStarted();
                return true;
            }
        } else if (isActiveSession()) {
            PlaybackController playbackController = DeviceRegistry.playback;
            if (playbackController != null) {
                ChannelRecord channelRecord = callback.getCurrentMedia();
                if (channelRecord != null) {
                    String url = channelRecord.title;
                    ChannelRecord current = playbackController.mediaInfo;
                    // Media is compared by title. For example, switching channels changes the
                    // title and resends to the same renderer, while the same title leaves playback
                    // alone.
                    if (!ObjectUtils.areEqual(url, current != null ? current.title : null)) {
                        setSession(DeviceRegistry.createSession(playbackController.renderer, channelRecord));
                    }
                }
                // Returns true while a session is active, even when the player has no media to
                // compare.
                return true;
            }
        }
        return false;
    }

    /** The stream of this player screen is being cast: it is the registered player and a session is live. */
    public static boolean isCasting(Callback callback) {
        WeakReference<Callback> weakReference = callbackRef;
        return weakReference != null && weakReference.get() == callback && isActiveSession();
    }

    public static boolean isActiveSession() {
        PlaybackController playbackController = DeviceRegistry.playback;
        PlaybackState state = playbackController != null ? playbackController.state : null;
        // Reads DeviceRegistry.playback, not the session field, so a controller started elsewhere
        // counts as well.
        return state == PlaybackState.Starting || state == PlaybackState.Playing || state == PlaybackState.Paused;
    }

    /**
     * Forgets the stopped and selected devices, hides the stopped placard and asks the registered
     * player to restart playback locally, passing -1 as the position, connected true and playing
     * false.
     */
    public static void reset() {
        stoppedDeviceName = null;
        selectedDevice = null;
        updatePlacard();
        WeakReference<Callback> weakReference = callbackRef;
        if (weakReference != null) {
            Callback callback = weakReference.get();
            if (callback != null) {
                callback.restartPlayback(-1L, true, false);
            }
        }
    }

    /**
     * Pauses an active DLNA session, or resumes it when paused, and returns true so the caller
     * treats the key as handled.
     */
    public static boolean togglePlayPause() {
        PlaybackController playbackController = DeviceRegistry.playback;
        if (playbackController != null) {
            if (!isActiveSession()) {
                playbackController = null;
            }
            if (playbackController != null) {
                if (playbackController.state == PlaybackState.Paused) {
                    playbackController.resume();
                } else {
                    playbackController.pause();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for premium users. Otherwise the purchase hook runs when one is set;
     * without a hook, the request is tracked and a message is shown. Either way the result is
     * false.
     */
    public static boolean checkPremium(Activity activity) {
        if (App.appContext.isPremium()) {
            return true;
        }
        kotlin.jvm.functions.Function2<Activity, Object, Unit> purchaseAction = PremiumHooks.onPremiumRequired;
        if (purchaseAction != null) {
            purchaseAction.invoke(activity, null);
            return false;
        }
        UsageTracker.getInstance().trackPremiumRequest();
        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.feature_requires_premium));
        return false;
    }

    public static void updateProxies() {
        updatePlacard();
        PlaybackController playbackController = DeviceRegistry.playback;
        String name = null;
        // The icon counts as active when a DLNA session is running or a Chromecast device is
        // connected.
        if (playbackController != null && isActiveSession() && playbackController.renderer != null) {
            name = playbackController.renderer.friendlyName;
        }
        if (name == null) {
            name = CastHelper.getDeviceName(App.appContext);
        }
        boolean active = name != null;
        boolean available = true;
        // Buttons are dimmed as unavailable only when no DLNA device is known and the cast state
        // is unknown or 1 (NO_DEVICES_AVAILABLE).
        if (DeviceRegistry.devices.isEmpty()) {
            Integer castState = CastHelper.getCastState(App.appContext);
            if (castState == null || castState.intValue() == 1) {
                available = false;
            }
        }
        ArrayList<WeakReference<CastProxy>> arrayList = proxies;
        ListSorter.sort(arrayList, new ProxyComparator(0));
        for (WeakReference<CastProxy> weakReference : arrayList) {
            CastProxy castProxy = weakReference.get();
            // A reference cleared since the drop above is skipped.
            if (castProxy == null) {
                continue;
            }
            // Every live proxy is made visible (0). The icon and colour switch between active and
            // idle, and alpha is 1.0 when active, 0.35 with no devices and 0.6 otherwise.
            castProxy.setVisibility(0);
            MaterialIconView materialIconView = castProxy.castButton;
            if (materialIconView == null) {
                continue;
            }
            materialIconView.setIcon(active ? 280 : 279);
            Context context = castProxy.getContext();
            int colorAttr = active ? R.attr.fg_highlight : R.attr.fg_normal;
            materialIconView.setColor(UiHelper.getCachedColor(colorAttr, context));
            castProxy.setAlpha(active ? 1.0f : !available ? 0.35f : 0.6f);
        }
    }

    public static void updatePlacard() {
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null) {
            return;
        }
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        // Screens without a placard view are skipped.
        View viewFindViewById = activity.findViewById(R.id.cast_placard);
        if (viewFindViewById == null) {
            return;
        }
        PlaybackController playbackController = DeviceRegistry.playback;
        if (playbackController == null || !isActiveSession()) {
            playbackController = null;
        }
        // The stopped-device text applies only while nothing is actively casting, and an active
        // session takes precedence over it.
        String str = playbackController == null ? stoppedDeviceName : null;
        // The placard is visible (0) when something is casting or a stopped device is remembered,
        // and gone (8) otherwise.
        viewFindViewById.setVisibility(playbackController == null && str == null ? 8 : 0);
        View viewFindViewById2 = activity.findViewById(R.id.cast_placard_note);
        if (viewFindViewById2 != null) {
            // The note is visible only for an active DLNA session, since that playback is driven
            // by the phone.
            viewFindViewById2.setVisibility(playbackController != null ? 0 : 8);
            TextView textView = null;
            if (viewFindViewById2 instanceof TextView) {
                textView = (TextView) viewFindViewById2;
            }
            if (textView != null) {
                textView.setText(App.appContext.getString(R.string.send_to_tv_via_phone));
            }
        }
        // A stopped session shows where playback stopped plus the tap-to-resume hint, and the
        // method returns before the live-session text.
        if (str != null) {
            TextView textView2 = (TextView) activity.findViewById(R.id.cast_placard_where);
            if (textView2 != null) {
                textView2.setText(String.format(App.appContext.getString(R.string.send_to_tv_stopped), str));
            }
            TextView textView3 = (TextView) activity.findViewById(R.id.cast_placard_what);
            if (textView3 != null) {
                textView3.setText(App.appContext.getString(R.string.send_to_tv_tap_here));
            }
            return;
        }
        if (playbackController != null) {
            TextView textView4 = (TextView) activity.findViewById(R.id.cast_placard_where);
            if (textView4 != null) {
                // State ordinal 0 uses the sending text, ordinal 2 the paused text, and any other
                // state the playing text.
                int ordinal = playbackController.state.ordinal();
                String deviceName;
                if (ordinal == 0) {
                    deviceName = String.format(App.appContext.getString(R.string.send_to_tv_sending), playbackController.renderer.friendlyName);
                } else if (ordinal == 2) {
                    deviceName = String.format(App.appContext.getString(R.string.send_to_tv_paused), playbackController.renderer.friendlyName);
                } else {
                    deviceName = String.format(App.appContext.getString(R.string.send_to_tv_playing), playbackController.renderer.friendlyName);
                }
                textView4.setText(deviceName);
            }
            TextView textView5 = (TextView) activity.findViewById(R.id.cast_placard_what);
            if (textView5 != null) {
                ChannelRecord media = playbackController.mediaInfo;
                // Media without a title leaves the line empty rather than showing stale text.
                String str2 = "";
                if (media != null) {
                    String title = media.title;
                    if (title != null) {
                        str2 = title;
                    }
                }
                textView5.setText(str2);
            }
        }
    }

    public static void showMessage(Activity activity, String message, boolean fromRecv) {
        // The in-app message needs a focused, live activity and a call that is not from a
        // receiver; anything else falls back to a toast.
        if (!fromRecv && activity != null && !activity.isFinishing() && activity.hasWindowFocus()) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, message);
            return;
        }
        // A toast from a receiver is long (1) and any other toast is short (0).
        Toast.makeText(App.appContext, message, fromRecv ? 1 : 0).show();
    }

    public static void startDlnaCast(Activity activity, Renderer renderer) {
        // Sends the registered player's current media to a DLNA renderer. It needs premium, a live
        // registered callback and media without an error.
        if (checkPremium(activity)) {
            WeakReference<Callback> weakReference = callbackRef;
            if (weakReference != null) {
                Callback callback = weakReference.get();
                if (callback == null) {
                    return;
                }
                ChannelRecord channelRecord = callback.getCurrentMedia();
                if (channelRecord == null) {
                    return;
                }
                String error = channelRecord.errorMessage;
                // Media that carries an error shows it as a long toast, and no session is started.
                if (error != null) {
                    showMessage(activity, String.format(App.appContext.getString(R.string.send_to_tv_err_format), error), true);
                    return;
                }
                ErrorReporter.sendEvent("dlna", "event", "select");
                if (Build.VERSION.SDK_INT >= 33 && !RecordingMenus.notificationPermissionAsked) {
                    RecordingMenus.notificationPermissionAsked = true;
                    if (SystemServices.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        try {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2028);
                        } catch (Exception unused) {
                        }
                    }
                }
                // A running Chromecast session is ended before sending over DLNA
                if (CastHelper.getDeviceName(activity) != null) {
                    try {
                        // endCurrentSession(true) also stops playback on the Chromecast receiver,
                        // so two TVs do not play at once.
                        CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
                    } catch (Exception e) {
                        Clock.log(e, null);
                    }
                }
                // The new session is recorded before the service starts and the player is told
                // that casting began.
                setSession(DeviceRegistry.createSession(renderer, channelRecord));
                try {
                    SystemServices.startService(activity, new Intent(activity, CastService.class));
                } catch (Exception e) {
                    // failing to start the service is ignored
                }
                callback.onCastStarted();
            }
        }
    }

    /** Finds the network's renderers for DeviceRegistry; made on the first search. */
    public static RendererDiscovery rendererDiscovery;

    /**
     * Sends the SSDP searches (on a background thread) and lists every renderer found in
     * DeviceRegistry, replacing one with the same udn. The registry shows "searching" for five
     * seconds.
     */
    public static void searchRenderers() {
        try {
            if (rendererDiscovery == null) {
                // The discovery object and its callback are created once. A found renderer
                // replaces any listed renderer with the same uuid, so repeated answers from one
                // device do not pile up.
                rendererDiscovery = new RendererDiscovery(RendererDiscovery.SSDP_ADDRESS, renderer -> {
                    for (Renderer known : DeviceRegistry.devices) {
                        if (ObjectUtils.areEqual(known.uuid, renderer.uuid)) {
                            DeviceRegistry.devices.remove(known);
                        }
                    }
                    DeviceRegistry.devices.add(renderer);
                    DeviceRegistry.notifyChanged();
                    return Unit.INSTANCE;
                });
            } else {
                // Later searches reuse the same discovery object after calling forget on it.
                rendererDiscovery.forget();
            }
        } catch (IOException e) {
            Clock.log(e, null);
            return;
        }
        RendererDiscovery discovery = rendererDiscovery;
        DeviceRegistry.searching = true;
        DeviceRegistry.notifyChanged();
        // The blocking search runs off the calling thread via Clock.execute. The 5000 ms post
        // clears the flag independently of when answers arrive.
        Clock.execute(() -> {
            discovery.search();
            return Unit.INSTANCE;
        });
        Clock.postDelayed(5000L, () -> {
            DeviceRegistry.searching = false;
            DeviceRegistry.notifyChanged();
            return Unit.INSTANCE;
        });
    }

    /**
     * Does nothing while the feature is off. Otherwise it marks discovery on, starts an SSDP
     * search, subscribes to Cast route changes and opens a fresh dialog.
     */
    public static void startDiscovery(Activity activity) {
        if (!isFeatureEnabled()) {
            return;
        }
        DeviceRegistry.setDiscovering(true);
        searchRenderers();
        MediaRouter.Callback callback = mediaRouterCallback;
        if (CastHelper.isCastAvailable()) {
            MediaRouteSelector mergedSelector = CastHelper.getMergedSelector(activity);
            if (mergedSelector != null) {
                // Flag 5 is active scan plus request discovery, so routes are scanned actively
                // while the dialog is up.
                MediaRouter.getInstance(activity).addCallback(mergedSelector, callback, 5);
            }
        }
        // Registered here so the dialog refreshes even when no player has registered;
        // dismissDialog removes it again in that case.
        DeviceRegistry.listeners.addIfAbsent(castListener);
        // Each call replaces sendDialog with a new builder, and the forced show skips the 600 ms
        // throttle.
        DialogBuilder dialogBuilder = sendDialog = new DialogBuilder(14, null, App.appContext.getString(R.string.send_to_tv), false);
        dialogActivityRef = new WeakReference<>(activity);
        showDialog(dialogBuilder, true);
    }

    /** Opens the send-to-TV dialog (the cast controls) over the registered player screen. */
    public static void showControls() {
        WeakReference<Activity> weakReference = activityRef;
        Activity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null && !activity.isFinishing()) {
            startDiscovery(activity);
        }
    }

    public static boolean hasStoppedSession() {
        // True when a device is remembered as stopped and no DLNA session is active, which is the
        // state the placard's tap-to-restart handles.
        return stoppedDeviceName != null && !isActiveSession();
    }

    public static void setSession(PlaybackController playbackController) {
        // Only a different controller resets the cached manager. The buttons and placard are
        // redrawn even when it is the same.
        if (playbackController != session) {
            session = playbackController;
            cachedManager = null;
        }
        updateProxies();
    }
}
