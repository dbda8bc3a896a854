package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

/**
 * The registration methods of a play-services listener (FeatureCheckTask2's owner, ChannelDetails.unregister):
 * call is the remote call that unregisters the listener, given the connection's client and the task to complete.
 */
public final class FeatureOwner {
    public BiConsumer<Object, TaskCompletionSource<Boolean>> call;
}
