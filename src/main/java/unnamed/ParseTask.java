package unnamed;

import android.util.JsonReader;

import kotlin.Unit;

/**
 * A JSON field reader, chosen by kind. Kind 9 reads a catalogue genre object: CatalogParser.Genre
 * keeps none of its fields, so each field's value is skipped.
 */
public final class ParseTask implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final JsonReader reader;

    public ParseTask(Object target, JsonReader reader, int kind) {
        this.kind = kind;
        this.target = target;
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object field) {
        switch (this.kind) {
            case 9:
                try {
                    this.reader.skipValue();
                } catch (java.io.IOException e) {
                    throw ParseTask.<RuntimeException>sneakyThrow(e);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    // Rethrows the reader's IOException without declaring it, as the other field readers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
