package unnamed;

import kotlin.Unit;

import java.util.Collection;
import java.util.Collections;

/**
 * OK of the channel picker for one tag (TaggedAction kind 0): the checked channels carry the tag
 * afterwards, the unchecked ones lose it; then the channel store is updated (as TagRemoveAction
 * does) and onDone runs.
 */
public final class TagFilterAction implements Function22 {
    public final int kind;
    public final String tag;
    public final Function0 onDone;

    public TagFilterAction(int kind, String tag, Function0 onDone) {
        this.kind = kind;
        this.tag = tag;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object checked, Object unchecked) {
        for (Object item : (Collection) checked) {
            Channel info = ((Channel2) item).getChannel();
            if (!info.getTags().contains(this.tag)) {
                info.setTags(CollectionUtils.plus((Collection) info.getTags(), this.tag));
            }
        }
        for (Object item : (Collection) unchecked) {
            Channel info = ((Channel2) item).getChannel();
            info.setTags(CollectionUtils.minus((Iterable) info.getTags(), Collections.singletonList(this.tag)));
        }
        ChannelCache cache = AppState2.channelCache;
        cache.snapshot = null;
        cache.slowThrottle.scheduleIfDue();
        ChannelRepository.updateTags(AppState2.repository);
        if (this.onDone != null) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
