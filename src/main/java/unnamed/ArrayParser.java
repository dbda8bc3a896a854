package unnamed;

import android.util.JsonReader;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Field handlers given to JsonParser and to dialogs. Kind 0 reads one field of a channel's
 * "headers" object into the header map (name to text value). Kind 2 (the recording address a
 * network-recording dialog takes) is lost: it throws.
 */
public final class ArrayParser implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ArrayParser(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 0: {
                    Map headers = (Map) this.first;
                    JsonReader reader = (JsonReader) this.second;
                    headers.put((String) arg, reader.nextString());
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalStateException("kind " + this.kind);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
