/*
 * Holds MessagePack unpacking settings and builds MessageUnpacker instances that use them, reading
 * from a stream or a byte array. The no-argument constructor applies the defaults. equals and
 * hashCode treat the seven fields as the value.
 */
package unnamed;

import java.io.InputStream;
import java.nio.charset.CodingErrorAction;

import org.msgpack.core.buffer.ArrayBufferInput;
import org.msgpack.core.buffer.InputStreamBufferInput;

public final class UnpackerOptions implements Cloneable {
    public boolean ignoreBom;
    public boolean allowPartial;
    public CodingErrorAction malformedAction;
    public CodingErrorAction unmappableAction;
    public int maxStringSize;
    public int bufferSize;
    public int stringBufferSize;

    public UnpackerOptions() {
        ignoreBom = true;
        allowPartial = true;
        unmappableAction = malformedAction = CodingErrorAction.REPLACE;
        maxStringSize = Integer.MAX_VALUE;
        bufferSize = 8192;
        stringBufferSize = 8192;
    }

    // Creates an instance without applying the defaults.
    public UnpackerOptions(int marker) {
    }

    @Override
    public final UnpackerOptions clone() {
        // The marker constructor leaves every field at false, null or 0, so the copy first gets
        // the defaults and then six of its fields are overwritten with this instance's values.
        UnpackerOptions copy = new UnpackerOptions(0);
        copy.ignoreBom = true;
        copy.allowPartial = true;
        copy.unmappableAction = copy.malformedAction = CodingErrorAction.REPLACE;
        copy.maxStringSize = Integer.MAX_VALUE;
        copy.bufferSize = 8192;
        copy.stringBufferSize = 8192;
        copy.ignoreBom = this.ignoreBom;
        copy.allowPartial = this.allowPartial;
        copy.malformedAction = this.malformedAction;
        copy.unmappableAction = this.unmappableAction;
        copy.maxStringSize = this.maxStringSize;
        copy.bufferSize = this.bufferSize;
        return copy;
    }

    public final MessageUnpacker createFromStream(InputStream in) {
        // The stream is read through a buffer of bufferSize bytes.
        InputStreamBufferInput messageBufferInput = new InputStreamBufferInput(in, this.bufferSize);
        return new MessageUnpacker(messageBufferInput, this);
    }

    public final MessageUnpacker createFromBytes(byte[] bytes) {
        // Reads from the array directly, so bufferSize plays no part here.
        ArrayBufferInput in = new ArrayBufferInput(bytes);
        return new MessageUnpacker(in, this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof UnpackerOptions) {
            UnpackerOptions u = (UnpackerOptions) o;
            // Actions are compared by reference, which works because CodingErrorAction values are
            // shared constants.
            return this.ignoreBom == u.ignoreBom && this.allowPartial == u.allowPartial && this.malformedAction == u.malformedAction && this.unmappableAction == u.unmappableAction && this.maxStringSize == u.maxStringSize && this.stringBufferSize == u.stringBufferSize && this.bufferSize == u.bufferSize;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31 in a fixed order; with ignoreBom and
        // allowPartial both true, the first step gives (1 × 31 + 1) × 31 = 992. Options that are
        // equal field for field get the same hash.
        int result = (((this.ignoreBom ? 1 : 0) * 31) + (this.allowPartial ? 1 : 0)) * 31;
        CodingErrorAction malformed = this.malformedAction;
        int result2 = (result + (malformed != null ? malformed.hashCode() : 0)) * 31;
        CodingErrorAction unmappable = this.unmappableAction;
        return (((((result2 + (unmappable != null ? unmappable.hashCode() : 0)) * 31) + this.maxStringSize) * 31 + this.bufferSize) * 31) + this.stringBufferSize;
    }
}
