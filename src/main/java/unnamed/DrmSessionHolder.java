package unnamed;

import android.media.MediaCodec;

/**
 * The event side of an r1-era codec renderer (the class itself is lost in this copy): the
 * listener told of codec crypto errors (CryptoErrorTask), the listener told when a decoder
 * finished initializing (ProgressNotifier: decoder name, start and end time) and the dispatcher
 * that delivers queued entries (DeferredCallbackRunnable). Nothing in this copy builds one.
 */
public class DrmSessionHolder {
    public EventListener listener;
    public ProgressListener progressListener;
    public Dispatcher dispatcher;

    /** Told of a crypto error the codec reported. */
    public interface EventListener {
        void onCryptoError(MediaCodec.CryptoException error);
    }

    /** Told when a step ran from startValue to endValue; tag names the step (the decoder). */
    public interface ProgressListener {
        void onProgress(long startValue, long endValue, String tag);
    }

    /** Delivers one queued entry. */
    public interface Dispatcher {
        void dispatch(Entry entry);
    }

    /** One queued entry for the dispatcher. */
    public static class Entry {
    }
}
