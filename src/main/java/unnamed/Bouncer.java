package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

/**
 * Element handlers of JSON arrays, chosen by kind. Kind 6 reads one entry of a JSON playlist's
 * "channels" array (JsonKeyHandler) into a stream node under entry (kept in slot) and adds it to
 * list; the entry's fields are read by LambdaDispatcher2 kind 23, the channel-object reader whose
 * "submenu" children go on to ParsingFunction 7 (it starts them as DeferredGroup, as here). Other
 * kinds are lost in this copy and refuse.
 */
public final class Bouncer implements kotlin.jvm.functions.Function0 {
    public final ChapterNode entry;
    public final JsonReader reader;
    public final ChannelInfo slot;
    public final ArrayList list;
    public final int kind;

    public Bouncer(ChapterNode entry, JsonReader reader, ChannelInfo slot, ArrayList list, int kind) {
        this.entry = entry;
        this.reader = reader;
        this.slot = slot;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 6) {
            ChapterNode node = new ChapterNode(this.entry, EntryKind.DeferredGroup);
            this.slot.value = node;
            try {
                JsonParser.forEachObject(this.reader, new LambdaDispatcher2(node, this.reader, 23));
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            this.list.add(node);
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind + " (JSON playlist entry) is lost in this copy");
    }
}
