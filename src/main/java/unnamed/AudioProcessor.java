/*
 * Contract for one audio stage: configure maps an input format to its output format or throws
 * UnhandledFormatException, and data then moves through queueInput and getOutput.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
   /**
    * Shared direct buffer with zero capacity, in native byte order.
    */
   ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

   boolean isActive();

   void queueInput(ByteBuffer inputBuffer);

   AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledFormatException;

   void queueEndOfStream();

   void flush();

   ByteBuffer getOutput();

   boolean isEnded();

   void reset();
}
