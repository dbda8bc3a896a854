package unnamed;

import android.util.JsonReader;

import kotlin.jvm.functions.Function1;

/**
 * The field reader of a playlist's JSON header (ArgTask 2): it would fill the name, the total and
 * the count by key. Its keys are lost in this copy, so reading throws.
 */
public final class ParseCallback implements Function1<String, Object> {
    public final ChannelInfo name;
    public final JsonReader reader;
    public final ChannelInfo total;
    public final Counter2 count;
    public final String args;

    public ParseCallback(ChannelInfo name, JsonReader reader, ChannelInfo total, Counter2 count, String args) {
        this.name = name;
        this.reader = reader;
        this.total = total;
        this.count = count;
        this.args = args;
    }

    @Override
    public final Object invoke(String key) {
        throw new IllegalStateException("ParseCallback is lost in this copy");
    }
}
