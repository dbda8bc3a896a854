package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Told when a renderer's input format changed, with how far the decoder could be reused
 * (DispatchTask4 kind 0 hands it on from the dispatcher's thread).
 */
public interface RendererListener {
    void onInputFormatChanged(Format format, DecoderReuseResult decoderReuseResult);

    /** Holds the listener the change is handed to. */
    final class Dispatcher {
        public final RendererListener listener;

        public Dispatcher(RendererListener listener) {
            this.listener = listener;
        }
    }
}
