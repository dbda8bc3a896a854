/*
 * Reads ID3 samples from the sample source, decodes each with the Id3Parser and delivers the
 * result once playback reaches the sample's time. At most one decoded item waits in pending.
 * doRender reads only when nothing is pending and the stream has not ended, then releases pending
 * when timeUs catches up. With a looper, delivery is posted through a Handler and handleMessage
 * with what 0; without one, the listener is called directly on the render thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;

public final class Id3MetadataRenderer<T> extends MediaTrackRenderer implements Handler.Callback {
    public final Id3Parser parser;
    public final MetadataReceiver<T> listener;
    public final Handler handler;
    public final DecoderBuffer sampleBuffer;
    public final MediaFormatHolder formatHolder;

    public boolean endOfStream;
    public long timeUs;
    public T pending;

    public Id3MetadataRenderer(ValueSource source, Id3Parser parser, MetadataReceiver<T> listener, Looper looper) {
        super(source);
        this.parser = parser;
        this.listener = listener;
        this.handler = looper == null ? null : new Handler(looper, this);
        this.formatHolder = new MediaFormatHolder();
        this.sampleBuffer = new DecoderBuffer(1);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return this.endOfStream;
    }

    @Override
    public long getBufferedPosition() {
        return -3;
    }

    @Override
    public void onDiscontinuity(long positionUs) {
        // Clearing endOfStream lets reading resume after a seek.
        this.pending = null;
        this.endOfStream = false;
    }

    @Override
    public void doRender(long timeUs, long offsetUs, boolean isRunning) throws ConfigException2 {
        if (!this.endOfStream && this.pending == null) {
            this.sampleBuffer.clearData();
            int readResult = currentSampleSource.readData(currentTrackIndex, timeUs, this.formatHolder, this.sampleBuffer);
            // A result of −3 is treated as a filled sample buffer and −1 as end of stream; any
            // other result changes no state, so the read is tried again on the next call.
            if (readResult == -3) {
                long t = this.sampleBuffer.timeUs;
                this.timeUs = t;
                try {
                    byte[] readData = this.sampleBuffer.data.array();
                    // The parser receives the valid byte count along with the backing array, and
                    // IOExceptions are wrapped in ConfigException2.
                    this.pending = (T) this.parser.decode(this.sampleBuffer.size, readData);
                } catch (IOException e) {
                    throw new ConfigException2(e);
                }
            } else if (readResult == -1) {
                this.endOfStream = true;
            }

        }
        // Delivery waits until the render position reaches the sample timestamp; pending is then
        // cleared so the next call reads again.
        if (this.pending != null && this.timeUs <= timeUs) {
            if (this.handler != null) {
                this.handler.obtainMessage(0, this.pending).sendToTarget();
            } else {
                listener.onMetadata(this.pending);
            }

            this.pending = null;
        }
    }

    @Override
    public void stop() throws ConfigException2 {
        this.pending = null;
        super.stop();
    }

    @Override
    public boolean supportsFormat(MediaFormat format) {
        String sType = format.c;
        return sType.equals("application/id3");
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.listener.onMetadata((T) message.obj);
                return true;
            default:
                return false;
        }
    }
}
