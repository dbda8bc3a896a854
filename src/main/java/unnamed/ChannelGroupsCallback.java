package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

/**
 * The cached channel list of one provider account (SyncCache key "channels" + account id): read
 * back when the provider sends nothing. Channels are packed and read with EntryCodec; entries
 * is the group map the reads share.
 */
public final class ChannelGroupsCallback extends CacheSource {
    public HashMap entries = new HashMap<>();

    public ChannelGroupsCallback(int accountId) {
        super("channels" + accountId);
        this.elementWriter = (packer, element) -> {
            try {
                EntryCodec.readEntry((MessagePacker) packer, (Channel2) element);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return kotlin.Unit.INSTANCE;
        };
        this.itemReader = (unpacker, type) -> EntryCodec.decode((ItemUnpacker) unpacker, this.entries, (Byte) type);
    }
}
