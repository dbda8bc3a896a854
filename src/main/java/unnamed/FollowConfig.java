package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * The followed archive channels (ConfigStore's config): each KeyStamp by its item id, and a
 * version bumped on every change. The archive card's follow button adds or removes its item.
 */
public final class FollowConfig {
    public int version;
    public final LinkedHashMap<Long, KeyStamp> followedChannels = new LinkedHashMap<>();

    /** Follows the stamp's item (its id is the stamp's first value). */
    public final void add(KeyStamp stamp) {
        this.followedChannels.put(Long.valueOf(stamp.timestamp), stamp);
    }

    /** The stored form ConfigStore reads back: the version, then each stamp's id, key and count. */
    public final byte[] toBytes() {
        BufferWriter2 buffer = Buffers.create();
        MessagePacker packer = new MessagePacker(buffer);
        synchronized (this.followedChannels) {
            packer.packInt(this.version);
            packer.packInt(this.followedChannels.size());
            for (KeyStamp stamp : this.followedChannels.values()) {
                packer.packLong(stamp.timestamp);
                packer.packString(stamp.key);
                packer.packInt(stamp.count);
            }
        }
        return buffer.toByteArray();
    }

    public static FollowConfig parse(byte[] bytes) throws IOException {
        ByteReader reader = ByteReader.of(bytes);
        FollowConfig config = new FollowConfig();
        config.version = reader.readInt();
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            long id = reader.readLong();
            String key = ProgramCodec.readString(reader);
            config.add(new KeyStamp(id, key, reader.readInt()));
        }
        return config;
    }
}
