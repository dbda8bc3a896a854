package unnamed;

/** An LZMA decoder as its length coder (SizeTableSizer) sees it: the range decoder it reads from. */
public final class SizeTable {
    public final BitStream reader;

    public SizeTable(BitStream reader) {
        this.reader = reader;
    }
}
