package unnamed;

/**
 * The flags of an XZ stream header or footer as BinaryReader reads them: value is the check type
 * (0 none, 1 CRC32, 4 CRC64, 10 SHA-256).
 */
public final class ParsedEntry {
    public int value = -1;
}
