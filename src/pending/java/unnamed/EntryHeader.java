package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;
import org.bouncycastle.util.Encodable;

/**
 * The one-time (LM-OTS) signature inside an LMS signature (SerializedEntry): its type code, the
 * randomizer C (n bytes) and the p chain values (n bytes each), as the served Bouncy Castle
 * LMOtsParameters size them.
 */
public final class EntryHeader implements Encodable {
    public final int type;
    public final byte[] randomizer;
    public final byte[] values;

    public EntryHeader(int type, byte[] randomizer, byte[] values) {
        this.type = type;
        this.randomizer = randomizer;
        this.values = values;
    }

    /** Reads type, C and the chain values from a DataInputStream; other input is refused. */
    public static EntryHeader parse(Object input) throws IOException {
        if (input instanceof EntryHeader) {
            return (EntryHeader) input;
        }
        if (!(input instanceof DataInputStream)) {
            throw new IllegalArgumentException("cannot parse " + input);
        }
        DataInputStream dataInput = (DataInputStream) input;
        int type = dataInput.readInt();
        LMOtsParameters parameters = LMOtsParameters.getParametersForType(type);
        if (parameters == null) {
            throw new IOException("unknown LM-OTS type " + type);
        }
        byte[] randomizer = new byte[parameters.getN()];
        dataInput.readFully(randomizer);
        byte[] values = new byte[parameters.getP() * parameters.getN()];
        dataInput.readFully(values);
        return new EntryHeader(type, randomizer, values);
    }

    @Override
    public byte[] getEncoded() throws IOException {
        DerWriter writer = new DerWriter();
        writer.writeInt32(this.type);
        writer.writeBytes(this.randomizer);
        writer.writeBytes(this.values);
        return writer.buffer.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryHeader)) {
            return false;
        }
        EntryHeader header = (EntryHeader) other;
        return this.type == header.type && Arrays.equals(this.randomizer, header.randomizer) && Arrays.equals(this.values, header.values);
    }

    @Override
    public int hashCode() {
        return (this.type * 31 + Arrays.hashCode(this.randomizer)) * 31 + Arrays.hashCode(this.values);
    }
}
