package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/** The channels' tags, as the tag picker changes them (DeferredAction9 kind 4 adds one the same way). */
public final class ChannelTags {
    private ChannelTags() {
    }

    /** Adds tag to the channel (a tag it already has changes nothing) and lets the lists show it. */
    public static void addTag(Channel2 channel, String tag) {
        Channel info = channel.getChannel();
        ArrayList tags = CollectionUtils.plus((Collection) info.getTags(), tag);
        info.setTags(CollectionUtils.toList(new LinkedHashSet<>(tags)));
        ChannelCache cache = AppState2.channelCache;
        cache.snapshot = null;
        cache.slowThrottle.scheduleIfDue();
        ChannelRepository.updateTags(AppState2.repository);
    }
}
