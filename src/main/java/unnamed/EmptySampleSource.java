/*
 * A renderer that reports itself prepared with track state 0 and throws IllegalStateException from
 * every playback, query and seek method. Any call beyond prepare and getTrackState therefore fails
 * at once.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

public final class EmptySampleSource extends BaseMediaTrackRenderer {
   @Override
   public final long getDurationUs() {
      throw new IllegalStateException();
   }

   @Override
   public final boolean isEnded() {
      throw new IllegalStateException();
   }

   @Override
   public final boolean isReady() {
      throw new IllegalStateException();
   }

   @Override
   public final void start() {
      throw new IllegalStateException();
   }

   @Override
   public final void seekToUs(long timeUs) {
      throw new IllegalStateException();
   }

   @Override
   public final MediaFormat getFormat(int track) {
      throw new IllegalStateException();
   }

   @Override
   public final void render(long positionUs, long elapsedRealtimeUs) {
      throw new IllegalStateException();
   }

   @Override
   public final void maybeThrowError() {
      throw new IllegalStateException();
   }

   @Override
   public final long getBufferedPosition() {
      throw new IllegalStateException();
   }

   @Override
   public final boolean prepare(long positionUs) throws ConfigException2 {
      // Succeeds at once for any position, doing no work.
      return true;
   }

   @Override
   public final int getTrackState() {
      // Returns 0 whether or not prepare has been called.
      return 0;
   }
}
