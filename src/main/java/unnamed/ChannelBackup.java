package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

/**
 * The backup of every account's channels (SyncCache key "channels_backup"), written after each
 * update and read at start-up for the accounts still present. Channels are packed and read with
 * EntryCodec; entries is the group map the reads share.
 */
public final class ChannelBackup extends CacheSource {
    public static final ChannelBackup instance = new ChannelBackup();
    public static HashMap entries = new HashMap<>();

    private ChannelBackup() {
        super("channels_backup");
        this.elementWriter = (packer, element) -> {
            try {
                EntryCodec.readEntry((MessagePacker) packer, (Channel2) element);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return kotlin.Unit.INSTANCE;
        };
        this.itemReader = (unpacker, type) -> EntryCodec.decode((ItemUnpacker) unpacker, entries, (Byte) type);
    }
}
