package com.huawei.openalliance.ad.ppskit.template;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.huawei.openalliance.ad.ppskit.AdLogger;
import com.huawei.openalliance.ad.ppskit.utils.TaskScheduler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A singleton class to manage the binding of:
 * {@link com.huawei.openalliance.ad.ppskit.template.PreloadViewService}
 * and the subsequent communication between the service and the clients
 */
public class PreloadViewServiceManager {

    private static final String TAG = "PreloadViewServiceManager";
    private static PreloadViewServiceManager instance;

    private static final byte[] LOCK = new byte[0];
    private static final long TIMEOUT_MS = 120000L; // 120 seconds
    /**
     * The id includes this instance's hash code, so its scheduled stop can be cancelled without
     * touching tasks of other instances.
     */
    private String timeoutId = "preloadviewservice_timeout_id_" + hashCode();

    private Context context;
    private boolean bound;
    private Messenger messenger;
    private ServiceConnectionImpl connection;

    private PreloadViewServiceManager(Context context) {
        connection = new ServiceConnectionImpl();
        // The application context is kept so the singleton holds no activity or other short-lived
        // context.
        this.context = context.getApplicationContext();
    }

    /**
     * Get the valid instance of this singleton class
     * @param context client app context used by the various android APIs
     * @return an instance of the singleton class
     */
    public static PreloadViewServiceManager getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first caller's context is used; later context arguments are ignored.
            if (null == instance) {
                instance = new PreloadViewServiceManager(context);
            }
            return instance;
        }
    }

    /**
     * Binds to the service if not bound yet and notifies the callback
     * when the service is ready or when binding fails
     * @param callback an interface for defining various callback request related methods
     */
    private void bindAndRun(ServiceReadyCallback callback) {
        // When already bound, the callback runs at once on the caller's thread.
        if (bound) {
            callback.onServiceReady();
            return;
        }
        // Bind to PreloadViewService
        Intent intent = new Intent(context, PreloadViewService.class);
        // The listener is registered before bindService so it is in the set whenever
        // onServiceConnected runs.
        connection.addListener(callback);
        // If the bind cannot start, report failure right away and drop the listener so a later
        // connection does not call it.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callback.onServiceFailed();
            connection.removeListener(callback);
        }
    }

    /**
     * Sends a message to the service using messenger object if available
     * @param data ad list data sent under the ad list key
     */
    private void sendToService(String data) {
        if (messenger != null) {
            try {
                Message msg = Message.obtain(null, 3);
                Bundle bundle = new Bundle();
                bundle.putString("ad_list_key", data);
                msg.setData(bundle);
                messenger.send(msg);
            } catch (Throwable e) {
                AdLogger.error(TAG, "Error sending data to service: %s", e.getClass().getSimpleName());
            }
        }
    }

    /**
     * Sends a message to the service using messenger object to stop it
     * and then unbinds from it
     */
    public void stopService() {
        if (bound && messenger != null) {
            try {
                AdLogger.info(TAG, "stopService");
                Message msg = Message.obtain(null, 2);
                messenger.send(msg);
            } catch (Throwable e) {
                AdLogger.error(TAG, "Error stopping service: %s", e.getClass().getSimpleName());
            }
        }
        // Unbinding happens even when no messenger exists or the stop message could not be sent.
        unbind();
    }

    /**
     * Unbind from the service
     */
    private void unbind() {
        if (bound) {
            // Listeners are cleared before unbinding so callbacks still waiting for a connection
            // are never run after a stop.
            connection.clearListeners();
            context.unbindService(connection);
            bound = false;
            messenger = null;
        }
    }

    /**
     * Sends the ad list to the service, binding first if needed,
     * and schedules stopping the service after the timeout
     */
    public void preloadAds(final String data) {
        // Cancelling the pending stop first means each call restarts the full 120 s window, so the
        // service stops 120 s after the last preload, not the first.
        TaskScheduler.cancel(timeoutId);
        if (bound && messenger != null) {
            sendToService(data);
        } else {
            bindAndRun(new ServiceReadyCallback() {
                @Override
                public void onServiceReady() {
                    sendToService(data);
                }

                @Override
                public void onServiceFailed() {
                    AdLogger.error(TAG, "onServiceFailed");
                }
            });
        }
        // Reuses timeoutId so the cancel at the start of the next call can find and drop this
        // task.
        TaskScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                stopService();
            }
        }, timeoutId, TIMEOUT_MS);
    }

    public void release()
    {
        unbind();
    }

    /**
     * Connection to the service: PreloadViewService, notifying the registered callbacks
     */
    private class ServiceConnectionImpl implements ServiceConnection {
        /**
         * CopyOnWriteArraySet lets the connection callbacks iterate while listeners are added or
         * removed, and ignores duplicate adds.
         */
        Set<ServiceReadyCallback> listeners = new CopyOnWriteArraySet<>();

        private ServiceConnectionImpl() {
        }

        public void clearListeners() {
            listeners.clear();
        }

        public void addListener(ServiceReadyCallback callback) {
            if (null == callback) {
                return;
            }
            listeners.add(callback);
        }

        public void removeListener(ServiceReadyCallback callback) {
            if (null == callback) {
                return;
            }
            listeners.remove(callback);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The messenger is assigned before bound is set, so callers that check both see a
            // usable messenger.
            messenger = new Messenger(service);
            bound = true;
            AdLogger.debug(TAG, "Service connected");

            if (listeners != null && listeners.size() > 0) {
                for (ServiceReadyCallback callback : listeners) {
                    if (null == callback) {
                        continue;
                    }
                    callback.onServiceReady();
                    listeners.remove(callback);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messenger = null;
            if (bound) {
                context.unbindService(this);
            }
            // With bound false again, the next preloadAds binds anew.
            bound = false;
            AdLogger.debug(TAG, "Service disconnected");

            if (listeners != null && listeners.size() > 0) {
                for (ServiceReadyCallback callback : listeners) {
                    if (null == callback) {
                        continue;
                    }
                    callback.onServiceFailed();
                    listeners.remove(callback);
                }
            }
        }
    }
}
