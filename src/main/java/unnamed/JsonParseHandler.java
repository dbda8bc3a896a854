package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

/**
 * The field handler of a JSON read into a parse context (ModeCallback's reading branch, mode 1 of
 * its second constructor, which nothing in this copy creates): each field name reaches invoke.
 * What it reads is lost in this copy: it refuses.
 */
public final class JsonParseHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final JsonReader reader;
    public final ParseContext context;
    public final boolean flag;
    public final ArrayList results;

    public JsonParseHandler(JsonReader reader, ParseContext context, boolean flag, ArrayList results) {
        this.reader = reader;
        this.context = context;
        this.flag = flag;
        this.results = results;
    }

    @Override
    public final Object invoke(Object name) {
        throw new IllegalStateException("JsonParseHandler is lost in this copy");
    }
}
