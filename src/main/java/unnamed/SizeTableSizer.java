package unnamed;

import java.io.IOException;

public final class SizeTableSizer extends LengthCoder {
    public final SizeTable table;

    public SizeTableSizer(SizeTable table) {
        super();
        this.table = table;
    }

    // Two flags pick the low, mid or high table; each range starts at its own offset.
    public final int getSize(int index) throws IOException {
        BitStream reader = table.reader;
        short[] flags = choice;
        if (reader.readFlag(flags, 0) == 0) {
            // Low starts at 2, mid at 10 and high at 18. For example, reading 3 from the mid table
            // gives 13.
            return reader.readValue(low[index]) + 2;
        }
        if (reader.readFlag(flags, 1) == 0) {
            return reader.readValue(mid[index]) + 10;
        }
        return reader.readValue(high) + 18;
    }
}
