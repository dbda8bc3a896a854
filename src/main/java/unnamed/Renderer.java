/*
 * Interface for a component that takes a SeekMap, hands out a TrackOutput for each id and type,
 * and can be released.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public interface Renderer {
    /**
     * Placeholder whose every method throws UnsupportedOperationException, so any call on it fails
     * at once.
     */
    public static final Renderer NO_OP = new Renderer() {
        @Override
        public final void release() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void setSeekMap(SeekMap seekMap) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final TrackOutput track(int id, int type) {
            throw new UnsupportedOperationException();
        }
    };

    void release();

    void setSeekMap(SeekMap seekMap);

    TrackOutput track(int id, int type);
}
