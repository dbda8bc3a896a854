/*
 * Typed MessagePack writing on top of a MessagePacker2: bytes, booleans, ints, longs, strings,
 * string lists and string maps. Each method catches any Throwable from the writer and rethrows it
 * unchanged through sneakyThrow, so checked errors escape without a throws clause. Null and empty
 * strings, lists and maps are all written as nil, so a reader sees no difference between empty and
 * null. Strings go out as UTF-8 bytes under a binary header, and list and map values pass through
 * packString.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MessagePacker {
    /**
     * Both fields hold the same writer.
     */
    public final MessagePacker2 alias;
    public final MessagePacker2 packer;

    public MessagePacker(MessagePacker2 messagePacker2) {
        this.packer = messagePacker2;
        this.alias = messagePacker2;
    }

    public final void packByte(byte b) {
        try {
            this.packer.packRawByte(b);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void packMap(Map<String, String> map) {
        try {
            MessagePacker2 messagePacker2 = this.packer;
            if (map != null && !map.isEmpty()) {
                // The header announces map.size() pairs, and the loop writes exactly one key and
                // one value per entry to match it.
                messagePacker2.packMapHeader(map.size());
                for (Map.Entry entry : map.entrySet()) {

                    String str = (String) entry.getKey();
                    String str2 = (String) entry.getValue();

                    messagePacker2.packKey(str);
                    // Values go through packString, so a null or empty value is written as nil.
                    packString(str2);
                }
            } else {
                messagePacker2.packNil();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void packBoolean(boolean z) {
        try {
            byte b;
            if (z) {
                // 0xC3 and 0xC2 are the MessagePack true and false markers.
                b = -61;
            } else {
                b = -62;
            }
            this.packer.writeByte1(b);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void packInt(int i) {
        try {
            this.packer.packIntHeader(i);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void packLong(long j) {
        try {
            MessagePacker2 messagePacker2 = this.packer;
            // Uses the smallest MessagePack form for j. For example, -100 writes 0xD0 plus one
            // byte, 200 writes 0xCC 0xC8, 300 writes 0xCD plus a short, and 70000 writes 0xCE plus
            // an int.
            if (j < -32) {
                if (j < -32768) {
                    if (j < -2147483648L) {
                        messagePacker2.writeLong64((byte) -45, j);
                        return;
                    } else {
                        messagePacker2.writeInt32((byte) -46, (int) j);
                        return;
                    }
                } else if (j < -128) {
                    messagePacker2.writeShort((byte) -47, (short) ((int) j));
                    return;
                } else {
                    messagePacker2.writeByte((byte) -48, (byte) ((int) j));
                    return;
                }
            } else if (j < 128) {
                // Values from -32 to 127 fit a single fixint byte with no marker.
                messagePacker2.writeByte1((byte) ((int) j));
                return;
            } else if (j < 65536) {
                if (j < 256) {
                    messagePacker2.writeByte((byte) -52, (byte) ((int) j));
                    return;
                } else {
                    // The cast to short wraps values from 32768 to 65535 negative, but the 16 bits
                    // written still carry the unsigned value.
                    messagePacker2.writeShort((byte) -51, (short) ((int) j));
                    return;
                }
            } else if (j < 4294967296L) {
                // The cast to int wraps values from 2^31 to 2^32-1 negative, but the 32 bits are
                // the same; 3000000000 is written as 0xB2D05E00.
                messagePacker2.writeInt32((byte) -50, (int) j);
                return;
            } else {
                messagePacker2.writeLong64((byte) -49, j);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final void packList(List<String> list) {
        try {
            Collection<String> collection = list;
            MessagePacker2 messagePacker2 = this.packer;
            if (collection != null && !collection.isEmpty()) {

                // The array header counts every element, including null or empty ones that
                // packString writes as nil.
                messagePacker2.packArrayHeader(list.size());
                for (String string : list) {
                    this.packString(string);
                }
            } else {
                messagePacker2.packNil();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void packString(String string) {
        try {
            MessagePacker2 messagePacker2 = this.packer;
            // An empty string is written as nil rather than as zero-length binary.
            if (string != null && string.length() != 0) {
                byte[] bytes = string.getBytes(CharsetHolder.UTF_8);
                messagePacker2.packBinaryHeader(bytes.length);
                messagePacker2.writeBytes(bytes);
            } else {
                messagePacker2.packNil();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the packer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable is thrown as-is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
