/*
 * API call that removes the listener registration stored under clientKey in a client connection
 * and completes a Boolean task. getFeatures and hasEntry only read the connection's listener map.
 * doExecute removes the entry, runs its unregister call with the completion source and clears the
 * entry's listener holder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureCheckTask extends CompletableApiCall {
    public final IdentityKey<?> clientKey;

    public FeatureCheckTask(IdentityKey<?> apiKey, TaskCompletionSource<Boolean> taskCompletionSource) {
        super(4, taskCompletionSource);
        this.clientKey = apiKey;
    }

    @Override
    public final void setResult(PendingResultRegistry registrar, boolean z) {
    }

    @Override
    public final Feature[] getFeatures(ClientConnection<?> client) {
        // With nothing registered for the key, no feature list is returned.
        ChannelPair<?> channelPairRemove = (ChannelPair<?>) client.listeners.get(this.clientKey);
        if (channelPairRemove == null) {
            return null;
        }
        return channelPairRemove.first.features;
    }

    @Override
    public final boolean hasEntry(ClientConnection<?> client) {
        return (ChannelPair<?>) client.listeners.get(this.clientKey) != null;
    }

    @Override
    public final void doExecute(ClientConnection<?> client) throws RemoteException {
        ChannelPair<?> channelPairRemove = (ChannelPair<?>) client.listeners.remove(this.clientKey);
        if (channelPairRemove != null) {
            // The unregister call receives the completion source, so it decides the task's result.
            channelPairRemove.second.unregister.call.accept(client.client, this.completionSource);
            LazyHolder lazyHolder = channelPairRemove.first.listenerHolder;
            // Both holder fields are nulled, so the holder no longer references the listener after
            // unregistering.
            lazyHolder.value = null;
            lazyHolder.holder = null;
            return;
        }
        // With no registered entry, the task completes with false rather than with an error.
        this.completionSource.trySetResult(Boolean.FALSE);
    }
}
