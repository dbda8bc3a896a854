/*
 * Ties a Coil image loader to system component callbacks while holding the loader only weakly.
 * Memory-trim requests go to the loader's memory cache. Once the loader has been collected, any
 * callback or registration call shuts everything down. registerNetworkObserver installs an
 * observer at most once, falling back to a no-op observer. shutdownLoader's body runs only once.
 * Every method synchronizes on this instance, so callbacks and shutdown never interleave.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import coil.RealImageLoader;
import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;

public final class ImageLoaderComponentCallbacks implements ComponentCallbacks2 {
    public final WeakReference<RealImageLoader> imageLoader;

    /**
     * Set outside this class; shutdownLoader unregisters these callbacks from it only when it is
     * non-null.
     */
    public Context context;

    public Shutdownable networkObserver;

    public boolean networkObserving;

    public boolean shutdown;

    public ImageLoaderComponentCallbacks(RealImageLoader imageLoader) {
        this.imageLoader = new WeakReference<>(imageLoader);
        this.networkObserving = true;
    }

    public final synchronized void registerNetworkObserver() {
        Shutdownable shutdownable;

        RealImageLoader imageLoader = this.imageLoader.get();
        if (imageLoader != null) {
            // Only the first call with a live loader installs an observer; later calls keep the
            // existing one.
            if (this.networkObserver == null) {
                if (imageLoader.getOptions().getNetworkObserverEnabled()) {
                    Context context = imageLoader.getContext();
                    ConnectivityManager connectivityManager = SystemServices.getService(context, ConnectivityManager.class);
                    boolean canObserve = false;
                    // Observing needs both the ConnectivityManager service and the
                    // ACCESS_NETWORK_STATE permission, where a checkPermission result of 0 means
                    // granted.
                    if (connectivityManager != null && SystemServices.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        canObserve = true;
                    }
                    if (canObserve) {
                        // If building the connectivity observer throws an Exception, the no-op
                        // observer takes its place, so registration still completes.
                        try {
                            shutdownable = new ConnectivityNetworkObserver(connectivityManager, this);
                        }
                        catch (Exception unused) {
                            shutdownable = new NoOpNetworkObserver();
                        }
                    }
                    else {
                        shutdownable = new NoOpNetworkObserver();
                    }
                }
                else {
                    shutdownable = new NoOpNetworkObserver();
                }

                this.networkObserver = shutdownable;
                this.networkObserving = shutdownable.isShutdown();
            }
        }
        else {
            this.shutdownLoader();
        }
    }

    public final synchronized void shutdownLoader() {
        // After the first shutdown, repeated calls from any callback return here and do nothing.
        if (this.shutdown) {
            return;
        }
        this.shutdown = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        Shutdownable shutdownable = this.networkObserver;
        if (shutdownable != null) {
            shutdownable.shutdown();
        }
        this.imageLoader.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if ((RealImageLoader)this.imageLoader.get() == null) {
            this.shutdownLoader();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Low memory is forwarded as trim level 80, Android's TRIM_MEMORY_COMPLETE.
        this.onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int n) {
        RealImageLoader imageLoader = this.imageLoader.get();
        if (imageLoader != null) {
            // Reading the lazy value creates the memory cache if it does not exist yet. A null
            // cache means there is nothing to trim.
            MemoryCache memoryCache = (MemoryCache)imageLoader.getMemoryCacheLazy().getValue();
            if (memoryCache != null) {
                memoryCache.trimMemory(n);
            }
        }
        else {
            this.shutdownLoader();
        }
    }
}
