package unnamed;

import android.util.JsonReader;

/**
 * Lost lambda (ParsingFunction kind 3): reads one category object of a JSON playlist into its
 * holders: name, guide id, type and archive flag. The field names and the body are lost: it throws.
 */
public final class FieldHandler implements kotlin.jvm.functions.Function1 {
    public final ChannelHelper finder;
    public final JsonReader reader;
    public final ChannelInfo name;
    public final ChannelInfo epg;
    public final ChannelInfo type;
    public final BooleanHolder archive;
    public final String key;

    public FieldHandler(ChannelHelper finder, JsonReader reader, ChannelInfo name, ChannelInfo epg, ChannelInfo type, BooleanHolder archive, String key) {
        this.finder = finder;
        this.reader = reader;
        this.name = name;
        this.epg = epg;
        this.type = type;
        this.archive = archive;
        this.key = key;
    }

    @Override
    public final Object invoke(Object fieldName) {
        throw new IllegalStateException("field " + fieldName);
    }
}
