package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

/**
 * Element handlers of JSON arrays, chosen by kind. Kind 6 reads one entry of a JSON playlist's
 * "channels" array (JsonKeyHandler) into a stream node under entry and adds it to list; the
 * entry's fields are lost in this copy, so every kind refuses.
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
        throw new IllegalStateException("kind " + this.kind + " (JSON playlist entry) is lost in this copy");
    }
}
