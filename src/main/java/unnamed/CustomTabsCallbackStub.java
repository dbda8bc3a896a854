/*
 * Adapts the Custom Tabs binder callback interface to a CustomTabsCallback. Every notification
 * method copies its arguments into a Runnable posted to a main-looper Handler, while
 * extraCallbackWithResult calls straight through because it must hand a Bundle back to the caller.
 * The only shared state is the two final fields set in the constructor, so no call order is
 * required after construction.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Binder callback stub that replays each callback on the main thread. Binder calls arrive on
 * binder pool threads, so posting keeps CustomTabsCallback on the UI thread. Posts run in the
 * order they were queued, so callbacks keep their arrival order.
 */
public final class CustomTabsCallbackStub extends ICustomTabsCallback.Stub {
    /**
     * Receives every forwarded call; the stub only relays arguments and adds no handling of its
     * own.
     */
    public final CustomTabsCallback callback;
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsCallback callback) {
        this.callback = callback;
        // Registers this object as the local implementation for the descriptor, so a same-process
        // queryLocalInterface gets this instance rather than a proxy.
        attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        // Bound to the main looper regardless of which thread runs the constructor, so posted
        // callbacks always land on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onWarmupCompleted(final Bundle extras) throws RemoteException {
        // post returns at once, so the binder thread is released before the callback runs; extras
        // is captured by the anonymous Runnable.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onWarmupCompleted(extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onMinimized(final Bundle extras) throws RemoteException {
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onMinimized(extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onActivityLayout(final int left, final int top, final int right, final int bottom, final int flags, final Bundle extras) throws RemoteException {
        // All six arguments are final so the Runnable can capture them; they are delivered
        // unchanged and in the same order.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onActivityLayout(left, top, right, bottom, flags, extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final Bundle extraCallbackWithResult(String name, Bundle bundle) throws RemoteException {
        // Runs synchronously on the calling binder thread: posting would make the returned Bundle
        // unavailable to the remote caller, so the callback must tolerate a non-UI thread here.
        return this.callback.extraCallbackWithResult(name, bundle);
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onUnminimized(final Bundle extras) throws RemoteException {
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onUnminimized(extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onNavigationEvent(final int code, final Bundle extras) {
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onNavigationEvent(code, extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onActivityResized(final int initialHeight, final int state, final Bundle extras) throws RemoteException {
        // Height, state and extras are captured as final locals and replayed later on the main
        // thread.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onActivityResized(initialHeight, state, extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onRelationshipValidationResult(final int relation, final Uri requestedOrigin, final boolean result, final Bundle extras) throws RemoteException {
        // The requested origin Uri and the boolean result are captured by reference and passed
        // through untouched.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onRelationshipValidationResult(relation, requestedOrigin, result, extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void extraCallback(final String name, final Bundle extras) throws RemoteException {
        // Fire-and-forget variant: any value the callback would produce is not returned to the
        // caller, unlike extraCallbackWithResult.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.extraCallback(name, extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onPostMessage(final String message, final Bundle extras) throws RemoteException {
        // The message string reaches the callback only when the main looper runs this post, not at
        // binder call time.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onPostMessage(message, extras);
            }
        });
    }

    @Override // android.support.customtabs.ICustomTabsCallback
    public final void onMessageChannelReady(final Bundle extras) throws RemoteException {
        // Posted like the other notifications, so it is ordered after any callbacks queued before
        // it.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CustomTabsCallbackStub.this.callback.onMessageChannelReady(extras);
            }
        });
    }
}
