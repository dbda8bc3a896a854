/*
 * Serializes a list of EPG programs as a single record. The record is a tag byte, the program
 * count as an int, then each program through ProgramCodec, all in one fixed order.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class EpgsWriter extends RecordWriter {
    public final List<EpgProgram> items;

    public EpgsWriter(List<? extends EpgProgram> list) {
        super(RecordKind.Epgs);
        this.items = (List<EpgProgram>) list;
    }

    @Override
    public final void write(BufferWriter2 binaryWriter) throws IOException {
        binaryWriter.writeByte((byte) 7);
        List<EpgProgram> list = this.items;
        // The count precedes the entries, so a reader learns how many follow. An empty list writes
        // just the tag and 0.
        binaryWriter.writeInt(list.size());
        // One StringBuilder is reused across every program written in this call instead of one per
        // item.
        StringBuilder sb = new StringBuilder();
        Iterator<EpgProgram> it = list.iterator();
        while (it.hasNext()) {
            EpgProgram epgProgram = it.next();
            ProgramCodec.writeChannelDefault(binaryWriter, epgProgram, sb, 8);
        }
    }
}
